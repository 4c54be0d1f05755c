/*
 * A no-argument supplier that reads the current value of one t0.l2_2 state and returns it in a
 * shape chosen by kind. Kinds 0 and 1 return the value as a float. Kind 2 rewraps it in a new
 * c3.f_2, and kinds 3 and 4 in a new l1.b_2. Kind 5 and any other kind return whether the value is
 * greater than zero.
 */
package app.chat;

public final class StateValueSupplier implements q5.a_2 {
    public final int kind;
    public final t0.l2_2 stateHolder;

    public StateValueSupplier(t0.l2_2 stateFlowHolder, int kind) {
        this.kind = kind;
        this.stateHolder = stateFlowHolder;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return ((Number) this.stateHolder.getValue()).floatValue();
            case 1:
                return ((Number) this.stateHolder.getValue()).floatValue();
            case 2:
                return new c3.f_2(((c3.f_2) this.stateHolder.getValue()).d);
            case 3:
                return new l1.b_2(((l1.b_2) this.stateHolder.getValue()).a);
            case 4:
                n.m_2 animationSpec = o0.s0_2.a;
                return new l1.b_2(((l1.b_2) this.stateHolder.getValue()).a);
            case 5:
                // Worked example: a value of 0.0 or -1 gives false and 0.5 gives true; a value
                // that is not a Number throws ClassCastException.
                return ((Number) this.stateHolder.getValue()).floatValue() > 0.0F;
            default:
                return ((Number) this.stateHolder.getValue()).floatValue() > 0.0F;
        }
    }
}
