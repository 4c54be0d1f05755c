/*
 * Turns one finished voice recording into chat text. The session's own start and end jobs are
 * awaited first, then the result comes from one of two paths: closing a streamed session on the
 * server, or uploading the joined parts as WAV. Recordings under the size threshold are dropped
 * with a short notice. A result is committed only if its session is still the controller's active
 * one. Empty results and failures offer a cloud retry, and the busy flag is cleared on every exit.
 */
package app.chat

import app.api.FixtureFiles
import org.json.JSONObject
import java.util.concurrent.CancellationException

internal class SpeechRecognizeTask(
    private val session: VoiceSession,
    private val controller: VoiceInputController,
) {
    suspend fun run() {
        try {
            session.start?.join()
            // partCount is read under the session lock, so the value is not changing while it is
            // compared.
            val bytes = synchronized(session.lock) { session.partCount }
            // Below 8,000 nothing is transcribed. The follow-up is shown, the controller is reset,
            // and a 2-second notice appears; a stream opened on the computer is then cancelled,
            // once its start and chunks are done (BackgroundJob kind 11).
            if (bytes < 8_000) {
                controller.showFollowUp(session)
                controller.reset()
                controller.setNotice(Notice("太短了，没听到", ttlMs = 2_000L))
                session.job?.join()
                session.end?.join()
                val sid = session.cachedText
                val client = controller.viewModel.client
                if (sid != null && client != null) BackgroundJob(client, session.key, sid, null, 11).invoke(null)
                return
            }

            var text = ""
            var raw = ""
            var tidied = false
            var source = "local"

            // The end job is awaited only for a streamed session, so that the server-side stream
            // is closed before the end request.
            if (session.open && session.cachedText != null) {
                session.end?.join()
            }

            // A streamed session is finished on the server; otherwise the whole recording is uploaded.
            if (session.open && session.cachedText != null) {
                val endPayload = controller.viewModel.requestBytes(
                    path = "voice/stream/end",
                    query = mapOf("sid" to session.cachedText.orEmpty()),
                ) as JSONObject
                text = FixtureFiles.parse(endPayload).text
            } else {
                // Only the upload path changes source, so a streamed result keeps "local". That
                // later decides whether a cloud retry is offered.
                source = "cloud"
                val params = controller.buildParams(session)
                val upload = ByteStreams.encodeWav(app.util.pcmBytes(session.joinParts()))
                val payload = controller.viewModel.requestBytes(
                    path = "voice",
                    query = params,
                    body = upload,
                    contentType = "audio/wav",
                ) as JSONObject
                text = FixtureFiles.parse(payload).text
                raw = JsonFields.optTrimmedString("raw", payload).trim()
                tidied = payload.optBoolean("tidied")
            }

            // A newer recording may have become active during the network call. In that case this
            // result is dropped without resetting or notifying.
            if (controller.session !== session) {
                return
            }

            controller.reset()
            if (text.isNotBlank()) {
                controller.commit(session, displayText = text, sourceText = raw, tidied = tidied, source = source)
                return
            }

            // A blank local result offers a 7-second cloud retry that reuses the recording. A
            // blank cloud result only gets a 4-second notice.
            val failNotice = if (source == "local") {
                Notice(
                    "没听清",
                    actionLabel = "换云端识别",
                    action = { controller.transcribeCloud(session, reuse = true) },
                    ttlMs = 7_000L,
                )
            } else {
                Notice("没听清", ttlMs = 4_000L)
            }
            controller.setNotice(failNotice)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it reaches the coroutine instead of ending up as an
            // error notice.
            throw e
        } catch (e: Exception) {
            controller.reset()
            // The retry button is offered only when recorded parts exist. The reuse flag inside
            // the action is checked again when it is tapped.
            val retryLabel = synchronized(session.lock) {
                if (session.parts.isNotEmpty()) "换云端识别" else null
            }
            controller.setNotice(
                Notice(
                    "没转成文字",
                    actionLabel = retryLabel,
                    action = { controller.transcribeCloud(session, reuse = session.parts.isNotEmpty()) },
                    tone = NoticeTone.Danger,
                    ttlMs = 10_000L,
                ),
            )
        } finally {
            // This runs after the early returns as well.
            controller.busy = false
        }
    }
}
