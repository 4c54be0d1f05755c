/*
 * Replays one AppComposables.ClickableLabel call with the captured arguments when the composition restarts it:
 * changed is passed as E(changed | 1).
 * kind is the call site inside ClickableLabel that stored it; every kind replays the same call.
 */
package app.chat;

public final class ClickableLabelRestart implements q5.e_2 {
    public final String text;
    public final q5.a_2 onClick;
    public final int changed;
    public final int kind;

    public ClickableLabelRestart(String text, q5.a_2 onClick, int changed, int kind) {
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        AppComposables.ClickableLabel(this.text, this.onClick, composer, t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
