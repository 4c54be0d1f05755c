/*
 * Feeds amplitude samples into a VoiceInputController and drives a per-frame loop. sample() does
 * nothing once the controller's session is no longer the exact instance captured here, so a late
 * sample from an old session is dropped. Otherwise it appends to a list capped at 160 entries and
 * publishes a sample index. run() calls advanceFrame once per frame until the scope is cancelled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class LevelSampler(private val owner: VoiceInputController, private val target: VoiceSession, private val amplitude: Float, private val sampleOffset: Int) {
    suspend fun sample() {
        if (owner.session !== target) return
        owner.undoStack.add(amplitude)
        // This keeps only the newest 160 entries: at 165 entries, indices 0 to 4 are removed.
        if (owner.undoStack.size > 160) owner.undoStack.removeRange(0, owner.undoStack.size - 160)
        // Integer division, so an offset of 40000 gives index 2.
        val sampleIndex = sampleOffset / 16000
        owner.pcmBuffer.intValue = sampleIndex
    }

    suspend fun run(scope: CoroutineScope, transition: Transition<*>) {
        // The scale is read once from the scope's context and reused for every frame.
        val durationScale = n.c_2.n(scope.coroutineContext)
        while (scope.isActive) {
            withFrameNanos { frameTimeNanos -> advanceFrame(transition, frameTimeNanos, durationScale) }
        }
    }

    suspend fun animateTo(holder: Animatable<Float, AnimationVector1D>, targetValue: Float, animationSpec: AnimationSpec<Float>) {
        holder.animateTo(targetValue, animationSpec)
    }

    /** One frame of the transition: its animations advance to frameTimeNanos. */
    private fun advanceFrame(transition: Transition<*>, frameTimeNanos: Long, durationScale: Float) {
        transition.onFrame(frameTimeNanos, durationScale)
    }
}
