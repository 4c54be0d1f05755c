/*
 * The usage sheet's Codex reset, as its confirm and its 再试一次（不会多用） run it: the sheet's
 * states in the order AgentUsageSheet passes them (the credit to use, the scope, the submitting,
 * status, highlight, dimmed and retry flags, the request-id holder, the view model, the report,
 * the loading flag and the error text).
 */
package app.chat

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadActionCallback(
    private val credit: MutableState<ResetCredit?>,
    private val scope: CoroutineScope,
    private val submitting: MutableState<Boolean?>,
    private val status: MutableState<String?>,
    private val highlighted: MutableState<Boolean?>,
    private val dimmed: MutableState<Boolean?>,
    private val retry: MutableState<Boolean?>,
    private val codex: CodexErrorCodes,
    private val viewModel: ChatViewModel,
    private val report: MutableState<UsageReport?>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
) : () -> Unit {
    /** Sends the reset (CodexResetRequest, the held request id reused); 正在用… shows meanwhile. */
    override fun invoke() {
        submitting.value = true
        retry.value = false
        scope.launch {
            CodexResetRequest(codex, credit.value, viewModel, status, highlighted, report, scope, loading, error, retry, dimmed, submitting).run()
        }
    }
}
