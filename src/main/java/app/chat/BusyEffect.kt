/*
 * The effect of AppComposables.MainScreen keyed on the busy flag (kind 0): once the view model is
 * no longer busy, the computer that was being connected is no longer connecting, so its card
 * stops showing the spinner.
 */
package app.chat

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BusyEffect(
    private val state: ReaderState,
    private val connectingTarget: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        if (!state.busy) connectingTarget.value = null
        return Unit
    }
}
