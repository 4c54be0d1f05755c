/*
 * A short notice shown over the composer (voice and send results): its text, an optional action
 * with its button label, how long it stays (ttlMs) and its tone.
 */
package app.chat

data class Notice(
    val text: String,
    val actionLabel: String? = null,
    val action: (() -> Unit)? = null,
    val ttlMs: Long = 4_000L,
    val tone: NoticeTone = NoticeTone.Normal,
)

// How a notice is coloured: plain, or as an error.
enum class NoticeTone { Normal, Danger }
