/*
 * Continuation frame for RelayApi.getAccountState. s stores the resumed value, sets the sign bit
 * of label, and re-enters that call with this frame.
 */
package app.chat;

public final class ResultContinuation extends i5.c_2 {
    public int label;
    public Object result;
    public final RelayApi owner;

    public ResultContinuation(RelayApi relayApi, i5.c_2 continuation) {
        super(continuation);
        this.owner = relayApi;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getAccountState(this);
    }
}
