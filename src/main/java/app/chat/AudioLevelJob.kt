/*
 * The pinch gesture of a PDF preview (DragGestureHandler2, run by awaitEachGesture on the page
 * list): while two or more fingers are down, their zoom multiplies the current scale (read through
 * scale, kept between 1 and 4, written through setScale) and their pan moves the zoomed pages
 * (written through setOffset); back at scale 1 the pages return to the centre. One-finger moves
 * are left to the list, so it still scrolls.
 */
package app.chat

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class AudioLevelJob(
    @JvmField val scale: Function0<Any?>,
    @JvmField val setScale: Function1<Any?, Any?>,
    @JvmField val setOffset: Function1<Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<AwaitPointerEventScope, Continuation<Unit>, Any?> {
    /** The pan gathered since the pages were last at scale 1. */
    private var pan = Offset.Zero

    private val gesture: suspend AwaitPointerEventScope.() -> Unit = {
        awaitFirstDown(requireUnconsumed = false)
        do {
            val event = awaitPointerEvent()
            val pressed = event.changes.count { it.pressed }
            if (pressed >= 2) {
                val current = (scale.invoke() as? Number)?.toFloat() ?: 1f
                val next = (current * event.calculateZoom()).coerceIn(1f, 4f)
                setScale.invoke(next)
                pan = if (next <= 1.01f) Offset.Zero else pan + event.calculatePan()
                setOffset.invoke(pan)
                event.changes.forEach { if (it.positionChanged()) it.consume() }
            }
        } while (event.changes.any { it.pressed })
    }

    override fun invoke(scope: AwaitPointerEventScope, continuation: Continuation<Unit>): Any? =
        gesture.startCoroutineUninterceptedOrReturn(scope, continuation)
}
