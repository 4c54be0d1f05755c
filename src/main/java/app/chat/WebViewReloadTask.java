/*
 * Runs one cleanup step that passes the views array and its first element to
 * WebViewUtils.destroyWebView. All three kind branches make the same call, so kind does not change
 * the result. The array must hold at least one element, or a() throws
 * ArrayIndexOutOfBoundsException.
 */
package app.chat;

import android.webkit.WebView;

public final class WebViewReloadTask implements t0.f0_2 {
    public final int kind;
    public final WebView[] views;

    public WebViewReloadTask(WebView[] webViewArr, int i) {
        this.kind = i;
        this.views = webViewArr;
    }

    @Override
    public final void a() {
        int i = this.kind;
        WebView[] webViewArr = this.views;
        switch (i) {
            case 0:
                WebViewUtils.destroyWebView(webViewArr, webViewArr[0]);
                return;
            case 1:
                WebViewUtils.destroyWebView(webViewArr, webViewArr[0]);
                return;
            default:
                WebViewUtils.destroyWebView(webViewArr, webViewArr[0]);
                return;
        }
    }
}
