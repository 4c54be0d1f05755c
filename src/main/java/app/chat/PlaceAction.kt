/*
 * The placement block of a single-child layout (ChartLabelLayout, kind 0): places the measured
 * child at the position the layout worked out.
 */
package app.chat

import androidx.compose.ui.layout.Placeable

class PlaceAction(
    private val placeable: Placeable,
    private val x: Int,
    private val y: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(x, y) }
    }
}
