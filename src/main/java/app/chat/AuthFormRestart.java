/*
 * Replays one AppComposables.AuthForm call with the captured arguments when the composition restarts it:
 * changed is passed as E(changed | 1).
 */
package app.chat;

/**
 * Holds every argument of one AuthForm call so that the same call can be run again with the same
 * values.
 */
public final class AuthFormRestart implements q5.e_2 {
    public final ReaderState state;
    public final ChatViewModel controller;
    public final AuthAction mode;
    public final String email;
    public final q5.c_2 onEmailChange;
    public final q5.c_2 onModeChange;
    public final int changed;

    public AuthFormRestart(ReaderState state, ChatViewModel controller, AuthAction mode, String email, q5.c_2 onEmailChange, q5.c_2 onModeChange, int changed) {
        this.state = state;
        this.controller = controller;
        this.mode = mode;
        this.email = email;
        this.onEmailChange = onEmailChange;
        this.onModeChange = onModeChange;
        this.changed = changed;
    }

    /**
     * The composer comes in as the first argument; the second is unboxed but not used.
     */
    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        // changed with its lowest bit set goes through t0.b_2.E before it reaches AuthForm as its
        // flags.
        AppComposables.AuthForm(this.state, this.controller, this.mode, this.email, this.onEmailChange, this.onModeChange, composer, t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
