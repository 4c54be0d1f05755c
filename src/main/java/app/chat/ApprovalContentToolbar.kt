/*
 * ApprovalContent, the toolbar over a chat's composer: the chat's agent and model (the "settings"
 * of config), a button for them (onClick), and the composer's state: sending, its error or hint.
 */
@file:JvmName("ApprovalContent")
@file:JvmMultifileClass

package app.chat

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
import org.json.JSONObject
import java.util.Locale

/**
 * Shows the chat's agent name as a button, disabled while the composer is submitting, then at most
 * one status note that takes the rest of the row's width.
 */
@Composable
fun renderToolbar(
    state: ReaderState,
    viewModel: ChatViewModel,
    composerState: ComposerState,
    config: JSONObject,
    onClick: () -> Unit,
    screenState: ViewModelState,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        val agent = state.catalog.findAgent(state.app).localizedName(Locale.getDefault())
        // A missing "settings" object or a blank or whitespace-only model gives an empty string,
        // so the label is the agent name alone; a model "x" gives "agent · x".
        val model = (config.optJSONObject("settings") ?: JSONObject()).optString("model").trim()
        TextButton(onClick = onClick, enabled = !composerState.submitting) {
            Text(if (model.isEmpty()) agent else "$agent · $model", maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        // Sending counts if either the composer or the screen state reports it; isSending's value
        // is cast to Boolean, so it must hold one.
        val sending = composerState.submitting || screenState.isSending.value as Boolean
        // The sending note wins over a non-blank error, and that error wins over the hint.
        val note = when {
            sending -> "发送中…"
            !composerState.error.isNullOrBlank() -> composerState.error
            else -> composerState.hint
        }
        // Nothing is drawn when the chosen note is null or blank; the error colour is used only
        // when the note shown is the error.
        if (!note.isNullOrBlank()) {
            Text(
                note,
                Modifier.weight(1f).padding(start = 4.dp),
                style = MaterialTheme.typography.labelSmall,
                color = if (!sending && !composerState.error.isNullOrBlank()) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
