/*
 * The auth form's "send again" label (AppComposables.AuthForm): it asks the server for a new code
 * for the e-mail (a Resend request) unless a request is running; when it went out, the code input
 * is emptied and the countdown restarts, otherwise the notice says the code could not be sent.
 */
package app.chat

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

class ResendAction(
    private val state: ReaderState,
    private val controller: ChatViewModel,
    private val reset: Boolean,
    private val email: String,
    private val code: MutableState<String>,
    private val sentAt: MutableLongState,
    private val notice: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        if (state.busy) return
        notice.value = null
        controller.login(
            AuthAction.Resend, email, "", "",
            { _ -> notice.value = "验证码没有发出，请稍后重试" },
            {
                code.value = ""
                sentAt.longValue = System.currentTimeMillis()
                notice.value = if (reset) "新的验证码已发送，请用它重置密码" else "新的验证码已发送"
            },
        )
    }
}
