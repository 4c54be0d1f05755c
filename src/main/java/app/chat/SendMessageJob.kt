/*
 * Forwards one message send to ChatSendController.dispatchSendDefault and picks the flag, settings
 * and ids to pass from the action and withSettings.
 */
package app.chat

import org.json.JSONObject

class SendMessageJob(private val action: String, private val withSettings: Boolean, private val sender: ChatSendController, private val session: ChatKey, private val api: ChatBackend, private val payload: JSONObject, private val options: Submission, private val fromCache: Boolean, private val retryCount: Int, private val timeoutMillis: Long, private val settings: JSONObject?, private val ids: List<*>?) {
    suspend fun run() {
        if (action == "send" && !withSettings) {
            sender.dispatchSendDefault(session, api, action, payload, options, fromCache, retryCount, timeoutMillis, true, settings, ids)
        } else {
            // Any other action, or a send with settings, passes false and drops the given settings
            // and ids. The settings become an object holding an empty settings map, or null.
            val extraSettings: JSONObject? = if (withSettings) JSONObject().put("settings", JSONObject()) else null
            sender.dispatchSendDefault(session, api, action, payload, options, fromCache, retryCount, timeoutMillis, false, extraSettings, null)
        }
    }
}
