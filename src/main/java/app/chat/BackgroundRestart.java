/*
 * Replays one AppComposables.BackgroundScreen call with the captured arguments when the composition restarts it:
 * changed is passed as E(changed | 1).
 * kind is the call site inside BackgroundScreen that stored it; every kind replays the same call.
 */
package app.chat;

public final class BackgroundRestart implements q5.e_2 {
    public final int changed;
    public final int kind;

    public BackgroundRestart(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        AppComposables.BackgroundScreen(t0.b_2.E(this.changed | 1), composer);
        return c5.o_2.a;
    }
}
