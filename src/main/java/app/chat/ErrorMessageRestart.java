/*
 * Replays one AppComposables.ErrorMessage call with the captured arguments when the composition restarts it:
 * changed is passed as E(changed | 1).
 * kind is the call site inside ErrorMessage that stored it; every kind replays the same call.
 */
package app.chat;

public final class ErrorMessageRestart implements q5.e_2 {
    public final String message;
    public final boolean emphasized;
    public final q5.a_2 onAction;
    public final int changed;
    public final int kind;

    public ErrorMessageRestart(String message, boolean emphasized, q5.a_2 onAction, int changed, int kind) {
        this.message = message;
        this.emphasized = emphasized;
        this.onAction = onAction;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        AppComposables.ErrorMessage(t0.b_2.E(this.changed | 1), this.message, this.onAction, composer, this.emphasized);
        return c5.o_2.a;
    }
}
