/*
 * The shape under a file-type badge (FileTypes.FileTypeBadge's Canvas): a page in the mark's tint
 * with rounded corners and its top-right corner folded over in the softer tint. kind is the
 * lambda's number among the badge draw blocks (0).
 */
package app.chat

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawLambda(@JvmField val kind: Int, @JvmField val tint: Long, @JvmField val tintSoft: Long) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val scope = arg as DrawScope
        val width = scope.size.width
        val radius = width * 0.14f
        val fold = width * 0.3f
        scope.drawRoundRect(Color(tint.toULong()), cornerRadius = CornerRadius(radius, radius))
        val corner = Path().apply {
            moveTo(width - fold, 0f)
            lineTo(width, fold)
            lineTo(width - fold, fold)
            close()
        }
        scope.drawPath(corner, Color(tintSoft.toULong()))
        return Unit
    }
}
