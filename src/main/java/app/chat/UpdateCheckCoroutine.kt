/*
 * Fetches the latest release on the IO dispatcher, records the check time and publishes a found
 * release into state. Failures backdate the record instead, and toasts appear only for
 * user-started checks. postFling passes velocity to d.a on the first or second argument depending
 * on consumed.
 */
package app.chat

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppUpdater.checkUpdate(userInitiated: Boolean, now: Long) {
    val prefs = prefs
    try {
        val latest = withContext(Dispatchers.IO) { fetchLatestRelease() }
        prefs.edit().putLong("checked", now).apply()
        if (latest == null) {
            if (userInitiated) {
                showToast("当前已是最新可用版本")
            }
            return
        }
        // A background check stays silent for the release whose versionCode was skipped, while a
        // user-started check still offers it.
        if (!userInitiated && prefs.getLong("skipped", 0L) == latest.versionCode) return
        // Sets state only while it is null, so an existing state is never replaced.
        state.compareAndSet(null, FoundRelease(latest))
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

suspend fun f3.i_2.postFling(consumed: Boolean, velocity: Long) {
    if (!consumed) {
        d.a(0L, velocity)
    } else {
        d.a(velocity, 0L)
    }
}
