/*
 * Builds a device API URL for a chat request and returns the client's response unchanged.
 */
package app.chat

import org.json.JSONObject

class ChatOpenJob(
    private val caseId: Int,
    private val client: ApiClient,
    private val baseUrl: String,
    private val params: Map<String, String>,
    private val body: JSONObject,
    private val timeoutMs: Long,
) {
    suspend operator fun invoke(): Any? {
        // caseId 0 selects the open path; every other value selects new.
        val path = if (caseId == 0) "/api/chat/open" else "/api/chat/new"
        val url = ApiClient.devicePath(baseUrl, path)
        return client.request(url, params, json = body, timeoutSeconds = timeoutMs / 1000)
    }
}
