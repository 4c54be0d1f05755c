/*
 * The body GlassKt.GlassBox hands to the composition-local provider around its overlay: composes
 * the overlay (a composable with no parameters) under LocalGlassBackdrop. kind 1 is the Solid
 * branch's, 2 the layered branch's; both compose the same way. It skips when the composer says
 * nothing changed.
 */
package app.chat;

public final class ComposableLambdaHolder implements q5.e_2 {
    public final b1.d_2 overlay;
    public final int kind;

    public ComposableLambdaHolder(b1.d_2 overlay, int kind, byte unused) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        int changed = ((Integer) obj2).intValue();
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            this.overlay.f(composer, 0);
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }
}
