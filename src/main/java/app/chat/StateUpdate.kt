/*
 * One-argument callbacks of AppComposables that write one remembered state, picked by kind:
 * kinds 1 and 13 take a text field's new value (the password and the e-mail inputs); kind 4
 * records whether a text field holds the focus; kind 5 describes the password field's show/hide
 * toggle for accessibility by whether the password is revealed; kind 12 is the login screen's
 * disposable effect, which clears the typed password when the screen leaves the composition.
 */
package app.chat

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class StateUpdate(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            4 -> state.value = (arg as FocusState).isFocused
            5 -> (arg as SemanticsPropertyReceiver).contentDescription =
                if (state.value == true) "隐藏密码" else "显示密码"
            12 -> return object : DisposableEffectResult {
                override fun dispose() {
                    state.value = ""
                }
            }
            else -> state.value = arg as String
        }
        return Unit
    }
}
