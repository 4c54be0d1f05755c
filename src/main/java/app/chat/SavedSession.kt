/*
 * What the settings DataStore remembers between launches: the server (baseUrl, blank when none),
 * the source app, and the last scope, device and chat with its title. Repository.loadSavedSession
 * reads it; ChatViewModel.connect uses it to reopen the last device and chat.
 */
package app.chat

data class SavedSession(
    val baseUrl: String = "",
    val app: String = "codex",
    val scopeId: String = "",
    val deviceId: String = "",
    val chatId: String = "",
    val chatTitle: String = "",
)
