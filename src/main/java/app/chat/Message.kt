/*
 * One chat message as ChatJson.parseMessage reads it from the relay (and the demo store builds it):
 * id, role, text, the truncated flag, kind, tool status, order, projection aliases, the JSON of the
 * passthrough extras, phase, the client request id, the full length, and its files, file notes and
 * images. Java callers build it with a default mask (a set bit takes that parameter's default).
 */
package app.chat

data class Message(
    @JvmField val id: String,
    @JvmField val role: String,
    @JvmField val text: String,
    @JvmField val truncated: Boolean = false,
    @JvmField val kind: String = "",
    @JvmField val toolStatus: String = "",
    @JvmField val order: Double? = null,
    @JvmField val aliases: List<String> = emptyList(),
    @JvmField val json: String = "{}",
    @JvmField val phase: String = "",
    @JvmField val clientRequestId: String = "",
    @JvmField val length: Int = 0,
    @JvmField val files: List<FileRef2>? = null,
    @JvmField val fileNotes: List<FileNote> = emptyList(),
    @JvmField val images: List<MessageImage> = emptyList(),
) {
    // Each set bit of mask (bit n for the n-th parameter) takes that parameter's default.
    constructor(
        id: String?, role: String?, text: String?, truncated: Boolean, kind: String?, toolStatus: String?,
        order: Double?, aliases: List<String>?, json: String?, phase: String?, clientRequestId: String?,
        length: Int, files: List<FileRef2>?, fileNotes: List<FileNote>?, images: List<MessageImage>?, mask: Int,
    ) : this(
        id ?: "",
        role ?: "",
        text ?: "",
        if (mask and (1 shl 3) != 0) false else truncated,
        if (mask and (1 shl 4) != 0) "" else kind ?: "",
        if (mask and (1 shl 5) != 0) "" else toolStatus ?: "",
        if (mask and (1 shl 6) != 0) null else order,
        if (mask and (1 shl 7) != 0) emptyList() else aliases ?: emptyList(),
        if (mask and (1 shl 8) != 0) "{}" else json ?: "{}",
        if (mask and (1 shl 9) != 0) "" else phase ?: "",
        if (mask and (1 shl 10) != 0) "" else clientRequestId ?: "",
        if (mask and (1 shl 11) != 0) 0 else length,
        if (mask and (1 shl 12) != 0) null else files,
        if (mask and (1 shl 13) != 0) emptyList() else fileNotes ?: emptyList(),
        if (mask and (1 shl 14) != 0) emptyList() else images ?: emptyList(),
    )

    // The client request this message answers to, the key of its reply labels.
    @JvmField val request: String = clientRequestId

    // The tool or delivery status shown beside the message.
    @JvmField val status: String = toolStatus

    // "send" for the user's own messages, "receive" for the rest.
    @JvmField val direction: String = if (role == "user") "send" else "receive"

    // A truncated message still waits for its full text.
    @JvmField val pending: Boolean = truncated

    // How complete this copy is: its full length; a copy with a higher revision may replace it.
    @JvmField val revision: Int = length

    companion object {
        // The copy ChatJson.parseMessage makes with the parsed files and notes: a set bit of mask
        // keeps the field of message (bit 12 files, bit 13 fileNotes).
        @JvmStatic
        fun `copy$default`(message: Message, unused: Any?, files: List<FileRef2>?, fileNotes: List<FileNote>?, mask: Int): Message =
            message.copy(
                files = if (mask and (1 shl 12) != 0) message.files else files,
                fileNotes = if (mask and (1 shl 13) != 0) message.fileNotes else fileNotes ?: emptyList(),
            )
    }
}
