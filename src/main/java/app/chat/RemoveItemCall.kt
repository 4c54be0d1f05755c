/*
 * Saves a copy of the item with its label replaced by a fixed marker string (已移除), then sends the
 * payload for the target under the "send" action through the repository's default send path.
 */
package app.chat

import org.json.JSONObject

class RemoveItemCall(
    private val repo: ChatSendController,
    private val item: Submission,
    private val notify: Boolean,
    private val account: SessionKey,
    private val api: ApiClient2,
    private val payload: JSONObject,
    private val target: Submission,
    private val flags: Int,
    private val timestamp: Long,
) {
    suspend fun call() {
        val cleared = Submission.copy(item, null, "\u5df2\u79fb\u9664", 0x100)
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
            false,
            null,
            null,
        )
    }
}
