/*
 * Text styles taken from the theme's typography: code (monospaced lines of a diff or a file),
 * caption (the small size note of a file row) and fromTypography (the small notes of a document
 * preview: converting, truncated, errors).
 */
package app.chat

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

object TextStyles {
    @JvmStatic
    fun code(typography: Typography): TextStyle = typography.bodySmall.copy(fontFamily = FontFamily.Monospace)

    @JvmStatic
    fun caption(typography: Typography): TextStyle = typography.labelSmall

    @JvmStatic
    fun fromTypography(typography: Typography): TextStyle = typography.bodySmall
}
