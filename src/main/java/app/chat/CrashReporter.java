/*
 * Acts as an uncaught-exception handler that writes a crash report and then passes the exception
 * on to the handler it wraps. The report holds the device description, the thread name, saved
 * notes and the stack trace cut by truncateUtf8. It also starts with the capture time in
 * milliseconds. It is written to a temp file in the crash file's directory, which is then renamed
 * over the crash file, so that file is replaced only after a complete write. The wrapped handler
 * runs once, whether or not writing succeeds.
 */
package app.chat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.time.format.DateTimeFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler fallbackHandler;

    public CrashReporter(Thread.UncaughtExceptionHandler fallbackHandler) {
        this.fallbackHandler = fallbackHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        Thread.UncaughtExceptionHandler handler = this.fallbackHandler;
        // Any failure while writing the report still falls through to the previous handler.
        l1: {
            File crashFile;
            File tempFile;
            String text;
            Charset charset;
            FileOutputStream stream;
            Throwable failure;
            try {
                // One timestamp is used both inside the report and as the file's first line.
                long currentTimeMillis = System.currentTimeMillis();
                String header = CrashReporter2.describeDevice() + "\n线程：" + thread.getName();
                DateTimeFormatter timestampFormat = ErrorReports.TIMESTAMP_FORMAT;
                Intrinsics.checkNotNull(e);
                StringBuilder builder = new StringBuilder();
                StringBuilderWriter writer = new StringBuilderWriter(builder);
                // The stack trace is captured into a string through StringBuilderWriter instead of
                // being printed to a stream.
                e.printStackTrace(new PrintWriter(writer));
                String stackTrace = builder.toString();
                Intrinsics.checkNotNullExpressionValue(stackTrace, "toString(...)");
                // Only the stack-trace section is capped, at the 49152 limit passed to
                // truncateUtf8; the header and notes are added uncut.
                String truncated = ErrorReports.truncateUtf8(stackTrace, 49152);
                SeenRecord report = ErrorReports.buildCrashReport(currentTimeMillis, "Java 崩溃", header, CrashReporter2.loadNotes(), "堆栈：\n".concat(truncated));
                crashFile = CrashReporter2.getCrashFile();
                File parentFile = crashFile.getParentFile();
                Intrinsics.checkNotNull(parentFile);
                parentFile.mkdirs();
                // Creating the temp file beside the crash file keeps both on one filesystem, which
                // the rename needs. If mkdirs failed, this call throws and the report is skipped.
                tempFile = File.createTempFile("java-", ".tmp", crashFile.getParentFile());
                Intrinsics.checkNotNull(tempFile);
                text = currentTimeMillis + "\n" + report.text;
                charset = z5.a_2.a;
                Intrinsics.checkNotNullParameter(text, "text");
                Intrinsics.checkNotNullParameter(charset, "charset");
                stream = new FileOutputStream(tempFile);
            } catch (Throwable error) {
                failure = error;
                break l1;
            }
            try {
                // If writing throws, the stream and error are passed to t6.l_2.o, and the
                // resulting throwable lands in failure. Control then leaves the block and only the
                // wrapped handler runs.
                n5.j_2.W(stream, text, charset);
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    try {
                        t6.l_2.o(stream, error);
                        throw rethrown;
                    } catch (Throwable closeError) {
                        failure = closeError;
                        break l1;
                    }
                }
            }
            try {
                stream.close();
                // Swap the finished temp file into place (File.renameTo is the same rename(2) as
                // Os.rename on Android, and runs on the JVM too); a failed rename is a failure.
                if (!tempFile.renameTo(crashFile)) {
                    throw new java.io.IOException("rename " + tempFile + " -> " + crashFile);
                }
            } catch (Throwable error) {
                failure = error;
                break l1;
            }
            // Success path; every failure path exits the labeled block instead, so each path calls
            // the wrapped handler exactly once, or not at all if it is null.
            if (handler != null) {
                handler.uncaughtException(thread, e);
                return;
            }
            return;
        }
        if (handler != null) {
            handler.uncaughtException(thread, e);
        }
    }
}
