/*
 * Holds every argument of one UiComponentsKt.LabeledListItem call so that f can make the call
 * later. f forwards the stored values unchanged and adds only the composer and the adjusted flags.
 */
package app.chat;

public final class ProviderRowContent implements q5.e_2 {

    public final String title;

    public final q5.a_2 onClick;

    public final String subtitle;

    public final String value;

    public final boolean enabled;

    public final t1.f_2 icon;

    public final boolean selected;

    public final boolean dense;

    /**
     * changed and defaults are integer flag sets that are passed straight through; only changed is
     * altered, and only by setting its lowest bit.
     */
    public final int changed;

    public final int defaults;

    public ProviderRowContent(String title, q5.a_2 onClick, String subtitle, String value, boolean enabled, t1.f_2 icon, boolean selected, boolean dense, int changed, int defaults) {
        this.title = title;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.value = value;
        this.enabled = enabled;
        this.icon = icon;
        this.selected = selected;
        this.dense = dense;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The lowest bit is forced on before t0.b_2.E; for example, changed 6 becomes 7.
        int flags = t0.b_2.E(this.changed | 1);
        UiComponentsKt.LabeledListItem(this.title, this.onClick, this.subtitle, this.value, this.enabled, this.icon, this.selected, this.dense, (t0.r_2) obj, flags, this.defaults);
        return c5.o_2.a;
    }
}
