/*
 * AppUtils, the workspace panel of the open chat: the chat and its computer from the ReaderState,
 * then what the WorkspaceState holds for it (a line while it loads, checks, converts or saves, its
 * error, its result, the transfer and preview notes and where a file was saved).
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun workspacePanel(viewModel: ChatViewModel, workspace: WorkspaceState, state: ReaderState) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        val title = state.chat?.title.orEmpty()
        if (title.isNotBlank()) {
            Text(title, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        val computer = state.device?.label.orEmpty()
        if (computer.isNotBlank()) {
            Text(computer, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        val working = when {
            !workspace.ready || workspace.busy -> "正在读取工作区…"
            workspace.checking -> "正在检查…"
            workspace.converting -> "正在转换文件…"
            workspace.savingFile -> "正在保存文件…"
            else -> null
        }
        if (working != null) {
            Text(working, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodySmall)
        }
        workspace.error?.takeIf { it.isNotBlank() }?.let {
            Text(it, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
        }
        for (note in listOf(workspace.result, workspace.transfer, workspace.previewNote, workspace.newNote)) {
            if (!note.isNullOrBlank()) {
                Text(note, Modifier.padding(top = 6.dp), style = MaterialTheme.typography.bodyMedium)
            }
        }
        workspace.savedUri?.takeIf { it.isNotBlank() }?.let {
            Text("已保存到 $it", Modifier.padding(top = 6.dp), style = MaterialTheme.typography.labelSmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}
