/*
 * A pending hand-off of a new chat, held in ReaderState.handoff: the text of the notice row that
 * the reading screen shows for it while the new chat is being created.
 */
package app.chat

data class NewHandoff(@JvmField val text: String)
