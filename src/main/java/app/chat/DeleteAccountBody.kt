/*
 * The body of the delete-account dialog (AppComposables.DeleteAccountDialog): what deleting
 * removes, the password that confirms it, the error the last attempt left, and the cancel and
 * delete buttons; delete is on only with a password typed and no request running.
 */
package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class DeleteAccountBody(
    private val state: ReaderState,
    private val theme: AppColors,
    private val onDelete: () -> Unit,
    private val passwordInput: MutableState<String>,
    private val errorMessage: MutableState<String?>,
    private val onDismiss: () -> Unit,
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        val canDelete = passwordInput.value.isNotEmpty() && !state.busy
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                "账号、已登记的电脑和这台手机上的登录信息都会被删除，且无法恢复。请输入密码确认。",
                style = MaterialTheme.typography.bodyMedium,
                color = Color(theme.secondaryText.toULong()),
            )
            AppComposables.LabeledTextField(
                passwordInput.value, { value: String -> passwordInput.value = value; errorMessage.value = null },
                "密码", null, true, 0, 0, ContentType.Password, { if (canDelete) onDelete() }, currentComposer, 0, 0x60,
            )
            errorMessage.value?.let { Text(it, color = Color(theme.errorText.toULong()), style = MaterialTheme.typography.bodySmall) }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) { Text("取消") }
                TextButton(onClick = onDelete, enabled = canDelete) { Text("删除账号", color = Color(theme.diffRemoved.toULong())) }
            }
        }
    }

    // Only the force bit passes on: the caller's same or static flags are for this object, not for its own content lambda.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed and 1)
}
