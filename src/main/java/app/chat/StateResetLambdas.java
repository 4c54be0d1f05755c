/*
 * Resets one state of the chat composer as a no-argument task, with kind selecting the state:
 * kind 1 empties the text field (a fresh empty TextFieldValue, so the voice button can clear the
 * field), kind 2 closes the selector dialog (its state back to null).
 */
package app.chat;

public final class StateResetLambdas implements q5.a_2 {
    public final t0.w0_2 state;
    public final int kind;

    public StateResetLambdas(t0.w0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        if (this.kind == 1) {
            this.state.setValue(new v2.w_2("", 0L, 6));
        } else {
            this.state.setValue(null);
        }
        return c5.o_2.a;
    }
}
