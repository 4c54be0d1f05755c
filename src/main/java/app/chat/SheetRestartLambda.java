/*
 * Replays SheetComponents.sheetContent with the same sheet stack, sheet and top flag when the
 * composer restarts that group; the flags carry bit 1 on top of the original call's.
 */
package app.chat;

public final class SheetRestartLambda implements q5.e_2 {
    public final int kind;
    public final PlaybackState stack;
    public final ViewState sheet;
    public final boolean top;
    public final int changed;

    public SheetRestartLambda(PlaybackState stack, ViewState sheet, boolean top, int changed, int kind) {
        this.kind = kind;
        this.stack = stack;
        this.sheet = sheet;
        this.top = top;
        this.changed = changed;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        SheetComponents.sheetContent(this.stack, this.sheet, this.top, composer, t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
