/*
 * A one-argument reference to a ChatViewModel method, as AppComposables.AuthForm hands it to the
 * site picker: kind 0 is chooseSite(site), which points the sign-up or password reset at the
 * chosen account service.
 */
package app.chat;

public final class ControllerRefWithArg extends r5.h_2 implements q5.c_2 {
    public final int kind;

    /** tag is R8's merged-reference tag, always 0 here. */
    public ControllerRefWithArg(int arity, Object receiver, Class owner, String name, String signature, int flags, int tag, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object j(Object obj) {
        ComputersKt.chooseSite((ChatViewModel) this.receiver, (Site) obj);
        return c5.o_2.a;
    }
}
