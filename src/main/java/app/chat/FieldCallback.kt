/*
 * Callbacks of AppComposables' forms, picked by kind. Kind 0 is the auth form's e-mail input:
 * edits reach the caller's e-mail text unless a request is running. Kind 1 is a text field's
 * semantics: the field is announced by its label and, when given, carries its autofill content
 * type. Kind 2 changes the login screen's auth mode (null goes back to the sign-in body) and
 * clears the error the last request left.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.contentType

class FieldCallback(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> if (!(first as ReaderState).busy) (second as (String) -> Unit)(arg as String)
            1 -> {
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = first as String
                (second as ContentType?)?.let { receiver.contentType = it }
            }
            else -> {
                (second as MutableState<AuthAction?>).value = arg as AuthAction?
                (first as ChatViewModel).clearError()
            }
        }
    }
}
