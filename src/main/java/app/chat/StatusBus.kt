/*
 * The process-wide push status as the push service, the push controller and the screens see it:
 * the current PushStatus (secret saved, phase, online and computer counts, reason), read through
 * state and replaced whole through setState.
 */
package app.chat

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object StatusBus {
    private val mutableState = MutableStateFlow(PushStatus())

    @JvmField
    val state: StateFlow<PushStatus> = mutableState.asStateFlow()

    @JvmStatic
    fun setState(status: PushStatus) {
        mutableState.value = status
    }
}
