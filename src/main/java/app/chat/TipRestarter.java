/*
 * Restarts PairingScreensKt.showTipOnce with its key and text; selector 0 is the restart of a pass
 * with tips off, 1 of a full pass (both replay the same call).
 */
package app.chat;

public final class TipRestarter implements q5.e_2 {
    public final int changed;
    public final int selector;
    public final String key;
    public final String text;

    public TipRestarter(int changed, int selector, String key, String text) {
        this.changed = changed;
        this.selector = selector;
        this.key = key;
        this.text = text;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        PairingScreensKt.showTipOnce(this.key, this.text, composer, t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
