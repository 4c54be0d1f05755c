/*
 * The gesture loop BackgroundJob's pointer case runs (kind 13): for each gesture it reports the
 * first press position to onPress, then the release position to onRelease, or calls onCancel when
 * the gesture is taken by another consumer. It runs until its scope is cancelled.
 */
package app.chat

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class PointerTracking(
    private val scope: PointerInputScope,
    private val onPress: Any?,
    private val onRelease: Any?,
    private val onCancel: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(outer: CoroutineScope): Nothing {
        scope.awaitEachGesture {
            val down = awaitFirstDown()
            (onPress as? (Offset) -> Unit)?.invoke(down.position)
            val up = waitForUpOrCancellation()
            if (up != null) (onRelease as? (Offset) -> Unit)?.invoke(up.position) else (onCancel as? () -> Unit)?.invoke()
        }
        // awaitEachGesture only returns when its scope ends; the loop is not meant to finish.
        throw kotlinx.coroutines.CancellationException("Pointer tracking ended")
    }
}
