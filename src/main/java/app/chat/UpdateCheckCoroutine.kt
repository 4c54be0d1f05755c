/*
 * Fetches the latest release on the IO dispatcher, records the check time and publishes a found
 * release into state. Failures backdate the record instead, and toasts appear only for
 * user-started checks. UpdateCheckCoroutine is the form AppUpdater.checkForUpdates launches.
 */
package app.chat

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppUpdater.checkUpdate(userInitiated: Boolean, now: Long) {
    val prefs = prefs
    try {
        val latest = withContext(Dispatchers.IO, BackgroundTask(this, null, 0) as suspend CoroutineScope.() -> ReleaseInfo?)
        prefs.edit().putLong("checked", now).apply()
        if (latest == null) {
            if (userInitiated) {
                showToast("当前已是最新可用版本")
            }
            return
        }
        // A background check stays silent for the release whose versionCode was skipped, while a
        // user-started check still offers it.
        if (!userInitiated && prefs.getLong("skipped", 0L) == latest.code) return
        // Sets state only while it is idle, so an existing state is never replaced.
        mutableState.compareAndSet(IdleState.INSTANCE, FoundRelease(latest))
        return
    } catch (exc: CancellationException) {
        // Rethrown so that coroutine cancellation is not counted as a failed check.
        throw exc
    } catch (exc: Exception) {
        // Backdate the check so that another attempt comes sooner.
        prefs.edit().putLong("checked", now - TimeUnit.HOURS.toMillis(23)).apply()
        if (userInitiated) {
            showToast("无法检查更新，请检查网络后重试")
        }
    }
}

/** The check as AppUpdater launches it: the updater, the time read at the start, and whether the user asked. */
class UpdateCheckCoroutine(
    private val updater: AppUpdater,
    private val now: Long,
    private val userInitiated: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updater.checkUpdate(userInitiated, now)
}
