/*
 * Submits one chat action to a device for a session, recording it as a pending action in the
 * session metadata before the network call so that a lost reply never leads to a silent retry.
 * submit() checks the route and session, refuses to resend an unfinished identical action, and
 * archives the previous pending action into action_history. It then saves the new action as
 * "unknown", sends it, marks it "done" and applies the reply to session state. A 4xx reply drops
 * the marker. Any other failure after saving keeps the marker and stores the message in workToken.
 */
package app.chat

import kotlinx.coroutines.flow.update
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CancellationException

class ActionSubmitter(
    private val route: String,
    private val body: JSONObject,
    private val store: ChatSessionManager,
    private val session: ChatKey,
    private val notify: Boolean,
    private val agent: ChatBackend,
    private val local: JSONObject?,
) {
    suspend fun submit() {
            // Set once the pending action is saved; later failures leave its outcome unconfirmed.
            var pendingArmed = false
            var result: JSONObject? = null
            try {
                markCard("pressing:" + local?.optString("label").orEmpty())
                // A blank token fails here, before anything is saved, so pendingArmed stays false
                // and the catch clears nothing.
                if (route == "claude/choose" && JsonFields.optTrimmedString("token", body).isBlank()) {
                    throw IllegalArgumentException("桌面选项已变化，请刷新")
                }
                if (store.session != session) throw IllegalArgumentException("来源或会话已切换，未提交")
                val existing = store.readSessionMeta(session).optJSONObject("pending_action")
                // The body is copied through toString, so the caller's object never gets id or
                // request_id. Every call adds a new random request_id.
                val currentBody = JSONObject(body.toString()).put("id", session.chat)
                currentBody.put("request_id", UUID.randomUUID().toString())
                // An earlier action that is not "done" and has the same ActionKeys key blocks this
                // call. A stored action with no body is keyed as an empty object.
                if (existing != null && JsonFields.optTrimmedString("status", existing) != "done" &&
                    ActionKeys.keyOf(
                        JsonFields.optTrimmedString("route", existing),
                        existing.optJSONObject("body") ?: JSONObject(),
                    ) == ActionKeys.keyOf(route, currentBody)) {
                    throw IllegalArgumentException("上次操作结果仍待核对，请刷新来源状态后处理")
                }
                // Metadata is read again here. The replaced pending action, whether done or not,
                // is appended to action_history.
                val fresh = store.readSessionMeta(session)
                if (existing != null) {
                    val history = JsonFields.parseList<JSONObject>(fresh, "action_history") { it }
                    fresh.put("action_history", JSONArray(history + existing))
                }
                val at = System.currentTimeMillis()
                val pending = buildPendingAction(route, currentBody, at, local, "unknown")
                fresh.put("pending_action", pending)
                // The action is saved before the request so that a crash or lost reply leaves an
                // "unknown" record.
                store.saveWorkspace(session, fresh, notify)
                pendingArmed = true
                // Answer routes post to "answer", and claude/choose whose local "what" is "stop"
                // posts to "stop". All other routes go through requestWithDefaults.
                result = when {
                    route == "codex/answer" || route == "generic/answer" ->
                        agent.postJson(session.device, "answer", currentBody)
                    route == "claude/choose" &&
                        local?.let { JsonFields.optTrimmedString("what", it) } == "stop" ->
                        agent.postJson(session.device, "stop", currentBody)
                    else -> agent.requestWithDefaults(session.device, route, body = currentBody)
                } as? JSONObject ?: JSONObject()
                val applied = store.readSessionMeta(session)
                // The record keeps the same body and "at" time; only its status changes to "done".
                applied.put("pending_action", buildPendingAction(route, currentBody, at, local, "done"))
                store.saveWorkspace(session, applied, notify)
                store.updateSessionState(session, JsonStateReducer(result, 8))
                markCard("done:" + JsonFields.optTrimmedString("text", result))
                store.refreshSignal.trigger()
                store.pendingParser.notifyChanged()
                // DeepSeek's model and permission changed the chat's settings: the composer's chips read them again.
                if (route == "deepseek/model" || route == "deepseek/permission") store.statusReducer.reduce(session, result.optJSONObject("state") ?: result)
            } catch (t: CancellationException) {
                throw t
            } catch (e: Exception) {
                // A 4xx reply means the action was rejected, so the pending marker is dropped.
                val rejected = pendingArmed && e is ApiException && e.statusCode in 400..499
                if (rejected) {
                    val cleared = store.readSessionMeta(session)
                    cleared.remove("pending_action")
                    store.saveWorkspace(session, cleared, notify)
                }
                // Non-status failures after saving, such as I/O errors, get the fixed unconfirmed
                // message.
                val message = if (pendingArmed && e !is ApiException) {
                    "没收到电脑的回复，上次操作的结果还没确认；不会自动重试。"
                } else {
                    e.message ?: "操作结果待确认；不会自动重试"
                }
                // workToken is set only while an unresolved marker remains; otherwise it is reset
                // to null.
                store.workToken = if (pendingArmed && !rejected) message else null
                markCard("error:$message")
                if (store.session == session) store.stateFlow.update { it.copy(error = message) }
                if (rejected) store.pendingParser.notifyChanged()
            } finally {
                // This runs on success, failure and cancellation alike.
                store.loadedSessions.remove(session)
                if (store.session == session) store.stateFlow.update(::clearState)
            }
        }

    /** The card the action was pressed on (local's what: task:<title>, ...) takes its status: pressing:, done: or error:. */
    @Suppress("UNCHECKED_CAST")
    private fun markCard(status: String) {
        val card = local?.optString("what").orEmpty()
        if (card.isNotBlank()) store.updateSessionState(session) { it.copy(cards = (it.cards as Map<Any?, Any?>) + (card to status)) }
    }

    companion object {
        private fun clearState(sw1: WorkspaceState) =
            sw1.copy(pane = null)
        private fun buildPendingAction(route: String, body: JSONObject, at: Long,
                                       local: JSONObject?, status: String) =
            JSONObject().put("route", route).put("body", body).put("status", status).put("at", at).also {
                // local is copied by serialization, so later changes to the caller's object don't
                // alter the stored record.
                local?.let { item -> it.put("local", JSONObject(item.toString())) }
            }
    }
}
