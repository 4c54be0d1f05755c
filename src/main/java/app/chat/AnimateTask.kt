/*
 * The coroutine a sheet's header drag launches for each drag delta (DispatchingLambda kind 16 over
 * SheetComponents' drag offset): the offset moves by the delta at once, never above the sheet's
 * resting place (0), since the sheet follows the finger downwards only (LayerBlocks).
 */
package app.chat

import androidx.compose.animation.core.Animatable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AnimateTask(
    private val offset: Animatable<Float, *>,
    private val delta: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        offset.snapTo((offset.value + delta).coerceAtLeast(0f))
    }
}
