/*
 * The auth form's error-code callback (AppComposables.submitAuth, kind 1; ChatViewModel.login's
 * onError): when the relay refuses a request, the code typed is emptied and the send time cleared,
 * so a new code can be asked for at once.
 */
package app.chat

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

class CodeSentCallback(
    private val code: MutableState<String>,
    private val sentAt: MutableLongState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Unit {
    override fun invoke(errorCode: Any?) {
        code.value = ""
        sentAt.longValue = 0L
    }
}
