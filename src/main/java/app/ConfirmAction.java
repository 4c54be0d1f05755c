/*
 * Zero-argument action that forwards to ChatScreenKt.confirmSettings. It stores an owner, nine
 * t0.w0_2 holders, a SettingsStore and a second MenuEntry. Each call to a() passes all of them on,
 * together with the FormValues that state holds at the moment of the call rather than when the
 * action was built, and returns c5.o_2.a.
 */
package app;

public final class ConfirmAction implements q5.a_2 {
    public final t0.w0_2 state;
    public final b6.w_2 owner;
    public final t0.w0_2 first;
    public final t0.w0_2 second;
    public final t0.w0_2 third;
    public final t0.w0_2 fourth;
    public final t0.w0_2 fifth;
    public final SettingsStore store;
    public final MenuEntry owner2;
    public final t0.w0_2 sixth;
    public final t0.w0_2 seventh;
    public final t0.w0_2 eighth;

    public ConfirmAction(t0.w0_2 state, b6.w_2 owner, t0.w0_2 first, t0.w0_2 second, t0.w0_2 third, t0.w0_2 fourth, t0.w0_2 fifth, SettingsStore store, MenuEntry owner2,
              t0.w0_2 sixth, t0.w0_2 seventh, t0.w0_2 eighth) {
        this.state = state;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.store = store;
        this.owner2 = owner2;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    @Override
    public final Object a() {
        // state is passed twice: as the holder in its own slot, and as its current value cast to
        // FormValues in the last argument.
        t0.w0_2 state = this.state;
        ChatScreenKt.confirmSettings(this.owner, this.first, this.second, this.third, this.fourth, this.fifth, state, this.store, this.owner2, this.sixth, this.seventh,
                this.eighth, (FormValues) state.getValue());
        return c5.o_2.a;
    }
}
