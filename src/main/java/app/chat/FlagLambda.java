/*
 * Wraps a ProgressOverlay call as a two-argument callback that carries the flag, value and mode
 * captured at construction.
 */
package app.chat;

public final class FlagLambda implements q5.e_2 {
    public final boolean flag;
    public final int mode;
    public final long value;

    /**
     * i is ignored; only flag, value and mode are kept.
     */
    public FlagLambda(boolean flag, long value, int i, int mode) {
        this.flag = flag;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public final Object f(Object o, Object o2) {
        t0.r_2 composer = (t0.r_2) o;
        ((Integer) o2).getClass();
        // The incoming Integer is only cast, and t0.b_2.E(1) is passed in its place.
        int changed = t0.b_2.E(1);

        UiComponentsKt.ProgressOverlay(this.flag, this.value, composer, changed, this.mode);
        return c5.o_2.a;
    }
}
