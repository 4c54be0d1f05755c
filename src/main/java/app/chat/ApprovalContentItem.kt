/*
 * ApprovalContent, one row of the reader's message list (ItemRenderer -> MessageItemContent):
 * the frame of the row, the message under its author (ContentSwitch 0) with its body (ContentSwitch
 * 3: the markdown and the group list of its files) in the shape of its kind (the user's bubble, the
 * agent's text, a tool's card); a long press opens the message menu (MessageMenuHandler kind 0)
 * through the menu host (LocalContentAlpha).
 */
@file:JvmName("ApprovalContent")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/** The frame of one row of the message list: full width, the row's content inside. */
@Composable
fun ItemFrame(content: Function2<Composer, Int, Any?>) {
    Box(Modifier.fillMaxWidth()) { content.invoke(currentComposer, 1) }
}

/**
 * One message of the reader: its author, then its body in the shape of its kind; a long press opens
 * its menu (copy, share). The approval, answer and choice arguments belong to the last group's row.
 * The form the Java callers use: the arguments, then the composer and the change flags.
 */
fun renderItem(
    message: Message,
    row: TimelineRow,
    busy: Boolean,
    response: String?,
    showApproval: Boolean,
    actionsVisible: Boolean,
    approvalPending: Boolean,
    choice: JSONObject?,
    responses: List<*>,
    viewModel: ChatViewModel,
    lookup: Map<*, *>?,
    screen: ViewModelState?,
    shapes: ThreeStateHolder?,
    composer: Composer,
    changed: Int,
) = runOnComposer(composer, changed) { Item(message, screen, shapes, viewModel) }

@Composable
private fun Item(message: Message, screen: ViewModelState?, shapes: ThreeStateHolder?, viewModel: ChatViewModel) {
    // A tool's message (role tool: its command or edit as the text, its status) shows as its card.
    if (message.role == "tool") return renderToolCall(ChatMessage(message.id, message.text, message.status, false, message.pending), viewModel)
    if (message.role == "plan") return renderPlan(message)
    if (message.role == "task") return renderTask(message, viewModel)
    val mine = message.role == "user"
    val tool = !mine && message.kind.isNotBlank() && message.kind != "message"
    // The agent's thinking (the "thinking" its JSON carries) shows muted, apart from its answers.
    val thinking = JSONObject(message.json).optBoolean("thinking")
    val shape = shapes ?: remember { ThreeStateHolder() }
    val layout = remember(message.id) { StateHolder() }
    val menu = UiComponentsKt.LocalContentAlpha.current as RequestController?
    val openMenu = MessageMenuHandler(layout, menu, screen, message, 0)
    Column(
        Modifier.fillMaxWidth().padding(vertical = 6.dp),
        horizontalAlignment = if (mine) Alignment.End else Alignment.Start,
    ) {
        ContentSwitch(message, 0, 0).invoke(currentComposer, 1)
        Surface(
            Modifier.widthIn(max = 560.dp)
                .onGloballyPositioned { layout.state = it }
                .pointerInput(message.id) { detectTapGestures(onLongPress = { openMenu.invoke(null) }) }
                .semantics { onLongClick("消息菜单") { openMenu.invoke(null); true } },
            shape = if (mine) shape.mine else if (tool) shape.card else shape.theirs,
            color = if (mine) MaterialTheme.colorScheme.primaryContainer else if (tool) MaterialTheme.colorScheme.surfaceVariant else Color.Transparent,
        ) {
            Box(Modifier.padding(horizontal = if (mine || tool) 12.dp else 0.dp, vertical = if (mine || tool) 8.dp else 0.dp)) {
                CompositionLocalProvider(LocalContentColor provides if (thinking) LocalAppColors.current.muted else LocalContentColor.current) {
                    ContentSwitch(message).invoke(currentComposer, 1)
                }
            }
        }
    }
}

/** The group list under a message: its files, one line each, linked to the file item. */
@Composable
fun showGroupList(message: Message) {
    val files = message.files ?: return
    Column(Modifier.padding(top = 4.dp)) {
        for (file in files) {
            Text(file.name, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary, maxLines = 1)
        }
    }
}
