/*
 * ChatUi, one sub-chat in a chat's tree (ContentLambda8 kind 4, ChoiceLambda kind 1): indented by
 * its depth under parent, its title with the app tag and status; a click opens it, and "移出"
 * unlinks it from its parent (hidden when readOnly, i.e. signed out).
 */
@file:JvmName("ChatUi")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Lays out one sub-chat. The start padding grows 16 dp per level of depth, and a negative depth
 * counts as zero: depth 2 gives 16 + 32 = 48 dp, and depth -1 gives 16 dp.
 */
@Composable
fun childSessionRow(
    chat: Chat,
    parent: ChatSession?,
    depth: Int,
    readOnly: Boolean,
    modifier: Modifier,
    onUnlink: () -> Unit,
    onOpen: () -> Unit,
) {
    // clickable comes before padding, so the tap area also covers the indentation and not just the
    // text.
    Row(
        modifier.fillMaxWidth().clickable(onClick = onOpen)
            .padding(start = (16 + 16 * depth.coerceAtLeast(0)).dp, end = 8.dp, top = 6.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The text column takes the leftover width, so the unlink button keeps its full size at
        // the row's end.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Unweighted siblings are measured first, so the tag always keeps its room; fill =
                // false lets a short title end where its text does, and a long one is cut with an
                // ellipsis.
                Text(
                    chat.title.ifBlank { "未命名对话" },
                    Modifier.weight(1f, fill = false),
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The tag is shown only when there is no parent or the parent runs a different
                // app.
                if (parent == null || parent.app != chat.app) appTag(chat.app)
            }
            // Only a running status is drawn in the primary colour.
            Text(
                statusLabel(chat.status),
                style = MaterialTheme.typography.labelSmall,
                color = if (chat.status == "running") MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // Unlinking needs a parent to leave.
        if (!readOnly && parent != null) {
            TextButton(onClick = onUnlink) { Text("移出") }
        }
    }
}
