/*
 * Coroutine bodies started from the UI, picked by kind. Kind 6 is the press effect of a pressable
 * glass card (GlassKt.rememberDragState): it follows the card's interaction source and, on a
 * press, records where the card was pressed and animates the card's DragState towards pressed,
 * back again on release or cancel (a spring, or at once when animators are off), keeping
 * progress in step with the animation.
 */
package app.actions

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.chat.DragState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PushCoroutine(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            6 -> {
                val drag = first as DragState
                val source = second as InteractionSource
                source.interactions.collect { interaction ->
                    when (interaction) {
                        is PressInteraction.Press -> {
                            @Suppress("UNCHECKED_CAST")
                            (drag.position as MutableState<Offset>).value = interaction.pressPosition
                            settle(drag, 1f)
                        }
                        is PressInteraction.Release -> settle(drag, 0f)
                        is PressInteraction.Cancel -> settle(drag, 0f)
                    }
                }
            }
            else -> throw IllegalArgumentException("PushCoroutine: no body of kind $kind")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun settle(drag: DragState, target: Float) {
        val offset = drag.offset as Animatable<Float, AnimationVector1D>
        drag.scope.launch {
            if (drag.enabled) {
                offset.animateTo(target, DragState.springSpec as SpringSpec<Float>) {
                    drag.progress.floatValue = value
                }
            } else {
                offset.snapTo(target)
                drag.progress.floatValue = target
            }
        }
    }
}
