/*
 * The look of a sheet (app.SheetLayoutContent): the surface of a bottom sheet (in the light theme
 * the high drop shadow, then the edge's rim in the palette's border colour along the shape) and the
 * header's title and subtitle styles taken from the theme's typography.
 */
package app.chat

import androidx.compose.foundation.border
import androidx.compose.material3.Typography
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object SheetStyles {
    @JvmStatic
    fun sheetSurface(modifier: Modifier, shape: Shape, palette: AppColors, edge: SheetEdge): Modifier {
        val shadowed = if (palette.dark) modifier else modifier.dropShadow(shape, ShadowStyles.shadowHigh)
        return shadowed.border(edge.width, palette.border, shape)
    }

    @JvmStatic
    fun titleStyle(typography: Typography): TextStyle = typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)

    @JvmStatic
    fun subtitleStyle(typography: Typography): TextStyle = typography.bodySmall
}
