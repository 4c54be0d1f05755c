/*
 * Parts of the chat composer: the dictation controller it keeps (rememberVoiceRecorder: one per
 * view model, released when the composer leaves), whether the chat shown is still being created
 * (isCreating: the placeholder row with status "creating"), and the recording indicator that
 * takes the left of the bottom row while a dictation runs (a red dot, the seconds recorded and
 * what ends the recording).
 */
@file:JvmName("ComposerWidgets")

package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/** The composer's dictation controller; scope defaults to the composer's own coroutine scope. */
@Composable
fun rememberVoiceRecorder(viewModel: ChatViewModel, scope: CoroutineScope? = null): VoiceInputController {
    val context = LocalContext.current.applicationContext
    val composerScope = rememberCoroutineScope()
    val jobScope = scope ?: composerScope
    val controller = remember(viewModel, jobScope) { VoiceInputController(viewModel, context, jobScope) }
    // Leaving the composer ends a dictation and lets the microphone go.
    DisposableEffect(controller) { onDispose { controller.reset() } }
    return controller
}

/** True while thread is the placeholder of a chat being created. */
fun isCreating(thread: Chat?): Boolean = thread?.status == "creating"

/** The left of the bottom row while dictating: a red dot, the seconds recorded and how it ends. */
@Composable
fun recordingIndicator(controller: VoiceInputController, modifier: Modifier) {
    val phase = controller.state.value
    val seconds = controller.pcmBuffer.intValue
    val hint = when (phase) {
        RecordPhase.Hold -> "松手结束"
        RecordPhase.Transcribing -> "正在转文字…"
        RecordPhase.Press -> "正在打开麦克风…"
        else -> "点麦克风结束"
    }
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier
                .size(8.dp)
                .background(if (phase == RecordPhase.Transcribing) MaterialTheme.colorScheme.outline else Color(0xFFE5484D), CircleShape),
        )
        Spacer(Modifier.width(8.dp))
        Text(
            "%d:%02d  %s".format(seconds / 60, seconds % 60, hint),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
