/*
 * AppUtils, two panels drawn into a column: the reader's panel of the open chat (its messages in
 * order, the user's to the right, with a line while more are loading or none are there) and one
 * JSON entry of a session list as a card (its title, then its other plain fields as "key: value").
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/**
 * Draws the open chat from the given ReaderState into the caller's column, keeping no state of its
 * own; being a ColumnScope extension lets each bubble align itself left or right within that
 * column.
 */
@Composable
fun ColumnScope.readerPanel(state: ReaderState, viewModel: ChatViewModel) {
    // Entries that are not Message are dropped, so a list holding only other kinds counts as empty
    // and shows the empty-state line.
    val messages = state.messages.orEmpty().filterIsInstance<Message>()
    if (messages.isEmpty()) {
        Text(
            if (state.busy) "正在读取消息…" else "还没有消息",
            Modifier.align(Alignment.CenterHorizontally).padding(24.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // Returning early means the "older messages" line never shows while the list is empty.
        return
    }
    // Both flags are needed: busy alone, with messages already shown, adds no line, since the
    // request may not be for older messages.
    if (state.older && state.busy) {
        Text("正在读取更早的消息…", Modifier.align(Alignment.CenterHorizontally).padding(8.dp), style = MaterialTheme.typography.labelSmall)
    }
    for (message in messages) {
        // Only a role of exactly "user" goes to the right; any other role, blank included, goes to
        // the left.
        val mine = message.role == "user"
        Surface(
            Modifier.align(if (mine) Alignment.End else Alignment.Start).widthIn(max = 560.dp).padding(horizontal = 12.dp, vertical = 3.dp),
            shape = MaterialTheme.shapes.medium,
            color = if (mine) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
        ) {
            Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                Text(message.text, style = MaterialTheme.typography.bodyMedium)
                // A truncated message still shows the text it has, with this note under it.
                if (message.truncated) Text("内容未完整显示", style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

/**
 * Shows one session-list entry as a card whose title comes from the first non-blank of title, name
 * and id.
 */
@Composable
fun ColumnScope.jsonEntryCard(item: JSONObject, manager: ChatSessionManager) {
    // For {"name":"A","id":"7"} the key is "name", so the card reads A with "id: 7" below it.
    val titleKey = listOf("title", "name", "id").firstOrNull { item.optString(it).isNotBlank() }
    Surface(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                titleKey?.let { item.optString(it) } ?: "（无标题）",
                style = MaterialTheme.typography.titleSmall,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            for (key in item.keys()) {
                if (key == titleKey) continue
                val value = item.opt(key)
                // Nested objects, arrays and nulls are skipped; numbers and booleans print as
                // text, as in "count: 3".
                if (value is JSONObject || value is org.json.JSONArray || value == null || value == JSONObject.NULL) continue
                Text("$key: $value", style = MaterialTheme.typography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
