/*
 * Serves a code viewer page inside a WebView from bundled assets and from the text this client
 * holds, and refuses every other request. shouldInterceptRequest maps a path on one fixed host to
 * an asset or to the text; anything else gets an empty 404. When the render process dies, the loss
 * is recorded, errorState is set to true, and the view is destroyed through WebViewUtils with the
 * shared views array.
 */
package app.chat;

import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class CodeViewerWebClient extends WebViewClient {

    /**
     * This array is shared with WebViewUtils.destroyWebView, which gets it together with the dead
     * view.
     */
    public final WebView[] views;
    public final t0.w0_2 errorState;
    public final String text;

    public CodeViewerWebClient(WebView[] views, t0.w0_2 errorState, String text) {
        this.views = views;
        this.errorState = errorState;
        this.text = text;
    }

    /**
     * Opens path from the app's assets and returns it as a utf-8 response of mimeType. If open
     * throws, result becomes what t6.d_2.u returns, and a c5.i_2 there gives the 404 response
     * rather than an exception.
     */
    public static WebResourceResponse loadAsset(WebView view, String path, String mimeType) {
        Object result;
        try {
            result = view.getContext().getAssets().open(path);
        } catch (Throwable e) {
            result = t6.d_2.u(e);
        }
        InputStream stream = (InputStream) (result instanceof c5.i_2 ? null : result);
        return stream != null ? new WebResourceResponse(mimeType, "utf-8", stream) : notFoundResponse();
    }

    /**
     * An empty 404 is returned instead of null because a null from shouldInterceptRequest lets
     * WebView load the request itself.
     */
    public static WebResourceResponse notFoundResponse() {
        byte[] bytes = new byte[0];
        ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
        d5.x_2 headers = d5.x_2.d;
        return new WebResourceResponse("text/plain", "utf-8", 404, "Not Found", headers, stream);
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        CrashReporter2.recordEvent("CodeViewer \u6e32\u67d3\u8fdb\u7a0b\u9000\u51fa didCrash=" + renderProcessGoneDetail.didCrash() + " priority=" + renderProcessGoneDetail.rendererPriorityAtExit());
        this.errorState.setValue(Boolean.TRUE);
        WebViewUtils.destroyWebView(this.views, webView);
        return true;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        // Only the viewer's own pseudo host is served, from the bundled assets
        if (!r5.k_2.b(url.getHost(), "viewer.teleply.invalid")) return notFoundResponse();
        String path = url.getPath();
        if (path == null) path = "";
        // Only the value z5.g_2.H returns for path and "/" decides which entry is served. Any name
        // not listed below gets the 404 response.
        String lastPathSegment = z5.g_2.H(path, "/");
        switch (lastPathSegment) {
            case "code.html":
                return loadAsset(view, "viewer/code.html", "text/html");
            case "code.js":
                return loadAsset(view, "viewer/code.js", "text/javascript");
            case "code-dark.css":
                return loadAsset(view, "viewer/code-dark.css", "text/css");
            case "code-light.css":
                return loadAsset(view, "viewer/code-light.css", "text/css");
            case "text":
                // The "text" entry serves this.text encoded with z5.a_2.a and labelled utf-8, so
                // the page can fetch the code as a plain resource.
                byte[] bytes = this.text.getBytes(z5.a_2.a);
                ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                return new WebResourceResponse("text/plain", "utf-8", stream);
            case "highlight.min.js":
                return loadAsset(view, "viewer/highlight.min.js", "text/javascript");
            case "highlight.latex.min.js":
                return loadAsset(view, "viewer/highlight.latex.min.js", "text/javascript");
            case "highlight.r.min.js":
                return loadAsset(view, "viewer/highlight.r.min.js", "text/javascript");
            case "highlight.dockerfile.min.js":
                return loadAsset(view, "viewer/highlight.dockerfile.min.js", "text/javascript");
            case "highlight.powershell.min.js":
                return loadAsset(view, "viewer/highlight.powershell.min.js", "text/javascript");
            default:
                return notFoundResponse();
        }
    }
}
