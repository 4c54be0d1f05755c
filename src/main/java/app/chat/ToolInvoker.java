/*
 * Compose lambda that draws a section of text: it casts the first argument to the composer and
 * passes the stored label, modifier, durationMs and retryCount to UiComponentsKt.SectionText.
 */
package app.chat;

public final class ToolInvoker implements q5.e_2 {
    public final String label;
    public final f1.r_2 modifier;
    public final long durationMs;
    public final int flags;
    public final int retryCount;

    public ToolInvoker(String label, f1.r_2 modifier, long durationMs, int flags, int retryCount) {
        this.label = label;
        this.modifier = modifier;
        this.durationMs = durationMs;
        this.flags = flags;
        this.retryCount = retryCount;
    }

    @Override
    public final Object f(Object object1, Object object2) {
        t0.r_2 composer = (t0.r_2) object1;
        ((Integer) object2).getClass();
        // Bit 0 of the stored flags is always set before they pass through t0.b_2.E, whatever
        // flags the constructor got.
        int i = t0.b_2.E(flags | 1);
        UiComponentsKt.SectionText(this.label, this.modifier, this.durationMs, composer, i, retryCount);
        return c5.o_2.a;
    }
}
