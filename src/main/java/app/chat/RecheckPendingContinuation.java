/*
 * Resume object for the static ChatSendController.recheckPending. invokeSuspend stores the resumed
 * value in input, sets the sign bit of labelBits and calls recheckPending again with the owner,
 * null, null, false and this object.
 */
package app.chat;

import i5.ContinuationImpl;

public final class RecheckPendingContinuation extends ContinuationImpl {
    public ChatBackend first;
    public final ChatSendController owner;
    public Submission second;
    public boolean flag;
    public long bits;
    public Object input;
    public int labelBits;

    public RecheckPendingContinuation(ChatSendController chatSendController, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = chatSendController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return ChatSendController.recheckPending(this.owner, null, null, false, this);
    }
}
