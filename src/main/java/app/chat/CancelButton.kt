/*
 * The "cancel" button of AppComposables' dialogs: kind 0 closes the remove-computer dialog (its
 * target becomes null), and so the composer's selector confirmation (AgentSupport.renderComposer),
 * kind 1 the sign-out confirmation.
 */
package app.chat

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class CancelButton(private val state: MutableState<Any?>, private val kind: Int) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        TextButton(onClick = { state.value = if (kind == 1) false else null }) { Text("取消") }
    }

    // Only the force bit passes on: the caller's same or static flags are for this object, not for its own content lambda.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed and 1)
}
