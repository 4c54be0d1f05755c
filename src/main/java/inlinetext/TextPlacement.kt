/*
 * Measures the link children of a text (the measurables that carry a text range's layout as
 * parent data): each is measured to the exact size its range's measure policy gives, and kept with
 * the position it is to be placed at, which the range works out when the children are placed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package inlinetext

import androidx.compose.foundation.text.TextRangeLayoutMeasureScope
import androidx.compose.foundation.text.TextRangeLayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

object TextPlacement {
    /**
     * The placeables of the text-range children of measurables, each with its position's provider;
     * null while shouldMeasure says the links are not measured yet. Other children are left out.
     */
    @JvmStatic
    fun placeables(
        measurables: List<Measurable>,
        shouldMeasure: () -> Boolean,
    ): ArrayList<Pair<Placeable, (() -> IntOffset)?>>? {
        if (!shouldMeasure()) return null
        val scope = TextRangeLayoutMeasureScope()
        val placed = ArrayList<Pair<Placeable, (() -> IntOffset)?>>(measurables.size)
        for (measurable in measurables) {
            val range = measurable.parentData as? TextRangeLayoutModifier ?: continue
            val size = with(range.measurePolicy) { scope.measure() }
            val placeable = measurable.measure(
                Constraints.fitPrioritizingWidth(size.width, size.width, size.height, size.height)
            )
            placed.add(placeable to size.place)
        }
        return placed
    }
}
