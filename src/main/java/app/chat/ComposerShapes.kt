/*
 * The shape of the chat composer's card: rounded all round like the other floating cards.
 */
@file:JvmName("ComposerShapes")

package app.chat

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

fun composerShape(): RoundedCornerShape = RoundedCornerShape(24.dp)
