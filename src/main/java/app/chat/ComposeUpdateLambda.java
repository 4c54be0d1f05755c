/*
 * A deferred call that re-invokes one of two row functions with its captured arguments. The
 * constructor used fixes the variant: 0 calls ChatUi.settingRow and 1 calls ChatUi.actionItem.
 */
package app.chat;

public final class ComposeUpdateLambda implements q5.e_2 {
    public final int variant;
    public final String label;
    public final String hint;
    public final boolean checked;
    public final q5.a_2 onClick;
    /**
     * In variant 0, flags is ORed with 1 before being passed to E. In variant 1, E(1) is used
     * instead and flags goes separately as the last argument.
     */
    public final int flags;

    public ComposeUpdateLambda(String label, String hint, boolean checked, q5.a_2 onClick, int flags) {
        this.variant = 0;
        this.label = label;
        this.hint = hint;
        this.checked = checked;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                t0.r_2 composer = (t0.r_2) p1;
                ((Integer) p2).getClass();
                int changed = t0.b_2.E(this.flags | 1);
                ChatUi.settingRow(label, hint, checked, onClick, composer, changed);
                break;
            }
            default: {
                t0.r_2 composer = (t0.r_2) p1;
                ((Integer) p2).getClass();
                int changed = t0.b_2.E(1);
                ChatUi.actionItem(label, onClick, hint, checked, composer, changed, this.flags);
                break;
            }
        }
        return c5.o_2.a;
    }

    /**
     * The int parameter is ignored; this constructor's argument order differs from the first one
     * and selects variant 1.
     */
    public ComposeUpdateLambda(String label, q5.a_2 onClick, String hint, boolean checked, int unused, int flags) {
        this.variant = 1;
        this.label = label;
        this.onClick = onClick;
        this.hint = hint;
        this.checked = checked;
        this.flags = flags;
    }

}
