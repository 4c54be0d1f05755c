/*
 * Supplies two suspending loops for Compose callers: one writes the wall-clock time into a state
 * holder every second, the other waits frame by frame. clock is the first as a produceState
 * producer (the seconds a waiting message shows).
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

object TimestampTicker {
    @JvmField val clock: suspend ProduceStateScope<Long>.() -> Unit = { tick(this) }

    suspend fun tick(holder: MutableState<Long>) {
        // This loop never exits by itself; it ends only when the coroutine is cancelled while
        // suspended in delay.
        while (true) {
            holder.value = System.currentTimeMillis()
            delay(1000L)
        }
    }

    // Waits for one frame after another for as long as the scope stays active.
    suspend fun tickWhileActive(scope: CoroutineScope) {
        while (scope.isActive) {
            withFrameNanos { }
        }
    }
}
