/*
 * A message the user sends to an agent chat, as the send pipeline carries it: its text, the send
 * action (send, steer or queue) and its delivery status.
 */
package app.chat

data class ChatMessage2(
    @JvmField val text: String,
    @JvmField val action: String = "send",
    @JvmField val status: String = "",
)
