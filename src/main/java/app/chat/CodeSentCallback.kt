/*
 * Marks a verification code as just sent (AppComposables.submitAuth, kind 1): the code input is
 * emptied for the new code and the send time is stamped, which starts the resend countdown.
 */
package app.chat

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

class CodeSentCallback(
    private val code: MutableState<String>,
    private val sentAt: MutableLongState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        code.value = ""
        sentAt.longValue = System.currentTimeMillis()
    }
}
