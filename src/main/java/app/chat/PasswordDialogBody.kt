/*
 * The body of the password dialog (AppComposables.PasswordChangeDialog): a code is e-mailed to
 * the account's address (a Forgot request), then the code and the new password of at least 12
 * characters set the password (a Reset request); sent runs once it is saved. changePassword picks
 * the wording for changing a password rather than setting the first one. The message line shows
 * how the last request went.
 */
package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.unit.dp

class PasswordDialogBody(
    private val changePassword: Boolean,
    private val state: ReaderState,
    private val controller: ChatViewModel,
    private val sent: () -> Unit,
    private val passwordInput: MutableState<String>,
    private val codeInput: MutableState<String>,
    private val messageInput: MutableState<String>,
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        val email = state.account?.email ?: state.rememberedLogin
        val canSave = codeInput.value.length == 6 && passwordInput.value.length >= 12 && !state.busy
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("验证码会发送到 $email", style = MaterialTheme.typography.bodyMedium)
            AppComposables.ClickableLabel("发送验证码", {
                if (!state.busy) {
                    controller.login(
                        AuthAction.Forgot, email, "", "",
                        { site -> messageInput.value = "验证码没有发出（$site），请稍后重试" },
                        { messageInput.value = "验证码已发送，请查收邮件" },
                    )
                }
            }, currentComposer, 0)
            AppComposables.LabeledTextField(
                codeInput.value, { value: String -> codeInput.value = value.filter { it in '0'..'9' }.take(6) },
                "验证码", null, false, 3, 0, ContentType.SmsOtpCode, null, currentComposer, 0, 0x150,
            )
            AppComposables.LabeledTextField(
                passwordInput.value, { value: String -> passwordInput.value = value },
                if (changePassword) "新密码（至少 12 位）" else "密码（至少 12 位）", null, true, 0, 0,
                ContentType.NewPassword, null, currentComposer, 0, 0x160,
            )
            AppComposables.PrimaryButton(if (changePassword) "保存新密码" else "设置密码", {
                if (canSave) {
                    controller.login(
                        AuthAction.Reset, email, passwordInput.value, codeInput.value,
                        { site -> messageInput.value = "没有保存成功（$site），请检查验证码后重试" },
                        {
                            messageInput.value = ""
                            sent()
                        },
                    )
                }
            }, null, state.busy, canSave, currentComposer, 0, 0)
            if (messageInput.value.isNotBlank()) {
                Text(messageInput.value, style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    // Only the force bit passes on: the caller's same or static flags are for this object, not for its own content lambda.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed and 1)
}
