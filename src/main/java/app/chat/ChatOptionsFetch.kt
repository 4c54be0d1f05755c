/*
 * Picks one of three session-state requests by mode. Mode 0 fetches chat/folders and mode 1
 * fetches chat/new/options, both scoped by the account's app. Any other value fetches
 * deepseek/permissions without that parameter. The session manager calls it with the key and
 * backend of its session (loadNewResources).
 */
package app.chat

class ChatOptionsFetch(
    private val arity: Int,
    private val completion: kotlin.coroutines.Continuation<*>?,
    private val mode: Int,
) : suspend (ChatKey, ChatBackend) -> Any? {
    // The session manager's new-chat list loader: called with the session's key and backend.
    override suspend fun invoke(account: ChatKey, api: ChatBackend): Any =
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
