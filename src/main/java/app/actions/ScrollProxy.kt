/*
 * Two providers GlassKt.glass hands to the glass drawing: kind 6 gives the card's shape, kind 7
 * the inner shadow of a pressed card, which deepens with the press progress of its DragState
 * (none while it rests).
 */
package app.actions

import androidx.compose.ui.unit.dp
import app.chat.DragState
import com.kyant.backdrop.shadow.InnerShadow

class ScrollProxy(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 6) {
            return target
        }
        val progress = (target as DragState).progress.floatValue.coerceIn(0f, 1f)
        return if (progress <= 0f) null else InnerShadow(radius = (8f * progress).dp, alpha = progress)
    }
}
