/*
 * Resume frame for owner's requestWithTimeout: invokeSuspend saves the result, sets the top bit of
 * resultState and re-enters requestWithTimeout with null arguments and itself, so the call
 * continues from the fields stored here.
 */
package app.chat;

public final class StateResumeContinuation extends i5.ContinuationImpl {
    public Object result;
    public String source;
    public int resultState;
    public final FixtureRemoteApi owner;
    public String tag;

    public StateResumeContinuation(FixtureRemoteApi owner, i5.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.requestWithTimeout(null, null, null, null, 0, this);
    }
}
