/*
 * The auth form's code input (AppComposables.AuthForm): only digits are kept, up to the 6 a code
 * has, and in Verify mode a complete code is submitted at once unless a request is running.
 */
package app.chat

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

class CodeInput(
    private val verify: Boolean,
    private val code: MutableState<String>,
    private val state: ReaderState,
    private val controller: ChatViewModel,
    private val mode: AuthAction,
    private val email: String,
    private val password: MutableState<String>,
    private val sentAt: MutableLongState,
    private val onModeChange: (AuthAction?) -> Unit,
) : (String) -> Unit {
    override fun invoke(text: String) {
        val digits = text.filter { it in '0'..'9' }.take(6)
        code.value = digits
        if (verify && digits.length == 6 && !state.busy) {
            AppComposables.submitAuth(state, controller, mode, email, password, code, sentAt, onModeChange)
        }
    }
}
