/*
 * Wraps a modifier and a width, and when invoked draws the gradient background with them.
 */
package app.chat;

public final class SpacerLambda implements q5.e_2 {
    public final f1.r_2 modifier;
    public final float width;

    public SpacerLambda(f1.r_2 modifier, float width, int i) {
        this.modifier = modifier;
        this.width = width;
    }

    @Override
    public final Object f(Object p0, Object p1) {
        t0.r_2 composer = (t0.r_2) p0;
        ((Integer) p1).getClass();
        int changed = t0.b_2.E(1);
        GlassKt.EdgeGradient(this.modifier, this.width, composer, changed);
        return c5.o_2.a;
    }
}
