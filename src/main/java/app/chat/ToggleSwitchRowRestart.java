/*
 * Replays one UiComponentsKt.ToggleSwitchRow call with the captured arguments when the composition
 * restarts it: changed is passed as E(changed | 1), and changed1 unchanged.
 */
package app.chat;

/**
 * Keeps one ToggleSwitchRow call's seven arguments and its two flag words in final fields, so f
 * can issue the identical call again with whatever composer it is given.
 */
public final class ToggleSwitchRowRestart implements q5.e_2 {
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final boolean enabled;
    public final boolean multiSelect;
    public final String semanticsLabel;
    public final q5.c_2 onChange;
    public final int changed;
    public final int changed1;

    /**
     * The three booleans checked, enabled and multiSelect sit side by side, so their order here
     * must match the call below exactly.
     */
    public ToggleSwitchRowRestart(String title, String subtitle, boolean checked, boolean enabled, boolean multiSelect, String semanticsLabel, q5.c_2 onChange, int changed, int changed1) {
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.enabled = enabled;
        this.multiSelect = multiSelect;
        this.semanticsLabel = semanticsLabel;
        this.onChange = onChange;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        // Only changed has its lowest bit forced on (4 becomes 5); changed1 passes through as
        // stored, and the second argument of f is unboxed but never used.
        UiComponentsKt.ToggleSwitchRow(this.title, this.subtitle, this.checked, this.enabled, this.multiSelect, this.semanticsLabel, this.onChange, composer, t0.b_2.E(this.changed | 1), this.changed1);
        return c5.o_2.a;
    }
}
