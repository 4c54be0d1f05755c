/*
 * Produces a shareable file under cacheDir/share. It first prunes stale folders, then creates a
 * fresh UUID-named folder and fills the file from a local source or a backend export. The export
 * goes through a session-guarded stream.
 */
package app.chat

import android.content.Context
import app.util.*
import java.io.File
import java.util.UUID

class ShareCopyJob(
    private val context: Context,
    private val fileName: String,
    private val sourceFile: File?,
    private val sessionCheck: StateMatchCheck,
    private val uploader: ChatBackend,
    private val credentials: ChatKey,
    private val tag: String,
) {
    suspend operator fun invoke(): File {
        val now = System.currentTimeMillis()
        val root = File(context.cacheDir, "share").canonicalFile
        // Removes share folders older than a day.
        root.listFiles()?.forEach { file ->
            if (
                file.isDirectory &&
                runCatching { UUID.fromString(file.name) }.isSuccess &&
                file.canonicalFile.parentFile == root &&
                now - file.lastModified() > 24L * 3_600_000
            ) {
                file.deleteRecursively()
            }
        }
        val dir = File(context.cacheDir, "share").apply { mkdirs() }.canonicalFile
        val token = File(dir, UUID.randomUUID().toString())
        // check throws IllegalStateException if the new folder cannot be created.
        check(token.mkdir())
        val file = File(token, fileName.toSafeFileName())
        try {
            // A source is used only if it exists as a regular file; otherwise the content is
            // exported from the backend.
            if (sourceFile?.isFile == true) {
                sourceFile.inputStream().use { input -> file.outputStream().use(input::copyTo) }
            } else {
                file.outputStream().use { out ->
                    uploader.exportToStream(
                        credentials.device, credentials.chat, tag,
                        SessionGuardedOutputStream(out, sessionCheck),
                    )
                }
            }
            // The session is checked again after writing, which also covers the local copy path
            // that has no guarded stream.
            if (sessionCheck() != true) throw IllegalStateException("会话已切换，分享已取消")
            return file
        } catch (e: Exception) {
            // On failure the partial file and its folder are removed before the error is rethrown.
            file.delete()
            token.delete()
            throw e
        }
    }
}
