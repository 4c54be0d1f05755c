/*
 * The graphics blocks of AppComposables' controls, picked by kind. Kind 1 scales the primary
 * button by its animated press scale. Kind 0 floats a text field's label: as the lift goes from 0
 * to 1 the label moves up by 11 and shrinks to 0.8 of its size towards its start edge, clearing
 * the room the input text takes below it.
 */
package app.chat

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.dp

class LayerBlock(private val value: State<Float>, private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        val v = value.value
        when (kind) {
            1 -> {
                layer.scaleX = v
                layer.scaleY = v
            }
            else -> {
                val scale = 1f - 0.2f * v
                layer.transformOrigin = TransformOrigin(0f, 0f)
                layer.scaleX = scale
                layer.scaleY = scale
                layer.translationY = -v * with(layer) { 11.dp.toPx() }
            }
        }
    }
}
