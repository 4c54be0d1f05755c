/*
 * Text sizes of the question card taken from the theme's typography: bodyText for the card's
 * question text and smallText for the warning lines under it (record not found, draft not empty).
 */
package app.chat

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

object TypeScale {
    @JvmStatic
    fun bodyText(typography: Typography): TextStyle = typography.bodyMedium

    @JvmStatic
    fun smallText(typography: Typography): TextStyle = typography.bodySmall
}
