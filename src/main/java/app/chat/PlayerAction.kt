/*
 * No-argument actions over two remembered states, picked by kind. Kind 0 is the success of an
 * e-mail request (ChatAction): the refusal message is cleared and the code input emptied. Kind 1
 * is the e-mail dialog's success (SettingsSheetLambda: the link-email request went through): the
 * dialog closes and the "sent" flag shows the verification mail. Kind 2 opens the feedback sheet
 * (SettingsContent): the sheet selector takes the feedback row's title and the sheet's "sent" flag
 * starts over. Kind 4 is the voice term sheet's 删除 (SheetContent): the word asked to be removed
 * becomes the term's word as it was (the list's row tap asks the same, ClickAction 25).
 */
package app.chat

import androidx.compose.runtime.MutableState

class PlayerAction(
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                first.value = null
                second.value = ""
            }
            1 -> {
                second.value = null
                first.value = true
            }
            2 -> {
                first.value = false
                second.value = "反馈问题"
            }
            else -> second.value = first.value
        }
    }
}
