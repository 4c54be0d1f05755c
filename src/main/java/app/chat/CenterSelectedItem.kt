/*
 * Scrolls once to a remembered selected item: the selection is cleared before any scroll, and the
 * scroll is skipped if the message is gone or the recorded position no longer matches.
 */
package app.chat

import d5.m0
import r.g

internal suspend fun centerSelectedItem(
    chatState: ReaderState,
    listState: x.s_2,
    topItemCount: Int,
    selectedItem: t0.w0_2<SelectedItem?>,
) {
    val target = selectedItem.value ?: return
    // A selection on the last message returns early and is not cleared.
    if (target.key == chatState.messages.m0()?.id) return
    selectedItem.value = null
    val messageIndex = chatState.messages.indexOfFirst { it.id == target.messageId }.takeIf { it >= 0 } ?: return
    if (listState.e.b.g() != target.scrollX || listState.e.c.g() != target.scrollY) return
    // Messages follow topItemCount leading rows, so 2 rows and message index 3 give row 5.
    val targetRow = topItemCount + messageIndex
    listState.i(targetRow, 0)
    listState.g(-target.offset.toFloat())
}
