/*
 * A request for the compose pane, posted by ChatViewModel.openCompose into the screen state: the
 * app to write with, the starting text, whether to send it at once, a title, whether a new chat
 * is wanted and the job it continues, if any. clearCompose drops it once the pane has taken it up.
 */
package app.chat

data class ComposeRequest(
    val app: String,
    val text: String,
    val send: Boolean,
    val title: String,
    val newChat: Boolean,
    val job: AgentJob?,
)
