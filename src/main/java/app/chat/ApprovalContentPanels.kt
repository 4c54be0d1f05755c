/*
 * ApprovalContent, the reader's small panels: the copy menu of a message (opened as a menu
 * request: copying closes it and marks the screen's "copied" flag), the open chat's panel (its
 * title, app, status and folder, with a close), and the composer's sends still on their way (each
 * with its status, and a retry while the composer holds an error).
 */
@file:JvmName("ApprovalContent")
@file:JvmMultifileClass

package app.chat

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
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** The copy menu of message: its text, and its raw form when it has one; either closes the menu. */
@Composable
fun renderCopyActions(holder: ConfigHolder, state: ViewModelState, message: Message) {
    val clipboard = LocalClipboardManager.current
    val copy = { text: String ->
        clipboard.setText(AnnotatedString(text))
        state.showCopied.value = true
        holder.parent.setCurrent(null)
    }
    Column(Modifier.padding(vertical = 4.dp)) {
        actionItem("复制文字", { copy(message.text) })
        if (message.json.isNotBlank() && message.json != "{}") {
            actionItem("复制原始内容", { copy(message.json) })
        }
    }
}

/** The open chat's panel: title, app and status, the folder it runs in; onClose closes it. */
@Composable
fun renderChatPanel(state: ReaderState, viewModel: ChatViewModel, onClose: () -> Unit) {
    val chat = state.chat
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        if (chat == null) {
            Text("没有打开的对话", style = MaterialTheme.typography.bodyMedium)
        } else {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    chat.title.ifBlank { "未命名对话" },
                    Modifier.weight(1f, fill = false),
                    style = MaterialTheme.typography.titleMedium,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                appTag(chat.app, !state.busy)
            }
            Text(statusLabel(chat.status), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            if (!chat.folder.isNullOrBlank()) {
                Text(chat.folder, style = MaterialTheme.typography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            state.device?.let { Text(it.label, style = MaterialTheme.typography.bodySmall) }
        }
        if (!state.error.isNullOrBlank()) {
            Text(state.error, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onClose) { Text("关闭") }
        }
    }
}

/** The composer's sends still on their way: text and status each; onRetry while there is an error. */
@Composable
fun renderPendingSends(state: ComposerState, viewModel: ChatViewModel, onRetry: () -> Unit) {
    val sends = state.submissions.orEmpty().filterIsInstance<Submission>()
    if (sends.isEmpty() && state.error.isNullOrBlank()) return
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        for (send in sends) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    send.text.ifBlank { send.action.orEmpty() },
                    Modifier.weight(1f),
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(send.label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        if (!state.error.isNullOrBlank()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(state.error, Modifier.weight(1f), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
                TextButton(onClick = onRetry) { Text("重试") }
            }
        }
    }
}

/**
 * The open chat's menu (a menu request): reload, the chat's settings and, while the composer is
 * free, the model picker; each item closes the menu through onDone.
 */
@Composable
fun MenuRequestContent(holder: ConfigHolder, state: ReaderState, viewModel: ChatViewModel, composer: ComposerState, screen: ViewModelState, onDone: () -> Unit) {
    Column(Modifier.padding(vertical = 4.dp)) {
        actionItem("刷新", { viewModel.refresh(); onDone() })
        actionItem("对话设置", { screen.showSettings.value = true; onDone() }, hint = state.chat?.title)
        if (composer.ready && !composer.submitting) {
            actionItem("选择模型", { screen.showPicker.value = true; onDone() })
        }
    }
}
