/*
 * Replays one of the menu text rows of UiComponentsKt when the composition restarts it, chosen by
 * kind: 0 and 1 ReceiverLabeledRow, 2 ReceiverSubtitle, 3 and 4 ReceiverTitle (each pair is two
 * call sites in one function). changed is passed as E(changed | 1).
 */
package app.chat;

public final class ReceiverRowRestart implements q5.e_2 {
    public final ConfigHolder holder;
    public final String text;
    public final int changed;
    public final int kind;

    public ReceiverRowRestart(ConfigHolder holder, String text, int changed, int kind) {
        this.holder = holder;
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        int flags = t0.b_2.E(this.changed | 1);
        switch (this.kind) {
            case 0:
            case 1:
                UiComponentsKt.ReceiverLabeledRow(this.holder, this.text, composer, flags);
                break;
            case 2:
                UiComponentsKt.ReceiverSubtitle(this.holder, this.text, composer, flags);
                break;
            default:
                UiComponentsKt.ReceiverTitle(this.holder, this.text, composer, flags);
                break;
        }
        return c5.o_2.a;
    }
}
