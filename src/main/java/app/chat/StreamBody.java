/*
 * Supplies an upload body of fixed length. X pulls a new InputStream from the supplier on every
 * call and copies it to the sink in 64 KiB chunks. s reports the declared length and t the
 * octet-stream type, so the bytes sent must match s exactly.
 */
package app.chat;

import kotlin.jvm.functions.Function0;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

public final class StreamBody extends j4.v_2 {
    public final long length;
    public final Function0 streamSupplier;

    public StreamBody(long l, Function0 switchTask) {
        this.length = l;
        this.streamSupplier = switchTask;
    }

    // Streams exactly the expected number of bytes and fails if the source grew or came up short.
    @Override
    public final void X(a7.r_2 byteSink) {
        try {
            Closeable closeable = (Closeable) this.streamSupplier.invoke();
            try {
                InputStream inputStream = (InputStream) closeable;
                byte[] bArr = new byte[65536];
                long j = 0;
                while (true) {
                    int read = inputStream.read(bArr);
                    long j2 = this.length;
                    if (read < 0) {
                        break;
                    }
                    j += read;
                    // The check runs before the chunk is written, so excess bytes never reach the
                    // sink. With length 100 and reads of 64 then 40, the total is 104 and it
                    // throws before the second write.
                    if (j > j2) {
                        throw new IOException("所选文件已变化");
                    }
                    byteSink.f(read, bArr);
                }
                // A source that ends early, such as 90 of 100 bytes, fails here after those bytes
                // have already been written to the sink.
                if (j != this.length) {
                    throw new IOException("文件读取不完整");
                }
            } catch (Throwable th) {
                t6.l_2.o(closeable, th);
                throw th;
            }
            closeable.close();
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    @Override
    public final long s() {
        return this.length;
    }

    @Override
    public final l6.o_2 t() {
        Pattern pattern = l6.o_2.e;
        return t6.l_2.x("application/octet-stream");
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
