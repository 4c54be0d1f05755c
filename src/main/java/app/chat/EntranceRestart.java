/*
 * Replays one AppComposables.StaggeredEntrance call with the captured arguments when the composition restarts it:
 * changed is passed as E(changed | 1) and defaults unchanged.
 */
package app.chat;

public final class EntranceRestart implements q5.e_2 {
    public final int order;
    public final f1.r_2 modifier;
    public final Object key;
    public final b1.d_2 content;
    public final int changed;
    public final int defaults;

    public EntranceRestart(int order, f1.r_2 modifier, Object key, b1.d_2 content, int changed, int defaults) {
        this.order = order;
        this.modifier = modifier;
        this.key = key;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        AppComposables.StaggeredEntrance(this.order, this.modifier, this.key, this.content, composer, t0.b_2.E(this.changed | 1), this.defaults);
        return c5.o_2.a;
    }
}
