/*
 * ApprovalContent, a tool call in the reader: the call's text in a mono block (three lines until
 * tapped open), a spinner while its status is "running", the status otherwise, and the files it
 * produced, and the files it changed (their diffs). ComposeLambdaWrapper kind 0 replays it.
 */
@file:JvmName("ApprovalContent")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.json.JSONArray

@Composable
fun renderToolCall(message: ChatMessage, viewModel: ChatViewModel) = renderToolCall(message, viewModel, null)

/**
 * The card with the files the call changed (its message's changes: path, ref), each opening the
 * turn's diff of that file (job 55: ChatSessionManager.loadDiff from the first page, the diff page).
 */
@Composable
fun renderToolCall(message: ChatMessage, viewModel: ChatViewModel, changes: JSONArray?) {
    val expanded = remember(message.id) { mutableStateOf(false) }
    Surface(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        Column(
            Modifier.clickable { expanded.value = !expanded.value }.padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                if (message.status == "running") {
                    CircularProgressIndicator(Modifier.size(12.dp), strokeWidth = 1.5.dp)
                }
                Text(
                    if (message.status.isBlank() || message.status == "running") "工具调用" else "工具调用 · ${message.status}",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Text(
                message.text,
                style = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
                maxLines = if (expanded.value) Int.MAX_VALUE else 3,
                overflow = TextOverflow.Ellipsis,
            )
            if (message.truncated && expanded.value) Text("内容未完整显示", style = MaterialTheme.typography.labelSmall)
            for (file in message.files) {
                Text(file.name, style = MaterialTheme.typography.labelSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            for (change in (0 until (changes?.length() ?: 0)).mapNotNull { changes!!.optJSONObject(it) }) {
                Text("查看差异：" + change.optString("path"), Modifier.clickable { viewModel.deviceController.loadDiff(change.optString("ref"), 0) },
                    style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
