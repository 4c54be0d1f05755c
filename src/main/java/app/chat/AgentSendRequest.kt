/*
 * Maps an action path to a device-scoped request for the given agent, passing the body unchanged
 * except for chat sends.
 */
package app.chat

import org.json.JSONObject

private suspend fun agentSendRequest(actionPath: String, client: ApiClient, agentId: String, body: JSONObject): Any? = when (actionPath) {
    "/api/agents/claude/send" -> client.request(ApiClient.devicePath(agentId, actionPath), json = body)
    "/api/chat/send" -> client.request(ApiClient.devicePath(agentId, actionPath), json = JSONObject(body.toString()).put("app", "claude"))
    "/api/agents/claude/stop" -> client.request(ApiClient.devicePath(agentId, actionPath), json = body)
    "/api/claude/choose" -> client.request(ApiClient.devicePath(agentId, actionPath), json = body)
    "/api/agents/codex/queue" -> client.request(ApiClient.devicePath(agentId, actionPath), json = body)
    else -> client.request(ApiClient.devicePath(agentId, "/api/codex/queue-action"), json = body)
}
