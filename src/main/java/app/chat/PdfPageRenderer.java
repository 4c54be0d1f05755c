/*
 * Wraps an Android PdfRenderer and renders one page at a time into a new bitmap of a requested
 * width. Rendering and closing both lock on this object, so a page is never opened after close,
 * and renderPage returns null once the renderer is closed.
 */
package app.chat;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;

import java.io.Closeable;

public final class PdfPageRenderer implements Closeable {
    public boolean closed;
    public final PdfRenderer renderer;
    public final int pageCount;

    public PdfPageRenderer(PdfRenderer pdfRenderer) {
        this.renderer = pdfRenderer;
        // The page count is read once here, so it stays readable after close.
        this.pageCount = pdfRenderer.getPageCount();
    }

    public final Bitmap renderPage(int index, int width) {
        synchronized (this) {
            if (!this.closed) {
                PdfRenderer.Page page = this.renderer.openPage(index);
                Bitmap bitmap;
                try {
                    // Height keeps the page's aspect ratio and is passed with bounds 1 and width *
                    // 4. A 612 by 792 page at width 600 gives 776.
                    int height = a.a_2.o((int) (((float) width) * page.getHeight() / page.getWidth()), 1, width * 4);
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // -1 is opaque white, so transparent areas of the page appear white on the
                    // bitmap.
                    bitmap.eraseColor(-1);
                    page.render(bitmap, null, null, 1);
                } catch (Throwable error) {
                    try {
                        throw error;
                    } catch (Throwable rethrown) {
                        // The page goes to t6.d_2.q on both paths, with the error on failure and
                        // null on success.
                        t6.d_2.q(page, error);
                        throw rethrown;
                    }
                }
                t6.d_2.q(page, null);
                return bitmap;
            }
            return null;
        }
    }

    @Override
    public final void close() {
        synchronized (this) {
            if (!this.closed) {
                // The flag is set before the renderer is closed, so a second call to close does
                // nothing. Any error from the close is passed to t6.d_2.u and not rethrown here.
                this.closed = true;
                try {
                    this.renderer.close();
                } catch (Throwable error) {
                    t6.d_2.u(error);
                }
            }
        }
    }
}
