/*
 * Replays one AppComposables.PrimaryButton call with the captured arguments when the composition restarts it:
 * changed is passed as E(changed | 1) and defaults unchanged.
 */
package app.chat;

/**
 * Keeps every argument of one PrimaryButton call in final fields so that the same call can be made
 * again later. f casts its first argument to the composer type, unboxes the second and does
 * nothing with it, and returns c5.o_2.a after the call.
 */
public final class PrimaryButtonRestart implements q5.e_2 {
    public final String text;
    public final q5.a_2 onClick;
    public final f1.r_2 modifier;
    public final boolean loading;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public PrimaryButtonRestart(String text, q5.a_2 onClick, f1.r_2 modifier, boolean loading, boolean enabled, int changed, int defaults) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.loading = loading;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        // The stored changed value is ORed with 1 before it goes through E. For example, a stored
        // 6 is passed to E as 7.
        AppComposables.PrimaryButton(this.text, this.onClick, this.modifier, this.loading, this.enabled, composer, t0.b_2.E(this.changed | 1), this.defaults);
        return c5.o_2.a;
    }
}
