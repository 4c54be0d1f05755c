/*
 * Turns a numeric kind and a provider id into one of four API paths, wraps it with the device
 * token, and sends it with the optional JSON body, returning the client's answer unchanged.
 */
package app.chat

import org.json.JSONObject

/**
 * Runs one provider query against `/api/{codex,agents/codex,agents/deepseek,deepseek}/<id>`;
 * [kind] 0, 1 and 2 pick the first three paths, any other value the last.
 */
internal class ProviderQuery(
    private val kind: Int,
    private val client: ApiClient,
    private val token: String,
    private val providerId: String,
    private val body: JSONObject?,
) {
    suspend operator fun invoke(): Any? {
        val path = when (kind) {
            0 -> "/api/codex/$providerId"
            1 -> "/api/agents/codex/$providerId"
            2 -> "/api/agents/deepseek/$providerId"
            else -> "/api/deepseek/$providerId"
        }
        return client.request(ApiClient.devicePath(token, path), json = body)
    }
}
