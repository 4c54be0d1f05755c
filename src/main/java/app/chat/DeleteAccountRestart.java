/*
 * Replays one AppComposables.DeleteAccountDialog call with the captured arguments when the composition restarts it:
 * changed is passed as E(changed | 1).
 * kind is the call site inside DeleteAccountDialog that stored it; every kind replays the same call.
 */
package app.chat;

public final class DeleteAccountRestart implements q5.e_2 {
    public final ReaderState state;
    public final ChatViewModel controller;
    public final q5.a_2 onDismiss;
    public final int changed;
    public final int kind;

    public DeleteAccountRestart(ReaderState state, ChatViewModel controller, q5.a_2 onDismiss, int changed, int kind) {
        this.state = state;
        this.controller = controller;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        AppComposables.DeleteAccountDialog(this.state, this.controller, this.onDismiss, composer, t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
