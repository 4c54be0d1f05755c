/*
 * Replays one AppComposables.LabeledTextField call with the captured arguments when the composition restarts it:
 * changed is passed as E(changed | 1) and defaults unchanged.
 */
package app.chat;

/**
 * Holds every argument of one LabeledTextField call except its composer, so that f can repeat the
 * same call later with whatever composer it is handed; only the changed word is adjusted on the
 * way.
 */
public final class TextFieldRestart implements q5.e_2 {
    public final String value;
    public final q5.c_2 onValue;
    public final String label;
    public final f1.r_2 modifier;
    public final boolean password;
    public final int keyboardType;
    public final int imeAction;
    public final g1.m_2 contentType;
    public final q5.a_2 onSubmit;
    public final int changed;
    public final int defaults;

    /**
     * Parameters arrive in the call's own order, and several share a type (two Strings, four
     * ints), so a swapped pair would still compile.
     */
    public TextFieldRestart(String value, q5.c_2 onValue, String label, f1.r_2 modifier, boolean password, int keyboardType, int imeAction, g1.m_2 contentType, q5.a_2 onSubmit, int changed, int defaults) {
        this.value = value;
        this.onValue = onValue;
        this.label = label;
        this.modifier = modifier;
        this.password = password;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.contentType = contentType;
        this.onSubmit = onSubmit;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        // changed | 1 forces only the lowest bit on: a stored 6 becomes 7, a 7 stays 7. The second
        // argument of f is unboxed but never used.
        AppComposables.LabeledTextField(this.value, this.onValue, this.label, this.modifier, this.password, this.keyboardType, this.imeAction, this.contentType, this.onSubmit, composer, t0.b_2.E(this.changed | 1), this.defaults);
        return c5.o_2.a;
    }
}
