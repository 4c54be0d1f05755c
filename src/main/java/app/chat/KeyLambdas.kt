/*
 * Hardware key handling of the chat composer's field, written from the composer's call before the
 * first commit's KeyHandler (the same (kind, action) form; its kind 0 sends on Ctrl+Enter) was found:
 * the composer builds KeyHandler now. Enter without Shift runs action and is consumed; Shift+Enter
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
