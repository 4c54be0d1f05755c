/*
 * Replays one AppComposables.ComputerCard call with the captured arguments when the composition restarts it:
 * changed is passed as E(changed | 1).
 */
package app.chat;

public final class ComputerCardRestart implements q5.e_2 {
    public final Computer computer;
    public final boolean current;
    public final boolean connecting;
    public final q5.a_2 onConnect;
    public final q5.a_2 onRename;
    public final q5.a_2 onRemove;
    public final int changed;

    public ComputerCardRestart(Computer computer, boolean current, boolean connecting, q5.a_2 onConnect, q5.a_2 onRename, q5.a_2 onRemove, int changed) {
        this.computer = computer;
        this.current = current;
        this.connecting = connecting;
        this.onConnect = onConnect;
        this.onRename = onRename;
        this.onRemove = onRemove;
        this.changed = changed;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        AppComposables.ComputerCard(this.computer, this.current, this.connecting, this.onConnect, this.onRename, this.onRemove, composer, t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
