/*
 * The two blocks GlassKt.glass hangs on a pressable glass card's DragState: kind 0 is the card's
 * graphics layer, which grows the card by up to the state's threshold on each side as the press
 * animation (offset) runs, around the point where it was pressed; kind 1 follows the card's size
 * and puts that point back at the card's centre when the size changes.
 */
package app.chat

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntSize

class DragStateCallback(@JvmField val drag: DragState, @JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        if (kind == 0) {
            val layer = arg as GraphicsLayerScope
            val width = layer.size.width
            val pressed = (drag.offset.value as Float).coerceIn(0f, 1f)
            if (width > 0f) {
                val scale = 1f + 2f * drag.threshold / width * pressed
                layer.scaleX = scale
                layer.scaleY = scale
                val at = (drag.position as androidx.compose.runtime.MutableState<Offset>).value
                val height = layer.size.height
                if (height > 0f) {
                    layer.transformOrigin = TransformOrigin(
                        (at.x / width).coerceIn(0f, 1f),
                        (at.y / height).coerceIn(0f, 1f),
                    )
                }
            }
        } else {
            val size = (arg as IntSize)
            (drag.position as androidx.compose.runtime.MutableState<Offset>).value =
                Offset(size.width / 2f, size.height / 2f)
        }
        return Unit
    }
}
