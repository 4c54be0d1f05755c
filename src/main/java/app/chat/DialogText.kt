/*
 * The text of the remove-computer dialog (AppComposables.MainScreen, kind 1): which computer
 * leaves the list, and that it comes back once it signs in again.
 */
package app.chat

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class DialogText(@Suppress("UNUSED_PARAMETER") kind: Int, private val target: Computer) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        Text("“" + target.label + "”会从列表中移除。这台电脑再次登录后会重新出现。")
    }

    // Only the force bit passes on: the caller's same or static flags are for this object, not for its own content lambda.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed and 1)
}
