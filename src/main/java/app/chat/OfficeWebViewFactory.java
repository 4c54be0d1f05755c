/*
 * Builds and configures a WebView for an Office preview page each time it is invoked with a
 * Context, publishes it through the holder array, attaches an error-reporting chrome client and a
 * page client that share the same states and finish callback, then starts loading.
 */
package app.chat;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;

import app.util.CommonUtils;
import q5.Function0;
import q5.Function1;
import r5.Intrinsics;
import t0.MutableState;

// 创建加载 Office 预览页面的 WebView；darkMode 与 sheetId 作为查询参数附加。
public final class OfficeWebViewFactory implements Function1 {

    public OfficeWebViewFactory(WebView[] holder, String sheetId, String page, MutableState chromeTarget, MutableState clientState, Function0 onFinished, boolean darkMode) {
        this.holder = holder;
        this.sheetId = sheetId;
        this.page = page;
        this.chromeTarget = chromeTarget;
        this.clientState = clientState;
        this.onFinished = onFinished;
        this.darkMode = darkMode;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        CrashReporter2.recordEvent("网页视图开始画");
        WebView webView = new WebView(context);
        // Stored before loading, so the page client given the same holder can reach the view.
        this.holder[0] = webView;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setGeolocationEnabled(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        boolean isWord = this.page.equals("word");
        // Overview mode is enabled only when page is exactly "word"; other pages keep normal
        // scaling.
        webSettings.setLoadWithOverviewMode(isWord);
        webView.setWebChromeClient(new OfficePreviewClient(this.chromeTarget));
        webView.setWebViewClient(new OfficePreviewWebViewClient(this.holder, this.clientState, this.chromeTarget, this.onFinished));
        // Only the enabled parts become query items: with darkMode on and sheetId "S1" the suffix
        // is "?dark=1&sheet=S1"; with darkMode off and a blank sheetId no "?" is appended.
        ArrayList queryParts = t6.l_2.H(new String[]{this.darkMode ? "dark=1" : null, !z5.g_2.isBlank(this.sheetId) ? "sheet=".concat(this.sheetId) : null});
        // The page name becomes the file name, e.g. page "excel" loads excel.html under the fixed
        // host.
        webView.loadUrl("https://docs.viewer.example/" + this.page + ".html" + (queryParts.isEmpty() ? "" : CommonUtils.concatPair("?", d5.n_2.q0(queryParts, "&", null, null, null, 62))));
        return webView;
    }

    public final WebView[] holder;

    public final String sheetId;

    public final String page;

    public final MutableState chromeTarget;

    public final MutableState clientState;

    public final Function0 onFinished;

    public final boolean darkMode;
}
