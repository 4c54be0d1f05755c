/*
 * A size callback of the glass screens (onSizeChanged): it keeps the measured height of a header
 * or bottom bar, in dp, in a state that the screen's scrolling content reads as its top or bottom
 * padding. Kind 0 is GlassScreenContent2's header, kind 1 its bottom bar, kind 2
 * GlassScreenContent's header column. LayoutStateAction is the same callback for the settings screen.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

open class OffsetSizeUpdater(
    private val density: Density,
    private val height: MutableState<Dp>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        val measured = with(density) { size.height.toDp() }
        if (height.value != measured) height.value = measured
    }
}
