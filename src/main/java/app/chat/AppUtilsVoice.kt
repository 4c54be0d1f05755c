/*
 * AppUtils, the system dictation's part: the composer can also dictate through Android's own speech
 * recognizer (SpeechRecognitionListener appends the phrase to the draft). The recognizer in use is
 * kept in a state next to the flag that tells whether it listens; these end it after its result or
 * error, when the screen stops, or when the user cancels. The KeyEntry of the composer's chat is
 * marked invalid when the dictation is abandoned, so a late callback no longer touches the draft.
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import android.speech.SpeechRecognizer
import androidx.compose.runtime.MutableState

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
