/*
 * Edits of the chat composer's field (kind 10): the new value (text, selection, composition) is
 * kept in the field's state and its text goes to the sender as the chat's draft.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class ValueChangeLambdas(
    private val kind: Int,
    private val sender: ChatSendController,
    private val field: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        field.value = value
        sender.onTextChanged(value.text)
    }
}
