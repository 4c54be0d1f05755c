/*
 * ChatUi, one chat of a session list: its title with the app tag, its status and preview, and
 * how many sub-chats it has. The cursor row (the first of the list) is tinted; a disabled row (the
 * reader is busy) is dimmed and does not react. showChildren, when given, adds the fold mark of
 * the chat's sub-chats.
 */
@file:JvmName("ChatUi")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun sessionRow(
    chat: Chat,
    cursor: Boolean,
    enabled: Boolean,
    showChildren: Boolean? = null,
    modifier: Modifier? = null,
    onClick: () -> Unit,
) {
    Row(
        (modifier ?: Modifier).fillMaxWidth()
            .background(if (cursor) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
            .clickable(enabled = enabled, onClick = onClick)
            .alpha(if (enabled) 1f else 0.5f)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (showChildren != null && chat.childCount > 0) {
            Text(if (showChildren) "▾" else "▸", style = MaterialTheme.typography.labelLarge)
        }
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(
                    chat.title.ifBlank { "未命名对话" },
                    Modifier.weight(1f, fill = false),
                    style = MaterialTheme.typography.bodyLarge,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                appTag(chat.app, enabled)
            }
            if (chat.preview.isNotBlank()) {
                Text(
                    chat.preview,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            val children = if (chat.childCount > 0) " · ${chat.childCount} 个子对话" else ""
            Text(
                statusLabel(chat.status) + children,
                style = MaterialTheme.typography.labelSmall,
                color = if (chat.status == "running") MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
