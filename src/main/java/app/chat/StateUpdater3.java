/*
 * No-argument actions on a single MutableState, chosen by kind. Kind 8 opens what the state shows
 * (sets it true, as the category picker's row does); kinds 12 and 13 flip a Boolean (source and
 * table views of a shared file); kind 14 returns the state's value (the PDF preview's current scale,
 * read by its pinch gesture); other kinds flip the Boolean as well.
 */
package app.chat;

public final class StateUpdater3 implements q5.a_2 {
    public final int kind;
    public final t0.w0_2 state;

    public StateUpdater3(t0.w0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 8:
                this.state.setValue(Boolean.TRUE);
                return c5.o_2.a;
            case 14:
                // The pinch gesture's reading of the current scale (AudioLevelJob).
                return this.state.getValue();
            default:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return c5.o_2.a;
        }
    }
}
