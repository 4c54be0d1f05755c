/*
 * Plays a staggered entrance: snaps the value to 0, waits, then tweens it to 1 over 300 ms.
 */
package app.chat

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

/** Resets the animatable to 0 and animates it to 1 after a staggered delay. */
class BackoffWaiter(private val phase: Int, private val joined: Boolean, private val anim: Animatable<Float, AnimationVector1D>, private val compress: Int) {
    suspend fun run() {
        if (phase <= 0 || joined) return
        anim.snapTo(0f)
        // The delay grows by 24 ms per compress step plus 20 ms, so compress 3 gives 92 ms.
        val delayMs = compress * 24L + 20L
        delay(delayMs)
        anim.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 300, easing = UiComponents.expandSpring),
        )
    }
}
