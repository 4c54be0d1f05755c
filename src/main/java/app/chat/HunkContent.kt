/*
 * One diff hunk of a change card (ContentLambda8, kind 9), inside a selection container: the
 * hunk's lines in a monospace code block, added lines ("+") in the added colour, removed lines
 * ("-") in the removed colour and hunk headers ("@@") in the secondary text colour.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class HunkContent(private val colors: AppColors, private val hunk: String) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        val text = buildAnnotatedString {
            hunk.lines().forEachIndexed { index, line ->
                if (index > 0) append('\n')
                val color = when {
                    line.startsWith("@@") -> colors.secondaryText
                    line.startsWith("+") -> colors.diffAdded
                    line.startsWith("-") -> colors.diffRemoved
                    else -> colors.text
                }
                withStyle(SpanStyle(color = Color(color.toULong()))) { append(line) }
            }
        }
        Text(
            text,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
                .background(Color(colors.neutralBase.toULong()), RoundedCornerShape(10.dp))
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 12.dp, vertical = 10.dp),
            fontFamily = FontFamily.Monospace,
            fontSize = 12.sp,
            lineHeight = 17.sp,
            softWrap = false,
        )
    }

    // Only the force bit passes on: the caller's same or static flags are for this object, not for its own content lambda.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed and 1)
}
