/*
 * Carries the saved string, last result and state label of fixtureFileBytes so that method can
 * resume where it suspended.
 */
package app.chat;

import i5.ContinuationImpl;

// FixtureRemoteApi.fixtureFileBytes 的挂起续体。
public final class FlowContinuation extends ContinuationImpl {

    public FlowContinuation(FixtureRemoteApi owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption; the arguments are null because the
        // state lives in this object.
        this.labelIndex |= Integer.MIN_VALUE;
        return this.owner.fixtureFileBytes(null, null, null, this);
    }

    public String savedString;

    public Object result;

    public int labelIndex;

    public final FixtureRemoteApi owner;
}
