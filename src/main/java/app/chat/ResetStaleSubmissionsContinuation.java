/*
 * Resume holder for the static ChatRepository.resetStaleSubmissions. Besides result and state it
 * carries delayMillis, target and owner fields, and on resume it calls that method with null,
 * null, 0 and itself.
 */
package app.chat;

import app.api.ApiSession;

public final class ResetStaleSubmissionsContinuation extends i5.ContinuationImpl {
    public Object result;
    public int state;
    public long delayMillis;
    public ApiSession target;
    public RemoteSource owner;

    public ResetStaleSubmissionsContinuation(g5.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return ChatRepository.resetStaleSubmissions(null, null, 0L, this);
    }
}
