/*
 * The file steps of a picked upload (ChatSessionManager.uploadSelectedFile): the name the picker's
 * provider gives it, the copy into the cache under the agent's size limit, the re-encoding of large
 * pictures to JPEG, and a small preview picture kept in the cache while the upload is listed.
 */
package app.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.util.UUID

/** The display name of uri from its provider, else the last part of its path. */
fun resolveUploadName(context: Context, uri: Uri): String {
    val name = runCatching {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
    }.getOrNull()
    return (name ?: uri.lastPathSegment ?: "file").substringAfterLast('/').toSafeFileName()
}

/** Copies uri into this file; a picture larger than the agent takes is left to compressImage. */
fun File.writeUploadedFile(context: Context, uri: Uri, isImage: Boolean, agent: AgentParams) {
    val input = context.contentResolver.openInputStream(uri) ?: throw IllegalStateException("读不到这个文件")
    input.use { source -> outputStream().use { source.copyTo(it) } }
    if (length() == 0L) throw IllegalStateException("文件是空的")
    if (!isImage && length() > 20L * 1024 * 1024) throw IllegalStateException("文件超过 20 MB，无法上传")
}

/**
 * A picture re-encoded as JPEG (longest side at most 2048) when it is larger than 1.5 MB or not a
 * JPEG; null when it is kept as it is or cannot be decoded.
 */
fun compressImage(context: Context, file: File, name: String): Pair<File, String>? {
    val jpeg = name.endsWith(".jpg", true) || name.endsWith(".jpeg", true)
    if (jpeg && file.length() <= 1_500_000L) return null
    val bitmap = decodeScaled(file, 2048) ?: return null
    val out = File.createTempFile("converted-", ".jpg", context.cacheDir)
    try {
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }
    } catch (e: Exception) {
        out.delete()
        throw e
    } finally {
        bitmap.recycle()
    }
    return out to (name.substringBeforeLast('.').ifBlank { "image" } + ".jpg")
}

/** A preview of the picture (longest side 256) saved under cacheDir/upload-previews; its path. */
fun createPreview(context: Context, file: File): String? {
    val bitmap = decodeScaled(file, 256) ?: return null
    val dir = File(context.cacheDir, "upload-previews").apply { mkdirs() }
    val out = File(dir, UUID.randomUUID().toString() + ".jpg")
    return try {
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        out.path
    } catch (e: Exception) {
        out.delete()
        null
    } finally {
        bitmap.recycle()
    }
}

/** Deletes a preview made by createPreview. */
fun discardPreview(preview: String) {
    File(preview).delete()
}

/** The state showing a failed upload. */
fun WorkspaceState.withUploadError(error: Exception): WorkspaceState =
    copy(error = error.message ?: "上传失败")

private fun decodeScaled(file: File, maxSide: Int): Bitmap? {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(file.path, bounds)
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
    var sample = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) sample *= 2
    val decoded = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
    val side = maxOf(decoded.width, decoded.height)
    if (side <= maxSide) return decoded
    val scale = maxSide.toFloat() / side
    val scaled = Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt().coerceAtLeast(1), (decoded.height * scale).toInt().coerceAtLeast(1), true)
    if (scaled !== decoded) decoded.recycle()
    return scaled
}
