/*
 * Continuation for ChatScreenKt.resolveSource that carries source and key fields; s saves the
 * resumed value, sets the sign bit of label and calls resolveSource with two nulls and itself.
 */
package app;

public final class ResolveSourceContinuation extends i5.c_2 {
    public Source source;
    public String key;
    public Object result;
    public int label;

    public ResolveSourceContinuation(g5.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChatScreenKt.resolveSource(null, null, this);
    }
}
