/*
 * Continuation for FixtureRemoteApi.listItems: s stores the resumed value, sets the sign bit of
 * label, and re-enters listItems with null and itself.
 */
package app.chat;

public final class ResumeContinuation6 extends i5.c_2 {
    public Object result;
    public int label;
    public final FixtureRemoteApi api;

    public ResumeContinuation6(FixtureRemoteApi fixtureRemoteApi, i5.c_2 continuation) {
        super(continuation);
        this.api = fixtureRemoteApi;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.api.listItems(null, this);
    }
}
