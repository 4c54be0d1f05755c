/*
 * Wraps a file stream so each array write first checks session.a() and throws
 * IllegalStateException once it returns false.
 */
package app.chat;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

public final class SessionGuardedOutputStream extends FilterOutputStream {
    public final StateMatchCheck session;

    public SessionGuardedOutputStream(FileOutputStream fileOutputStream, StateMatchCheck stateMatchCheck) {
        super(fileOutputStream);
        this.session = stateMatchCheck;
    }

    @Override
    public final void write(byte[] buf, int off, int len) throws IOException {
        r5.k_2.f(buf, "buffer");
        if (!((Boolean) this.session.a()).booleanValue()) {
            throw new IllegalStateException("\u4f1a\u8bdd\u5df2\u5207\u6362\uff0c\u5206\u4eab\u5df2\u53d6\u6d88");
        }
        // Writes straight to out, bypassing FilterOutputStream's default byte-at-a-time loop.
        this.out.write(buf, off, len);
    }
}
