/*
 * Keeps one user-chosen chat under periodic background checking and posts a notification when its
 * status signal changes. startWatch checks login scope, device reachability and a readable
 * snapshot, then saves the target and a baseline signal before scheduling a persisted periodic
 * job. checkWatchStatus repeats these checks on each run, compares the new signal with the stored
 * one and notifies. A fresh nonce per start ties the stored target, the notification intent and
 * getSessionForToken together, so outdated runs and taps are rejected. cancelWatch clears the job,
 * notification, preferences and in-memory state together.
 */
package app.chat

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.prisalin.teleply.MainActivity
import com.prisalin.teleply.WatchJobService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import java.util.UUID

/**
 * Channel id shared by channel creation, the posting check and both notification builders.
 */
private const val NATIVE_WATCH_CHANNEL = "native_chat_status"

class NativeWatchManager(
    private val context: Context,
    private val store: AccountSettings,
    private val client: ApplicationOriginAction,
) {
    @JvmField
    val prefs = context.getSharedPreferences("native_watch", Context.MODE_PRIVATE)
    /**
     * Seeded from preferences at construction, so a watch survives process restarts; null means no
     * watch is active.
     */
    @JvmField
    val sessionState = MutableStateFlow<WatchTarget?>(loadTarget())
    @JvmField
    val stateFlow = sessionState.asStateFlow()
    /**
     * When this equals the watched key, checkWatchStatus skips the notification but still stores
     * the new signal.
     */
    @Volatile var currentTarget: ChatKey? = null

    /**
     * Missing fields, malformed JSON, a failed key check or a bad origin all make runCatching
     * yield null, so corrupt storage reads as no watch instead of throwing.
     */
    private fun loadTarget(): WatchTarget? = runCatching {
        val json = JSONObject(prefs.getString("target", null) ?: error("No target"))
        val app = json.getString("app")
        require(AgentJson.isValidKey(app))
        WatchTarget(
            ChatKey(json.getString("scope"), json.getString("device"), json.getString("chat"), app),
            parseOrigin(json.getString("origin")).origin,
            json.getString("nonce"),
        )
    }.getOrNull()

    /**
     * The checks run in order: runtime permission on API 33+, the app-wide switch, then the
     * channel. A channel not yet created counts as allowed because createChannel runs before
     * posting.
     */
    fun canPostNotifications(): Boolean {
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) return false
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return false
        val channel = context.getSystemService(NotificationManager::class.java)!!
            .getNotificationChannel(NATIVE_WATCH_CHANNEL)
        return channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
    }
    /**
     * Creating an existing channel again does not override the importance the user set, so this is
     * called before each post.
     */
    fun createChannel() {
        context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
            NotificationChannel(NATIVE_WATCH_CHANNEL, "会话状态更新", NotificationManager.IMPORTANCE_DEFAULT)
                .apply {
                    description = "用户选择会话的后台定期检查，可能因系统省电而延迟"
                    lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                },
        )
    }

    suspend fun checkWatchStatus(): String {
        val target = stateFlow.value ?: return "未开启"
        if (!canPostNotifications()) return "通知权限未开启"
        val login = store.loadSavedSession()
        // A changed login scope ends the watch entirely, while the transient failures below keep
        // it and only report.
        if (!matchesLogin(target, login)) {
            cancelWatch()
            return "登录范围已变化，已停止检查"
        }
        val backend = (client(target.origin) as OriginSession).forProvider(target.key.app)
        return try {
            val account = backend.getAccountState()
            // A device missing from the account means ownership changed and cancels the watch. A
            // device that is present but not connectable only skips this run.
            if (account.devices.none { it.id == target.key.device }) {
                cancelWatch(); return "电脑归属已变化，已停止检查"
            }
            val computer = account.devices.firstOrNull {
                it.id == target.key.device && it.connectable
            } ?: return "电脑离线，保留原状态"
            val snapshot = backend.sendRequest(computer.id, target.key.chat, true)
            if (!snapshot.optBoolean("readable", true)) return "来源不可读取，保留原状态"
            // The network calls above suspend, so the watch may have been cancelled or restarted
            // meanwhile. Rechecking the nonce and login prevents notifying or saving for a target
            // that is no longer current.
            if (stateFlow.value?.nonce != target.nonce) return "检查对象已变化"
            val cfg = store.loadSavedSession()
            if (!matchesLogin(target, cfg)) return "检查对象已变化"
            val signal = toSignal(snapshot)
            val previous = parseSignal(prefs.getString("signal", "").orEmpty())
            // A null title means nothing worth reporting changed, which suppresses the
            // notification.
            val title = describeChange(previous, signal)
            if (title != null && currentTarget != target.key && canPostNotifications()) {
                createChannel()
                // The action embeds the nonce, so PendingIntents from different watches are not
                // equal. The extra lets getSessionForToken confirm that a tap refers to the live
                // watch.
                val intent = Intent(context, MainActivity::class.java)
                    .putExtra("teleply_watch_token", target.nonce)
                    .setAction("teleply.watch.${target.nonce}")
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                val pendingIntent = PendingIntent.getActivity(
                    context, 4105, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
                // Shown on a secure lock screen in place of the private notification, which hides
                // the change text.
                val summary = NotificationCompat.Builder(context, NATIVE_WATCH_CHANNEL)
                    .setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setContentTitle("遥应有一条状态更新")
                    .build()
                val notification = NotificationCompat.Builder(context, NATIVE_WATCH_CHANNEL)
                    .setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setContentTitle("遥应 · 会话状态更新")
                    .setContentText(title)
                    .setContentIntent(pendingIntent).setAutoCancel(true)
                    .setPublicVersion(summary)
                    .setVisibility(Notification.VISIBILITY_PRIVATE)
                    .build()
                // The fixed id makes each update replace the previous notification, and
                // cancelWatch removes it by the same id.
                NotificationManagerCompat.from(context).notify(null, 4105, notification)
            }
            // The signal is saved only if this target is still current, so a run overtaken by a
            // restart cannot overwrite the new baseline.
            if (stateFlow.value?.nonce == target.nonce) prefs.edit().putString("signal", signal.toJson()).commit()
            "已核对当前状态"
        } catch (e: ApiException) {
            // A 401 means the login has expired. Every other failure leaves the watch and the
            // stored signal unchanged, and finally closes the backend on every path.
            if (e.statusCode == 401) "登录失效，请重新登录后核对" else "暂时无法读取，保留原状态"
        } catch (e: Exception) {
            "暂时无法读取，保留原状态"
        } finally { backend.close() }
    }

    fun cancelWatch() {
        // Same job id as scheduled in startWatch; clearing preferences removes both the target and
        // the baseline signal.
        context.getSystemService(JobScheduler::class.java)!!.cancel(4104)
        NotificationManagerCompat.from(context).cancel(null, 4105)
        prefs.edit().clear().commit(); sessionState.value = null
    }

    /**
     * Each failed precondition throws with a user-facing message, and nothing is saved or
     * scheduled until all checks pass.
     */
    suspend fun startWatch(key: ChatKey, origin: String) {
        if (!canPostNotifications()) error("通知权限尚未开启")
        val target = WatchTarget(key, origin, UUID.randomUUID().toString())
        val cfg = store.loadSavedSession()
        if (!matchesLogin(target, cfg)) error("登录范围已变化，请重新选择会话")
        val backend = (client(origin) as OriginSession).forProvider(key.app)
        val snapshot = try {
            val account = backend.getAccountState()
            val computer = account.devices.firstOrNull { it.id == key.device && it.connectable }
                ?: error("电脑不可用，尚未开启检查")
            backend.sendRequest(computer.id, key.chat, true)
        } finally { backend.close() }
        if (!snapshot.optBoolean("readable", true)) error("来源状态不可读取，尚未开启检查")
        // Login is checked again after the network round trip, since it may have changed during
        // it.
        val finalCfg = store.loadSavedSession()
        if (!matchesLogin(target, finalCfg)) error("账号已变化，未开启检查")
        createChannel()
        if (!canPostNotifications()) error("通知权限或通知渠道已关闭，未开启后台检查")
        // commit() writes synchronously; the write must succeed before the job is scheduled.
        check(prefs.edit().putString("target", JSONObject()
            .put("origin", origin).put("scope", key.scope).put("device", key.device)
            .put("app", key.app).put("chat", key.chat).put("nonce", target.nonce).toString())
            .putString("signal", toSignal(snapshot).toJson()).commit())
        sessionState.value = target
        val scheduler = context.getSystemService(JobScheduler::class.java)!!
        // Runs at the platform minimum period, persists across reboots, needs any network and a
        // battery that is not low. Reusing the id replaces an earlier schedule.
        val job = JobInfo.Builder(4104, ComponentName(context, WatchJobService::class.java))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setRequiresBatteryNotLow(true)
            .setPeriodic(JobInfo.getMinPeriodMillis()).setPersisted(true).build()
        // If the system rejects the job, cancelWatch rolls back the saved target so storage and
        // the schedule stay consistent.
        if (scheduler.schedule(job) != JobScheduler.RESULT_SUCCESS) {
            cancelWatch(); error("系统未接受后台检查任务")
        }
    }

    /**
     * Returns the watch only when the token equals the current nonce and the login still matches;
     * otherwise it returns null.
     */
    suspend fun getSessionForToken(token: String): WatchTarget? {
        val current = stateFlow.value ?: return null
        if (current.nonce != token) return null
        val login = store.loadSavedSession()
        return current.takeIf { matchesLogin(it, login) }
    }
}
