/*
 * A no-argument reference to a ChatViewModel method, as AppComposables.MainScreen hands it to a
 * button: kind 0 is back() (the header's back arrow), kind 3 is computers() (the empty list's
 * reload of the computer list).
 */
package app.chat;

public final class ControllerRef extends r5.h_2 implements q5.a_2 {
    public final int kind;

    /** tag is R8's merged-reference tag, always 0 here. */
    public ControllerRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int tag, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object a() {
        ChatViewModel controller = (ChatViewModel) this.receiver;
        if (this.kind == 3) {
            ComputersKt.computers(controller);
        } else {
            controller.back();
        }
        return c5.o_2.a;
    }
}
