/*
 * Runs a caller-supplied loader for one list and merges the JSON it returns into the view model's
 * per-account cache. It then publishes the merged state and, unless this is a refresh, persists
 * it. Results and errors are applied only while the view model still holds the same account.
 */
package app.chat

import java.util.concurrent.CancellationException
import org.json.JSONObject

class ListFetchCall(
    private val callback: suspend (ChatKey, ChatBackend) -> Any?,
    private val account: ChatKey,
    private val api: ChatBackend,
    private val store: ChatSessionManager,
    private val listKey: String,
    private val cacheKey: String,
    private val refresh: Boolean,
) {
    suspend fun call() {
        val map = store.draftStates
        val mutex = store.writeLock
        try {
            // A null or non-JSONObject result throws ClassCastException, which the generic handler
            // below reports as a fetch error.
            val payload = callback(account, api) as JSONObject
            // The session changed while loading; drop the result
            if (store.session != account) return
            val current = map[account]
            // Copies the cached entry through its string form, so the stored object is replaced
            // rather than changed in place. For example, {"folders":…} becomes
            // {"folders":…,"models":payload}.
            val next = JSONObject(current?.toString() ?: "{}").put(listKey, payload)
            if (listKey == "models" && account.app != "deepseek") {
                // If the payload has no permissions object, put with null removes the key.
                next.put("permissions", payload.optJSONObject("permissions"))
            }
            map[account] = next
            if (listKey == "models" || listKey == "permissions") {
                store.cacheTimestamps[cacheKey] = System.currentTimeMillis()
            }
            store.updateSessionState(
                account,
                WorkspaceStateUpdate(next, listKey, 1),
            )
            if (!refresh) {
                // The mutex serializes writes of new_lists across concurrent fetches.
                mutex.lock()
                try {
                    store.store.updateRecord(account, "new_lists", next.toString())
                } finally {
                    mutex.unlock()
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is never shown as a fetch error.
            throw e
        } catch (e: Exception) {
            // Any key other than folders or models gets the permissions label.
            val label = if (listKey == "folders") "项目文件夹" else when (listKey) {
                "models" -> "模型列表"
                else -> "权限选项"
            }
            if (store.session == account) {
                store.updateSessionState(account) { it.copy(error = label + "读取失败：" + (e.message ?: "请稍后再试")) }
            }
        }
    }
}
