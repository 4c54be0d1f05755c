/*
 * Loads a file into one of three results chosen by kind: a Drawable decoded with ImageDecoder, a
 * PdfPageRenderer wrapping a PdfRenderer over the file, or the value of ImageFiles.load with 2048.
 * invoke makes a copy through p, which keeps file and kind and stores the scope in request, then
 * runs invokeSuspend on that copy and returns its value directly. Each branch catches any
 * Throwable, so a bad or missing file yields null rather than an exception.
 */
package app.chat;

public final class FileRenderTask extends i5.SuspendLambda implements q5.Function2 {
    // 0: drawable via ImageDecoder, 1: PDF renderer, 2: image file loaded at 2048
    public final int kind;
    public final java.io.File file;
    public Object request;

    public FileRenderTask(java.io.File file, g5.Continuation participant, int kind) {
        super(2, participant);
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int runes = this.kind;
        b6.CoroutineScope p1cast = (b6.CoroutineScope) p1;
        g5.Continuation p2cast = (g5.Continuation) p2;
        switch (runes) {
            case 0: {
                // The copy, not this instance, runs the body; every kind makes the same call, so
                // invoke itself never suspends and returns the loaded object or null.
                FileRenderTask invoke = (FileRenderTask) p(p2cast, p1cast);
                return invoke.invokeSuspend(c5.Unit.INSTANCE);
            }
            case 1: {
                FileRenderTask invoke = (FileRenderTask) p(p2cast, p1cast);
                return invoke.invokeSuspend(c5.Unit.INSTANCE);
            }
            default: {
                FileRenderTask invoke = (FileRenderTask) p(p2cast, p1cast);
                return invoke.invokeSuspend(c5.Unit.INSTANCE);
            }
        }
    }

    @Override
    public final g5.Continuation p(g5.Continuation participant, Object src) {
        g5.Continuation continuation;
        int runes = this.kind;
        java.io.File file = this.file;
        switch (runes) {
            case 0: {
                FileRenderTask task = new FileRenderTask(file, participant, 0);
                task.request = src;
                continuation = task;
                break;
            }
            case 1: {
                FileRenderTask task = new FileRenderTask(file, participant, 1);
                task.request = src;
                continuation = task;
                break;
            }
            default: {
                FileRenderTask task = new FileRenderTask(file, participant, 2);
                task.request = src;
                continuation = task;
                break;
            }
        }
        return continuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object result2;
        int runes = this.kind;
        switch (runes) {
            case 0: {
                b6.CoroutineScope scope = (b6.CoroutineScope) this.request;
                // A failed resume result is rethrown before the file is touched.
                t6.d_2.throwOnFailure(result);
                java.io.File file = this.file;
                try {
                    android.graphics.drawable.Drawable drawable = android.graphics.ImageDecoder.decodeDrawable(android.graphics.ImageDecoder.createSource(file), new ImageDecoderListener());
                    result2 = drawable;
                } catch (java.lang.Throwable t) {
                    // The throwable is wrapped by createFailure and then mapped to null by the
                    // Failure check below, so callers test only for null.
                    result2 = t6.d_2.createFailure(t);
                }
                Object obj = result2 instanceof c5.Result.Failure ? null : result2;
                result2 = obj;
                break;
            }
            case 1: {
                b6.CoroutineScope scope = (b6.CoroutineScope) this.request;
                t6.d_2.throwOnFailure(result);
                java.io.File file = this.file;
                try {
                    r5.Intrinsics.checkNotNullParameter(file, "file");
                    // PdfRenderer takes the descriptor and closes it together with itself; if
                    // opening or parsing throws, the result is null.
                    android.os.ParcelFileDescriptor pfd = android.os.ParcelFileDescriptor.open(file, 268435456);
                    android.graphics.pdf.PdfRenderer renderer;
                    try {
                        renderer = new android.graphics.pdf.PdfRenderer(pfd);
                    } catch (java.lang.Throwable t2) {
                        pfd.close();
                        throw t2;
                    }
                    PdfPageRenderer r = new PdfPageRenderer(renderer);
                    result2 = r;
                } catch (java.lang.Throwable t) {
                    result2 = t6.d_2.createFailure(t);
                }
                Object obj = result2 instanceof c5.Result.Failure ? null : result2;
                result2 = obj;
                break;
            }
            default: {
                b6.CoroutineScope scope = (b6.CoroutineScope) this.request;
                t6.d_2.throwOnFailure(result);
                java.io.File file = this.file;
                try {
                    // 2048 is passed straight through to ImageFiles.load; any exception it throws
                    // is caught below like the other kinds.
                    result2 = AppUtils.decodeScaledBitmap(file.getPath(), 2048);
                } catch (java.lang.Throwable t) {
                    result2 = t6.d_2.createFailure(t);
                }
                Object obj = result2 instanceof c5.Result.Failure ? null : result2;
                result2 = obj;
                break;
            }
        }
        return result2;
    }
}
