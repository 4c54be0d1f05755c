/*
 * The body of AppComposables.ErrorMessage: the message in the danger colour when it is an error
 * the last request left (emphasized), otherwise as a muted notice; tapping it runs onAction.
 */
package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

class ErrorMessageBody(
    private val message: String,
    private val emphasized: Boolean,
    private val palette: AccountColors,
    private val onAction: () -> Unit,
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        Text(
            message,
            modifier = Modifier.fillMaxWidth().clickable(onClick = onAction),
            color = Color((if (emphasized) palette.danger else palette.muted).toULong()),
            style = MaterialTheme.typography.bodyMedium.copy(fontSize = 14.sp, lineHeight = 20.sp),
            textAlign = TextAlign.Center,
        )
    }

    // Only the force bit passes on: the caller's same or static flags are for this object, not for its own content lambda.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed and 1)
}
