/*
 * A chat file to be fetched later by a player or viewer: the full /api/file URL (protocol query
 * included) and the headers to send with it (protocol headers, then the account cookie when one
 * is stored and unexpired).
 */
package app.chat

data class ChatStream(
    @JvmField val url: String,
    @JvmField val headers: Map<String, String>
)
