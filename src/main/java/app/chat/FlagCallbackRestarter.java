/*
 * Restarts PairingScreensKt.showRefreshPanel (selector 2) with its flag, callback and changed value.
 */
package app.chat;

public final class FlagCallbackRestarter implements q5.e_2 {
    public final boolean flag;
    public final q5.a_2 callback;
    public final int changed;
    public final int selector;

    public FlagCallbackRestarter(boolean flag, q5.a_2 callback, int changed, int selector) {
        this.flag = flag;
        this.callback = callback;
        this.changed = changed;
        this.selector = selector;
    }

    /**
     * Expects a composer and an Integer; the Integer is only unboxed, so a null or non-Integer
     * second argument throws, and its value plays no part in the call.
     */
    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        // The stored changed value goes on with its lowest bit set: 6 becomes 7, and 7 stays 7.
        PairingScreensKt.showRefreshPanel(this.flag, this.callback, composer, t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
