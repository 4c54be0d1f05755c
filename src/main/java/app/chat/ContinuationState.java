/*
 * Holds the saved name, result and label state that FixtureRemoteApi.assistantReply keeps between
 * resumptions.
 */
package app.chat;

public final class ContinuationState extends i5.c_2 {
    public String name;
    public Object result;
    public int label;
    public final FixtureRemoteApi this$0;

    public ContinuationState(FixtureRemoteApi fixtureRemoteApi, i5.c_2 continuation) {
        super(continuation);
        this.this$0 = fixtureRemoteApi;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // s stores the result and sets the sign bit of label before calling assistantReply again
        // with null arguments and this state object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.assistantReply(null, null, null, this);
    }
}
