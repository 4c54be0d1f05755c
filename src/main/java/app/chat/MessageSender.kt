/*
 * Wraps one message send as an invocable object that forwards its stored arguments to the owning
 * controller's dispatchSendDefault with the "send" action.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class MessageSender(
    private val owner: ChatSendController,
    private val session: SessionKey,
    private val client: ApiClient2,
    private val payload: JSONObject,
    private val request: ChatMessage2,
    private val fresh: Boolean,
    private val requestId: Int
) {
    internal suspend operator fun invoke(scope: CoroutineScope) {
        val sendTime = owner.sendTimes[session]
        // If no send time is recorded for the session, 0L is passed.
        owner.dispatchSendDefault(session, client, "send", payload, request, fresh, requestId, sendTime ?: 0L, false, null, null)
    }
}
