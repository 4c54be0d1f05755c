/*
 * Helpers of the dictation jobs (SpeechStreamJob): the recorded 16 kHz mono samples as the bytes
 * the voice routes take (raw little-endian PCM for a stream chunk, a WAV file for a whole
 * recording), a trimmed string field of a voice answer, and whether the user wants the computer to
 * tidy the recognised text (the "voice_tidy" switch of the UI preferences).
 */
package app.util

import android.content.Context
import app.chat.ByteStreams
import app.chat.ChatJson
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject

/** The samples as 16-bit little-endian PCM, as voice/stream/chunk takes them. */
fun pcmBytes(samples: ShortArray): ByteArray {
    val buffer = ByteBuffer.allocate(samples.size * 2).order(ByteOrder.LITTLE_ENDIAN)
    buffer.asShortBuffer().put(samples)
    return buffer.array()
}

/** The samples as a WAV file, as POST voice takes a whole recording (audio/wav). */
fun wavBytes(samples: ShortArray): ByteArray = ByteStreams.encodeWav(pcmBytes(samples))

/** The field key trimmed, "" when it is absent or null. */
fun JSONObject.optTrimmedString(key: String): String = ChatJson.optTrimmedString(key, this)

/** Whether dictation asks the computer to tidy the text (on unless the user turned it off). */
fun Context.isTidyEnabled(): Boolean = getSharedPreferences("teleply_ui", Context.MODE_PRIVATE).getBoolean("voice_tidy", true)
