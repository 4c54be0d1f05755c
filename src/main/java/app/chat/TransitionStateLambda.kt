/*
 * The derived reads of an animated transition (animateFloat's inputs, as SheetComponents lays it
 * out): kinds 8 and 10 give the transition's target state, 9 and 11 its current segment.
 */
package app.chat

import androidx.compose.animation.core.Transition

class TransitionStateLambda(private val kind: Int, private val transition: Transition<*>) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        8, 10 -> transition.targetState
        else -> transition.segment
    }
}
