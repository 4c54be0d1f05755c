/*
 * A bound method reference used as a no-argument callback: the receiver held in e gets the
 * zero-argument method the id stands for. Id 9 tells a chat session manager that the phone's own
 * view of an Office file failed (officeFailed). The other arguments go unchanged to the r5.h_2
 * superclass, which keeps the receiver, owner class, name and signature.
 */
package app.chat;

public final class MethodReference extends r5.h_2 implements q5.a_2 {
    public final int id;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int id) {
        super(arity, receiver, owner, name, signature, flags, unused);
        this.id = id;
    }

    @Override
    public final Object a() {
        ((ChatSessionManager) this.e).officeFailed();
        return c5.o_2.a;
    }
}
