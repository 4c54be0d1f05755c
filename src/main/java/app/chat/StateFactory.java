/*
 * Initial values for the sign-in screens' remembered state, chosen by kind: 0 is the no-op submit
 * action used when no onSubmit is given; 1 the notice text (none yet); 2 the time a code was sent
 * (0); 3 whether the password is revealed (no); 4 the auth mode (none, so the sign-in body shows);
 * 5 whether the account's computers were restored (no).
 */
package app.chat;

public final class StateFactory implements q5.a_2 {
    public final int kind;

    public StateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return c5.o_2.a;
            case 1:
            case 4:
                return t0.b_2.u(null);
            case 2:
                return new t0.c1_2(0L);
            default:
                return t0.b_2.u(Boolean.FALSE);
        }
    }
}
