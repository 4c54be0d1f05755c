/*
 * AppUtils, the push part: turning push notifications on once the app may post them, asking the
 * relay for a test push, and moving a running push service to a renamed relay origin.
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.prisalin.teleply.NativeApplication
import com.prisalin.teleply.PushService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Turns push on for origin in scope: onBusy(true) at once and onBusy(false) when done; a failure
 * is told through onMessage, and a setup that was not on before is undone again.
 * batteryRestricted becomes true when the system may still hold the push service back to save
 * battery.
 */
fun enableNotifications(
    context: Context,
    onBusy: (Boolean) -> Unit,
    app: NativeApplication,
    onMessage: (String) -> Unit,
    scope: CoroutineScope,
    origin: String,
    batteryRestricted: MutableState<Boolean>,
) {
    val wasOn = app.voiceService().store.pattern.value
    onBusy(true)
    scope.launch { startVoiceService(app, origin, context, onMessage, wasOn, onBusy, batteryRestricted) }
}

/** The same as enableNotifications, for the caller that has just been granted the permission. */
fun continueWithNotifications(
    context: Context,
    onBusy: (Boolean) -> Unit,
    app: NativeApplication,
    onMessage: (String) -> Unit,
    scope: CoroutineScope,
    origin: String,
    batteryRestricted: MutableState<Boolean>,
) = enableNotifications(context, onBusy, app, onMessage, scope, origin, batteryRestricted)

/**
 * Asks the relay of the push origin to send this phone a test push (POST account/push/test with the
 * push secret; the relay sends it over the push socket). The relay's answer text, or why it
 * failed, goes to onMessage; onBusy as in enableNotifications.
 */
fun sendTestPush(app: NativeApplication, onBusy: (Boolean) -> Unit, onMessage: (String) -> Unit, scope: CoroutineScope) {
    val store = app.voiceService().store
    onBusy(true)
    scope.launch {
        try {
            val relay = OriginSession(store.getOrigin(), app.sessionHub.value).forProvider("codex")
            try {
                onMessage((relay.testPush(store.getOrCreateSecret()) as? JSONObject)?.optString("text").orEmpty().ifBlank { "已发出测试通知" })
            } finally {
                relay.close()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onMessage(e.statusError())
        } finally {
            onBusy(false)
        }
    }
}

/**
 * Points the push service at origin: the running service is stopped and started again, so its
 * subscription is opened anew at the new address (the registration moves with the relay).
 */
fun updatePushOrigin(context: Context, origin: String) {
    context.stopService(Intent(context, PushService::class.java))
    ByteStreams.startPushService(context, origin)
}
