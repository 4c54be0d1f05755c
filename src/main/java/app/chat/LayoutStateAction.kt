/*
 * The size callback of the settings screen's header (SettingsContent, kind 3; onSizeChanged): it
 * keeps the header's measured height, in dp, in the state the scrolling content below reads as
 * its top padding.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

class LayoutStateAction(
    private val density: Density,
    private val height: MutableState<Dp>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        val measured = with(density) { size.height.toDp() }
        if (height.value != measured) height.value = measured
    }
}
