/*
 * Replays one AppComposables.LoginScreen call with the captured arguments when the composition restarts it:
 * changed is passed as E(changed | 1).
 * kind is the call site inside LoginScreen that stored it; every kind replays the same call.
 */
package app.chat;

public final class LoginRestart implements q5.e_2 {
    public final ReaderState state;
    public final ChatViewModel controller;
    public final boolean autoStart;
    public final int changed;
    public final int kind;

    public LoginRestart(ReaderState state, ChatViewModel controller, boolean autoStart, int changed, int kind) {
        this.state = state;
        this.controller = controller;
        this.autoStart = autoStart;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        AppComposables.LoginScreen(this.state, this.controller, this.autoStart, composer, t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
