/*
 * Starts a server-side speech stream for one VoiceSession, streams its recorded samples in chunks,
 * and can also send a whole recording for cloud transcription. invoke asks the server for a stream
 * id and keeps it in session.cachedText. It then either closes the session, hands off to
 * owner.showFollowUp, or launches pumpChunks. pumpChunks polls takeChunk under session.lock and
 * posts each chunk with that id, mirroring server text into owner only while the session is still
 * current. transcribe is a separate path that uploads the full WAV and inserts the result into the
 * chat's draft.
 */
package app.chat

import app.api.FixtureFiles.parse as parseTranscript
import app.util.*
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SpeechStreamJob(private val session: VoiceSession, private val owner: VoiceInputController) {
    /**
     * The result depends on the returned sid. No sid closes the session. A replaced or
     * already-ready session goes to follow-up. Otherwise streaming starts. Cancellation is
     * rethrown so it still propagates, while any other failure only sets session.open to false.
     */
    suspend operator fun invoke() {
        try {
            val path = "voice/stream/start"
            val tidy = owner.viewModel
            val tidy1 = if (owner.context.isTidyEnabled()) {
                "1"
            } else {
                "0"
            }
            val payload =
                tidy.requestBytes(path, mapOf("tidy" to tidy1)) as JSONObject
            // ifBlank turns an empty or whitespace-only sid into null, so both count as a failed
            // start.
            session.cachedText = payload.optTrimmedString("sid").ifBlank { null }
            if (session.cachedText == null) {
                session.open = false
                return
            } else if (owner.session !== session || session.ready) {
                owner.showFollowUp(session)
                return
            } else {
                // The pump runs in owner.scope rather than this coroutine, so it outlives invoke
                // and its Job is kept in session.end.
                session.end = owner.scope.launch { pumpChunks() }
                return
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            session.open = false
        }
    }

    suspend fun startNonCancellable() {
        // NonCancellable lets the start request and the session updates that follow it finish even
        // if the caller is cancelled meanwhile.
        withContext(NonCancellable) { invoke() }
    }

    suspend fun finish() {
        owner.finishSession(session)
    }

    // Sends the whole recording to the cloud recognizer and inserts the transcript.
    suspend fun transcribe() {
        try {
            val result = owner.viewModel.requestBytes(
                "voice", owner.buildParams(session), wavBytes(session.samples()), "audio/wav",
            ) as JSONObject
            val text = parseTranscript(result).text
            if (text.isBlank()) {
                owner.setNotice(Notice("云端也没听清", ttlMs = 4000L))
                return
            }
            val drafts = owner.viewModel.chatController
            val current = drafts.stateView.value
            val key = current.key
            val draftText = current.draft
            // Both positions equal the draft's length, so the transcript is appended at the end.
            val insertion = if (key == session.key) {
                drafts.applyEdit(key, text, draftText.length, draftText.length)
            } else {
                null
            }
            if (insertion == null) {
                owner.setNotice(Notice("对话已经换了", ttlMs = 4000L))
                return
            }
            val raw = result.optTrimmedString("raw").trim()
            // The raw transcript is offered only when the server reports tidying and the raw text
            // is non-blank and differs from the inserted text.
            if (result.optBoolean("tidied") && raw.isNotBlank() && raw != text) {
                owner.offerRawText(session.key, VoicePlacement(insertion.at, insertion.text, raw, insertion.draft))
            } else {
                owner.setNotice(null)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            owner.setNotice(Notice("云端识别没成功", ttlMs = 5000L))
        } finally {
            // Runs on every exit, including a blank result, a changed conversation and
            // cancellation, so uploading is always cleared.
            owner.busy = false
        }
    }

    private suspend fun pumpChunks() {
        while (true) {
            // Taking the chunk under session.lock makes reading and clearing session.parts atomic
            // with respect to other holders of that lock.
            val chunk = synchronized(session.lock) { takeChunk() }
            if (chunk == null) {
                if (session.ready) {
                    val job = session.start
                    // The loop ends only when nothing is queued, the recording is ready, and
                    // session.start is null or no longer active; otherwise it polls again every 60
                    // ms.
                    if (job == null || !job.isActive) return
                }
                delay(60L)
                continue
            }
            try {
                val current =
                    owner.viewModel.requestBytes("voice/stream/chunk", mapOf("sid" to session.cachedText.orEmpty()), pcmBytes(chunk)) as JSONObject
                // A stream whose session has been replaced keeps sending but no longer overwrites
                // the owner's text.
                if (owner.session === session) {
                    owner.finalText.value = current.optTrimmedString("final")
                    owner.liveText.value = current.optTrimmedString("partial")
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                // Any failed chunk ends streaming, and the session is then marked closed below.
                break
            }
        }
        session.open = false
    }

    // Takes up to 144000 queued samples once enough are buffered or the recording is done.
    private fun takeChunk(): ShortArray? {
        // With 3000 samples queued, this returns null while recording continues; once
        // session.ready is set, the same 3000 samples are sent.
        if (session.totalLength < 2000 * 2 && (!session.ready || session.totalLength <= 0)) return null
        val parts = session.parts
        val all = ShortArray(parts.sumOf { it.size })
        var index = 0
        parts.forEach { part ->
            part.copyInto(all, index)
            index += part.size
        }
        // For 150000 queued samples, 144000 are returned and the remaining 6000 stay as one part,
        // with totalLength set to 6000.
        val take = minOf(all.size, 72000 * 2)
        val out = all.copyOfRange(0, take)
        parts.clear()
        if (all.size > out.size) parts.add(all.copyOfRange(out.size, all.size))
        session.totalLength = all.size - out.size
        return out
    }
}
