/*
 * Wraps Compose's waitForUpOrCancellation as a pointer-scope extension fixed to the Main pass. It
 * returns the up change, or null on cancellation.
 */
package app.chat

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

private class MainThreadTask {
    // Waits in the main pass until the pointer is released or the gesture is cancelled.
    suspend fun AwaitPointerEventScope.awaitRelease(): PointerInputChange? =
        waitForUpOrCancellation(PointerEventPass.Main)
}
