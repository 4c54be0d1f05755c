/*
 * Re-invokes one of two composables with the same text and action: ClickableLabels.ClickableLabel
 * for kind 0 and ChatUi.statusNotice for any other kind.
 */
package app.chat;

public final class ComposeActionLambda2 implements q5.e_2 {

    public final int kind;
    public final String text;
    public final q5.a_2 action;
    public final int changed;

    public ComposeActionLambda2(String text, q5.a_2 action, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // The flags passed on are t0.b_2.E of the stored changed value with its lowest bit forced
        // on. The second argument of f is unboxed but not used.
        int updatedFlags = t0.b_2.E(this.changed | 1);
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                AppComposables.ClickableLabel(this.text, this.action, composer, updatedFlags);
                break;
            default:
                ChatUi.statusNotice(this.text, this.action, composer, updatedFlags);
                break;
        }
        return c5.o_2.a;
    }
}
