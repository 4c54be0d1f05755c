/*
 * AppUtils, the new-chat jobs' rows under the chat list: the status line of a job whose state has
 * no fixed text (its own message while it has one, else what it waits for), and the row itself
 * (the prompt, then the status; a job that needs a retry shows its status as an error). A tap
 * runs the job's action (ChatJobTask). And whether a chat is open, for a job's retry.
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

fun statusText(job: NewJob): String {
    val message = ChatJson.optTrimmedString("message", job.parsePendingJson())
    if (message.isNotBlank()) return message
    return when (job.getState()) {
        "draft" -> "等待发送"
        "creating" -> "正在新建对话…"
        else -> "正在处理…"
    }
}

/** Whether the reader has a chat open (SessionEventHandler mode 3 then compares it with a job's draft chat). */
fun isActiveChat(chat: ChatSession?): Boolean = chat != null

@Composable
fun JobStatusRow(prompt: String, status: String, retry: Boolean, onClick: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Text(
            prompt.ifBlank { "新对话" },
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        if (status.isNotBlank()) {
            Text(
                status,
                style = MaterialTheme.typography.labelSmall,
                color = if (retry) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
