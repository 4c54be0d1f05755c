/*
 * One correction the voice dictionary learned from the user's edits: the word typed in place of
 * what recognition heard, and when it was last seen (ms). The dictionary sheet shows the newest
 * record per word and can tell the computer to ignore it (voice/terms/learn with heard and typed).
 */
package app.chat

data class LearnedTerm(
    @JvmField val word: String,
    @JvmField val heard: String,
    @JvmField val updatedAt: Long
)
