/*
 * Turns raw pointer events into a clamped zoom scale and a pan offset and reports each change
 * through onZoom. It loops over pointer events from the first press until every pointer has
 * lifted.
 */
package app.chat

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange
import kotlin.coroutines.Continuation

class PinchZoomSuspendLambda(
    private val scaleSource: ValueSource<Float>,
    private val offsetSource: ValueSource<Offset>,
    private val onZoom: (Float, Offset) -> Unit
) : (AwaitPointerEventScope, Continuation<Unit>) -> Any? {
    private val gesture: suspend AwaitPointerEventScope.() -> Unit = { invokeSuspend() }

    /** awaitEachGesture runs this as its suspending block on the pointer scope (DragGestureHandler). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AwaitPointerEventScope, continuation: Continuation<Unit>): Any? =
        (gesture as (AwaitPointerEventScope, Continuation<Unit>) -> Any?)(scope, continuation)

    // Two or more pointers zoom and pan; a single pointer only pans while zoomed in.
    suspend fun AwaitPointerEventScope.invokeSuspend() {
        // The starting values are read once, so outside changes made during the gesture are not
        // seen until the next one.
        var scale = scaleSource.value()
        var offset = offsetSource.value()
        // requireUnconsumed = false lets the gesture start even if a child already consumed the
        // down event.
        awaitFirstDown(requireUnconsumed = false)
        while (true) {
            val event = awaitPointerEvent()
            val pressed = event.changes
            if (pressed.size >= 2) {
                val rawZoom = run {
                    // Compares centroid spread at current (true) and previous (false) positions: a
                    // spread that grows from 100 to 150 px gives a zoom of 1.5, and a zero spread
                    // gives 1 to avoid dividing by zero.
                    val z = event.calculateCentroidSize(true)
                    val p = event.calculateCentroidSize(false)
                    if (z == 0f || p == 0f) 1f else z / p
                }
                val pan = run {
                    val current = event.calculateCentroid(true)
                    if (current == Offset.Unspecified) Offset.Zero else current - event.calculateCentroid(false)
                }
                if (rawZoom != 1f || pan != Offset.Zero) {
                    // Scale stays within 1 to 8, so 6 × 1.5 = 9 becomes 8.
                    scale = (scale * rawZoom).coerceIn(1f, 8f)
                    offset += pan
                    onZoom(scale, offset)
                    // Consuming the changes keeps parent scrollers from also acting on them.
                    pressed.forEach { it.consume() }
                }
            } else if (scale > 1.01f) {
                val change = pressed.firstOrNull()
                if (change != null) {
                    val pan = change.positionChange()
                    if (pan != Offset.Zero) {
                        offset += pan
                        onZoom(scale, offset)
                        change.consume()
                    }
                }
            }
            if (pressed.isEmpty()) break
            if (pressed.none { it.pressed }) break
        }
    }
}
