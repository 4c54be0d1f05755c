/*
 * Ties the push engine (the push store built over a relay) to the PushService and publishes each
 * change as a PushStatus on StatusBus.
 */
package app.chat

import android.content.Context
import android.content.Intent
import com.prisalin.teleply.PushService
import org.json.JSONException
import java.security.NoSuchAlgorithmException

/**
 * Starts and stops the push service together with the voice engine.
 */
class VoiceServiceController(
    @JvmField val context: Context,
    relay: (String) -> ChatBackend,
) {
    @JvmField
    val engine = VoiceTermsStore(context, relay)

    /** The push store the engine keeps: origin, secret, enabled flag and resume point. */
    val store: VoiceTermsStore
        get() = engine

    /**
     * At start-up: when push is set up the push service is brought back for the stored origin;
     * otherwise the status shows push as off. A start the system refuses shows as an error.
     */
    fun initialize() {
        val origin = engine.getOrigin()
        if (!engine.pattern.value || origin.isBlank()) {
            StatusBus.setState(PushStatus(secretSaved = false))
            return
        }
        runCatching { ByteStreams.startPushService(context, origin) }.onFailure {
            StatusBus.setState(PushStatus(secretSaved = true, phase = DownloadState.Error, reason = "后台没起来：打开遥应一次就好"))
        }
    }

    @Throws(NoSuchAlgorithmException::class, JSONException::class)
    suspend fun start(sayAnswer: String) {
        // If enabling throws, no Connecting state is published and the service is never started.
        engine.enableFor(sayAnswer)
        StatusBus.setState(PushStatus(secretSaved = true, phase = DownloadState.Connecting))
        ByteStreams.startPushService(context, sayAnswer)
    }

    suspend fun stop() {
        engine.refreshState()
        context.stopService(Intent(context, PushService::class.java))
        StatusBus.setState(PushStatus(secretSaved = false))
    }

    suspend fun release() {
        // A failed registration sync is swallowed, so disabling, stopping the service and the off
        // state still happen.
        runCatching { engine.syncRegistration() }
        engine.disable()
        context.stopService(Intent(context, PushService::class.java))
        StatusBus.setState(PushStatus(secretSaved = false))
    }
}
