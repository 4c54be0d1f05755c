/*
 * Builds the path "/api/" plus basePath, joins it to host, and sends headers, the JSON body and
 * the timeout through the client.
 */
package app.chat

import org.json.JSONObject

class ApiRequest(
    private val client: ApiClient,
    private val host: String,
    private val basePath: String,
    private val headers: Map<String, String>,
    private val body: JSONObject,
    private val timeoutMs: Long
) {
    suspend fun execute(): Any? {
        val p = "/api/$basePath"
        val urlStr = ApiClient.devicePath(host, p)
        // The relay's device routes take their parameters in the query (see callRoute).
        return client.request(urlStr, headers, json = body, timeoutSeconds = timeoutMs / 1000)
    }
}
