/*
 * No-argument commands of AppComposables that set one remembered state, picked by kind: kinds 0
 * and 1 close the rename and the remove dialog (their target becomes null), kind 2 shows the
 * confirm dialog and kind 7 hides it, and kind 6 flips whether the password is shown. The dialog
 * buttons' other kinds (5, 21) close their dialog: false for a Boolean state, null for any other.
 */
package app.chat

import androidx.compose.runtime.MutableState

class StateCommand(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> state.value = true
            6 -> state.value = state.value != true
            7 -> state.value = false
            else -> state.value = if (state.value is Boolean) false else null
        }
    }
}
