/*
 * Resume holder for RemoteSource.refreshState. invokeSuspend saves the result, sets the top bit of
 * state and calls refreshState again with itself, returning that call's value.
 */
package app.chat;

public final class RefreshStateContinuation extends i5.ContinuationImpl {
    public final RemoteSource owner;
    public int state;
    public Object result;

    public RefreshStateContinuation(RemoteSource owner, i5.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.refreshState(this);
    }
}
