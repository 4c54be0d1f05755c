/*
 * Two suspend helpers finish a drag gesture. The first either runs the sheet's dismissal or animates
 * the offset back to zero. The second runs a fling through the scroller's resolved fling behavior
 * and records the velocity that remains.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.chat

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Ref

/**
 * Ends a drag: runs the handler's callback when the offset or the fling velocity passes its
 * threshold, otherwise animates the offset back to zero.
 */
suspend fun FlingCoroutine(
    velocityPx: Animatable<Float, *>,
    density: Density,
    handler: ViewState,
    velocity: Float,
) {
    // The offset threshold is 96 converted from pixels to dp, for example 32 at density 3.0.
    // Either test alone is enough to open.
    val shouldOpen = velocityPx.value > with(density) { 96.toDp().value } ||
        velocity > 1200f
    if (shouldOpen) {
        (handler.state.value as () -> Any?).invoke()
    } else {
        velocityPx.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = 160)
        )
    }
}

/**
 * Performs a fling with the resolved fling behavior and stores the velocity left over in [state].
 */
suspend fun FlingCoroutine(
    dragScope: r.m_2,
    scroller: r.i_2<*>,
    state: Ref.FloatRef,
    velocity: Float,
) {
    val flingScope = r.h_2(0, scroller, dragScope)
    with(scroller.resolvedFlingBehavior) {
        state.element = flingScope.performFling(velocity)
    }
}
