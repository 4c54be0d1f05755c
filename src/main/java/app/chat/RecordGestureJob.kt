/*
 * One press on the voice button (PointerActionHandler runs it for each gesture): a press while
 * idle asks for the microphone if it is not allowed yet, else starts a dictation through the
 * start action the composer keeps in startAction; a short press then keeps recording until the
 * next tap (Recording), a long one records while held (Hold) and ends on release. A press while
 * recording ends the recording.
 */
package app.chat

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.core.content.ContextCompat
import kotlin.coroutines.Continuation

class RecordGestureJob(
    private val controller: VoiceInputController,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
    private val context: Context,
    private val startAction: MutableState<() -> Unit>,
) : (AwaitPointerEventScope, Continuation<Unit>) -> Any? {
    private val gesture: suspend AwaitPointerEventScope.() -> Unit = {
        awaitFirstDown(requireUnconsumed = false).consume()
        when (controller.getState()) {
            RecordPhase.Idle -> {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // The grant comes back to VoiceInputStarter, which starts the dictation then.
                    launcher.launch(Manifest.permission.RECORD_AUDIO)
                    waitForUpOrCancellation()?.consume()
                } else {
                    startAction.value()
                    val up = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) { waitForUpOrCancellation() }
                    if (up != null) {
                        // A short press: recording goes on until the next tap.
                        up.consume()
                        if (controller.getState() == RecordPhase.Press) controller.state.value = RecordPhase.Recording
                    } else {
                        // Held: recording lasts while the finger stays down.
                        if (controller.getState() == RecordPhase.Press) controller.state.value = RecordPhase.Hold
                        waitForUpOrCancellation()?.consume()
                        if (controller.getState() == RecordPhase.Hold) controller.stop()
                    }
                }
            }
            RecordPhase.Recording, RecordPhase.Hold -> {
                waitForUpOrCancellation()?.consume()
                controller.stop()
            }
            else -> waitForUpOrCancellation()?.consume()
        }
    }

    /** awaitEachGesture runs this as its suspending block on the pointer scope. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AwaitPointerEventScope, continuation: Continuation<Unit>): Any? =
        (gesture as (AwaitPointerEventScope, Continuation<Unit>) -> Any?)(scope, continuation)
}
