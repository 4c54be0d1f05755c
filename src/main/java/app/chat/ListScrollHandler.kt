/*
 * Collects the scroll positions ListScrollProbe emits (kind 0) into two states: the index of the
 * first visible item, and how far that item is scrolled, in Dp of the screen's density.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.flow.FlowCollector

class ListScrollHandler(
    private val list: LazyListState,
    private val density: Density,
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val kind: Int,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        first.value = value.first
        second.value = with(density) { value.second.toDp() }
    }
}
