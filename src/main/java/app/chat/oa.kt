/*
 * How UiComponentsKt.MenuItemGroup lays out a floating menu: the panel is measured within the
 * host less the system bars and placed by the spec's arrangement next to its anchor (the anchor's
 * bounds in the root, made relative to the host at anchorPosition): below the anchor, its end
 * (BelowEnd) or start (BelowStart) edge lined up with the anchor's, or at the anchor's top-left
 * (AtPoint); above the anchor when it does not fit below, and kept inside the bars. The point the
 * panel opens from is written to transformOrigin, which the panel's scale animation pivots on.
 */
package app.chat

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

class oa(
    @JvmField val systemBars: WindowInsets,
    @JvmField val spec: FloatingPanelSpec,
    @JvmField val anchorPosition: Long,
    @JvmField val transformOrigin: MutableState<TransformOrigin>,
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else constraints.minHeight
        val left = systemBars.getLeft(this, layoutDirection)
        val top = systemBars.getTop(this)
        val right = systemBars.getRight(this, layoutDirection)
        val bottom = systemBars.getBottom(this)
        val areaWidth = (width - left - right).coerceAtLeast(0)
        val areaHeight = (height - top - bottom).coerceAtLeast(0)
        val placeables = measurables.map { it.measure(Constraints(maxWidth = areaWidth, maxHeight = areaHeight)) }
        val panelWidth = placeables.maxOfOrNull { it.width } ?: 0
        val panelHeight = placeables.maxOfOrNull { it.height } ?: 0

        val host = Offset(Float.fromBits((anchorPosition shr 32).toInt()), Float.fromBits(anchorPosition.toInt()))
        val anchor = spec.anchor.translate(-host.x, -host.y)
        val gap = 4.dp.toPx()
        val anchorX = if (spec.arrangement == HitPosition.BelowEnd) anchor.right else anchor.left
        val wantedX = if (spec.arrangement == HitPosition.BelowEnd) anchorX - panelWidth else anchorX
        val below = if (spec.arrangement == HitPosition.AtPoint) anchor.top else anchor.bottom + gap
        val fitsBelow = below + panelHeight <= height - bottom
        val anchorY = if (fitsBelow) below else anchor.top - gap
        val wantedY = if (fitsBelow) below else anchorY - panelHeight
        val x = wantedX.roundToInt().coerceIn(left, (width - right - panelWidth).coerceAtLeast(left))
        val y = wantedY.roundToInt().coerceIn(top, (height - bottom - panelHeight).coerceAtLeast(top))
        if (panelWidth > 0 && panelHeight > 0) {
            transformOrigin.value = TransformOrigin(
                ((anchorX - x) / panelWidth).coerceIn(0f, 1f),
                ((anchorY - y) / panelHeight).coerceIn(0f, 1f),
            )
        }
        return layout(width, height) {
            placeables.forEach { it.place(x, y) }
        }
    }
}
