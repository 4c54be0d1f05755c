/*
 * ChatUi, part one: what the chat list and reader say about a chat — whether it is idle (not
 * generating), the label of a chat status, a file size, and the small tag naming an agent app.
 * ChatUi is one class over several files (a multifile facade), so each part compiles as soon as
 * the classes it names do.
 */
@file:JvmName("ChatUi")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** The label of a chat's status as the list shows it; an unknown status shows as it is. */
fun statusLabel(status: String): String = when (status) {
    "running" -> "运行中"
    "waiting" -> "等你处理"
    "idle" -> "空闲"
    "unknown" -> "状态未知"
    else -> status
}

/** A file size as the file rows show it (the same form as AppUtils.formatSize). */
@JvmName("formatSize")
fun chatUiFormatSize(bytes: Long): String = formatSize(bytes)

/** The small tag that names an agent app; a disabled one is dimmed. */
@Composable
fun appTag(app: String, enabled: Boolean = true) {
    Text(
        app,
        style = MaterialTheme.typography.labelSmall,
        color = MaterialTheme.colorScheme.onSecondaryContainer,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier
            .alpha(if (enabled) 1f else 0.5f)
            .background(MaterialTheme.colorScheme.secondaryContainer, RoundedCornerShape(6.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
    )
}
