/*
 * Dictation into the composer: records 16 kHz mono PCM from the microphone for one VoiceSession,
 * streams it to the computer's recognizer (SpeechStreamJob) while recording, and when the
 * recording stops has it transcribed (SpeechRecognizeTask) and inserts the text into the chat's
 * draft through the view model's send controller, offering the raw text when the computer tidied
 * it. Fields are read and written directly by the composer's Java code.
 */
package app.chat

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VoiceInputController(
    @JvmField val viewModel: ChatViewModel,
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScope,
) {
    /** The dictation in progress; null when none. */
    @JvmField var session: VoiceSession? = null

    /** Set when the phone has no microphone or the computer no recognizer. */
    @JvmField var disabled = false

    /** True while a recording is being transcribed. */
    @JvmField var busy = false

    @JvmField val state = mutableStateOf(RecordPhase.Idle)

    /** Text recognised so far (partial) and the last final text of the stream. */
    @JvmField val liveText = mutableStateOf("")
    @JvmField val finalText = mutableStateOf("")

    /** Loudness of the last part (0..1), and the last 160 loudness values drawn as bars. */
    @JvmField val level = mutableFloatStateOf(0f)
    @JvmField val undoStack = mutableStateListOf<Float>()

    /** Whole seconds recorded. */
    @JvmField val pcmBuffer = mutableIntStateOf(0)

    /** Set when the user asked to cancel while the microphone was still starting. */
    @JvmField val cancelPending = mutableStateOf(false)

    @JvmField val notice = mutableStateOf<Notice?>(null)

    private var recorder: AudioRecord? = null

    fun getState(): RecordPhase = state.value

    /** Read through the phase (a state), so the composer that asks shows the strip when a dictation starts and ends. */
    fun isActive(): Boolean = state.value != RecordPhase.Idle && session != null

    fun setNotice(value: Notice?) {
        notice.value = value
    }

    /** Starts recording session and streaming it to the recognizer. */
    fun start(session: VoiceSession) {
        session.start = scope.launch { runRecording(session) }
        session.job = scope.launch(Dispatchers.IO) { SpeechStreamJob(session, this@VoiceInputController).startNonCancellable() }
    }

    /** Records session until it is stopped or replaced, feeding the level bars. */
    @SuppressLint("MissingPermission")
    suspend fun runRecording(session: VoiceSession) = withContext(Dispatchers.IO) {
        val minimum = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, maxOf(minimum, 3200) * 2)
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            if (this@VoiceInputController.session === session) {
                reset()
                setNotice(Notice("没拿到麦克风，可以继续打字", ttlMs = 6_000L))
            }
            return@withContext
        }
        recorder = record
        try {
            record.startRecording()
            val buffer = ShortArray(1600)
            while (isActive && this@VoiceInputController.session === session && !session.ready) {
                val count = record.read(buffer, 0, buffer.size)
                if (count <= 0) continue
                val part = buffer.copyOf(count)
                session.append(part)
                var sum = 0.0
                for (sample in part) sum += sample.toDouble() * sample
                val amplitude = (sqrt(sum / count) / 32768.0).toFloat().coerceIn(0f, 1f)
                level.floatValue = amplitude
                withContext(Dispatchers.Main) { LevelSampler(this@VoiceInputController, session, amplitude, session.partCount).sample() }
            }
        } finally {
            runCatching { record.stop() }
            record.release()
            if (recorder === record) recorder = null
        }
    }

    /** Ends the recording and has it transcribed. */
    fun stop() {
        val current = session ?: return
        current.ready = true
        state.value = RecordPhase.Transcribing
        busy = true
        scope.launch { SpeechRecognizeTask(current, this@VoiceInputController).run() }
    }

    /** Ends the recording of session if it is still the one in progress. */
    fun finishSession(session: VoiceSession) {
        if (this.session === session) stop()
    }

    /** The recording is over and its text follows: the button shows it is working. */
    fun showFollowUp(session: VoiceSession) {
        session.ready = true
        if (this.session === session) state.value = RecordPhase.Transcribing
    }

    /** Back to idle, with no session and the microphone released. */
    fun reset() {
        session = null
        state.value = RecordPhase.Idle
        liveText.value = ""
        finalText.value = ""
        level.floatValue = 0f
        undoStack.clear()
        pcmBuffer.intValue = 0
        cancelPending.value = false
        release()
    }

    /** Releases the microphone. */
    fun release() {
        val record = recorder ?: return
        recorder = null
        runCatching { record.stop() }
        record.release()
    }

    /** Query of the voice routes for session: the agent and model the text is tidied for. */
    fun buildParams(session: VoiceSession): Map<String, String> =
        mapOf("app" to session.app, "provider" to session.provider, "model" to session.model)

    /** Sends the whole recording to the cloud recognizer (reuse: the recording is still there). */
    fun transcribeCloud(session: VoiceSession, reuse: Boolean) {
        if (!reuse) {
            setNotice(Notice("录音已经没有了，请重新说", ttlMs = 4_000L))
            return
        }
        setNotice(null)
        busy = true
        scope.launch { SpeechStreamJob(session, this@VoiceInputController).transcribe() }
    }

    /** Inserts the transcript of session at the end of its chat's draft. */
    fun commit(session: VoiceSession, displayText: String, sourceText: String, tidied: Boolean, source: String) {
        val sender = viewModel.chatController
        val placement = if (sender.currentKey == session.key) {
            val draft = sender.stateView.value.draft
            sender.applyEdit(session.key, displayText, draft.length, draft.length)
        } else {
            null
        }
        if (placement == null) {
            setNotice(Notice("对话已经换了", ttlMs = 4_000L))
            return
        }
        if (tidied && sourceText.isNotBlank() && sourceText != displayText) {
            offerRawText(session.key, VoicePlacement(placement.at, placement.text, sourceText, placement.draft))
        } else {
            setNotice(null)
        }
    }

    /** Offers to put back the words as spoken in place of the tidied text. */
    @Suppress("UNCHECKED_CAST")
    fun offerRawText(key: ChatKey, placement: VoicePlacement) {
        // ActionTask kind 19 puts the raw text in and clears the notice.
        setNotice(Notice("已整理文字", actionLabel = "用原话", action = app.actions.ActionTask(this, key, placement, 19) as () -> Unit, ttlMs = 8_000L))
    }

    /** Replaces the text placement inserted with text, if the draft is still as it left it. */
    fun applyEdit(key: ChatKey, placement: VoicePlacement, text: String) {
        val sender = viewModel.chatController
        if (sender.currentKey != key || sender.stateView.value.draft != placement.draft) return
        sender.applyEdit(key, text, placement.at, placement.at + placement.text.length)
    }
}
