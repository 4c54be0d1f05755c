/*
 * A new chat handed from the composer to the board (LambdaDispatcher kind 12): the prompt it
 * starts with, the detail line and app of the placeholder chat shown while it is created, and a
 * fresh id for that placeholder.
 */
package app.chat

import java.util.UUID

class DraftHandoff(
    @JvmField val prompt: String,
    @JvmField val detail: String,
    @JvmField val app: String,
) {
    fun newChatId(): String = "new-" + UUID.randomUUID().toString()
}
