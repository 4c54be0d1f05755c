/*
 * Chrome client that watches page titles. A title of "teleply:failed" is recorded through
 * CrashReporter2 and starts the callback held in errorHandler.
 */
package app.chat;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class OfficePreviewClient extends WebChromeClient {
    public final t0.w0_2 errorHandler;

    public OfficePreviewClient(t0.w0_2 errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        r5.k_2.f(view, "view");
        // The callback is read from the state holder at each failure, so whatever callback is
        // current at that moment runs.
        if (r5.k_2.b(title, "teleply:failed")) {
            CrashReporter2.recordEvent("OfficePreview teleply:failed");
            ((q5.a_2) this.errorHandler.getValue()).a();
        }
    }
}
