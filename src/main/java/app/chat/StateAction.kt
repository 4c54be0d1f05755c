/*
 * A click that only writes the one state it holds: kind 1 opens what the state shows (true, the
 * delete-account row), kind 12 flips a Boolean (a card's expanded text), and the dialog buttons
 * (every other kind: 4, 5, 8, 13, 23, ...) close their dialog: false for a Boolean state, null for
 * any other.
 */
package app.chat

import androidx.compose.runtime.MutableState

class StateAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            1 -> true
            12 -> state.value != true
            else -> if (state.value is Boolean) false else null
        }
    }
}
