/*
 * Replays one AppComposables.AppLogo call with the captured arguments when the composition restarts it:
 * changed is passed as E(changed | 1) and defaults unchanged.
 * kind is the call site inside AppLogo that stored it; every kind replays the same call.
 */
package app.chat;

public final class AppLogoRestart implements q5.e_2 {
    public final boolean large;
    public final f1.r_2 modifier;
    public final int changed;
    public final int defaults;
    public final int kind;

    public AppLogoRestart(boolean large, f1.r_2 modifier, int changed, int defaults, int kind) {
        this.large = large;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        AppComposables.AppLogo(this.large, this.modifier, composer, t0.b_2.E(this.changed | 1), this.defaults);
        return c5.o_2.a;
    }
}
