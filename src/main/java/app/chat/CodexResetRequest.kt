/*
 * Sends one confirmed Codex reset and writes the outcome into shared Compose states. run keeps a
 * request id in codex across calls, so a retry after an unconfirmed failure reuses it, while a
 * spent or rejected id is cleared so the next run asks codex.callback for a new one. Both the
 * success path and the failure path end by clearing busyFlag.
 */
package app.chat

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Confirms a Codex request reset: POSTs `usage/codex-reset` with the request id (and the credit id,
 * if there is one), shows the answer's text and merges the returned usage into the held report, or
 * reloads the usage when the answer carries none.
 */
internal class CodexResetRequest(
    private val codex: CodexErrorCodes,
    private val credit: ResetCredit?,
    private val viewModel: ChatViewModel,
    private val resultText: MutableState<String?>,
    private val highlighted: MutableState<Boolean?>,
    private val agentsUsage: MutableState<UsageReport?>,
    private val scope: CoroutineScope,
    private val usageSink: MutableState<Boolean>,
    private val usageFlag: MutableState<String?>,
    private val errorFlag: MutableState<Boolean?>,
    private val doneFlag: MutableState<Boolean?>,
    private val busyFlag: MutableState<Boolean?>,
) {
    suspend fun run() {
        try {
            // A held id is reused, and one is fetched only when none is held; it is stored before
            // the POST, so a failed send keeps it for the next try.
            var requestId = codex.errorCode
            if (requestId == null) {
                requestId = codex.callback() as String
                codex.errorCode = requestId
            }
            val body = JSONObject().put("request_id", requestId).put("confirmed", true)
            if (credit != null) body.put("credit_id", credit.id)
            // An answer that is not a JSON object throws ClassCastException, which the catch below
            // treats as an unconfirmed outcome.
            val json = viewModel.fetchJson("usage/codex-reset", body = body) as JSONObject
            // The server has answered, so the request id is spent.
            codex.errorCode = null
            resultText.value = ChatJson.string("text", json)
            // An answer whose outcome is not reset shows its text highlighted (the danger colour).
            highlighted.value = ChatJson.string("outcome", json) != "reset"
            // Usage that comes with the answer replaces the Codex part of the held report;
            // without it the usage is loaded again.
            json.optJSONObject("usage")?.let { u ->
                val base = agentsUsage.value
                    ?: UsageReport(
                        CodexUsage(false, "", "", 0L, "", emptyList<Any>(), null, false, null, null, ""),
                        ClaudeUsage("", "", emptyList<Any>(), false, false),
                        0L,
                        emptyMap<Any, Any>(),
                    )
                // With no report held yet, a placeholder report with empty Codex and Claude parts
                // serves as the base.
                agentsUsage.value =
                    UsageReport(UsageKt.parseCodexStatus(u), base.claude, base.now, base.agents)
            } ?: launchUpdate(scope, usageSink, agentsUsage, usageFlag, viewModel)
        } catch (error: Exception) {
            if (error is CancellationException) { busyFlag.value = false; throw error }
            // A known failure code ends the request and shows the server's message; anything else
            // keeps the request and reports that the outcome is unconfirmed.
            if (error is ApiException && error.code in CodexErrorCodes.FAILURE_CODES) {
                // Clearing the id makes the next run fetch a fresh one.
                codex.errorCode = null
                resultText.value = error.message ?: "没成功"
            } else {
                errorFlag.value = true
                resultText.value = "没确认这次用成了没有。"
            }
            // Both failure branches mark the request as done and not highlighted.
            doneFlag.value = true
            highlighted.value = false
        }
        busyFlag.value = false
    }
}
