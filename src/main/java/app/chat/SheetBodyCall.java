/*
 * Deferred call that re-runs AppComposables.LabeledTextField with the arguments captured when it
 * was built. It needs only a composer, and it ignores the int it is given.
 */
package app.chat;

import c5.Unit;
import q5.Function0;
import q5.Function2;

public final class SheetBodyCall implements Function2 {
    public final String title;
    public final q5.c_2 content;
    public final String hint;
    public final f1.r_2 modifier;
    public final boolean enabled;
    public final int width;
    public final int height;
    public final g1.m_2 style;
    public final Function0 onDismiss;
    public final int flags;
    public final int extraFlags;

    public SheetBodyCall(String title, q5.c_2 content, String hint, f1.r_2 modifier, boolean enabled, int width, int height, g1.m_2 style, Function0 onDismiss, int flags, int extraFlags) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        this.modifier = modifier;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.style = style;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        t0.r_2 composer = (t0.r_2) p1;
        ((Number) p2).intValue();
        // The stored flags get bit 0 set and pass through t0.b_2.E before use. Each re-run
        // therefore takes its change flags from the captured value and not from the caller's int,
        // while extraFlags is passed on unchanged.
        int changedFlags = t0.b_2.E(this.flags | 1);
        AppComposables.LabeledTextField(this.title, this.content, this.hint, this.modifier, this.enabled, this.width, this.height, this.style, this.onDismiss, composer, changedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
