/*
 * ApprovalContent, a task card in the reader (a message of role task: title, brief, offer in its
 * JSON): Claude's offer of a new task or conversation (TimelineCardContent) with one footer: the
 * note to choose on the computer (an offer Claude asks there), the card's "done:" result, the note
 * that the computer already handled it (the chat's session no longer lists it among its on-screen
 * tasks), or its buttons (ChatSheetContent); 不要了 asks first (TaskAction 0 on confirm). The note
 * lines are ControlParser.NoteLine.
 */
@file:JvmName("ApprovalContent")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.json.JSONObject

@Composable
fun renderTask(message: Message, viewModel: ChatViewModel) {
    val card = JSONObject(message.json)
    val title = card.optString("title").ifBlank { message.text }
    val session by viewModel.deviceController.state.collectAsState()
    val workspace by viewModel.deviceController.stateView.collectAsState()
    val control = JSONObject(session.json)
    val tasks = control.optJSONArray("tasks")
    // Handled on the computer: its screen is read (on_screen) and no longer shows this task.
    val handled = control.optBoolean("on_screen") && (0 until (tasks?.length() ?: 0)).none { tasks!!.optString(it) == title }
    val expanded = remember(message.id) { mutableStateOf(false) }
    val confirm = remember(message.id) { mutableStateOf(false) }
    val colors = LocalAppColors.current
    val body = TimelineCardContent(card.optBoolean("offer"), colors, title, card.optString("brief"), expanded,
        workspace.cards["task:$title"] as String?, handled, viewModel, workspace, confirm)
    Surface(Modifier.fillMaxWidth().padding(vertical = 6.dp), shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceVariant) {
        Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) { body.invoke(this, currentComposer, 1) }
    }
    if (confirm.value) {
        @Suppress("UNCHECKED_CAST")
        val dismiss = ScreenLambda2(viewModel, title, confirm, colors, 2) as Function2<Composer, Int, Any?>
        AlertDialog(
            onDismissRequest = { confirm.value = false },
            confirmButton = { dismiss.invoke(currentComposer, 1) },
            dismissButton = { TextButton(onClick = { confirm.value = false }) { Text("取消") } },
            text = { Text("不要「$title」这个任务了？") },
        )
    }
}

/** A note line under a card: its text in the given colour. */
@Composable
fun noteLine(text: String, color: Long) {
    Text(text, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodySmall, color = Color(color.toULong()))
}
