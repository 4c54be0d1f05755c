/*
 * Keeps the state of a suspended isVoiceReady call on ChatViewModel and resumes that call with
 * this object.
 */
package app.chat;

import i5.ContinuationImpl;

public final class ReplyContinuation extends ContinuationImpl {
    public String text;
    public Object result;
    public int suspendFlags;
    public final ChatViewModel owner;

    public ReplyContinuation(ChatViewModel chatViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resume value is stored and the sign bit set before isVoiceReady runs again.
        this.suspendFlags |= Integer.MIN_VALUE;
        return owner.isVoiceReady((ContinuationImpl) this);
    }
}
