/*
 * Replays one GlassKt.GlassBox call with the captured arguments when the composition restarts it:
 * changed is passed as E(changed | 1) and defaults unchanged, so an unsupplied bottom edge height
 * is reset to 0 again.
 */
package app.chat;

public final class SelectionAction implements q5.e_2 {
    public final f1.r_2 modifier;
    public final float topEdgeHeight;
    public final float bottomEdgeHeight;
    public final b1.d_2 content;
    public final b1.d_2 overlay;
    public final int changed;
    public final int defaults;

    public SelectionAction(f1.r_2 modifier, float topEdgeHeight, float bottomEdgeHeight, b1.d_2 content, b1.d_2 overlay, int changed, int defaults) {
        this.modifier = modifier;
        this.topEdgeHeight = topEdgeHeight;
        this.bottomEdgeHeight = bottomEdgeHeight;
        this.content = content;
        this.overlay = overlay;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        GlassKt.GlassBox(this.modifier, this.topEdgeHeight, this.bottomEdgeHeight, this.content, this.overlay, composer, t0.b_2.E(this.changed | 1), this.defaults);
        return c5.o_2.a;
    }
}
