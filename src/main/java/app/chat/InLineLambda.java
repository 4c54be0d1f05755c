/*
 * A device card's menu actions (ContentLambda3 kind 0): kind 0 (rename) and kind 1 (remove) each
 * put the card's computer in their state, which opens the rename dialog or the remove
 * confirmation for it.
 */
package app.chat;

public final class InLineLambda implements q5.a_2 {
    public final Computer computer;
    public final t0.w0_2 target;
    public final int kind;

    public InLineLambda(Computer computer, t0.w0_2 target, int kind) {
        this.computer = computer;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        this.target.setValue(this.computer);
        return c5.o_2.a;
    }
}
