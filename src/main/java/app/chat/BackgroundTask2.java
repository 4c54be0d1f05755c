/*
 * A bound method reference used as a no-argument callback: the receiver held in e gets the
 * zero-argument method the id stands for. Ids 1 and 5 dismiss an AppUpdater's dialog, 3 opens its
 * install permission screen and 6 cancels its download; 9 tells a chat session manager that the
 * phone's own view of an Office file failed; 11 retries a view model's source lookup and 17 closes
 * a chat session manager's open file. The other arguments go unchanged to the
 * r5.h_2 superclass, which keeps the receiver, owner class, name and signature.
 */
package app.chat;

public final class BackgroundTask2 extends r5.h_2 implements q5.a_2 {
    public final int id;

    public BackgroundTask2(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int id) {
        super(arity, receiver, owner, name, signature, flags, unused);
        this.id = id;
    }

    @Override
    public final Object a() {
        switch (this.id) {
            case 1:
            case 5:
                ((AppUpdater) this.e).dismiss();
                break;
            case 3:
                ((AppUpdater) this.e).openPermission();
                break;
            case 6:
                ((AppUpdater) this.e).cancel();
                break;
            case 9:
                ((ChatSessionManager) this.e).officeFailed();
                break;
            case 11:
                ((ChatViewModel) this.e).refreshDevice();
                break;
            default:
                ((ChatSessionManager) this.e).close();
                break;
        }
        return c5.o_2.a;
    }
}
