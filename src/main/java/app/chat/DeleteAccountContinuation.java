/*
 * Resume holder for RelayApi.deleteAccount. invokeSuspend stores the result, sets the top bit of
 * state, then calls deleteAccount with null and itself and returns what that call gives.
 */
package app.chat;

public final class DeleteAccountContinuation extends i5.ContinuationImpl {
    public final RelayApi owner;
    public int state;
    public Object result;

    public DeleteAccountContinuation(RelayApi owner, i5.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;

        this.state |= Integer.MIN_VALUE;

        return this.owner.deleteAccount(null, this);
    }
}
