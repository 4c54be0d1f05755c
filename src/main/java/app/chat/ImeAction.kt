/*
 * A text field's keyboard action (AppComposables.LabeledTextField): kind 0 answers the Done key
 * and kind 1 the Go key; both submit the form.
 */
package app.chat

import androidx.compose.foundation.text.KeyboardActionScope

class ImeAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val submit: () -> Unit) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        submit()
    }
}
