/*
 * The body of the rename-computer dialog (AppComposables.MainScreen, kind 0): the name field,
 * seeded with the computer's current name, and the cancel and save buttons; save (also the
 * keyboard's done key) is on only while the name is not blank.
 */
package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class RenameDialogBody(
    private val newName: Any?,
    private val onSave: () -> Unit,
    private val renaming: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        val name = newName as MutableState<String>
        val target = renaming as MutableState<Any?>
        val canSave = name.value.isNotBlank()
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            AppComposables.LabeledTextField(
                name.value, { value: String -> name.value = value }, "电脑名称", null, false, 0, 0, null,
                { if (canSave) onSave() }, currentComposer, 0, 0xF0,
            )
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = { target.value = null }) { Text("取消") }
                TextButton(onClick = onSave, enabled = canSave) { Text("保存") }
            }
        }
    }

    // Only the force bit passes on: the caller's same or static flags are for this object, not for its own content lambda.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed and 1)
}
