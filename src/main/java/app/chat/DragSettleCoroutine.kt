/*
 * Works in three stages. It waits for slop to decide whether the gesture is a horizontal swipe,
 * then follows the finger through dampedOffset, and finally settles by position and velocity. The
 * offset is only ever moved from coroutines launched in scope, and triggered records whether the
 * shown offset has passed triggerDistance.
 */
package app.chat

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Tracks one horizontal swipe on a row and settles it once the pointer is released.
suspend fun AwaitPointerEventScope.trackSwipe(
    offset: Animatable<Float, AnimationVector1D>,
    controller: StateHolder2,
    key: String,
    scope: CoroutineScope,
    triggerDistance: Float,
    haptics: HapticFeedback,
    freeDistance: Float,
    disabled: MutableState<Boolean>,
    width: MutableFloatState,
    triggered: MutableState<Boolean>,
    maxOverscroll: Float,
    swipedState: State<Boolean>,
    actionState: State<() -> Unit>,
    metrics: c3.c_2,
    pendingState: State<() -> Unit>,
) {
    // The Initial pass with requireUnconsumed = false sees the press before child handlers, even
    // when it is already consumed.
    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    if (disabled.value) return
    val start = offset.value
    // Whether the press landed within the part of the row that is already swiped open.
    val inRevealedArea = start > 0f && down.position.x >= width.floatValue - start
    // A press outside the open area of a swiped row is consumed so the content does not react, and
    // its release closes the row.
    if (start > 0f && !inRevealedArea) {
        down.consume()
    }
    val slop = viewConfiguration.touchSlop
    var drag = Offset.Zero
    while (true) {
        val change = awaitPointerEvent(PointerEventPass.Initial).changes
            .firstOrNull { it.id == down.id } ?: return
        if (!change.pressed) {
            if (start > 0f && !inRevealedArea) {
                change.consume()
                resetSwipe(scope, controller, key, triggered, offset)
            }
            return
        }
        drag += change.positionChange()
        // Needs horizontal travel beyond slop and more than 1.3 times the vertical travel; a drag
        // of (10, 7) with slop 8 passes, since 10 > 9.1.
        if (abs(drag.x) > slop && abs(drag.x) > abs(drag.y) * 1.3f) {
            if (start == 0f && drag.x > 0f) return
            change.consume()
            controller.state.value = key
            break
        }
        if (abs(drag.y) > slop) {
            if (start > 0f) {
                resetSwipe(scope, controller, key, triggered, offset)
            }
            return
        }
    }

    val tracker = VelocityTracker()
    // Maps start back to an undamped value. For example, with freeDistance 100 and maxOverscroll
    // 100, a start of 115 gives 15 / 0.3 + 100 = 150, and the two upper branches meet at 200 when
    // start is 130.
    var rawOffset = (
        if (start <= freeDistance) {
            start
        } else if (start <= maxOverscroll * 0.3f + freeDistance) {
            (start - freeDistance) / 0.3f + freeDistance
        } else {
            (1 - 0.3f) * maxOverscroll + start
        }
        ) - drag.x
    scope.launch { offset.animateTo(calculateSwipeOffset(freeDistance, maxOverscroll, width, rawOffset)) }
    while (true) {
        val change = awaitPointerEvent(PointerEventPass.Initial).changes
            .firstOrNull { it.id == down.id } ?: break
        tracker.addPosition(change.uptimeMillis, change.position)
        if (!change.pressed) {
            change.consume()
            break
        }
        rawOffset -= change.positionChange().x
        val displayed = calculateSwipeOffset(freeDistance, maxOverscroll, width, rawOffset)
        scope.launch { offset.snapTo(displayed) }
        val reached = displayed >= triggerDistance
        if (reached != triggered.value) {
            triggered.value = reached
            if (reached) {
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            }
        }
        change.consume()
    }

    // The tracker reports pixels per second, so dividing by 1000 gives pixels per millisecond for
    // the 0.3 thresholds. A negative value means a leftward, opening motion.
    val velocity = tracker.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE)).x / 1000.0f
    val current = calculateSwipeOffset(freeDistance, maxOverscroll, width, rawOffset)
    if (current >= triggerDistance && velocity < 0.3f) {
        onSwipeConfirm(
            scope, swipedState, controller, key, triggered, offset,
            actionState, disabled, metrics, width, pendingState
        )
        return
    }
    // Rests at freeDistance unless the row was flung right faster than 0.3, or released slowly
    // with under half of freeDistance showing. With freeDistance 100 and velocity 0.1, a current
    // of 40 resets and 60 rests.
    if (!(velocity > 0.3f) && (!(velocity > -0.3f) || !(current < freeDistance / 2))) {
        setBooleanState(triggered, false)
        scope.launch { offset.animateTo(freeDistance) }
        return
    }
    resetSwipe(scope, controller, key, triggered, offset)
}
