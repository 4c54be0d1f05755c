/*
 * AppUtils, the workspace sheet of a session (SettingsSheetLambda's last kind): SheetHeader shows
 * the sheet's title from the options, with a reload and the busy line; SheetBody opens the
 * session's pane and shows what it read, or that it failed, with a retry.
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/** The sheet's header: the options' title (else the chat), a reload, the busy line while busy. */
fun SheetHeader(changed: Int, manager: ChatSessionManager, state: WorkspaceState, options: JSONObject, composer: Composer) {
    val body: @Composable () -> Unit = { WorkspaceSheetHeader(manager, state, options) }
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
}

@Composable
private fun WorkspaceSheetHeader(manager: ChatSessionManager, state: WorkspaceState, options: JSONObject) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            options.optString("title").ifBlank { state.key?.chat.orEmpty() },
            Modifier.weight(1f),
            style = MaterialTheme.typography.titleMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        TextButton(onClick = { manager.reloadSession() }, enabled = !state.busy) { Text("刷新") }
    }
    if (state.busy) {
        LinearProgressIndicator(Modifier.fillMaxWidth())
    }
}

/** The sheet's body: pane of key's session is opened once; data is what it read, failed its error. */
@Composable
fun SheetBody(scope: ColumnScope, pane: String, key: ChatKey, options: JSONObject, manager: ChatSessionManager, data: String?, failed: Boolean) {
    LaunchedEffect(key, pane) {
        manager.open(key)
        manager.switchSession(pane)
    }
    with(scope) {
        if (failed) {
            Text("加载失败", Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
            TextButton(onClick = { manager.switchSession(pane) }, Modifier.align(Alignment.End)) { Text("重试") }
        } else if (data.isNullOrBlank() || data == "{}") {
            Text("暂无内容", Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        } else {
            Text(data, Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
