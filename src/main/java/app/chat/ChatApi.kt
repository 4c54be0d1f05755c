/*
 * The relay client as the reply, archive and save jobs use it: the chat's current session state
 * as a parsed control snapshot, and the receipt of a submitted answer; everything else is
 * ChatBackend's.
 */
package app.chat

import org.json.JSONObject

interface ChatApi : ChatBackend {

    /**
     * The chat's session/control state (fresh = ask the computer now rather than a cached copy),
     * parsed as the composer reads it.
     */
    suspend fun requestStatus(device: String, chat: String, quota: Boolean): ChatSnapshot =
        ControlParser.parse(sendRequest(device, chat, quota))

    /**
     * Where the submitted answer with requestId stands (state accepted, rejected, unknown, ...).
     */
    suspend fun sendAnswer(device: String, chat: String, requestId: String): JSONObject =
        getRequestStatus(device, chat, requestId)
}
