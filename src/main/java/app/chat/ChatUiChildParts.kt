/*
 * ChatUi, the child chats' parts: the toggle that opens or folds a chat's sub-chats in the drawer
 * (how many, how many running), and the upload helpers the composer's snapshot restore uses (the
 * id list under a key, and dropping a removed upload's local preview file).
 */
@file:JvmName("ChatUi")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.json.JSONObject
import java.io.File

/** The strings of json's array under key (an upload's attachment ids, say). */
fun stringList(key: String, json: JSONObject?): List<String> = optStringList(key, json)

/** Deletes a removed upload's local preview file; a blank or non-file preview is left alone. */
fun releasePreview(preview: String) {
    if (preview.isBlank() || !preview.startsWith("/")) return
    runCatching { File(preview).delete() }
}

/** The row under a chat that opens (selected) or folds its sub-chats: their count and how many run. */
@Composable
fun childSessionToggle(selected: Boolean, count: Int, running: Int, modifier: Modifier?, onClick: () -> Unit) {
    Row(
        (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(if (selected) "▾" else "▸", style = MaterialTheme.typography.labelLarge)
        Text("$count 个子对话", style = MaterialTheme.typography.labelLarge)
        if (running > 0) {
            Text("$running 个运行中", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
        }
    }
}

/**
 * The chat list of the state: each chat's title, status and preview, opened on a click; more are
 * fetched at the end while listMore. With no chats: a spinner while busy, else a line saying so,
 * and while searching a button (onClear) that leaves the search.
 */
@Composable
fun conversationList(state: ReaderState, viewModel: ChatViewModel, searching: Boolean, onClear: () -> Unit) {
    val chats = state.chats.orEmpty().filterIsInstance<Chat>()
    if (chats.isEmpty()) {
        androidx.compose.foundation.layout.Column(
            Modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (state.busy || state.listRefreshing) {
                androidx.compose.material3.CircularProgressIndicator()
            } else {
                Text(if (searching) "没有匹配的对话" else "还没有对话", style = MaterialTheme.typography.bodyMedium)
                if (searching) androidx.compose.material3.TextButton(onClick = onClear) { Text("清除搜索") }
            }
        }
        return
    }
    androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth()) {
        for (chat in chats) {
            androidx.compose.foundation.layout.Column(
                Modifier.fillMaxWidth().clickable { viewModel.addChat(chat) }.padding(horizontal = 16.dp, vertical = 10.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text(
                        chat.title?.ifBlank { null } ?: "未命名对话",
                        Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyLarge,
                        maxLines = 1,
                        overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
                    )
                    Text(statusLabel(chat.status ?: ""), style = MaterialTheme.typography.labelSmall)
                }
                if (!chat.preview.isNullOrBlank()) {
                    Text(
                        chat.preview,
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 2,
                        overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
                    )
                }
            }
        }
        if (state.listMore) {
            androidx.compose.material3.TextButton(
                onClick = { viewModel.dispatch { generation -> viewModel.loadChatPage(generation, true) } },
                enabled = !state.busy,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) { Text("加载更多") }
        }
    }
}
