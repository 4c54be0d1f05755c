/*
 * The look of a raised surface (app.SheetLayoutContent's floating card): in the light theme the
 * level's drop shadow, in the dark theme a hairline rim instead (shadows do not read on dark), then
 * the surface colour filled in the shape. The colour defaults to the palette's surface and the rim
 * to the palette's border; the caller clips to the same shape afterwards.
 */
package app.chat

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.unit.dp

object SurfaceEffects {
    @JvmStatic
    @Composable
    fun Modifier.elevated(
        shape: Shape,
        level: ElevationLevel,
        color: Long = Color.Unspecified.value.toLong(),
        border: BorderStroke? = null,
        rimColor: Long = Color.Unspecified.value.toLong(),
    ): Modifier {
        val palette = LocalAppColors.current
        // Colours come packed (as the Java screens pass them); Unspecified takes the palette's.
        val fillColor = Color(color.toULong())
        val rimPacked = Color(rimColor.toULong())
        val fill = if (fillColor.isSpecified) fillColor else palette.surface
        val rim = border ?: BorderStroke(0.5.dp, if (rimPacked.isSpecified) rimPacked else palette.border)
        val raised = if (palette.dark) this.border(rim, shape) else this.dropShadow(shape, level.shadow)
        return raised.background(fill, shape)
    }
}
