/*
 * Replays one UiComponentsKt.NewMessageButton call with the captured arguments when the composition
 * restarts it: changed is passed as E(changed | 1).
 */
package app.chat;

public final class NewMessageButtonRestart implements q5.e_2 {
    public final q5.a_2 onClick;
    public final f1.r_2 modifier;
    public final t1.f_2 icon;
    public final String label;
    public final long contentColor;
    public final long secondaryColor;
    public final boolean enabled;
    public final int changed;

    public NewMessageButtonRestart(q5.a_2 onClick, f1.r_2 modifier, t1.f_2 icon, String label, long contentColor, long secondaryColor, boolean enabled, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.icon = icon;
        this.label = label;
        this.contentColor = contentColor;
        this.secondaryColor = secondaryColor;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        UiComponentsKt.NewMessageButton(this.onClick, this.modifier, this.icon, this.label, this.contentColor, this.secondaryColor, this.enabled, composer, t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
