/*
 * Restarts PairingScreensKt.showSlideInNotice (selector 11) with the changed value it was given.
 */
package app.chat;

public final class ComposableRestarter implements q5.e_2 {
    public final int changed;
    public final int selector;

    public ComposableRestarter(int changed, int selector) {
        this.changed = changed;
        this.selector = selector;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        PairingScreensKt.showSlideInNotice(t0.b_2.E(this.changed | 1), composer);
        return c5.o_2.a;
    }
}
