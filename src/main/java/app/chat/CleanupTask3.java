package app.chat;

import java.util.Map;

/**
 * Runs one of two cleanups chosen by kind, and in each branch owner, key and value are cast to
 * different types.
 */
public final class CleanupTask3 implements t0.f0_2 {
    public final int kind;
    public final Object owner;
    public final Object key;
    public final Object value;

    public CleanupTask3(Object owner, Object key, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            // Kind 0 first passes key to f on owner's g(). It tears down the buffer only when
            // isActive is true and a buffer exists: the buffer is marked closed, each non-null job
            // gets f(null), the state is reset, the field is cleared, and the held reference goes
            // to release.
            case 0:
                ((androidx.lifecycle.t_2) this.owner).g().f((LifecycleHook) this.key);
                VoiceInputController chatViewModel3 = (VoiceInputController) this.value;
                if (chatViewModel3.isActive()) {
                    VoiceSession buffer = chatViewModel3.session;
                    if (buffer != null) {
                        buffer.setReady(true);
                        b6.j1_2 readJob = (b6.j1_2) buffer.getStart();
                        if (readJob != null) {
                            readJob.f(null);
                        }
                        b6.j1_2 writeJob = (b6.j1_2) buffer.getEnd();
                        if (writeJob != null) {
                            writeJob.f(null);
                        }
                        chatViewModel3.reset();
                        chatViewModel3.session = null;
                        chatViewModel3.release();
                    }
                }
                return;
            // Any other kind writes value's map back under key only when validator.e.k(key)
            // returns that very holder object. An empty map removes the key from validator.d
            // instead of being stored.
            default:
                c1.c_2 validator = (c1.c_2) this.owner;
                Object objK = validator.e.k(this.key);
                c1.h_2 bundleHolder = (c1.h_2) this.value;
                if (objK == bundleHolder) {
                    Object obj = this.key;
                    Map mapD = bundleHolder.d();
                    if (mapD.isEmpty()) {
                        validator.d.remove(obj);
                    } else {
                        validator.d.put(obj, mapD);
                    }
                }
                return;
        }
    }
}
