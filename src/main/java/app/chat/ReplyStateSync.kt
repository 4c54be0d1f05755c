/*
 * Checks a just-answered pending action against the remote side, choosing the method by route.
 * Answer routes read an answer receipt; every other route reads a fresh status. The action is
 * settled only when that check holds. The result is shown as a notice, or as an error on any
 * failure other than cancellation, and only while the view model still shows the same session.
 * Only after a pass that did not throw is the pane reloaded and, except for claude/choose, the
 * pending parser refreshed.
 */
package app.chat

import app.util.optTrimmedString
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.update
import org.json.JSONObject

internal suspend fun ChatSessionManager.replyStateSync(
    target: ChatKey,
    chatApi: ChatApi,
    viewModel: ChatSessionManager,
    payload: JSONObject,
) {
    val route = payload.optTrimmedString("route")
    // At most one of message and readBackError is set, because the catch clears message, so the
    // state update writes either a notice or an error, never both.
    var message: String? = null
    var readBackError: String? = null
    var shouldRefresh = false
    try {
        try {
            message = when (route) {
                // Claude's branch waits on AppUtils.describeReceipt (missing: the notice a Claude
                // read-back gives); claude/choose takes the status read of the else branch meanwhile.
                // "claude/choose" -> {
                //     val status = chatApi.requestStatus(
                //         device = target.device,
                //         chat = target.chat,
                //         quota = true,
                //     )
                //     // The fresh status is recorded before the action is settled, so the reducer
                //     // already holds the read-back when the settled state is seen.
                //     viewModel.statusReducer.record(target, JSONObject(status.json))
                //     viewModel.settlePendingAction(target, payload, "checked")
                //     AppUtils.describeReceipt(payload, status)
                // }
                "codex/answer",
                "generic/answer",
                -> {
                    val receipt = chatApi.sendAnswer(
                        device = target.device,
                        chat = target.chat,
                        requestId = payload.getJSONObject("body").getString("request_id"),
                    )
                    val state = receipt.optTrimmedString("state")
                    // Only a definite accepted or rejected state settles the action; any other or
                    // missing state leaves it pending while the receipt text is still shown.
                    if (state == "accepted" || state == "rejected") {
                        viewModel.settlePendingAction(target, payload, "receipt")
                    }
                    "回答回执：$state"
                }
                else -> {
                    val status = chatApi.requestStatus(
                        device = target.device,
                        chat = target.chat,
                        quota = true,
                    )
                    val readBack = JSONObject(status.json)
                    val body = payload.getJSONObject("body")
                    // For deepseek/model only the wanted keys are compared, so wanted
                    // {"model":"x"} against read-back {"model":"x","t":1} confirms; absent wanted
                    // settings never confirm, and unknown routes never do.
                    val confirmed = when (route) {
                        "deepseek/permission" -> {
                            readBack.optTrimmedString("permission") == body.optTrimmedString("preset")
                        }
                        "deepseek/model" -> {
                            val wanted = body.optJSONObject("settings")
                            val actual = readBack.optJSONObject("settings") ?: JSONObject()
                            wanted != null && wanted.keys().asSequence().all { key ->
                                wanted.opt(key) == actual.opt(key)
                            }
                        }
                        else -> false
                    }
                    if (confirmed) {
                        viewModel.settlePendingAction(target, payload, "read")
                        "已读回所选设置"
                    } else {
                        "此来源没有独立动作回执，请核对刷新后的实际状态；不会自动重试。"
                    }
                }
            }
            // Set only when the whole when finishes without throwing, so a failed read skips the
            // reload below.
            shouldRefresh = true
        } catch (caught: CancellationException) {
            // Cancellation is rethrown so the coroutine actually stops; otherwise the generic
            // catch below would turn it into an error message.
            throw caught
        } catch (caught: Exception) {
            readBackError = caught.message ?: "没读到电脑上的状态，请稍后再核对"
            message = null
        }
        // If the user switched sessions during the network call, this skips the write so another
        // session's state is not overwritten.
        if (viewModel.session == target) {
            viewModel.stateFlow.update {
                if (readBackError != null) it.copy(error = readBackError) else it.copy(result = message)
            }
        }
    } finally {
        // The in-progress flag is cleared on every exit, including cancellation.
        if (viewModel.session == target) {
            viewModel.stateFlow.update { it.copy(checking = false) }
        }
    }
    // Runs after the finally has already cleared confirmingAction, and only when the session is
    // unchanged.
    if (shouldRefresh && viewModel.session == target) {
        viewModel.stateView.value.pane?.let { pane ->
            viewModel.loadSession(pane, "", null)
        }
        if (route != "claude/choose") {
            viewModel.pendingParser.notifyChanged()
        }
    }
}
