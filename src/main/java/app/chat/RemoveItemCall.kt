/*
 * Saves a copy of the item with its text replaced by a fixed marker string, then sends the payload
 * for the target under the "send" action through the repository's default send path.
 */
package app.chat

import org.json.JSONObject

class RemoveItemCall(
    private val repo: MessageSender,
    private val item: ChatMessage,
    private val notify: Boolean,
    private val account: SessionKey,
    private val api: ApiClient2,
    private val payload: JSONObject,
    private val target: ChatMessage,
    private val flags: Int,
    private val timestamp: Long,
) {
    suspend fun call() {
        val cleared = item.copy(text = "\u5df2\u79fb\u9664")
        // The persist call is awaited first, so the marked record is stored before the send
        // starts.
        repo.persistRecord(cleared, notify)
        repo.dispatchSendDefault(
            account,
            api,
            "send",
            payload,
            target,
            notify,
            flags,
            timestamp,
        )
    }
}
