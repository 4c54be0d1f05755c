/*
 * Continuation for fetchFileInfo. s stores the value it receives, sets bit 31 of labelBits, and
 * calls owner.fetchFileInfo with null and itself.
 */
package app.chat;

public final class ReconnectContinuation extends i5.c_2 {
    public Object result;
    public int labelBits;
    public final ChatSessionManager owner;

    public ReconnectContinuation(ChatSessionManager controller, i5.c_2 continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.fetchFileInfo(null, this);
    }
}
