/*
 * Plays a staggered entrance: snaps the value to 0, waits, then tweens it to 1 over 300 ms. The
 * sidebar's sections launch it as their effect (LaunchedEffect), so it is also that effect's block.
 */
package app.chat

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Resets the animatable to 0 and animates it to 1 after a staggered delay. */
class BackoffWaiter(private val phase: Int, private val joined: Boolean, private val anim: Animatable<Float, AnimationVector1D>, private val compress: Int) : suspend (CoroutineScope) -> Unit {
    /** The form the composables build the effect in; its continuation slot is never used. */
    constructor(phase: Int, joined: Boolean, anim: Animatable<Float, AnimationVector1D>, compress: Int, continuation: Continuation<*>?) :
        this(phase, joined, anim, compress)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        if (phase <= 0 || joined) return
        anim.snapTo(0f)
        // The delay grows by 24 ms per compress step plus 20 ms, so compress 3 gives 92 ms.
        val delayMs = compress * 24L + 20L
        delay(delayMs)
        anim.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 300, easing = ui.Sidebar.expandSpring),
        )
    }
}
