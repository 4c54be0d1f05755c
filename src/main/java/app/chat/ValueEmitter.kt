/*
 * Passes start, end, curve and the float currently held in the shared Ref to
 * SmartInputManager.launchAutoScroll. It then snaps the animatable straight to the returned value,
 * with no animation in between.
 */
package app.chat

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref

class ValueEmitter(
    private val collector: Animatable<Float, AnimationVector1D>,
    private val state: Ref.FloatRef,
    private val start: Float,
    private val end: Float,
    private val curve: FloatState,
) {
    suspend fun call() {
        val eased = SmartInputManager.launchAutoScroll(
            start, end, curve, state.element,
        )
        collector.snapTo(eased)
    }
}
