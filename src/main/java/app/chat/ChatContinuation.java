/*
 * Carries the state of a FixtureRemoteApi.sendRequest call between invocations: s stores the value
 * it receives, marks label, and calls sendRequest again with this object.
 */
package app.chat;

public final class ChatContinuation extends i5.c_2 {
    public String name;
    public boolean flag;
    public Object result;
    public int label;

    public final FixtureRemoteApi owner;

    public ChatContinuation(FixtureRemoteApi owner, i5.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Setting the sign bit marks label; for example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return owner.sendRequest(null, null, false, this);
    }
}
