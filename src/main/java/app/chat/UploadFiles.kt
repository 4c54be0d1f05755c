/*
 * The file steps of a picked upload (ChatSessionManager.uploadSelectedFile): the name the picker's
 * provider gives it, the copy into the cache under the agent's size limit, the re-encoding of large
 * photos to JPEG, and a preview picture kept in the cache while the upload is listed. The name, the
 * re-encoding and the preview run the first commit's bodies (TaskContinuation 10 and 9, UploadStateJob 5).
 */
package app.chat

import android.content.Context
import android.net.Uri
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope

/** The display name of uri from its provider, else 文件 (the first commit's body: TaskContinuation 10). */
suspend fun resolveUploadName(context: Context, uri: Uri): String =
    coroutineScope { TaskContinuation(context, uri, null, 10).invoke(this) as String }

/** Copies uri into this file; a picture larger than the agent takes is left to compressImage. */
fun File.writeUploadedFile(context: Context, uri: Uri, isImage: Boolean, agent: AgentParams) {
    val input = context.contentResolver.openInputStream(uri) ?: throw IllegalStateException("读不到这个文件")
    input.use { source -> outputStream().use { source.copyTo(it) } }
    if (length() == 0L) throw IllegalStateException("文件是空的")
    if (!isImage && length() > 20L * 1024 * 1024) throw IllegalStateException("文件超过 20 MB，无法上传")
}

/**
 * A photo (jpg, jpeg, heic, heif) whose long side is over 2560 px, re-encoded as a JPEG of long side
 * 2560 next to file, with its new name (beach.heic: beach-2560.jpg); null when it is kept as it is
 * (the first commit's body: UploadStateJob 5).
 */
@Suppress("UNCHECKED_CAST")
fun compressImage(context: Context, file: File, name: String): Pair<File, String>? =
    UploadStateJob(context, Ref.ObjectRef<File>().apply { element = file }, Ref.ObjectRef<String>().apply { element = name }, null, 5).invokeSuspend(Unit) as Pair<File, String>?

/**
 * The picture as a JPEG of long side at most 1600 (turned upright) under cacheDir/teleply-photos,
 * its path; null when it cannot be decoded (the first commit's body: TaskContinuation 9).
 */
suspend fun createPreview(context: Context, file: File): String? =
    coroutineScope { TaskContinuation(context, Ref.ObjectRef<File>().apply { element = file }, null, 9).invoke(this) as String? }

/** Deletes a preview made by createPreview. */
fun discardPreview(preview: String) {
    File(preview).delete()
}

/** The state showing a failed upload. */
fun WorkspaceState.withUploadError(error: Exception): WorkspaceState =
    copy(error = error.message ?: "上传失败")
