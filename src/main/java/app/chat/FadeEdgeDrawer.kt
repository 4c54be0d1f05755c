/*
 * The fading edges of a horizontally scrolling row (AnimatedModifier's fade branch): draws the
 * content, then wipes it out toward each edge over width dp, the start edge by startAlpha (1 while
 * the row can scroll back) and the end edge by endAlpha (1 while it can scroll on). The layer under
 * it is offscreen, so the wipe (DstOut) clears only the row's own pixels. In right-to-left layouts
 * the start edge is on the right.
 */
package app.chat

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

class FadeEdgeDrawer(
    private val width: Float,
    private val isRtl: Boolean,
    private val endAlpha: State<Float>,
    private val startAlpha: State<Float>,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val edge = minOf(with(scope) { width.dp.toPx() }, scope.size.width / 2f)
        if (edge <= 0f) return
        val left = if (isRtl) endAlpha.value else startAlpha.value
        val right = if (isRtl) startAlpha.value else endAlpha.value
        if (left > 0f) {
            scope.drawRect(
                Brush.horizontalGradient(listOf(Color.Black.copy(alpha = left), Color.Transparent), 0f, edge),
                Offset.Zero, Size(edge, scope.size.height), blendMode = BlendMode.DstOut,
            )
        }
        if (right > 0f) {
            val x = scope.size.width - edge
            scope.drawRect(
                Brush.horizontalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = right)), x, scope.size.width),
                Offset(x, 0f), Size(edge, scope.size.height), blendMode = BlendMode.DstOut,
            )
        }
    }
}
