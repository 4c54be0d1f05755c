/*
 * Persists a session body, then asks the backend for the listed attachment ids. If the store still
 * holds that session, it marks each upload in the session metadata as ready or failed and persists
 * the metadata. An empty id list stops right after the first persist.
 */
package app.chat

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class AttachmentRestoreJob(private val store: ChatSessionManager, private val session: ChatKey, private val body: JSONObject, private val ids: List<*>, private val api: ChatBackend) : suspend (CoroutineScope) -> Unit {
    // ChatActionHandler2 kind 2 launches it as a coroutine block.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        store.persistWithFlag(session, body)
        if (ids.isEmpty()) return
        val items = try {
            val response = api.requestWithDefaults(session.device, "codex/attachments", mapOf(Pair("id", session.chat), Pair("ids", ids.joinToString(","))))
            JsonFields.parseList(response as JSONObject, "items", JsonMapper(18))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emptyList<Any?>()
        }
        val iterable: List<*> = items
        // Upload statuses are updated only while the store still holds this session.
        if (store.session == session) {
            val meta = store.readSessionMeta(session)
            for (object1 in JsonFields.parseList(meta, "uploads", JsonMapper(18)) as List<JSONObject>) {
                val metaObject = object1.optJSONObject("meta")
                val metaId = if (metaObject != null) JsonFields.optTrimmedString("id", metaObject) else null
                // Matches the returned item whose trimmed id equals the upload's meta id.
                val object2 = iterable.firstOrNull { JsonFields.optTrimmedString("id", it as JSONObject) == metaId } as JSONObject?
                val object3: JSONObject
                val key: String
                val value: String?
                if (object2 != null) {
                    // A match sets status ready, replaces meta with the returned item and copies
                    // its name; with no match the status becomes failed and a fixed error message
                    // is stored.
                    object3 = object1.put("status", "ready").put("meta", object2)
                    key = "name"
                    value = JsonFields.optTrimmedString("name", object2)
                } else {
                    object3 = object1.put("status", "failed")
                    key = "error"
                    value = "\u539f\u56fe\u7247\u65e0\u6cd5\u6062\u590d\uff0c\u8bf7\u91cd\u9009\u6216\u79fb\u9664\uff1b\u4e0d\u4f1a\u7701\u7565\u9644\u4ef6\u53d1\u9001"
                }
                object3.put(key, value)
            }
            store.persistWithFlag(session, meta)
        }
    }
}
