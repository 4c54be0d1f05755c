/*
 * Keeps openSubagent's locals across a suspension; on resume it saves the result, sets the sign bit
 * of flags and calls openSubagent again with this object, passing 0 and null.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Computer device;
    public ReaderState state;
    public int label;
    public Chat item;
    public final ChatViewModel owner;
    public int flags;
    public Object result;

    public ResumeContinuation(ChatViewModel chatViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.openSubagent(0, null, this);
    }
}
