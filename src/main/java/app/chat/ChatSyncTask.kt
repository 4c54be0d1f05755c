/*
 * Reloads a session's messages when replacing and not local-only, then refreshes the session list
 * if forced.
 */
package app.chat

class ChatSyncTask(val replaceMessages: Boolean, val account: AppState, val owner: ChatViewModel, val sessionId: String, val forceSend: Boolean) {
    suspend fun run() {
        if (replaceMessages && !account.isLocalOnly) {
            owner.messageStore.reload(sessionId)
        }
        if (forceSend) {
            owner.refreshSessions(account.accountId, account.host?.id ?: "", "")
        }
    }
}
