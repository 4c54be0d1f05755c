/*
 * Holds one boolean and one value and, when invoked with two arguments, forwards them to one of
 * four composable or drawing calls picked by kind, always returning the unit value.
 */
package app.chat;

public final class PairInvoker implements q5.e_2 {
    public final int kind;
    public final Object value;
    public final boolean flag;

    /**
     * The int argument is ignored; this constructor always selects kind 2.
     */
    public PairInvoker(o0.o1_2 player, boolean z, int i) {
        this.kind = 2;
        this.value = player;
        this.flag = z;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int i = this.kind;
        c5.o_2 unit = c5.o_2.a;
        boolean z = this.flag;
        Object obj3 = this.value;
        switch (i) {
            case 0:
                // getClass() here only forces a NullPointerException when obj2 is null.
                obj2.getClass();
                ArchivedChatComposables.showOverlay(z, (b1.d_2) obj3, (t0.r_2) obj, t0.b_2.E(49));
                return unit;
            case 1:
                obj2.getClass();
                UiComponents.statusIndicator(z, (f1.r_2) obj3, (t0.r_2) obj, t0.b_2.E(49));
                return unit;
            case 2:
                obj2.getClass();
                d0.u0_2.h((o0.o1_2) obj3, z, (t0.r_2) obj, t0.b_2.E(1));
                return unit;
            default:
                long position = ((l1.b_2) obj2).a;
                q0.n2_2 defaults = q0.n2_2.a_3;
                long color = ((q0.h2) obj3).a(z, true);
                float strokeWidth = q0.n2_2.b;
                o1.d_2 drawScope = (o1.d_2) obj;
                // Draws with the color from colors.a(flag, true) at obj2's position, using a
                // radius of half the stroke width after w() converts it for the draw scope.
                o1.d_2.C(drawScope, color, drawScope.w(strokeWidth) / 2.0f, position, null, 120);
                return unit;
        }
    }

    public PairInvoker(q0.h2 colors, boolean z) {
        this.kind = 3;
        this.value = colors;
        this.flag = z;
    }

    public PairInvoker(boolean z, Object obj, int i, int i2) {
        this.kind = i2;
        this.flag = z;
        this.value = obj;
    }
}
