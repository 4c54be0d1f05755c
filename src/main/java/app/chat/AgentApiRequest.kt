/*
 * Makes one agent API call chosen by caseId, each resolving a path under baseUrl with agentId
 * inserted. Case 0 sends body as JSON to open, case 1 sends it to create, and any other value
 * queries create state. The type of body must match the case, a JSONObject or a LinkedHashMap, or
 * the cast throws.
 */
package app.chat

import org.json.JSONObject
import java.util.LinkedHashMap

class AgentApiRequest(
    val api: ApiClient,
    val baseUrl: String,
    val agentId: String,
    val body: Any?,
    val timeout: Long,
    val caseId: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val absoluteUrl = ApiClient.devicePath(baseUrl, "/api/agents/$agentId/open")
                api.request(absoluteUrl, json = body as JSONObject, timeoutSeconds = timeout / 1000)
            }
            1 -> {
                val absoluteUrl = ApiClient.devicePath(baseUrl, "/api/agents/$agentId/create")
                api.request(absoluteUrl, json = body as JSONObject, timeoutSeconds = timeout / 1000)
            }
            else -> {
                val absoluteUrl = ApiClient.devicePath(baseUrl, "/api/agents/$agentId/create/state")
                // Here body is sent as query parameters, not as a JSON body.
                api.request(absoluteUrl, query = body as LinkedHashMap<String, String>, timeoutSeconds = timeout / 1000)
            }
        }
    }
}
