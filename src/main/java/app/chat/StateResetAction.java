/*
 * Wraps one fixed operation on a single state object, selected by kind, for use as a no-argument
 * callback. Most kinds write a constant: TRUE, FALSE, null or SettingsSection.Display. Kinds 13
 * and 14 go through AppUtils.setFlag, and kinds 15 and 16 read the value instead of writing it.
 */
package app.chat;

public final class StateResetAction implements q5.a_2 {

    public final int kind;
    public final t0.w0_2 state;

    public StateResetAction(t0.w0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a() {
        // Kinds with identical bodies differ only in which call site passes them, so renumbering
        // or merging cases changes what those callers get. Any value without its own case writes
        // FALSE, including negatives and numbers above 28.
        switch (this.kind) {
            case 0:
                // Kind 0 needs a state that holds a SettingsSection. The null-writing kinds 4, 9,
                // 23 and 25 need a state that accepts null.
                this.state.setValue(SettingsSection.Display);
                return c5.o_2.a;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return c5.o_2.a;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return c5.o_2.a;
            case 3:
                this.state.setValue(Boolean.TRUE);
                return c5.o_2.a;
            case 4:
                this.state.setValue(null);
                return c5.o_2.a;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return c5.o_2.a;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return c5.o_2.a;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return c5.o_2.a;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return c5.o_2.a;
            case 9:
                this.state.setValue(null);
                return c5.o_2.a;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return c5.o_2.a;
            case 11:
                this.state.setValue(Boolean.TRUE);
                return c5.o_2.a;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return c5.o_2.a;
            case 13:
                // Unlike the direct writes, these two hand the state to AppUtils.setFlag.
                AppUtils.setFlag(this.state, true);
                return c5.o_2.a;
            case 14:
                AppUtils.setFlag(this.state, false);
                return c5.o_2.a;
            case 15:
                // The stored value must be a Number or the cast throws. Kind 15 returns it as a
                // Float instead of c5.o_2.a.
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 16:
                // The packed long is rewrapped in a new l1.b_2 holding the same value.
                long packed = ((l1.b_2) this.state.getValue()).a;
                return new l1.b_2(packed);
            case 17:
                this.state.setValue(Boolean.FALSE);
                return c5.o_2.a;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return c5.o_2.a;
            case 19:
                this.state.setValue(Boolean.TRUE);
                return c5.o_2.a;
            case 20:
                this.state.setValue(Boolean.TRUE);
                return c5.o_2.a;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return c5.o_2.a;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return c5.o_2.a;
            case 23:
                this.state.setValue(null);
                return c5.o_2.a;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return c5.o_2.a;
            case 25:
                this.state.setValue(null);
                return c5.o_2.a;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return c5.o_2.a;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return c5.o_2.a;
            case 28:
                this.state.setValue(Boolean.FALSE);
                return c5.o_2.a;
            default:
                this.state.setValue(Boolean.FALSE);
                return c5.o_2.a;
        }
    }
}
