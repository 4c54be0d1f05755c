/*
 * The confirm button of the remove-computer dialog (AppComposables.MainScreen, kind 0): it closes
 * the dialog and asks the view model to remove the computer from the account.
 */
package app.chat

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class RemoveComputerButton(
    private val controller: ChatViewModel,
    private val target: Computer,
    private val removing: MutableState<Any?>,
    private val palette: AccountColors,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        TextButton(onClick = {
            removing.value = null
            controller.removeComputer(target)
        }) { Text("移除", color = Color(palette.danger.toULong())) }
    }

    // Only the force bit passes on: the caller's same or static flags are for this object, not for its own content lambda.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed and 1)
}
