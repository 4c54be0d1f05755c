/*
 * The app's Application, named by the manifest. On creation it installs the crash handler (a Java
 * crash is written to crash/last-java.txt before the previous handler runs). It holds what the
 * rest of the app reaches through it: the one shared OkHttp client for relay traffic (built on
 * first use). The services, push engine, watch manager and session hub join it as their classes
 * compile.
 */
package com.prisalin.teleply

import android.app.Application
import app.chat.CrashReporter
import app.chat.CrashReporter2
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

    /** The shared relay client itself, for the callers that build an origin's client over it. */
    val connection: OkHttpClient
        get() = relayClient.value

    override fun onCreate() {
        super.onCreate()
        // The crash record's files and preferences live under this context, so it is set before
        // anything can record an event or crash.
        CrashReporter2.appContext = this
        Thread.setDefaultUncaughtExceptionHandler(CrashReporter(Thread.getDefaultUncaughtExceptionHandler()))
    }
}
