/*
 * The snapshot read that BackgroundJob's scroll sync watches through snapshotFlow: kind 0 reads the
 * list's first visible item and its scroll offset, so the flow emits whenever the list scrolls.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListState

class ListScrollProbe(private val list: LazyListState, private val kind: Int) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> = list.firstVisibleItemIndex to list.firstVisibleItemScrollOffset
}
