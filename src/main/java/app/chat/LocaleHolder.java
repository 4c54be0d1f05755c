/*
 * Holds an l1.c_2 in a state holder created from l1.c_2.e, and getState returns the current value
 * cast back to l1.c_2.
 */
package app.chat;

public final class LocaleHolder extends ChatRow {

    public final t0.e1_2 state;

    public LocaleHolder() {
        this.state = t0.b_2.u(l1.c_2.e);
    }

    public final l1.c_2 getState() {
        return (l1.c_2) state.getValue();
    }
}
