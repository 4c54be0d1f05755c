/*
 * The reading pane's state for one chat: its session key, the unsent draft and pin kept per key,
 * the messages of the loaded page (after the view model's overrides), whether older messages
 * remain and their cursor, the page's chat meta JSON, and whether the first page is loading.
 */
package app.chat

import app.util.SessionKey

data class ChatPaneState(
    val key: SessionKey? = null,
    val draft: String = "",
    val pinned: Boolean = false,
    val messages: List<Message> = emptyList(),
    val hasMore: Boolean = false,
    val cursor: String? = null,
    val meta: String = "{}",
    val loading: Boolean = false,
)
