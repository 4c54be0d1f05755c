/*
 * The resend countdown of AppComposables.AuthForm (kind 1), launched again whenever a code is
 * sent: from the time the code went out (sentAt, 0 when none was sent) it counts the seconds left
 * of the 60-second wait before another code may be asked for, once a second, down to 0.
 */
package app.chat

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CountdownEffect(
    private val sentAt: MutableLongState,
    private val countdown: MutableIntState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        val sent = sentAt.longValue
        if (sent <= 0L) {
            countdown.intValue = 0
            return
        }
        while (true) {
            val left = RESEND_WAIT_SECONDS - ((System.currentTimeMillis() - sent) / 1000L).toInt()
            countdown.intValue = left.coerceIn(0, RESEND_WAIT_SECONDS)
            if (left <= 0) return
            delay(1000L)
        }
    }

    companion object {
        const val RESEND_WAIT_SECONDS = 60
    }
}
