/*
 * Requests an agent receipt for input with params; kind 0 uses the agents route and other kinds
 * use a per-agent route.
 */
package app.chat

import org.json.JSONObject

class ReceiptFetcher(
    private val client: ApiClient,
    private val input: String,
    private val params: Map<*, *>,
    private val kind: Int,
) {
    suspend fun fetch(): Any? {
        if (kind == 0) {
            return client.request(ApiClient.devicePath(input, "/api/agents/${client.app}/receipt"), params as Map<String, String?>)
        }
        // The claude agent gets no request, only a fixed state of unknown.
        if (client.app == "claude") return JSONObject().put("state", "unknown")
        return client.request(ApiClient.devicePath(input, "/api/${client.app}/receipt"), params as Map<String, String?>) as JSONObject?
    }
}
