/*
 * Copies a local file, or a remote export when no local file is given, into a document URI chosen
 * by the user, reporting progress as bytes pass. Both sources write through one counting wrapper,
 * so progress updates and the final length check apply the same way. If the resolver returns no
 * output stream, an error is raised.
 */
package app.chat

import android.content.Context
import android.net.Uri

import java.io.File
import java.io.OutputStream

import org.json.JSONObject

internal suspend fun ChatSessionManager.saveFileCoroutine(
    mode: Int,
    target: SessionKey,
    chatApi: ChatBackend,
    viewModel: ChatSessionManager,
    context: Context,
    uri: Uri,
    file: File?,
    meta: JSONObject,
) {
    context.contentResolver.openOutputStream(uri, "w")?.use { output ->
        var copied = 0L
        var lastPercent = -1L
        // The local length is used only when positive; an empty or absent file falls back to the
        // nested meta size, then to the top-level size.
        val size = file?.length()
            ?.takeIf { it > 0L }
            ?: meta.optJSONObject("meta")?.takeIf { it.has("size") }?.optLong("size")
            ?: meta.optLong("size", -1L)
        val counted = object : OutputStream() {
            override fun write(byte: Int) {
                output.write(byte)
                copied += 1
                // The returned value is fed back as lastPercent, starting at -1, so each call sees
                // the previous reported percent.
                lastPercent = viewModel.updateProgress(
                    target, mode, copied, size, lastPercent,
                )
            }
            override fun write(buffer: ByteArray, offset: Int, length: Int) {
                output.write(buffer, offset, length)
                copied += length
                lastPercent = viewModel.updateProgress(
                    target, mode, copied, size, lastPercent,
                )
            }
        }
        if (file != null) {
            file.inputStream().use { input ->
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    counted.write(buffer, 0, read)
                }
            }
        } else {
            chatApi.exportToStream(
                device = target.device,
                id = target.chat,
                file = meta.getString("id"),
                output = counted,
            )
        }
        // A negative size skips the check; otherwise the bytes copied must equal the expected size
        // exactly.
        require(size < 0L || copied == size) { "文件接收不完整，请重试" }
    } ?: error("无法保存到所选位置")
}
