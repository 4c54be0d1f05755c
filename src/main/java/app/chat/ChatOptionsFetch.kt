/*
 * Picks one of three session-state requests by mode. Mode 0 fetches chat/folders and mode 1
 * fetches chat/new/options, both scoped by the account's app. Any other value fetches
 * deepseek/permissions without that parameter.
 */
package app.chat

class ChatOptionsFetch(
    private val mode: Int,
    private val account: SessionKey,
    private val api: ApiClient2,
) {
    suspend fun call(): Any =
        when (mode) {
            0 -> api.fetchCurrentSessionState(
                account.device,
                "chat/folders",
                mapOf("app" to account.app),
            )
            1 -> api.fetchCurrentSessionState(
                account.device,
                "chat/new/options",
                mapOf("app" to account.app),
            )
            else -> api.fetchCurrentSessionState(
                account.device,
                "deepseek/permissions",
            )
        }
}
