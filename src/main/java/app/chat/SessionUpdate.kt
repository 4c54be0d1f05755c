/*
 * Removes one upload from a chat session's saved metadata and saves it (republishing it when the
 * session is shown). mode 1 matches the upload by its "local" id (a file still uploading or only on
 * the phone), mode 0 by the server "id" (a reference of that id too). meta is the metadata read when the removal was asked for.
 */
package app.chat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

class SessionUpdate(
    @JvmField val manager: ChatSessionManager,
    @JvmField val key: ChatKey,
    @JvmField val meta: JSONObject,
    @JvmField val id: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val field = if (mode == 1) "local" else "id"
        // mode 0 is also a reference chip's 移除引用 (LocalUploadRemover 1): the reference of that id leaves too.
        for (list in if (mode == 1) listOf("uploads") else listOf("uploads", "references")) {
            val uploads = meta.optJSONArray(list) ?: JSONArray()
            val kept = JSONArray()
            for (i in 0 until uploads.length()) {
                val upload = uploads.opt(i)
                if (upload is JSONObject && upload.optString(field) == id) continue
                kept.put(upload)
            }
            meta.put(list, kept)
        }
        manager.saveWorkspace(key, meta, true)
    }
}
