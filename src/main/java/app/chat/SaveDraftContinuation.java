/*
 * Resumption frame for ChatSendController.saveDraft that holds key, name, request, forced and an
 * int state. invokeSuspend stores the resumed value, sets the sign bit of resumeState rather than
 * state, and re-enters saveDraft with itself.
 */
package app.chat;

import i5.ContinuationImpl;

public final class SaveDraftContinuation extends ContinuationImpl {
    public ChatKey key;
    public String name;
    public k6.a_2 request;
    public boolean forced;
    public int state;
    public Object result;
    public int resumeState;
    public final ChatSendController owner;

    public SaveDraftContinuation(ChatSendController chatSendController, ContinuationImpl continuation) {
        super(continuation);
        this.owner = chatSendController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.saveDraft(null, null, false, this);
    }
}
