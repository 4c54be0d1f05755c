/*
 * The app's Application, named by the manifest. It holds what the rest of the app reaches through
 * it: the one shared OkHttp client for relay traffic (built on first use). The services, push
 * engine, watch manager and session hub join it as their classes compile.
 */
package com.prisalin.teleply

import android.app.Application
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class NativeApplication : Application() {
    /**
     * One client for every relay connection (RelayApi, push), so they share its connection pool.
     * The read timeout is off because event streams stay open; connecting still times out.
     */
    @JvmField
    val relayClient: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .pingInterval(30, TimeUnit.SECONDS)
            .build()
    }
}
