/*
 * Keeps a foreground service holding one subscription to a relay, and reports its progress in the
 * shared AppState and in a status notification. onStartCommand uses the origin and the stored
 * secret to decide between two paths: enter the foreground as Connecting and call connect, or
 * enter it as NeedsRenew. connect opens a RelayApi subscription tagged with a session number.
 * Closes come back through onConnectionClosed, which either schedules a backoff retry or asks for
 * renewal. All of these share generation, connectJob and connection, and destroyed blocks every
 * later retry or connect once the service is stopping.
 */
package com.prisalin.teleply

import app.chat.StatusBus as AppState
import app.chat.DownloadState
import app.chat.PushNetworkCallback as NetworkWatcher
import app.chat.PushModel
import app.chat.PushNotifier
import app.chat.PushStatus
import app.chat.RETRY_DELAYS
import app.chat.RelayApi
import app.chat.StatusMessages
import app.chat.VoiceTermsStore
import app.metrics.ConnectionCallback
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.os.Build
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import l6.Subscription

class PushService : Service() {
    /**
     * SupervisorJob keeps one failed retry or expiry coroutine from cancelling the others, and
     * onDestroy cancels the whole scope.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    lateinit var channel: VoiceTermsStore
    lateinit var notifier: PushNotifier
    /**
     * Non-null while a subscription is live, and connect treats it as already connected and
     * returns.
     */
    @JvmField
    var connectJob: Subscription? = null
    var connection: RelayApi? = null
    var retryJob: Job? = null
    var expiryJob: Job? = null
    @JvmField
    var retryCount = 0
    /**
     * connect, closeConnection and onConnectionClosed each bump this value, and connect hands the
     * new value to ConnectionCallback, so the number held by an older subscription differs from
     * this after any of them runs again.
     */
    @JvmField
    var generation = 0
    @JvmField
    var destroyed = false
    @JvmField
    var foreground = false
    /**
     * Set only when startForeground throws, and onDestroy then reports Error instead of Stopped.
     */
    var foregroundFailed = false
    /**
     * Replaced whole by the store callback set up in onCreate, and every status reads its online
     * and computer counts from it.
     */
    @JvmField
    var state = PushModel("", 0L, emptyMap(), emptyMap(), emptyMap())
    var origin = ""
    var networkCallback: NetworkWatcher? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val manager = getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(
            NotificationChannel(
                "teleply_notice", "对话通知",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "对话结束、失败或等你处理时通知；同一台电脑的通知收在一组里"
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                enableVibration(true)
            }
        )
        manager.createNotificationChannel(
            NotificationChannel(
                "teleply_live", "进行中的对话",
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = "正在干活或等你的对话，显示为锁屏上的实时卡片"
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                setShowBadge(false)
            }
        )
        manager.createNotificationChannel(
            NotificationChannel(
                "teleply_service", "后台连接",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "保持一条到你自己中转的连接；长按关掉这一类，服务照常运行"
                lockscreenVisibility = Notification.VISIBILITY_SECRET
                setShowBadge(false)
            }
        )
        notifier = PushNotifier(this)
        // The store pushes each new model into state, so later status updates use the latest
        // counts.
        channel = VoiceTermsStore(this) { state = it }

