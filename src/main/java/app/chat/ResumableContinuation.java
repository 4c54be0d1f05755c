/*
 * Holds resume state for FixtureRemoteApi.voiceRoute: invokeSuspend stores the incoming result,
 * sets the sign bit of label, and re-enters voiceRoute with null arguments and itself as
 * continuation.
 */
package app.chat;

import i5.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {

    public String savedValue;

    public final FixtureRemoteApi api;

    public Object result;

    public int label;

    public ResumableContinuation(FixtureRemoteApi fixtureRemoteApi, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.api = fixtureRemoteApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.api.voiceRoute(null, null, null, null, null, this);
    }
}
