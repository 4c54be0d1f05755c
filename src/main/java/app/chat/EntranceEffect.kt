/*
 * The effect of AppComposables.StaggeredEntrance (kind 0): after a delay that grows with the
 * item's order (so items further down the screen come in later) the entrance progress animates to
 * 1. Content that starts fully shown (animations off) is left as it is.
 */
package app.chat

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class EntranceEffect(
    private val progress: Animatable<Float, AnimationVector1D>,
    private val order: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        if (progress.value >= 1f) return
        delay(order * 55L)
        progress.animateTo(1f, tween(durationMillis = 460, easing = CubicBezierEasing(0.2f, 0.8f, 0.2f, 1f)))
    }
}