        getSystemService(ConnectivityManager::class.java)?.let { connectivity ->
            val callback = NetworkWatcher(this)
            // The callback is kept only if registration succeeded, so onDestroy never unregisters
            // one the system never accepted.
            if (runCatching { connectivity.registerDefaultNetworkCallback(callback) }.isSuccess) {
                networkCallback = callback
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // An explicit stop marks the service destroyed first, so a pending retry or close callback
        // cannot reconnect. It then tears down and asks not to be restarted.
        if (intent?.action == "com.prisalin.teleply.push.STOP") {
            destroyed = true
            cancelRetry()
            closeConnection()
            notifier.cancelAll()
            stopSelf()
            return START_NOT_STICKY
        }
        // A blank or missing extra falls back to the stored origin.
        origin = intent?.getStringExtra("teleply.push.origin")?.takeIf { it.isNotBlank() }
            ?: channel.getOrigin()
        // Connecting needs an origin, the enabled flag from the store and a secret matching
        // hexPattern, and any other case falls through to the NeedsRenew path below.
        if (!origin.isBlank() && channel.pattern.value) {
            val secret = channel.getOrCreateSecret()
            if (StatusMessages.hexPattern.matches(secret)) {
                // The service is already in the foreground from an earlier start, so only connect
                // is needed, and connect itself ignores the call while a subscription exists.
                if (foreground) {
                    connect()
                    return START_STICKY
                }
                return if (enterForeground(this, DownloadState.Connecting)) {
                    connect()
                    START_STICKY
                } else START_NOT_STICKY
            }
        }
        // The service still enters the foreground without a usable setup, so it shows the renewal
        // status instead of stopping.
        return if (enterForeground(this, DownloadState.NeedsRenew)) {
            notifyNeedsRenew()
            START_STICKY
        } else START_NOT_STICKY
    }

    override fun onDestroy() {
        destroyed = true
        cancelRetry()
        closeConnection()
        networkCallback?.let {
            runCatching {
                getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(it)
            }
        }
        networkCallback = null
        notifier.cancelAll()
        scope.cancel()
        // foregroundFailed takes priority over the normal Stopped report, so the UI keeps the
        // error reason that enterForeground set.
        if (foregroundFailed) {
            AppState.setState(
                PushStatus(
                    secretSaved = true,
                    phase = DownloadState.Error,
                    reason = "后台没起来：打开遥应一次就好"
                )
            )
        } else {
            AppState.setState(
                PushStatus(
                    secretSaved = channel.pattern.value,
                    phase = DownloadState.Stopped
                )
            )
        }
        super.onDestroy()
    }

    fun connect() {
        // Guards against reconnecting after stop, against a duplicate subscription and against a
        // missing origin, and the next check also blocks connecting while a renewal is pending.
        if (destroyed || connectJob != null || origin.isBlank()) return
        if (!channel.pattern.value || AppState.state.value.phase == DownloadState.NeedsRenew) return
        val session = generation + 1
        generation = session
        // If building the client throws, connect returns here after the generation bump and leaves
        // any previous connection untouched.
        val client = runCatching { RelayApi(origin, (application as NativeApplication).relayClient.value) }.getOrNull()
            ?: return
        this.connection?.close()
        this.connection = client
        // A reconnect while already Receiving keeps that phase and posts no connecting
        // notification.
        if (AppState.state.value.phase != DownloadState.Receiving) {
            AppState.setState(
                PushStatus(
                    secretSaved = true,
                    phase = DownloadState.Connecting,
                    online = state.onlineComputerCount(),
                    computers = state.computers.size
                )
            )
            notifier.postStatus("正在连接中转…")
        }
        val read = channel.readSince()
        // The resume point is null when nothing was read and an empty string when boot is blank,
        // and otherwise boot "b7" with seq 42 gives "b7:42".
        val since = read?.let { if (it.boot.isBlank()) "" else "${it.boot}:${it.seq}" }
        val job = runCatching {
            client.subscribe(channel.getOrCreateSecret(), since, ConnectionCallback(session, this))
        }.getOrNull()
        // A failed subscribe drops the fresh client and takes the same backoff path as a closed
        // connection.
        if (job == null) {
            this.connection?.close()
            this.connection = null
            scheduleRetry()
        } else connectJob = job
    }

    fun closeConnection() {
        // The generation bump comes first, so the session number held by the current
        // ConnectionCallback is already stale when the subscription closes.
        generation++
        connectJob?.close(null, 1000)
        connectJob = null
        connection?.close()
        connection = null
    }

    fun notifyNeedsRenew() {
        // A pending retry is cancelled so it cannot reconnect, and connect also refuses while the
        // phase is NeedsRenew.
        cancelRetry()
        AppState.setState(
            PushStatus(
                secretSaved = true,
                phase = DownloadState.NeedsRenew,
                online = state.onlineComputerCount(),
                computers = state.computers.size
            )
        )
        notifier.postStatus("需要在设置里重新打开遥应通知")
    }

    fun markReceiving() {
        val current = AppState.state.value
        // The update is skipped when the phase and both counts already match, so identical states
        // are not emitted again.
        if (current.phase == DownloadState.Receiving &&
            current.online == state.onlineComputerCount() &&
            current.computers == state.computers.size
        ) return
        AppState.setState(
            PushStatus(
                secretSaved = true,
                phase = DownloadState.Receiving,
                online = state.onlineComputerCount(),
                computers = state.computers.size
            )
        )
        // The status notification follows the counts (PushReceiveLambda posted it at the open, before any frame).
        notifier.postStatus(StatusMessages.statusText(AppState.state.value))
    }

    fun scheduleRetry() {
        if (destroyed) return
        // The index is capped at 6, so from the seventh retry on every wait uses RETRY_DELAYS[6].
        // Entries are seconds, so an entry of 5 gives 5000 ms.
        val index = retryCount.coerceIn(0, 6)
        val delayMs = RETRY_DELAYS[index] * 1000L
        retryCount++
        AppState.setState(
            PushStatus(
                secretSaved = true,
                phase = DownloadState.Retrying,
                online = state.onlineComputerCount(),
                computers = state.computers.size
            )
        )
        // The text comes from the state just set, so the notification shows Retrying with the
        // current counts.
        val nextStatus = AppState.state.value
        notifier.postStatus(StatusMessages.statusText(nextStatus))
        // Any earlier pending retry is cancelled, so only one delayed connect is ever queued.
        cancelRetry()
        retryJob = scope.launch {
            delay(delayMs)
            // destroyed is checked again because the service may have stopped during the wait.
            if (!destroyed) connect()
        }
    }

    fun cancelRetry() {
        retryJob?.cancel()
        retryJob = null
    }

    fun scheduleExpiry() {
        val now = System.currentTimeMillis()
        // Each offline timestamp expires 30 minutes after it, and the nearest future expiry is
        // chosen. With now at 1,000,000 and offlineAt values of 100,000 and 900,000, the expiries
        // are 1,900,000 and 2,700,000, so the job waits 900,000 ms.
        val next = state.offlineAt.values
            .map { it + 30 * 60 * 1000 }
            .filter { it > now }
            .minOrNull()
        expiryJob?.cancel()
        expiryJob = null
        if (next == null) return
        val job = scope.launch {
            // The wait is at least 100 ms. After republishing the counts the job reschedules
            // itself for the next expiry and stops when none remain.
            delay((next - now).coerceAtLeast(100))
            val latest = AppState.state.value
            // Phase, reason and secretSaved are copied from the current status, so only online and
            // computers change.
            AppState.setState(
                PushStatus(
                    secretSaved = latest.secretSaved,
                    phase = latest.phase,
                    online = state.onlineComputerCount(),
                    computers = state.computers.size,
                    reason = latest.reason
                )
            )
            // The cards of a computer offline for 30 minutes go (buildSnapshot drops them).
            notifier.updateLiveNotifications(PushModel.buildSnapshot(state, System.currentTimeMillis()))
            scheduleExpiry()
        }
        expiryJob = job
    }

    companion object {

        @JvmStatic
        fun onConnectionClosed(service: PushService, code: Int?) {
            service.connectJob = null
            service.connection?.close()
            service.connection = null
            // Clearing connectJob lets a later connect proceed, and the generation bump retires
            // the closed session's number.
            service.generation++
            if (service.destroyed) return
            // Only a 401 close asks for a renewal; any other close is retried.
            if (code == null || code != 401) {
                service.scheduleRetry()
                return
            }
            service.notifyNeedsRenew()
        }

        fun enterForeground(service: PushService, phase: DownloadState): Boolean {
            AppState.setState(
                PushStatus(
                    secretSaved = true,
                    phase = phase,
                    online = service.state.onlineComputerCount(),
                    computers = service.state.computers.size
                )
            )
            // The status is set before the notification is built, so its text matches the phase
            // passed in.
            val text = StatusMessages.statusText(AppState.state.value)
            val notification = service.notifier.buildStatusNotification(text)
            return try {
                // The special-use type is passed from API 34 on, and on earlier versions type
                // stays 0.
                val type = if (Build.VERSION.SDK_INT >= 34) ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE else 0
                when {
                    Build.VERSION.SDK_INT >= 34 -> service.startForeground(
                        7200,
                        notification,
                        type
                    )
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> service.startForeground(
                        7200,
                        notification,
                        type
                    )
                    else -> service.startForeground(7200, notification)
                }
                // Marks the service as foreground so later onStartCommand calls skip
                // startForeground.
                service.foreground = true
                true
            } catch (_: Exception) {
                // On failure the service marks itself destroyed and tears down the same way a stop
                // does. It records the error for onDestroy and returns false, so onStartCommand
                // answers START_NOT_STICKY.
                service.foregroundFailed = true
                service.destroyed = true
                service.cancelRetry()
                service.closeConnection()
                service.notifier.cancelAll()
                AppState.setState(
                    PushStatus(
                        secretSaved = true,
                        phase = DownloadState.Error,
                        reason = "后台没起来：打开遥应一次就好"
                    )
                )
                service.stopSelf()
                false
            }
        }
    }
}
