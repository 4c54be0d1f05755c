/*
 * The surface drawn under a glass card's content (GlassKt.glass's onDrawSurface): fills the card
 * with its tint colour. kind is the lambda's number among the glass draw blocks (1).
 */
package app.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class TintDrawer(@JvmField val kind: Int, @JvmField val tint: Long) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val scope = arg as DrawScope
        scope.drawRect(Color(tint.toULong()))
        return Unit
    }
}
