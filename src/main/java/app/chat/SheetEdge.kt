/*
 * The rim drawn along a sheet's rounded edge (SheetStyles.sheetSurface): its width. STANDARD is a
 * hairline in the palette's border colour.
 */
package app.chat

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class SheetEdge(val width: Dp) {
    STANDARD(0.5.dp),
}
