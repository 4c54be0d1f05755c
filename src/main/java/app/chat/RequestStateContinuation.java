/*
 * Holds the resume state of a suspended getRequestState call on a FixtureRemoteApi. On resume,
 * invokeSuspend records the result, sets the top bit of resultFlags and calls getRequestState
 * again with three null arguments and itself, returning whatever that call returns.
 */
package app.chat;

public final class RequestStateContinuation extends i5.ContinuationImpl {
    public final FixtureRemoteApi owner;
    public int resultFlags;
    public String name;
    public Object result;

    public RequestStateContinuation(FixtureRemoteApi owner, i5.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;

        this.resultFlags |= Integer.MIN_VALUE;

        return this.owner.getRequestState(null, null, null, this);
    }
}
