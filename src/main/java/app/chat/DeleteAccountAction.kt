/*
 * The delete button of the delete-account dialog (AppComposables.DeleteAccountDialog): with a
 * password typed and no request running, it asks the view model to delete the account with that
 * password; a refusal comes back as the dialog's error line.
 */
package app.chat

import androidx.compose.runtime.MutableState

class DeleteAccountAction(
    private val state: ReaderState,
    private val controller: ChatViewModel,
    private val passwordInput: MutableState<String>,
    private val errorMessage: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        val password = passwordInput.value
        if (password.isEmpty() || state.busy) return
        errorMessage.value = null
        controller.deleteAccount(password) { error -> errorMessage.value = error }
    }
}
