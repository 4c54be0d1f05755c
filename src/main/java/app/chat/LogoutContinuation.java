/*
 * Carries the resume value and label for RelayApi.logout; s stores the value, sets the label's top
 * bit and calls logout with this.
 */
package app.chat;

public final class LogoutContinuation extends i5.c_2 {
    public final RelayApi owner;
    public Object result;
    public int label;

    public LogoutContinuation(RelayApi relayApi, i5.c_2 continuation) {
        super(continuation);
        this.owner = relayApi;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.logout(this);
    }
}
