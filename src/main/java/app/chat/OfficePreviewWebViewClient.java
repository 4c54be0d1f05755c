/*
 * WebViewClient for an office document preview that keeps the WebView on a virtual host. Requests
 * to that host are answered from a supplied stream or from app assets; everything else gets an
 * empty 404. Navigation elsewhere is blocked, except user taps on web or mail links, which open
 * outside. When the renderer dies it logs the event, marks crashedState, destroys the view through
 * the shared webViews array and runs the callback held in recoveryAction.
 */
package app.chat;

import android.content.Context;

import java.util.Map;

public final class OfficePreviewWebViewClient extends android.webkit.WebViewClient {
    /**
     * May be null, and may return null; in either case a "file" request falls through to the asset
     * lookup.
     */
    public final q5.Function0 streamProvider;
    public final android.webkit.WebView[] webViews;
    public final t0.MutableState crashedState;
    public final t0.MutableState recoveryAction;

    public OfficePreviewWebViewClient(android.webkit.WebView[] webViews, t0.MutableState crashedState, t0.MutableState recoveryAction, q5.Function0 provider) {
        super();
        this.webViews = webViews;
        this.crashedState = crashedState;
        this.recoveryAction = recoveryAction;
        this.streamProvider = provider;
    }

    @Override
    public final boolean onRenderProcessGone(android.webkit.WebView view, android.webkit.RenderProcessGoneDetail detail) {
        r5.Intrinsics.checkNotNullParameter(view, "view");
        r5.Intrinsics.checkNotNullParameter(detail, "detail");
        Context appContext = CrashReporter2.appContext;
        java.lang.StringBuilder sb = new java.lang.StringBuilder("OfficePreview 渲染进程退出 didCrash=");
        boolean didCrash = detail.didCrash();
        sb.append(didCrash);
        sb.append(" priority=");
        int priority = detail.rendererPriorityAtExit();
        sb.append(priority);
        CrashReporter2.recordEvent(sb.toString());
        // crashedState is set before the view is destroyed and recovery runs, so observers see the
        // crash even if recovery throws. Returning true tells the WebView the app handled the
        // loss, so the process is not killed.
        this.crashedState.setValue(Boolean.TRUE);
        android.webkit.WebView[] views = this.webViews;
        WebViewUtils.destroyWebView(views, view);
        // recoveryAction is read at crash time, so the callback current at that moment runs, not
        // the one present when the client was made.
        q5.Function0 lambda = (q5.Function0) this.recoveryAction.getValue();
        lambda.invoke();
        return true;
    }

    // Serves the document stream and bundled office assets from the virtual preview host; anything else is a 404.
    @Override
    public final android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
        Object result;
        android.webkit.WebResourceResponse response;
        r5.Intrinsics.checkNotNullParameter(view, "view");
        r5.Intrinsics.checkNotNullParameter(request, "request");
        android.net.Uri url = request.getUrl();
        String path = url.getPath();
        if (path == null) {
            path = "";
        }
        String slash = "/";
        // A null path is first treated as empty; head is then derived from it with z5.g_2.H.
        String head = z5.g_2.H(path, slash);
        boolean match = r5.Intrinsics.areEqual(url.getHost(), "docs.viewer.example");
        if (match) {
            // The "file" head streams the provider's bytes as application/octet-stream with no
            // encoding.
            if (head.equals("file")) {
                q5.Function0 provider = this.streamProvider;
                if (provider != null) {
                    java.io.InputStream input = (java.io.InputStream) provider.invoke();
                    if (input != null) {
                        String mime = "application/octet-stream";
                        String encoding = null;
                        android.webkit.WebResourceResponse r3 = new android.webkit.WebResourceResponse(mime, encoding, input);
                        response = r3;
                        return response;
                    }
                }
            }
            char point = '.';
            String empty = "";
            // The extension taken from head picks a MIME type from FilePreview.PREVIEWABLE_TYPES;
            // an unmapped extension gets none and falls to the 404.
            String extension = z5.g_2.P(head, point, empty);
            Map previewable = (Map) FilePreview.PREVIEWABLE_TYPES;
            Object mime = previewable.get(extension);
            boolean hasParentRef = z5.g_2.contains(head, "..", false);
            String officePath = "office/".concat(head);
            Object type = mime;
            // An asset is opened only when the extension is mapped and head holds no "..", so a
            // head such as "../x.js" is never opened under office/.
            if (type != null && !hasParentRef) {
                try {
                    java.io.InputStream opened = view.getContext().getAssets().open(officePath);
                    result = opened;
                } catch (java.lang.Throwable t) {
                    t6.d_2.createFailure(t);
                    result = null;
                }
                java.io.InputStream input = (java.io.InputStream) result;
                if (input != null) {
                    String utf = "utf-8";
                    android.webkit.WebResourceResponse r = new android.webkit.WebResourceResponse((java.lang.String) mime, utf, input);
                    response = r;
                    return response;
                }
            }
        }
        // Fallback for every other case: status 404 with an empty text/plain body and no headers.
        java.io.InputStream target = new java.io.ByteArrayInputStream(new byte[0]);
        String status = "Not Found";
        d5.EmptyMap headers = d5.EmptyMap.INSTANCE;
        android.webkit.WebResourceResponse not_found = new android.webkit.WebResourceResponse("text/plain", "utf-8", 404, status, headers, target);
        return not_found;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
        r5.Intrinsics.checkNotNullParameter(view, "view");
        r5.Intrinsics.checkNotNullParameter(request, "request");
        android.net.Uri uri = request.getUrl();
        boolean match = r5.Intrinsics.areEqual(uri.getHost(), "docs.viewer.example");
        if (match) {
            String fragment = uri.getFragment();
            // On the preview host, only URLs with a fragment load in place; returning true for a
            // URL without one cancels it.
            boolean isNull = fragment == null;
            return isNull;
        }
        // Other URLs are handed to an external VIEW intent only when the load came from a gesture
        // and the scheme is http, https or mailto; every path returns true, so the WebView never
        // navigates off the preview host, and a failed startActivity is ignored.
        if (request.hasGesture() && d5.n_2.contains((Iterable) d5.g0_2.b0(new String[]{"http", "https", "mailto"}), uri.getScheme())) {
            try {
                String action = "android.intent.action.VIEW";
                android.content.Intent viewIntent = new android.content.Intent(action, uri).addFlags(268435456);
                view.getContext().startActivity(viewIntent);
                return true;
            } catch (java.lang.Throwable t) {
                t6.d_2.createFailure(t);
                return true;
            }
        }
        return true;
    }
}
