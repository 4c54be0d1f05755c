/*
 * The graphics layer of a sheet's surface (app.SheetLayoutContent, kind 1): a sheet rises from the
 * bottom edge as its progress goes from 0 to 1 and follows the header drag's offset downwards; a
 * page (expanded) slides in from the end edge instead.
 */
package app.chat

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class LayerBlocks(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val offset: Animatable<Float, *>,
    private val progress: State<Float>,
    private val expanded: Boolean,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        val shown = progress.value
        if (expanded) {
            layer.translationX = (1f - shown) * layer.size.width
        } else {
            layer.translationY = offset.value + (1f - shown) * layer.size.height
        }
    }
}
