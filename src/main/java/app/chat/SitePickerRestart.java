/*
 * Replays one AppComposables.SitePicker call with the captured arguments when the composition restarts it:
 * changed is passed as E(changed | 1).
 */
package app.chat;

public final class SitePickerRestart implements q5.e_2 {
    public final Site selected;
    public final String host;
    public final boolean enabled;
    public final q5.c_2 onSelect;
    public final int changed;

    public SitePickerRestart(Site selected, String host, boolean enabled, q5.c_2 onSelect, int changed) {
        this.selected = selected;
        this.host = host;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        AppComposables.SitePicker(this.selected, this.host, this.enabled, this.onSelect, composer, t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
