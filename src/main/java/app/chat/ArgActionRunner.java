/*
 * A one-argument reference to a ChatViewModel method, as GlassScreenContent hands it to the
 * archive-undo snackbar: kind 2 is dropUndo(long), which forgets the undo offer the snackbar
 * showed once it times out, given the offer (or its serial).
 */
package app.chat;

public final class ArgActionRunner extends r5.h_2 implements q5.c_2 {
    public final int kind;

    /** tag is R8's merged-reference tag, always 0 here. */
    public ArgActionRunner(int arity, Object receiver, Class owner, String name, String signature, int flags, int tag, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object j(Object obj) {
        // The snackbar hands back the offer it showed; its serial names it.
        long serial = obj instanceof ArchiveUndo ? ((ArchiveUndo) obj).serial : ((Number) obj).longValue();
        ComputersKt.dropUndo((ChatViewModel) this.receiver, serial);
        return c5.o_2.a;
    }
}
