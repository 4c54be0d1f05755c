/*
 * Small helpers the voice, upload, login and push code share: wrapping recorded PCM into a WAV
 * file, reading a picked image back for an upload error, the login region of an origin, starting
 * the push foreground service for an origin, and setting a Compose boolean flag from Java.
 */
package app.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.prisalin.teleply.PushService
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

object ByteStreams {
    /** Recorder format: 16 kHz, mono, 16-bit little-endian PCM. */
    private const val SAMPLE_RATE = 16_000
    private const val CHANNELS = 1
    private const val BITS = 16

    /** An upload that is read back for its error card is read up to this size only. */
    private const val MAX_IMAGE_BYTES = 20L * 1024 * 1024

    /**
     * The recorded PCM behind a 44-byte RIFF/WAVE header (PCM format 1), as POST /api/voice
     * expects with content type audio/wav.
     */
    @JvmStatic
    fun encodeWav(pcm: ByteArray): ByteArray {
        val byteRate = SAMPLE_RATE * CHANNELS * BITS / 8
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray(Charsets.US_ASCII))
        header.putInt(36 + pcm.size)
        header.put("WAVE".toByteArray(Charsets.US_ASCII))
        header.put("fmt ".toByteArray(Charsets.US_ASCII))
        header.putInt(16)
        header.putShort(1.toShort())
        header.putShort(CHANNELS.toShort())
        header.putInt(SAMPLE_RATE)
        header.putInt(byteRate)
        header.putShort((CHANNELS * BITS / 8).toShort())
        header.putShort(BITS.toShort())
        header.put("data".toByteArray(Charsets.US_ASCII))
        header.putInt(pcm.size)
        return header.array() + pcm
    }

    /**
     * The login region (China or Global site) an origin belongs to, null for a self-hosted one.
     */
    @JvmStatic
    fun regionOf(origin: String): Site? = regionFor(origin)

    /**
     * Reads the picked image again so a failed upload can show what was picked: the bytes when
     * the content is still readable and no larger than an upload may be, else null.
     */
    @JvmStatic
    fun loadStableUploadImage(context: Context, uri: Uri): ByteArray? = runCatching {
        context.contentResolver.openInputStream(uri)?.use { input ->
            val out = ByteArrayOutputStream()
            val buffer = ByteArray(65536)
            var total = 0L
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                total += read
                if (total > MAX_IMAGE_BYTES) return@use null
                out.write(buffer, 0, read)
            }
            out.toByteArray()
        }
    }.getOrNull()

    /**
     * Starts (or re-starts) the push foreground service for the relay at origin.
     */
    @JvmStatic
    fun startPushService(context: Context, origin: String) {
        val intent = Intent(context, PushService::class.java).putExtra("teleply.push.origin", origin)
        context.startForegroundService(intent)
    }

    @JvmStatic
    fun setFlag(flag: MutableState<Boolean>, value: Boolean) {
        flag.value = value
    }
}
