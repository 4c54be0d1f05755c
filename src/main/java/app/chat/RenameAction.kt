/*
 * The save action of the rename-computer dialog (AppComposables.MainScreen, kind 0): a name that
 * is not blank closes the dialog and is sent to the view model as the computer's new name.
 */
package app.chat

import androidx.compose.runtime.MutableState

class RenameAction(
    private val controller: Any?,
    private val target: Any?,
    private val newName: Any?,
    private val renaming: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val name = (newName as MutableState<String>).value.trim()
        if (name.isEmpty()) return
        (renaming as MutableState<Any?>).value = null
        (controller as ChatViewModel).renameComputer(target as Computer, name)
    }
}
