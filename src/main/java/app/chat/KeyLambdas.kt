/*
 * Hardware key handling of the chat composer's field (kind 0, the one the composer uses): Enter
 * without Shift runs action, the same send the send button runs, and is consumed; Shift+Enter
 * and every other key go on to the field.
 */
package app.chat

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class KeyLambdas(private val kind: Int, private val action: () -> Unit) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.key != Key.Enter || event.isShiftPressed) return false
        // The press sends; its release is consumed too, so the field never sees the Enter.
        if (event.type == KeyEventType.KeyDown) action()
        return true
    }
}
