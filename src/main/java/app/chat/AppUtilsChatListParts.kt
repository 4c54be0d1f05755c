/*
 * AppUtils, the chat list's and its pages' plain parts (ChatListLambda): the notice over the list,
 * the page body (error of the state), the list page's column body, the details page (service,
 * account, computer); and the unconfirmed action's sheet and detail page (ContentLambda8 kinds 11
 * and 12): what the action was, the computer's answer to the check, the check and resend buttons.
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/**
 * The line over the chat list (ChatListContent2's "jobs" item): the state's notice, the tree's error
 * with a retry, and the computer's new-chat jobs, one row each.
 */
fun chatListNotice(changed: Int, state: ReaderState, viewModel: ChatViewModel, composer: Composer) =
    runOnComposer(composer, changed) { ChatListNotice(state, viewModel) }

@Composable
private fun ChatListNotice(state: ReaderState, viewModel: ChatViewModel) {
    val notice = state.notice
    if (!notice.isNullOrBlank()) {
        Text(notice, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), style = MaterialTheme.typography.bodySmall)
    }
    val treeError = state.treeError
    if (!treeError.isNullOrBlank()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(treeError, Modifier.weight(1f), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
            TextButton(onClick = { viewModel.refresh() }, enabled = !state.busy) { Text("重试") }
        }
    }
    // A job's row (ComposeSlotLambda 4): its first message and status; a tap runs ChatJobTask 0
    // (handleJob: the chat once the computer made it, else the job's sheet).
    val jobs by viewModel.jobController.state.collectAsState()
    for (job in jobs) ComposeSlotLambda(4, job, viewModel).invoke(currentComposer, 0)
}

/** A page's body line: a spinner while busy, else the state's error and its detail, dismissable. */
fun pageBody(changed: Int, state: ReaderState, viewModel: ChatViewModel, composer: Composer) =
    runOnComposer(composer, changed) { PageBody(state, viewModel) }

@Composable
private fun PageBody(state: ReaderState, viewModel: ChatViewModel) {
    if (state.busy) {
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.Center) { CircularProgressIndicator() }
        return
    }
    val error = state.error
    if (error.isNullOrBlank()) return
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(error, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.error)
        if (!state.errorDetail.isNullOrBlank()) Text(state.errorDetail, style = MaterialTheme.typography.bodySmall)
        TextButton(onClick = { viewModel.clearError() }) { Text("知道了") }
    }
}

/** The chat list page in its column: the notice, the source chips and the list itself. */
fun columnPageBody(scope: ColumnScope, state: ReaderState, viewModel: ChatViewModel, composer: Composer, changed: Int) =
    runOnComposer(composer, changed) { ColumnPageBody(state, viewModel) }

@Composable
private fun ColumnPageBody(state: ReaderState, viewModel: ChatViewModel) {
    ChatListNotice(state, viewModel)
    sourceChips(0, state, viewModel, currentComposer)
    conversationList(state, viewModel, !state.query.isNullOrBlank()) { viewModel.search("") }
}

/** The details page: the service's address and version, the account and the chosen computer. */
fun pageDetails(changed: Int, state: ReaderState, viewModel: ChatViewModel, composer: Composer) =
    runOnComposer(composer, changed) { PageDetails(state) }

@Composable
private fun PageDetails(state: ReaderState) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        DetailLine("服务地址", if (state.fixture) "本地示例" else state.origin)
        DetailLine("服务版本", state.serverVersion)
        DetailLine("账号", state.account?.email)
        DetailLine("电脑", state.device?.label)
        DetailLine("运行环境", state.runtime)
    }
}

@Composable
private fun DetailLine(label: String, value: String?) {
    if (value.isNullOrBlank()) return
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(label, style = MaterialTheme.typography.bodySmall)
        Text(value, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The unconfirmed action's sheet body: what was sent (its label, else its route), then the
 * session's check state: checking, the computer's answer, or the error.
 */
fun renderBody(changed: Int, manager: ChatSessionManager, workspace: WorkspaceState, action: JSONObject, composer: Composer) =
    runOnComposer(composer, changed) { PendingActionBody(workspace, action) }

@Composable
private fun PendingActionBody(workspace: WorkspaceState, action: JSONObject) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("这个操作还没有得到电脑的确认", style = MaterialTheme.typography.titleMedium)
        val label = action.optJSONObject("local")?.optString("label").orEmpty().ifBlank { action.optString("route") }
        if (label.isNotBlank()) Text(label, style = MaterialTheme.typography.bodyMedium)
        when {
            workspace.checking -> CircularProgressIndicator()
            !workspace.error.isNullOrBlank() -> Text(workspace.error, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
            !workspace.result.isNullOrBlank() -> Text(workspace.result, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The sheet's actions: ask the computer whether the action reached it, or send it again. */
fun renderActions(scope: ColumnScope, action: JSONObject, manager: ChatSessionManager, composer: Composer, changed: Int) =
    runOnComposer(composer, changed) { PendingActionButtons(action, manager) }

@Composable
private fun PendingActionButtons(action: JSONObject, manager: ChatSessionManager) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
        OutlinedButton(onClick = { manager.checkAction() }) { Text("核对") }
        if (action.optString("route").isNotBlank()) {
            OutlinedButton(onClick = { manager.retryPendingAction() }) { Text("重新发送") }
        }
    }
}

/** The detail page of a chat's unconfirmed action: the chat, the action's route and body, the check state. */
fun renderDetail(viewModel: ChatViewModel, key: ChatKey, action: JSONObject, workspace: WorkspaceState, composer: Composer, changed: Int) =
    runOnComposer(composer, changed) { PendingActionDetail(key, action, workspace) }

@Composable
private fun PendingActionDetail(key: ChatKey, action: JSONObject, workspace: WorkspaceState) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        DetailLine("对话", key.chat)
        DetailLine("助手", key.app)
        DetailLine("操作", action.optString("route"))
        val body = action.optJSONObject("body")
        if (body != null) Text(body.toString(2), style = MaterialTheme.typography.bodySmall)
        PendingActionBody(workspace, action)
    }
}
