/*
 * Bridges for OkHttp members that the app's files reach in a shape R8 changed (see
 * stubs/r8map.txt, group "okhttp, okhttp-sse, commonmark, datastore"): R8 inlined the builders'
 * one-line setters, so the files write the builders' private fields. Each bridge stands in for
 * such a field write and does it through the public setter that R8 inlined.
 */
package r8;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Util;

import java.util.concurrent.TimeUnit;

public final class Net {
    private Net() {
    }

    /** OkHttpClient.Builder's field followRedirects, written: OkHttpClient.Builder.followRedirects. */
    public static void followRedirects(OkHttpClient.Builder builder, boolean followRedirects) {
        builder.followRedirects(followRedirects);
    }

    /** OkHttpClient.Builder's field followSslRedirects, written: OkHttpClient.Builder.followSslRedirects. */
    public static void followSslRedirects(OkHttpClient.Builder builder, boolean followSslRedirects) {
        builder.followSslRedirects(followSslRedirects);
    }

    /** OkHttpClient.Builder's field retryOnConnectionFailure, written: OkHttpClient.Builder.retryOnConnectionFailure. */
    public static void retryOnConnectionFailure(OkHttpClient.Builder builder, boolean retryOnConnectionFailure) {
        builder.retryOnConnectionFailure(retryOnConnectionFailure);
    }

    /** Request.Builder's field url, written (the end of an inlined url(String)): Request.Builder.url(HttpUrl). */
    public static void requestUrl(Request.Builder builder, HttpUrl url) {
        builder.url(url);
    }

    /**
     * okhttp3.internal.Util.checkDuration(name, duration, TimeUnit.SECONDS), short name m6.b_2.b
     * with R8's argument order (duration, name): R8 dropped the TimeUnit argument, a constant in
     * every remaining call (the app passes TimeUnit.SECONDS to each of the Builder's timeouts).
     */
    public static int checkDurationSeconds(long duration, String name) {
        return Util.checkDuration(name, duration, TimeUnit.SECONDS);
    }

    /**
     * OkHttpClient.Builder's field connectTimeout (milliseconds, as checkDuration returns them),
     * written: OkHttpClient.Builder.connectTimeout. Short name w, the field after
     * certificatePinner and callTimeout in the fields R8 kept (AppUpdater's builder).
     */
    public static void connectTimeoutMillis(OkHttpClient.Builder builder, int millis) {
        builder.connectTimeout(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * OkHttpClient.Builder.readTimeout with R8's constant unit (seconds) dropped, short name b(long)
     * (AppUpdater's builder, after the connect timeout).
     */
    public static OkHttpClient.Builder readTimeoutSeconds(OkHttpClient.Builder builder, long seconds) {
        return builder.readTimeout(seconds, TimeUnit.SECONDS);
    }
}
