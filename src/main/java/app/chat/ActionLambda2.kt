/*
 * A tap on a sheet's scrim (ConditionalPointerHandler, kind 1): the sheet's dismissal, the
 * Function0 its ViewState holds at the moment of the tap, runs.
 */
package app.chat

import androidx.compose.ui.geometry.Offset

class ActionLambda2(private val sheet: ViewState, @Suppress("UNUSED_PARAMETER") kind: Int) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        (sheet.state.value as () -> Any?).invoke()
    }
}
