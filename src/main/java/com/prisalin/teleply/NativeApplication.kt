/*
 * The app's Application, named by the manifest. On creation it installs the crash handler (a Java
 * crash is written to crash/last-java.txt before the previous handler runs). It holds what the
 * rest of the app reaches through it: the one shared OkHttp client for relay traffic (built on
 * first use), the session hub its other relay clients share, the push controller and the
 * background watch manager.
 */
package com.prisalin.teleply

import android.app.Application
import androidx.room.Room
import app.chat.AccountSettings
import app.chat.ApplicationOriginAction
import app.chat.CrashReporter
import app.chat.CrashReporter2
import app.chat.NativeWatchManager
import app.chat.OriginSession
import app.chat.RequestTrace
import app.chat.SessionHub
import app.chat.VoiceServiceController
import kotlinx.coroutines.flow.MutableStateFlow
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

    /** The vault, catalog and client every relay client outside a screen shares. */
    @JvmField
    val sessionHub: Lazy<SessionHub> = lazy { SessionHub(this, relayClient.value) }

    /** The app's own updater (its release checks, download and install), made on first use. */
    @JvmField
    val appUpdater: Lazy<app.chat.AppUpdater> = lazy { app.chat.AppUpdater(this) }

    /** The reading database (reading.db: drafts, sends, reading positions), opened once on first use. */
    @JvmField
    val readingDatabase: Lazy<ReadingDatabase> = lazy { Room.databaseBuilder(this, ReadingDatabase::class.java, "reading.db").build() }

    /**
     * The background watch of one chat. Its relay clients come from the session hub, and the
     * signed-in scope it checks against from the settings store.
     */
    private val watch: NativeWatchManager by lazy {
        NativeWatchManager(this, AccountSettings(this), ApplicationOriginAction(this, 0))
    }

    /**
     * The push controller. Its engine registers this phone with a relay through a client of the
     * session hub; the account routes it calls are the same for every source app.
     */
    private val pushController: VoiceServiceController by lazy {
        VoiceServiceController(this) { origin -> OriginSession(origin, sessionHub.value).forProvider("codex") }
    }

    fun getWatchManager(): NativeWatchManager = watch

    fun watchService(): NativeWatchManager = watch

    fun voiceService(): VoiceServiceController = pushController

    fun getServiceController(): VoiceServiceController = pushController

    /** The push services started with the app (ChatViewModel's serviceStarter initializes them). */
    fun services(): VoiceServiceController = pushController

    override fun onCreate() {
        super.onCreate()
        // The crash record's files and preferences live under this context, so it is set before
        // anything can record an event or crash.
        CrashReporter2.appContext = this
        Thread.setDefaultUncaughtExceptionHandler(CrashReporter(Thread.getDefaultUncaughtExceptionHandler()))
        // The request timings stay on across starts as the developer page's switch saved them.
        @Suppress("UNCHECKED_CAST")
        (RequestTrace.enabled as MutableStateFlow<Any?>).value = getSharedPreferences("teleply_ui", 0).getBoolean("diagnostic_speed", false)
    }
}
