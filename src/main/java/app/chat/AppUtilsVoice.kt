/*
 * AppUtils, the voice part. launchAction runs one change of the voice dictionary sheet (save,
 * remove, ignore a learned correction, reload) with its busy, status and error states.
 * The system dictation: the composer can also dictate through Android's own speech
 * recognizer (startRecording; SpeechRecognitionListener appends the phrase to the draft). The recognizer in use is
 * kept in a state next to the flag that tells whether it listens; these end it after its result or
 * error, when the screen stops, or when the user cancels. The KeyEntry of the composer's chat is
 * marked invalid when the dictation is abandoned, so a late callback no longer touches the draft.
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs action in scope unless disabled or one is still running: busy is set meanwhile, the last
 * status and error are cleared first, and a failure puts its message in error.
 */
fun launchAction(enabled: Boolean, scope: CoroutineScope, busy: MutableState<Boolean>, status: MutableState<String?>, error: MutableState<String?>, action: suspend () -> Unit) {
    if (!enabled || busy.value) return
    busy.value = true
    status.value = null
    error.value = null
    scope.launch {
        try {
            action()
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (failure: Exception) {
            error.value = failure.message ?: failure.javaClass.simpleName
        } finally {
            busy.value = false
        }
    }
}

/**
 * Starts the system dictation for key's chat (RecordPermissionRequest, once the microphone is
 * allowed): a new generation of entry, so callbacks of an earlier recognizer no longer match, and a
 * recognizer whose SpeechRecognitionListener appends the phrase to the draft and reports through
 * message; listening holds while it listens. preferOffline asks for the phone's own recognition.
 */
fun startRecording(preferOffline: Boolean, context: Context, entry: KeyEntry, message: MutableState<(String) -> Unit>, recognizer: MutableState<SpeechRecognizer?>, listening: MutableState<Boolean>, key: ChatKey, sender: ChatSendController) {
    if (!SpeechRecognizer.isRecognitionAvailable(context)) {
        message.value("这台手机没有系统语音识别，可以继续打字。")
        return
    }
    recognizer.value?.destroy()
    entry.generation++
    entry.invalidated = false
    val created = SpeechRecognizer.createSpeechRecognizer(context)
    created.setRecognitionListener(SpeechRecognitionListener(entry, entry.generation, key, message, sender, recognizer, listening))
    recognizer.value = created
    listening.value = true
    created.startListening(
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, preferOffline),
    )
}

/** The recognizer delivered its result or an error: it is released and listening ends. */
fun finishRecognition(entry: KeyEntry, recognizer: MutableState<SpeechRecognizer?>, listening: MutableState<Boolean>) {
    recognizer.value?.destroy()
    recognizer.value = null
    listening.value = false
}

/** The user cancelled the dictation: the recognizer stops without a result, the draft is kept. */
fun cancelRecording(entry: KeyEntry, recognizer: MutableState<SpeechRecognizer?>, listening: MutableState<Boolean>) {
    entry.invalidated = true
    recognizer.value?.cancel()
    finishRecognition(entry, recognizer, listening)
}

/** The screen stopped (ON_STOP): the dictation in progress ends as if cancelled. */
fun stopVoiceInput(entry: KeyEntry, recognizer: MutableState<SpeechRecognizer?>, listening: MutableState<Boolean>) {
    cancelRecording(entry, recognizer, listening)
}
