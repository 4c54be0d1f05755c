/*
 * The push channel's store on the phone (the push service's `channel`): the relay origin it
 * listens to, the secret that names this phone's subscription (made once, 32 random bytes in hex),
 * whether push is set up (pattern: a secret is saved), and the point the event stream was read
 * to (boot id and sequence), from which a reconnect resumes. onModel receives the push model the
 * stored point restores, so the service starts from it.
 */
package app.chat

import android.content.Context
import android.content.SharedPreferences
import java.security.SecureRandom
import kotlinx.coroutines.flow.MutableStateFlow

class VoiceTermsStore internal constructor(context: Context, private val onModel: (PushModel) -> Unit) {
    val prefs: SharedPreferences = context.getSharedPreferences("push_channel", Context.MODE_PRIVATE)

    /** True while a secret is saved, that is while push is set up on this phone. */
    val pattern = MutableStateFlow(!prefs.getString("secret", null).isNullOrBlank())

    /** Where the event stream was read to: the relay's boot id and the last sequence number. */
    data class Since(val boot: String, val seq: Long)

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
    fun readSince(): Since? {
        if (!prefs.contains("since_seq")) return null
        return Since(prefs.getString("since_boot", null) ?: "", prefs.getLong("since_seq", 0L))
    }
}
