/*
 * The value-change callback the screens hand to their text fields and error reporters: each call
 * writes the new value into the state holder it was built over, so the field or message shows it
 * on the next recomposition. The kind tells the callers' fields apart (7 an error message, 8 to 11
 * the password and e-mail fields, 19 and 20 a note's name and content); all write the same way.
 */
package app.chat

import androidx.compose.runtime.MutableState

class ErrorCallback(private val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
