/*
 * The restart of Dialogs.OptionRow: draws the same row again with the arguments it was drawn
 * with and its original $changed (bit 0 set) and $default.
 */
package app.chat;

import kotlin.jvm.functions.Function2;

public final class OptionRowRestart implements Function2 {
    private final String label;
    private final q5.a_2 onClick;
    private final boolean compact;
    private final boolean selected;
    private final String description;
    private final f1.r_2 modifier;
    private final boolean muted;
    private final boolean enabled;
    private final int changed;
    private final int defaults;

    public OptionRowRestart(String label, q5.a_2 onClick, boolean compact, boolean selected, String description,
            f1.r_2 modifier, boolean muted, boolean enabled, int changed, int defaults) {
        this.label = label;
        this.onClick = onClick;
        this.compact = compact;
        this.selected = selected;
        this.description = description;
        this.modifier = modifier;
        this.muted = muted;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        Dialogs.OptionRow(label, onClick, compact, selected, description, modifier, muted, enabled,
                (t0.r_2) composer, t0.b_2.E(changed | 1), defaults);
        return c5.o_2.a;
    }
}
