/*
 * Dispatches on caseId: case 0 fetches the attachment for payload and sessionId, and other cases
 * rerun case 0 inside a call given 30000L.
 */
package app.chat

import org.json.JSONObject

class SessionPollJob(private val caseId: Int, private val service: ChatViewModel, private val payload: JSONObject, private val sessionId: String) {
    suspend fun execute(): Any? = when (this.caseId) {
        0 -> this.service.deviceController.fetchAttachment(this.payload, this.sessionId)
        else -> b6.z_2.F(30000L) {
            SessionPollJob(0, service, payload, sessionId).execute()
        }
    }
}
