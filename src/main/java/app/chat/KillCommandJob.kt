/*
 * Asks a device to kill a running command, then sends a follow-up request for the same chat and
 * refreshes it, showing each step in the shared composer state. Every state write is a
 * compare-and-set retry loop, and it is applied only while this job's generation and the session's
 * current key still match, so a job that a newer session or command has overtaken leaves the UI
 * alone. Cancellation is rethrown unchanged. Any other failure becomes a kill note with killFailed
 * set, and the killing flag is cleared in every case.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlin.time.TimeSource
import org.json.JSONObject

class KillCommandJob(
    private val api: ChatBackend,
    private val command: ChatKey,
    private val params: JSONObject,
    private val session: ChatSendController,
    private val account: Submission,
    private val generation: Int,
    private val completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // Launched by the composer's stop action as its coroutine body.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            val startTime = TimeSource.Monotonic.markNow()
            val obj = api.postJson(command.device, "kill-command", params) as JSONObject
            // The elapsed time covers only the postJson round trip, and recordTiming receives it
            // together with the response.
            val elapsed = startTime.elapsedNow().inWholeMilliseconds
            // A response with no "ok" field counts as success. Only an explicit false raises an
            // ApiException carrying the server's text, or a fallback message if that text is
            // blank, and the generic catch below turns it into the kill note.
            if (!obj.optBoolean("ok", true)) {
                val text = ChatJson.optTrimmedString("text", obj)
                val s1 = if (text.isBlank()) "\u7535\u8111\u6ca1\u80fd\u7ed3\u675f\u8fd9\u6761\u547d\u4ee4" else text
                throw ApiException(409, 122, null, s1)
            }
            session.recordTiming(command, account.request, elapsed, obj)
            if (generation == session.generation && session.currentKey == command) {
                var value: ComposerState
                do {
                    value = session.state.value
                } while (!session.state.compareAndSet(value, value.copy(killNote = "\u5df2\u7ed3\u675f\u547d\u4ee4\uff0c\u6b63\u5728\u63d2\u8bdd\u2026", killFailed = false)))
            }
            // A failed follow-up send does not count as a failed kill.
            val receipt = runCatching { api.sendRequest(command.device, command.chat, true) }.getOrNull()
            // The follow-up is used only while still connected. The control merge also needs the
            // current key to match, but the refresh runs whenever the generation matches.
            if (receipt != null && generation == session.generation && session.connected) {
                if (session.currentKey == command) {
                    var value: ComposerState
                    do {
                        value = session.state.value
                    } while (!session.state.compareAndSet(value, value.copy(control = ControlParser.merge(value.control, receipt))))
                }
                session.refresher.refresh(command)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A non-blank ApiException detail is shown in preference to the exception message, and
            // a blank result falls back to a fixed note.
            val detail = (e as? ApiException)?.detail
            val s = if (detail != null && !detail.isBlank()) detail else e.message ?: ""
            if (generation == session.generation && session.currentKey == command) {
                var value: ComposerState
                do {
                    value = session.state.value
                } while (!session.state.compareAndSet(value, value.copy(killNote = if (s.isBlank()) "\u6ca1\u80fd\u7ed3\u675f\u8fd9\u6761\u547d\u4ee4" else s, killFailed = true)))
            }
        } finally {
            // Clears the in-progress flag whatever the outcome.
            if (generation == session.generation && session.currentKey == command) {
                var value: ComposerState
                do {
                    value = session.state.value
                } while (!session.state.compareAndSet(value, value.copy(killBusy = false)))
            }
        }
    }
}
