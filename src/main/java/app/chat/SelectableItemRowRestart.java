/*
 * Replays one UiComponentsKt.SelectableItemRow call with the captured arguments when the composition
 * restarts it: changed is passed as E(changed | 1), and changed1 unchanged.
 * kind is the call site inside SelectableItemRow that stored it; every kind replays the same call.
 */
package app.chat;

public final class SelectableItemRowRestart implements q5.e_2 {
    public final ConfigHolder holder;
    public final String text;
    public final q5.a_2 onClick;
    public final t1.f_2 icon;
    public final String subtitle;
    public final TrailingIndicator indicator;
    public final int badgeCount;
    public final boolean highlighted;
    public final boolean enabled;
    public final boolean closeOnClick;
    public final int changed;
    public final int changed1;
    public final int kind;

    public SelectableItemRowRestart(ConfigHolder holder, String text, q5.a_2 onClick, t1.f_2 icon, String subtitle, TrailingIndicator indicator, int badgeCount, boolean highlighted, boolean enabled, boolean closeOnClick, int changed, int changed1, int kind) {
        this.holder = holder;
        this.text = text;
        this.onClick = onClick;
        this.icon = icon;
        this.subtitle = subtitle;
        this.indicator = indicator;
        this.badgeCount = badgeCount;
        this.highlighted = highlighted;
        this.enabled = enabled;
        this.closeOnClick = closeOnClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.kind = kind;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        UiComponentsKt.SelectableItemRow(this.holder, this.text, this.onClick, this.icon, this.subtitle, this.indicator, this.badgeCount, this.highlighted, this.enabled, this.closeOnClick, composer, t0.b_2.E(this.changed | 1), this.changed1);
        return c5.o_2.a;
    }
}
