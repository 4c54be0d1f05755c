/*
 * AppUtils, the composer's reference picker (WorkspaceRenderer's two variants): WorkspaceSummary
 * is its head (what the pane lists, back to the computer's places, the search of chats and skills,
 * 关闭), WorkspacePanel the listing ReferenceLoader read into the state's data. A folder opens its
 * listing; any other row joins the workspace draft's references (SessionReferenceAction) and the
 * picker closes, so the composer shows it as a chip and the next send carries it.
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.update
import org.json.JSONObject

/** The picker's head: the pane's title, 上一级 in a folder, the search of chats or skills, 关闭. */
fun WorkspaceSummary(changed: Int, manager: ChatSessionManager, state: WorkspaceState, json: JSONObject, composer: Composer) {
    runOnComposer(composer, changed) { ReferencePickerHead(manager, state, json) }
}

/** The picker's listing: the busy line, the error, then one row per item of the pane's data. */
fun WorkspacePanel(changed: Int, manager: ChatSessionManager, state: WorkspaceState, json: JSONObject, composer: Composer) {
    runOnComposer(composer, changed) { ReferencePickerList(manager, state, json) }
}

@Composable
private fun ReferencePickerHead(manager: ChatSessionManager, state: WorkspaceState, json: JSONObject) {
    val pane = state.pane.orEmpty()
    val title = when (pane) {
        "remote" -> if (json.optString("path").isBlank()) "从电脑选择文件" else json.optString("path")
        "files" -> "对话里的文件"
        "chat" -> "引用对话"
        "skill" -> "引用技能"
        else -> pane
    }
    Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        if (pane == "remote" && json.optString("path").isNotBlank()) {
            TextButton(onClick = { manager.switchSession("remote") }) { Text("上一级") }
        }
        TextButton(onClick = { manager.stateFlow.update { it.changed(pane = null) } }) { Text("关闭") }
    }
    if (pane == "chat" || pane == "skill") {
        val query = remember(pane) { mutableStateOf("") }
        OutlinedTextField(
            query.value,
            { query.value = it; manager.loadSession(pane, it, null) },
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            label = { Text("搜索") },
            singleLine = true,
        )
    }
}

@Composable
private fun ReferencePickerList(manager: ChatSessionManager, state: WorkspaceState, json: JSONObject) {
    val pane = state.pane.orEmpty()
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        if (state.busy) LinearProgressIndicator(Modifier.fillMaxWidth().padding(horizontal = 16.dp))
        state.error?.takeIf { it.isNotBlank() }?.let {
            Text(it, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
        val items = JsonFields.parseList(json, "items") { it as JSONObject }
        if (items.isEmpty() && !state.busy) {
            Text("暂无内容", Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        for (item in items) {
            val name = JsonFields.optTrimmedString("name", item).ifBlank { JsonFields.optTrimmedString("title", item) }
            val folder = item.optString("kind") == "folder"
            Text(
                if (folder) "$name/" else name,
                Modifier.fillMaxWidth().clickable {
                    if (folder) manager.loadSession("remote", item.optString("path"), null)
                    // Job 54: a file of the chat opens on its preview page (its menu's 添加到消息 references it).
                    else if (pane == "files") manager.openFile(item)
                    else pickReference(manager, state, pane, item)
                }.padding(horizontal = 16.dp, vertical = 10.dp),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * A picked row joins the references of the shown session's workspace draft: a file (the computer's
 * or the chat's) as kind file with its path as id, a chat or skill as the computer listed it.
 */
private fun pickReference(manager: ChatSessionManager, state: WorkspaceState, pane: String, item: JSONObject) {
    val key = state.key ?: manager.session ?: return
    val reference = if (pane == "remote" || pane == "files") {
        JSONObject().put("kind", "file").put("id", item.optString("id").ifBlank { item.optString("path") })
            .put("name", item.optString("name")).put("path", item.optString("path"))
    } else {
        item
    }
    @Suppress("UNCHECKED_CAST")
    (SessionReferenceAction(manager, reference, key, 0) as () -> Any?)()
    manager.stateFlow.update { it.changed(pane = null) }
}
