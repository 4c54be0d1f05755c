/*
 * Stores each value it receives into target.value and returns c5.o_2.a, whatever kind it was built
 * with.
 */
package app.chat;

public final class ValueAssigner implements q5.c_2 {

    public final int kind;
    public final StateHolder target;

    public ValueAssigner(StateHolder target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object j(Object input) {
        int kind = this.kind;
        // Any input that is not a d2.w_2 fails here with ClassCastException.
        d2.w_2 value = (d2.w_2) input;
        switch (kind) {
            case 0: {
                this.target.state = value;
                return c5.o_2.a;
            }
            default: {
                this.target.state = value;
                return c5.o_2.a;
            }
        }
    }
}
