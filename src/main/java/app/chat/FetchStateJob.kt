/*
 * Builds the state path for client.app, under /api/agents/ when mode is 0 and /api/ otherwise,
 * then requests it relative to basePath.
 */
package app.chat

class FetchStateJob(private val mode: Int, private val client: RelayApi, private val basePath: String, private val query: Map<*, *>, private val timeoutMillis: Long) {
    suspend fun run(): Any? {
        val path = if (mode == 0) ("/api/agents/" + client.app + "/state") else "/api/" + client.app + "/state"
        val devicePath = ApiClient.devicePath(basePath, path)
        return client.request(devicePath, query as Map<String, String?>, timeoutSeconds = timeoutMillis / 1000)
    }
}
