/*
 * Suspends for delayMillis; if cancelled, the wait ends by throwing.
 */
package app.chat

import kotlinx.coroutines.delay

internal class DelayTask(private val delayMillis: Long) {
    suspend fun run() {
        delay(delayMillis)
    }
}
