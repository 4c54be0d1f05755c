/*
 * Shapes of the floating cards: a sheet shown as a card over the screen (PanelStyle.Glass, in
 * app.SheetLayoutContent) is rounded all round, at the theme's large corner size.
 */
package app.chat

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object CardShapes {
    @JvmField
    val floating = RoundedCornerShape(24.dp)
}
