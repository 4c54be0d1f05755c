/*
 * Coroutine body that copies the content behind a Uri into the File held in fileRef. It copies in
 * 64 KiB chunks, checks for cancellation before each read and reports the running byte count
 * through AppUtils.reportCopyProgress. create builds a fresh instance with the same captured
 * arguments, and invoke runs that instance straight through on the calling thread. Both streams
 * are closed on success and on failure, and any error reaches the caller unchanged.
 */
package app.chat;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class CopyFileLambda extends SuspendLambda implements Function2 {

    public final Context context;
    public final Uri uri;
    public final Ref.ObjectRef fileRef;
    public final boolean reportProgress;
    public final AgentParams progressListener;

    public CopyFileLambda(final Context context, final Uri uri, final Ref.ObjectRef fileRef, final boolean reportProgress, final AgentParams progressListener,
                          final Continuation completion) {
        super(2, completion);
        this.context = context;
        this.uri = uri;
        this.fileRef = fileRef;
        this.reportProgress = reportProgress;
        this.progressListener = progressListener;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new CopyFileLambda(this.context, this.uri, this.fileRef, this.reportProgress, this.progressListener, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        // invoke never suspends: it performs the whole copy synchronously and then returns Unit,
        // or throws.
        CopyFileLambda lambda = (CopyFileLambda) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        try {
            ResultKt.throwOnFailure(result);
            InputStream inputStream = this.context.getContentResolver().openInputStream(this.uri);
            // openInputStream can return null, and that case becomes an error message asking the
            // user to pick the file again.
            if (inputStream == null) {
                throw new IllegalStateException("无法读取所选文件，请重新选择");
            }
            Ref.ObjectRef outputFileHolder = this.fileRef;
            boolean shouldNotifyProgress = this.reportProgress;
            AgentParams progressCallback = this.progressListener;
            try {
                // fileRef.element must already hold a File. Opening it this way overwrites any
                // existing content rather than appending.
                FileOutputStream outputStream = new FileOutputStream((File) outputFileHolder.element);
                try {
                    byte[] buffer = new byte[0x10000];
                    long totalBytesRead = 0L;
                    while (true) {
                        // Checking the job before every chunk lets cancellation stop a large copy
                        // between reads with a CancellationException.
                        JobKt.ensureActive(getContext());
                        int bytesRead = inputStream.read(buffer);
                        if (bytesRead < 0) {
                            break;
                        }
                        totalBytesRead += (long) bytesRead;
                        // Progress carries the cumulative total and is reported before the chunk
                        // is written. For example, after two full reads it reports 131,072.
                        AppUtils.reportCopyProgress(totalBytesRead, progressCallback.progress, shouldNotifyProgress);
                        outputStream.write(buffer, 0, bytesRead);
                    }
                } catch (Throwable e) {
                    // closeFinally closes the stream and attaches any close failure to the
                    // original error, which is then rethrown.
                    CloseableKt.closeFinally(outputStream, e);
                    throw e;
                }
                outputStream.close();
            } catch (Throwable e) {
                CloseableKt.closeFinally(inputStream, e);
                throw e;
            }
            inputStream.close();
            return Unit.INSTANCE;
        } catch (Throwable e) {
            // Every failure, checked or not, passes through sneakyThrow, so callers see the
            // original exception type.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
