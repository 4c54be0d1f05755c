/*
 * The relay client as the background jobs see a computer ("desk"): a device route posted with a
 * JSON body (queued new chats), a raw voice action, and a chat file streamed into an output.
 * Each form runs the matching ChatBackend call.
 */
package app.chat

import java.io.OutputStream
import org.json.JSONObject

interface DeskClient : ChatBackend {

    /**
     * route is a device route such as chat/new, sent through callRoute.
     */
    suspend fun postJson(device: String, route: String, query: Map<String, String> = emptyMap(), body: JSONObject? = null): JSONObject =
        callRoute(device, route, query, body) as JSONObject

    /**
     * action is one of the voice actions sendVoice accepts; bytes null sends an empty body.
     */
    suspend fun send(device: String, action: String, query: Map<String, String>, bytes: ByteArray?, contentType: String): Any =
        sendVoice(device, action, query, bytes, contentType)

    suspend fun downloadFile(device: String, chat: String, file: String, output: OutputStream) =
        exportToStream(device, chat, file, output)
}
