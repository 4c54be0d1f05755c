/*
 * Builds a deep copy of the given catalog. It then branches on the provider id, fetches one or two
 * source documents through the client, and stores them and their fetch times in the view model's
 * caches. The result goes into the state flow only while the view model's session still equals the
 * requesting account, so a reply for an account that has since been left is dropped.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import org.json.JSONObject

// Reloads the provider's catalog for the account, caches the responses with their fetch times
// and publishes the merged catalog (or the error) to the state of the still-active session.
suspend fun CatalogFetchCoroutine(
    rawCatalog: JSONObject,
    providerId: String,
    client: ApiClient2,
    account: SessionKey,
    fresh: Boolean,
    cache: ChatSessionManager,
    includeHidden: Boolean
){
    try {
        // Copying through the string keeps the caller's rawCatalog unchanged when keys are removed
        // or added below.
        val completeCatalog = JSONObject(rawCatalog.toString())
        // The published catalog never carries the refreshing key.
        completeCatalog.remove("refreshing")
        if (providerId == "claude.v1") {
            val params = JSONObject().put("id", account.chat).put("fresh", fresh)
            val sourceCatalog = client.requestWithDefaults(account.device, "claude/catalog", body = params) as JSONObject
            cache.saveCatalog(account, sourceCatalog, includeHidden)
            cache.cacheTimestamps[ChatSessionManager.claudeKeyOf(account)] = System.currentTimeMillis()
            completeCatalog.put("source_catalog", sourceCatalog)
        }
        // Any other provider id skips both branches and publishes the copy unchanged apart from
        // the removed key.
        if (providerId == "deepseek.v1") {
            val sourceCatalog = client.requestWithDefaults(account.device, "deepseek/models") as JSONObject
            cache.catalogCache["deepseek-models|" + account.device] = sourceCatalog
            val params = mapOf("app" to account.app)
            val permissionCatalog = client.requestWithDefaults(account.device, "deepseek/permissions", query = params) as JSONObject
            cache.catalogCache["deepseek-permissions|" + account.device] = permissionCatalog
            // Both deepseek entries are stamped with the same time value.
            val currentTime = System.currentTimeMillis()
            cache.cacheTimestamps["deepseek-models|" + account.device] = currentTime
            cache.cacheTimestamps["deepseek-permissions|" + account.device] = currentTime
            completeCatalog.put("source_catalog", sourceCatalog).put("permissions", permissionCatalog)
        }
        if (cache.session == account) cache.stateFlow.update { current -> current.copy(choices = completeCatalog.toString()) }
    } catch (error: CancellationException) {
        // Cancellation is rethrown, so a cancelled fetch neither reports an error nor swallows the
        // cancellation.
        throw error
    } catch (error: Exception) {
        // Any other failure, including a cast failing on a non-object response, sets catalogError
        // and leaves catalogJson as it was. A fixed message is used when the exception has none.
        if (cache.session == account) cache.stateFlow.update { current -> current.copy(choicesError = error.message ?: "读不到电脑上的选项") }
    }
}
