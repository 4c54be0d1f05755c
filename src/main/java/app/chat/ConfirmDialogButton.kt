/*
 * The confirm button of the sign-out dialog (AppComposables.rememberConfirmAction, kind 0): it
 * closes the dialog and signs out.
 */
package app.chat

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class ConfirmDialogButton(
    private val controller: ChatViewModel,
    private val showing: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        TextButton(onClick = {
            showing.value = false
            controller.logout()
        }) { Text("退出登录") }
    }

    // Only the force bit passes on: the caller's same or static flags are for this object, not for its own content lambda.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed and 1)
}
