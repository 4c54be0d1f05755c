/*
 * ChatPanels, this part: two sections of the open chat's panel (Dialogs.renderChatPanel). renderPanel
 * is the workspace section under the header: what the chat's workspace is doing (loading, checking,
 * converting, saving), its error, its notes and where a file was saved, under the agent's name.
 * renderPendingMessage is the row of the latest send that the computer did not take ("未接收"): its
 * text, the reason the computer gave, and buttons to send it again or put it back as the draft.
 */
@file:JvmName("ChatPanels")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/**
 * The workspace section of the chat of app: nothing while the workspace is idle with nothing to
 * tell, else the agent's name (from catalog) over its status lines.
 */
@Composable
fun renderPanel(app: String, catalog: AgentCatalogSnapshot, composerState: ComposerState, raw: JSONObject,
        viewModel: ChatViewModel, workspace: WorkspaceState) {
    val working = when {
        workspace.busy -> "正在读取工作区…"
        workspace.checking -> "正在检查…"
        workspace.converting -> "正在转换文件…"
        workspace.savingFile -> "正在保存文件…"
        else -> null
    }
    val notes = listOf(workspace.result, workspace.transfer, workspace.previewNote, workspace.newNote)
        .filter { !it.isNullOrBlank() }
    val error = workspace.error?.takeIf { it.isNotBlank() }
    val saved = workspace.savedUri?.takeIf { it.isNotBlank() }
    if (working == null && error == null && notes.isEmpty() && saved == null) return
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(AgentCatalogSnapshot.displayName(catalog, app), style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant)
        if (working != null) {
            Text(working, style = MaterialTheme.typography.bodySmall)
        }
        if (error != null) {
            Text(error, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
        }
        for (note in notes) {
            Text(note!!, style = MaterialTheme.typography.bodySmall)
        }
        if (saved != null) {
            Text("已保存到 $saved", style = MaterialTheme.typography.labelSmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}

/**
 * The latest send of the chat that the computer did not take: a bubble saying so, with the
 * reason in the submission's body ("_send_error") when there is one, the text that was sent, and
 * resend / restore-draft buttons (DraftTask kinds 1 and 2).
 */
@Composable
fun renderPendingMessage(message: Submission, state: ComposerState, viewModel: ChatViewModel) {
    val body = remember(message.body) { runCatching { JSONObject(message.body) }.getOrElse { JSONObject() } }
    val reason = body.optString("_send_error").trim()
    Column(
        Modifier.fillMaxWidth().padding(bottom = 8.dp)
            .background(MaterialTheme.colorScheme.errorContainer, RoundedCornerShape(12.dp))
            .padding(horizontal = 14.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Text("电脑没接收这条消息", style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onErrorContainer)
        if (reason.isNotEmpty()) {
            Text(reason, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onErrorContainer)
        }
        if (!message.text.isNullOrBlank()) {
            Text(message.text, style = MaterialTheme.typography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // As under a retryable submission (CodexActionContent): send it again while the phone
            // may drive the chat, or put its text back while the draft is empty.
            TextButton(onClick = DraftTask(viewModel, message, 1), enabled = !state.submitting && state.control.enabled) {
                Text("重发")
            }
            TextButton(onClick = DraftTask(viewModel, message, 2), enabled = state.draft.isNullOrBlank() && !state.submitting) {
                Text("恢复草稿")
            }
        }
    }
}
