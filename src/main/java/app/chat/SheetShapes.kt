/*
 * Shapes of the sheets: a bottom sheet (PanelStyle.Opaque, in app.SheetLayoutContent) is rounded at
 * its top corners only, at the theme's extra-large corner size, and runs square into the bottom edge.
 */
package app.chat

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object SheetShapes {
    @JvmField
    val bottomSheet = RoundedCornerShape(topStart = 26.dp, topEnd = 26.dp)
}
