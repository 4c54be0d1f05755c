/*
 * FilterOutputStream used during a save. Every array write first checks that transfer still shows
 * the same session key and request sequence, then forwards the bytes to the wrapped stream and
 * adds them to the shared bytesWritten counter. When the computed progress value differs from
 * lastPercent, it sends a TransferStatus for the session through transfer.updateSessionState.
 */
package app.chat;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// Writes through while the session is unchanged and reports progress when the percentage changes.
public final class ProgressOutputStream extends FilterOutputStream {
    public final ChatSessionManager transfer;
    public final SessionKey expectedSession;
    public final int expectedGeneration;
    public final r5.u_2 bytesWritten;
    public final long totalBytes;
    public final r5.u_2 lastPercent;

    public ProgressOutputStream(OutputStream outputStream, ChatSessionManager transfer, SessionKey expectedSession, int expectedGeneration, r5.u_2 bytesWritten, long totalBytes, r5.u_2 lastPercent) {
        super(outputStream);
        this.transfer = transfer;
        this.expectedSession = expectedSession;
        this.expectedGeneration = expectedGeneration;
        this.bytesWritten = bytesWritten;
        this.totalBytes = totalBytes;
        this.lastPercent = lastPercent;
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        r5.Intrinsics.f(buffer, "buffer");


        WorkspaceState current = (WorkspaceState) this.transfer.stateView.d.getValue();
        // The check runs before writing, so once the session key or requestSeq has changed, no
        // bytes from this call reach the wrapped stream and the caller gets
        // IllegalArgumentException.
        if (!r5.Intrinsics.b(current.key, this.expectedSession) || this.expectedGeneration != this.transfer.requestSeq) {
            throw new IllegalArgumentException("会话已切换，保存已停止");
        }
        this.out.write(buffer, offset, length);

        this.bytesWritten.d += length;
        long written = this.bytesWritten.d;
        long total = totalBytes;
        // Percentage when the size is known, otherwise whole megabytes written.
        long progress = total > 0 ? (written * 100) / total : written / 1048576;
        // Only the percentage is capped. With a total of 200 and 250 bytes written, the value
        // would be 125 and becomes 100. With an unknown size, 3145728 bytes give 3, and there is
        // no cap.
        if (total > 0 && progress > 100L) {
            progress = 100L;
        }
        r5.u_2 lastReported = this.lastPercent;
        // A status goes out only when the value changes, so many small writes within the same
        // percent send a single update. lastPercent is a holder supplied by the caller, so its
        // starting d decides whether the first write reports.
        if (progress != lastReported.d) {
            lastReported.d = progress;
            TransferStatus status = new TransferStatus(1, total, progress);
            this.transfer.updateSessionState(this.expectedSession, status);
        }
    }
}
