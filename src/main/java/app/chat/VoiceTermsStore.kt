/*
 * The push channel's store on the phone (the push service's `channel`): the relay origin it
 * listens to, the secret that names this phone's subscription (made once, 32 random bytes in hex),
 * whether push is set up (pattern: a secret is saved), and the point the event stream was read
 * to (boot id and sequence), from which a reconnect resumes. onModel receives the push model the
 * stored point restores, so the service starts from it.
 * Built over a relay (the push controller's engine), it also registers this phone's secret with
 * the relay of an origin and unregisters it again.
 */
package app.chat

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONException

class VoiceTermsStore internal constructor(
    context: Context,
    /** A client for an origin's relay (the application's session hub); null in the push service. */
    private val relay: ((String) -> ChatBackend)? = null,
    private val onModel: (PushModel) -> Unit = {},
) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("push_channel", Context.MODE_PRIVATE)

    /** True while a secret is saved, that is while push is set up on this phone. */
    @JvmField
    val pattern = MutableStateFlow(!prefs.getString("secret", null).isNullOrBlank())

    init {
        readSince()?.let { onModel(PushModel(it.boot, it.seq, emptyMap(), emptyMap(), emptyMap())) }
    }

    fun getOrigin(): String = prefs.getString("origin", null) ?: ""

    fun getOrCreateSecret(): String {
        val saved = prefs.getString("secret", null)
        if (!saved.isNullOrBlank()) return saved
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        val secret = bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
        prefs.edit().putString("secret", secret).apply()
        pattern.value = true
        return secret
    }

    /** The stored resume point, or null when the stream was never read. */
    fun readSince(): PushSince? {
        if (!prefs.contains("since_seq")) return null
        return PushSince(prefs.getLong("since_seq", 0L), prefs.getString("since_boot", null) ?: "")
    }

    /** Keeps where the event stream was read to (the relay's boot id and the last sequence number), for the next connect. */
    fun saveSince(since: PushSince) {
        prefs.edit().putString("since_boot", since.boot).putLong("since_seq", since.seq).apply()
    }

    /**
     * Sets push up for origin: the secret (made once) is registered with that relay under this
     * phone's name and language, and only then are the origin and the enabled flag stored, so a
     * failed registration leaves the earlier setup as it was.
     */
    @Throws(NoSuchAlgorithmException::class, JSONException::class)
    suspend fun enableFor(origin: String) {
        require(origin.isNotBlank()) { "没有服务地址" }
        val secret = getOrCreateSecret()
        withRelay(origin) { it.registerPush(secret, Build.MODEL.orEmpty().ifBlank { "Android" }, Locale.getDefault().toLanguageTag()) }
        prefs.edit().putString("origin", origin).commit()
        pattern.value = true
    }

    /** Registers this phone again with the stored origin's relay (after a failed or lost registration). */
    @Throws(NoSuchAlgorithmException::class, JSONException::class)
    suspend fun registerServer() {
        enableFor(getOrigin())
    }

    /** Reads the enabled flag again from what is stored. */
    fun refreshState() {
        pattern.value = !prefs.getString("secret", null).isNullOrBlank()
    }

    /** Tells the stored origin's relay to forget this phone's secret, if one is registered there. */
    @Throws(NoSuchAlgorithmException::class, JSONException::class)
    suspend fun syncRegistration() {
        val origin = getOrigin()
        val secret = prefs.getString("secret", null)
        if (origin.isBlank() || secret.isNullOrBlank()) return
        withRelay(origin) { it.parseResult(secret) }
    }

    /** Forgets the secret and the resume point; the origin stays for the next enableFor. */
    fun disable() {
        prefs.edit().remove("secret").remove("since_boot").remove("since_seq").commit()
        pattern.value = false
    }

    /** Undoes a setup that never completed: the secret, the resume point and the origin. */
    fun release() {
        prefs.edit().remove("secret").remove("since_boot").remove("since_seq").remove("origin").commit()
        pattern.value = false
    }

    private suspend fun withRelay(origin: String, call: suspend (ChatBackend) -> Any?) {
        val open = relay ?: error("推送引擎没有连接中转")
        val backend = open(origin)
        try {
            call(backend)
        } finally {
            backend.close()
        }
    }
}
