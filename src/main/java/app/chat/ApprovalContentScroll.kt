/*
 * ApprovalContent, the message list's scrolling: to the newest item with an animation when new
 * results arrive (auto-scroll), or straight to it when a conversation's items have just loaded.
 */
@file:JvmName("ApprovalContent")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.lazy.LazyListState

/** Scrolls the list to its last item, animated; an empty list stays where it is. */
suspend fun scrollToBottom(state: LazyListState) {
    val count = state.layoutInfo.totalItemsCount
    if (count > 0) state.animateScrollToItem(count - 1)
}

/** Puts the list at its last item at once, as a freshly loaded conversation opens at its end. */
suspend fun awaitSettings(state: LazyListState) {
    val count = state.layoutInfo.totalItemsCount
    if (count > 0) state.scrollToItem(count - 1)
}
