/*
 * The sign-in button of the login screen (AppComposables.LoginScreen, kind 0): with both fields
 * filled (always in demo mode) and no request running, it signs in with the e-mail and password
 * at the form's server address (LoginOrConfigTask id 0, a LoginTask). On success the autofill
 * service is told the form was submitted, so it can offer to save the credentials.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.autofill.AutofillManager

class LoginAction(
    private val canSubmit: Boolean,
    private val state: ReaderState,
    private val controller: ChatViewModel,
    private val emailInput: MutableState<String>,
    private val passwordInput: MutableState<String>,
    private val autofill: AutofillManager?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        LoginOrConfigTask(canSubmit, state, controller, emailInput, passwordInput, autofill, 0).invoke()
    }
}
