/*
 * One-argument change handlers over a single state, chosen by kind. Kinds 1, 2 and 7 store the
 * value they receive (a field's text, a switch's flag) in the MutableState; kind 24 hands the
 * value to the callback that the state currently holds, so a handler built once still reaches the
 * latest callback (a drag's onDelta); other kinds store the value as well.
 */
package app.chat;

public final class StateUpdateLambda implements q5.c_2 {
    public final int kind;
    public final Object state;

    public StateUpdateLambda(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object j(Object value) {
        switch (this.kind) {
            case 24:
                // The state holds the caller's latest callback; the value goes to it.
                ((q5.c_2) ((t0.l2_2) this.state).getValue()).j(value);
                return c5.o_2.a;
            default:
                ((t0.w0_2) this.state).setValue(value);
                return c5.o_2.a;
        }
    }
}
