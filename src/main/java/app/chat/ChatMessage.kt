/*
 * One message of a chat as the chat screen lists it and the relay returns it for a sent message:
 * id, text, status ("running" while the agent works on it), whether it is the agent's thinking,
 * whether its text is truncated, and the files it carries.
 */
package app.chat

data class ChatMessage(
    @JvmField val id: String,
    @JvmField val text: String,
    @JvmField val status: String = "",
    @JvmField val thinking: Boolean = false,
    @JvmField val truncated: Boolean = false,
    @JvmField val files: List<FileItem> = emptyList(),
)
