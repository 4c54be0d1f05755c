/*
 * Wraps an expandChevron call as a two-argument callback that carries a flag and a mode.
 */
package app.chat;

public final class ToggleLambda implements q5.e_2 {
    public final int mode;
    public final boolean flag;

    public ToggleLambda(int i, boolean z) {
        this.flag = z;
        this.mode = i;
    }

    @Override
    public final Object f(Object o, Object o2) {
        t0.r_2 composer = (t0.r_2) o;
        ((Integer) o2).intValue();

        // The mode is combined with bit 0 before t0.b_2.E; for example, mode 0 gives E(1) and mode
        // 6 gives E(7). The incoming Integer is ignored.
        int changed = t0.b_2.E(this.mode | 1);
        UiComponents.expandChevron(this.flag, composer, changed);
        return c5.o_2.a;
    }
}
