/*
 * AppUtils, the chat composer's voice button (VoiceInputSection). A press while idle asks for the
 * microphone when it is not allowed yet (VoiceInputStarter takes the answer) and otherwise starts
 * a dictation for the chat shown (DispatchAction kind 3, after onClear has emptied the field so
 * the draft with the dictated text is put back into it); a short press records until the next
 * tap, a long one while held (PointerActionHandler / RecordGestureJob); the accessibility click
 * does the same (ActionBlock kind 2). A dictation ends when the app goes to the background
 * (LifecycleHook kind 0); a computer without a recognizer (voice/status 404) leaves it
 * disabled. Messages for the user (no microphone permission) go to onNote. The button draws a
 * microphone, a stop square while recording and a spinner while the text is on its way.
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.CancellationException

@Composable
fun VoiceInputSection(
    viewModel: ChatViewModel,
    controller: VoiceInputController,
    reader: ReaderState,
    onClear: () -> Unit,
    destination: VoiceDestination? = null,
    enabled: Boolean = true,
    onNote: (String) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val haptics = LocalHapticFeedback.current
    val composer by viewModel.chatController.stateView.collectAsState()
    // The dictation goes to the destination's chat when there is one, else to the composer's chat.
    val key = destination?.key ?: composer.key
    // The computer's recognizer: voice/status answering 404 (ChatViewModel.isVoiceReady) disables
    // the button for that computer; an unanswered check leaves it usable.
    val device = viewModel.state.collectAsState().value.device?.id
    var recognizer by remember(device) { mutableStateOf(true) }
    LaunchedEffect(viewModel, device) {
        val ready = try {
            viewModel.isVoiceReady()
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (failure: Exception) {
            true
        }
        controller.disabled = !ready
        recognizer = ready
    }
    val usable = enabled && key != null && recognizer && !controller.disabled
    // The button's centre in the window, read when a dictation starts (the transcript's anchor).
    val centre = remember { IntArray(2) }
    val position = remember { mutableStateOf<() -> Pair<Int, Int>>({ centre[0] to centre[1] }) }
    // What starts a dictation now; the gesture, the permission answer and the click read it.
    val startAction = remember { mutableStateOf<() -> Unit>({}) }
    SideEffect {
        val chat = key
        startAction.value = if (chat == null) {
            {}
        } else {
            val start = DispatchAction(haptics, controller, chat, null, reader, position)
            val action: () -> Unit = {
                onClear()
                start.invoke()
            }
            action
        }
    }
    val note by rememberUpdatedState(onNote)
    val logger: (Any?) -> Any? = { message ->
        note(message.toString())
        Unit
    }
    val starter = VoiceInputStarter(lifecycleOwner, usable, destination, viewModel, key, controller, logger, startAction)
    val currentStarter by rememberUpdatedState(starter)
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        currentStarter.invoke(granted)
    }
    DisposableEffect(lifecycleOwner, controller) {
        val hook = LifecycleHook(0, controller)
        lifecycleOwner.lifecycle.addObserver(hook)
        onDispose { lifecycleOwner.lifecycle.removeObserver(hook) }
    }
    val click = ActionBlock(controller, context, launcher, startAction, usable)
    val phase = controller.state.value
    val recording = phase == RecordPhase.Press || phase == RecordPhase.Hold || phase == RecordPhase.Recording
    val colors = MaterialTheme.colorScheme
    val tint = if (recording) colors.onErrorContainer else colors.onSurfaceVariant
    Box(
        Modifier
            .padding(horizontal = 4.dp)
            .size(40.dp)
            .clip(CircleShape)
            .background(if (recording) colors.errorContainer else colors.surfaceVariant)
            .alpha(if (usable) 1f else 0.4f)
            .onGloballyPositioned {
                val bounds = it.boundsInWindow()
                centre[0] = bounds.center.x.toInt()
                centre[1] = bounds.center.y.toInt()
            }
            .pointerInput(controller, usable, PointerActionHandler(controller, context, launcher, startAction, usable))
            .semantics {
                role = Role.Button
                if (!usable) disabled()
                contentDescription = if (recording) "结束录音" else "语音输入"
                onClick(label = if (recording) "结束录音" else "开始录音") { click.invoke() as Boolean }
            },
        contentAlignment = Alignment.Center,
    ) {
        if (phase == RecordPhase.Transcribing) {
            CircularProgressIndicator(Modifier.size(18.dp), color = tint, strokeWidth = 2.dp)
        } else {
            Canvas(Modifier.size(20.dp)) {
                val w = size.width
                val h = size.height
                if (recording) {
                    // Stop: a rounded square.
                    drawRoundRect(tint, Offset(w * 0.2f, h * 0.2f), Size(w * 0.6f, h * 0.6f), CornerRadius(w * 0.12f))
                } else {
                    // Microphone: the capsule, the cradle around it and the stand.
                    val stroke = w * 0.09f
                    drawRoundRect(tint, Offset(w * 0.35f, 0f), Size(w * 0.3f, h * 0.6f), CornerRadius(w * 0.15f))
                    drawArc(tint, 0f, 180f, false, Offset(w * 0.2f, h * 0.2f), Size(w * 0.6f, h * 0.55f), style = Stroke(stroke, cap = StrokeCap.Round))
                    drawLine(tint, Offset(w * 0.5f, h * 0.75f), Offset(w * 0.5f, h * 0.95f), stroke, StrokeCap.Round)
                }
            }
        }
    }
}
