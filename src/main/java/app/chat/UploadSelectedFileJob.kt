/*
 * Uploads one user-picked file into a chat session's workspace and tracks its progress in the
 * session's "uploads" metadata list. An entry keyed by localId is saved as "uploading" first. The
 * file is then copied to a cache temp file, and images may be compressed and given a preview.
 * After the upload the entry becomes "ready" with the server result, or "failed" with the error
 * text. Metadata is only updated after the slow steps while the session is still active, and the
 * temp file is always removed.
 */
package app.chat

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun ChatSessionManager.uploadSelectedFile(
    context: Context,
    sessionKey: SessionKey,
    uri: Uri,
    localId: String,
    isImage: Boolean,
    isReplace: Boolean,
    api: ApiClient2,
) {
    // This is a var because compression may swap in a converted file; the finally block deletes
    // whichever file it holds last.
    var temp = File.createTempFile("selected-", ".upload", context.cacheDir)
    try {
        try {
            var name = withContext(Dispatchers.IO) { resolveUploadName(context, uri) }
            val agent = providerRegistry().findAgent(sessionKey.app).params
            var meta = getSessionMeta(sessionKey)
            val uploads = ChatJson.parseList(meta, "uploads") { it as? JSONObject }
            // The limit counts image entries already present; with maxImages 3 and three images
            // listed, a fourth throws here before any entry is written, so the catch finds no
            // entry to mark and only reports the error state.
            if (isImage && uploads.count { it?.optBoolean("image") == true } >= agent.maxImages) require(false, fun(): String = "最多${agent.maxImages}张图片")
            meta = meta.put("uploads", JSONArray(uploads + JSONObject().put("local", localId).put("name", name).put("image", isImage).put("status", "uploading")))
            // The entry is saved before the slow copy so it shows as uploading straight away.
            saveWorkspaceDeferred(sessionKey, meta, isReplace)
            withContext(Dispatchers.IO) { temp.writeUploadedFile(context, uri, isImage, agent) }
            // Converted images replace the copied file and its name
            if (isImage) {
                val converted = withContext(Dispatchers.IO) { compressImage(context, temp, name) }
                if (converted != null) {
                    val (file, convertedName) = converted
                    // The original copy is deleted here because temp is about to be reassigned.
                    temp.delete()
                    temp = file
                    name = convertedName
                }
            }
            if (isImage) {
                val preview = withContext(Dispatchers.IO) { createPreview(context, temp) }
                if (preview != null) {
                    val current = getSessionMeta(sessionKey)
                    val upload = ChatJson.parseList(current, "uploads") { it as? JSONObject }
                        .firstOrNull { ChatJson.optTrimmedString("local", it) == localId }
                    // The preview is kept only if the session is still active and its entry still
                    // exists; otherwise it is discarded.
                    if (activeSessionKey == sessionKey && upload != null) {
                        upload.put("preview", preview)
                        saveWorkspaceDeferred(sessionKey, current, isReplace)
                    }
                    else discardPreview(preview)
                }
            }
            // A session marked "@new" is created first, and the last uploadFile argument tells the
            // client the session was new.
            val sessionId = if (sessionKey.chat != "@new") sessionKey.chat else createSession(sessionKey, api)
            // The size is read after any compression, and the stream is opened only when the
            // client calls the lambda.
            val result = api.uploadFile(sessionKey.device, sessionId, name, temp.length(), isImage, sessionKey.chat == "@new") { temp.inputStream() }
            if (activeSessionKey == sessionKey) {
                val current = getSessionMeta(sessionKey)
                ChatJson.parseList(current, "uploads") { it as? JSONObject }
                    .firstOrNull { ChatJson.optTrimmedString("local", it) == localId }
                    ?.put("status", "ready")?.put("meta", result)
                saveWorkspaceDeferred(sessionKey, current, isReplace)
            }
        }
        catch (error: CancellationException) {
            // This is rethrown so that cancelling the coroutine is not recorded as a failed
            // upload.
            throw error
        }
        catch (error: Exception) {
            if (activeSessionKey == sessionKey) {
                val meta = getSessionMeta(sessionKey)
                val text = error.message ?: "上传失败"
                ChatJson.parseList(meta, "uploads") { it as? JSONObject }
                    .firstOrNull { ChatJson.optTrimmedString("local", it) == localId }
                    ?.put("status", "failed")?.put("error", text)
                saveWorkspaceDeferred(sessionKey, meta, isReplace)
                applyStateUpdateNow(sessionKey) { it.withUploadError(error) }
            }
        }
    }
    finally {
        // This runs on success, failure and cancellation alike.
        temp.delete()
    }
}
