/*
 * The chat board's screen state (LambdaDispatcher kinds 11 to 13 copy it): the screen shown, the
 * open chat with its loaded messages and the older-page cursor and flags, the composer's text and
 * attachments, whether the menu is open, the run in progress, the error shown, the editor's state
 * (JSON) and the selected group.
 */
package app.chat

data class BoardUIState(
    val screen: AppScreen,
    val openChat: Chat? = null,
    val messages: List<Any?> = emptyList(),
    val olderCursor: String? = null,
    val hasOlder: Boolean = false,
    val loadingOlder: Boolean = false,
    val inputText: String = "",
    val attachments: List<Any?> = emptyList(),
    val menuOpen: Boolean = false,
    val activeRun: ActiveRun? = null,
    val errorText: String? = null,
    val editorState: String = "{}",
    val selectedGroup: ChatGroup? = null,
)

/** A run in progress on the board: the chat (id and app) it belongs to. */
data class ActiveRun(val chatId: String, val app: String)
