/*
 * Runs one of the suspending bodies the screens launch or hand to LaunchedEffect, picked by kind;
 * Java callers build it as TaskCoroutine(payload, null, kind) and pass it on as the effect's
 * block. Each body casts the payload to the type it needs, so pairing a kind with the wrong
 * payload fails with ClassCastException when it runs. Kind 1 puts the reader's list at its newest
 * item, kind 2 ticks a clock once a second until cancelled, kind 3 starts showing a sheet one
 * frame after it was registered, and kind 11 brings a node that gained focus into view.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.relocation.bringIntoView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The bodies of several suspending blocks, chosen by [kind]. [payload] is the object the block
 * works on; the continuation argument is the completion R8's form passed, unused here.
 */
class TaskCoroutine(
    private val payload: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // The list is put at its last item at once (ApprovalContent.awaitSettings).
            1 -> awaitSettings(payload as LazyListState)

            2 -> {
                val clock = payload as MutableLongState
                // Ticks the held time once a second. The first tick is written at once; the loop
                // has no exit and ends only when the coroutine is cancelled during delay.
                while (true) {
                    clock.longValue = System.currentTimeMillis()
                    delay(1000L)
                }
            }

            3 -> {
                val sheet = payload as ViewState
                // Waits one frame, so the sheet is first composed closed, then starts its opening
                // animation only if it is still registered at that moment.
                withFrameNanos { }
                if (sheet.isOpen()) sheet.flow.targetState = true
            }

            // Any other kind brings the focused node into view, as a focusable does when it gains
            // focus.
            else -> (payload as DelegatableNode).bringIntoView()
        }
    }
}
