/*
 * The fade of GlassKt's TopEdge and BottomEdge: variants 0 (top) and 2 (bottom) are the backdrop
 * effects of the Liquid style (the content behind the edge blurred by radius), variants 1 (top)
 * and 3 (bottom) the plain fade drawn behind the edge, the background colour running out to
 * transparent towards the content.
 */
package app.chat

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.kyant.backdrop.BackdropEffectScope
import com.kyant.backdrop.effects.blur

class EffectEdgeFade(
    @JvmField val radius: Float,
    @JvmField val variant: Int,
    @JvmField val background: Long,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0, 2 -> (arg as BackdropEffectScope).blur(radius)
            else -> {
                val scope = arg as DrawScope
                val color = Color(background.toULong())
                val clear = color.copy(alpha = 0f)
                // The top edge is solid at its top, the bottom edge at its bottom.
                val colors = if (variant == 1) listOf(color, clear) else listOf(clear, color)
                scope.drawRect(Brush.verticalGradient(colors, startY = 0f, endY = scope.size.height), Offset.Zero, scope.size)
            }
        }
        return Unit
    }
}
