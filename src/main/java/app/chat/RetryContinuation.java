/*
 * Holds the state for resuming FixtureRemoteApi.convertToPdf: s records the value it is given and
 * calls that method again with itself.
 */
package app.chat;

public final class RetryContinuation extends i5.c_2 {
    public final FixtureRemoteApi api;
    public Object result;
    public long savedLong;
    public String savedText;
    public int label;

    public RetryContinuation(FixtureRemoteApi fixtureRemoteApi, i5.c_2 continuationImpl) {
        super(continuationImpl);
        this.api = fixtureRemoteApi;
    }

    @Override
    public final Object s(Object obj) throws ApiException {
        this.result = obj;
        // Sets bit 31 of label without touching the lower bits; for example, label 1 becomes
        // Integer.MIN_VALUE + 1. The call below passes null and 0L for the other arguments.
        this.label |= Integer.MIN_VALUE;
        return this.api.convertToPdf(null, null, null, 0L, this);
    }
}
