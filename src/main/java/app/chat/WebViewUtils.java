/*
 * Shared WebView and overlay state for the preview pages: whether the page holding a WebView may
 * show it now (placeholderEnabled, provided per page: active and visible), whether a backdrop
 * blur is active behind menus, the count of open overlays, and the teardown of a dead WebView.
 */
package app.chat;

import android.view.ViewGroup;
import android.webkit.WebView;

public final class WebViewUtils {
    /** True while the page that hosts a WebView is the active, visible one; a WebView is built only then. */
    public static final t0.m2_2 placeholderEnabled = new t0.m2_2(new q5.a_2() {
        @Override
        public Object invoke() {
            return Boolean.TRUE;
        }
    });

    /** True while a backdrop blur is drawn behind an open menu. */
    public static final t0.m2_2 LocalBackdropActive = new t0.m2_2(new q5.a_2() {
        @Override
        public Object invoke() {
            return Boolean.FALSE;
        }
    });

    /** How many overlays (sheets, menus, dialogs) are open; blur is used only when none is. */
    public static final class Overlays {
        public final t0.b1_2 openCount = new t0.b1_2(0);
    }

    public static final Overlays overlays = new Overlays();

    private WebViewUtils() {
    }

    /**
     * Whether the WebView content may be shown in this composition: false while the page is not
     * the active, visible one, so the caller builds no WebView until it is.
     */
    public static boolean shouldShowBanner(f1.r_2 modifier, t0.r_2 composer) {
        return (Boolean) composer.j(placeholderEnabled);
    }

    /**
     * Tears down a WebView whose renderer died (or that is no longer wanted): it leaves its
     * parent, stops loading and is destroyed, and the holder slot that referenced it is cleared.
     */
    public static void destroyWebView(WebView[] views, WebView view) {
        if (view == null) {
            return;
        }
        for (int i = 0; i < views.length; i++) {
            if (views[i] == view) {
                views[i] = null;
            }
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.stopLoading();
        view.destroy();
    }
}
