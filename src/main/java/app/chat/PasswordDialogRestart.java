/*
 * Replays one AppComposables.PasswordChangeDialog call with the captured arguments when the
 * composition restarts it: changed is passed as E(changed | 1).
 */
package app.chat;

public final class PasswordDialogRestart implements q5.e_2 {
    public final String title;
    public final ReaderState state;
    public final ChatViewModel controller;
    public final q5.a_2 close;
    public final q5.a_2 sent;
    public final int changed;

    public PasswordDialogRestart(String title, ReaderState state, ChatViewModel controller, q5.a_2 close, q5.a_2 sent, int changed) {
        this.title = title;
        this.state = state;
        this.controller = controller;
        this.close = close;
        this.sent = sent;
        this.changed = changed;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        AppComposables.PasswordChangeDialog(this.title, this.state, this.controller, this.close, this.sent, composer, t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
