/*
 * The shapes a reader row draws its message in (ItemRenderer hands it on to MessageItemContent):
 * the user's bubble, the agent's text and a tool or other card.
 */
package app.chat

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

class ThreeStateHolder(
    @JvmField val mine: Shape = RoundedCornerShape(18.dp, 18.dp, 4.dp, 18.dp),
    @JvmField val theirs: Shape = RoundedCornerShape(4.dp),
    @JvmField val card: Shape = RoundedCornerShape(12.dp),
)
