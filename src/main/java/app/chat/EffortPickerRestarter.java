/*
 * Replays one AgentSupport.showEffortPicker call (the reasoning effort list of a picker card) with
 * the captured receiver, levels, selection, callbacks and slots when the composition restarts it:
 * changed is passed as E(changed | 1) and defaults as captured.
 */
package app.chat;

import java.util.List;

public final class EffortPickerRestarter implements q5.e_2 {
    public final ConfigHolder pickerScope;
    public final List levels;
    public final String current;
    public final boolean enabled;
    public final q5.c_2 onEffort;
    public final q5.e_2 footer;
    public final b1.d_2 content;
    public final int changed;
    public final int defaults;

    public EffortPickerRestarter(ConfigHolder pickerScope, List levels, String current, boolean enabled,
            q5.c_2 onEffort, q5.e_2 footer, b1.d_2 content, int changed, int defaults) {
        this.pickerScope = pickerScope;
        this.levels = levels;
        this.current = current;
        this.enabled = enabled;
        this.onEffort = onEffort;
        this.footer = footer;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        AgentSupport.showEffortPicker(this.pickerScope, this.levels, this.current, this.enabled, this.onEffort,
                this.footer, this.content, composer, t0.b_2.E(this.changed | 1), this.defaults);
        return c5.o_2.a;
    }
}
