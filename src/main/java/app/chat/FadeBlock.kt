/*
 * The graphics block of AppComposables.StaggeredEntrance (kind 0): as the entrance progress goes
 * from 0 to 1 the content fades in and rises the last 14 into place.
 */
package app.chat

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

class FadeBlock(private val progress: Animatable<Float, *>, @Suppress("UNUSED_PARAMETER") kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        val p = progress.value
        layer.alpha = p
        layer.translationY = (1f - p) * with(layer) { 14.dp.toPx() }
    }
}
