/*
 * Small non-composable pieces of the pairing screens (PairingScreensKt): DrawWithColor draws the
 * onboarding's second-page picture in one colour (kind 2, a computer: a screen outline over a
 * base), and ByteFormatter writes one byte as two lower-case hex digits for the selection key.
 */
package app.chat

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class DrawWithColor(@JvmField val kind: Int, @JvmField val color: Long) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val paint = Color(color.toULong())
        val w = scope.size.width
        val h = scope.size.height
        val stroke = 3f * scope.density
        // The screen takes the upper four fifths, the base a thin bar under it, a little wider.
        scope.drawRoundRect(
            paint,
            topLeft = Offset(w * 0.1f, 0f),
            size = Size(w * 0.8f, h * 0.8f),
            cornerRadius = CornerRadius(8f * scope.density),
            style = Stroke(stroke),
        )
        scope.drawRoundRect(
            paint,
            topLeft = Offset(0f, h * 0.86f),
            size = Size(w, h * 0.1f),
            cornerRadius = CornerRadius(4f * scope.density),
        )
    }
}

class ByteFormatter(@JvmField val kind: Int) : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence = "%02x".format(value.toInt() and 0xff)
}
