/*
 * Creates a WebViewReloadTask (the dispose step that destroys the shown WebView) over a shared
 * WebView array when called as the body of a DisposableEffect, choosing its mode from its own mode.
 */
package app.chat;

import android.webkit.WebView;

public final class WebViewDisposer implements q5.c_2 {
   public final int assetResolver;
   public final WebView[] markdownAssets;

   public WebViewDisposer(WebView[] views, int mode) {
      this.assetResolver = mode;
      this.markdownAssets = views;
   }

   @Override
   public final Object j(Object arg) {
      int mode = this.assetResolver;
      t0.g0_2 scope = (t0.g0_2)arg;
      WebViewReloadTask result;
      // The mapping is not one-to-one: mode 0 gives WebViewReloadTask mode 0, mode 1 gives 2, and
      // any other mode gives 1. Every result shares the same array.
      switch(mode) {
      case 0:
         r5.k_2.f(scope, "$this$DisposableEffect");
         result = new WebViewReloadTask(this.markdownAssets, 0);
         break;
      case 1:
         r5.k_2.f(scope, "$this$DisposableEffect");
         result = new WebViewReloadTask(this.markdownAssets, 2);
         break;
      default:
         r5.k_2.f(scope, "$this$DisposableEffect");
         result = new WebViewReloadTask(this.markdownAssets, 1);
      }

      return result;
   }
}
