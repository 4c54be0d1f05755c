/*
 * Requests new-chat or agent options for a device with one timeout, choosing the endpoint by kind.
 * Kinds 0 and 1 send body as a JSON map.
 */
package app.chat

import org.json.JSONObject

class OptionsFetch(private val kind: Int, private val client: ApiClient, private val baseUrl: String, private val timeoutMillis: Long, private val body: Any?) {
    @Suppress("UNCHECKED_CAST")
    suspend fun fetch(): Any? = when (kind) {
        0 -> client.request(ApiClient.devicePath(baseUrl, "/api/chat/new/options"), timeoutSeconds = timeoutMillis / 1000, json = JSONObject(body as Map<String, Any?>))
        1 -> {
            val payload: Map<String, Any?> = body as Map<String, Any?>
            client.request(ApiClient.devicePath(baseUrl, "/api/chat/new/state"), timeoutSeconds = timeoutMillis / 1000, json = JSONObject(payload))
        }
        else -> {
            // Any other kind treats body as an agent id and sends no JSON.
            val agentId = body as String
            client.request(ApiClient.devicePath(baseUrl, "/api/agents/$agentId/options"), timeoutSeconds = timeoutMillis / 1000)
        }
    }
}
