/*
 * ApprovalContent, one row of the reader's message list (ItemRenderer -> MessageItemContent):
 * the frame of the row, the message under its author (ContentSwitch 0) with its body (ContentSwitch
 * 3: the markdown and the group list of its files) in the shape of its kind (the user's bubble, the
 * agent's text, a tool's card), then its pictures (showChatItem); a long press opens the message menu (MessageMenuHandler kind 0)
 * through the menu host (LocalContentAlpha).
 */
@file:JvmName("ApprovalContent")
@file:JvmMultifileClass

package app.chat

import android.graphics.Bitmap
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import java.io.File
import java.net.URLDecoder
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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

/**
 * renderItem's form for a tool's card (ChatInputInvoker): the card of the tool call it holds
 * (renderToolCall). The other arguments are renderItem's, taken as it takes them.
 */
fun tool_group_card(
    card: ChatMessage,
    row: TimelineRow,
    busy: Boolean,
    response: String?,
    showApproval: Boolean,
    actionsVisible: Boolean,
    approvalPending: Boolean,
    choice: JSONObject?,
    responses: List<*>,
    viewModel: ChatViewModel,
    listener: androidx.compose.runtime.snapshots.StateObject?,
    screen: ViewModelState?,
    shapes: ThreeStateHolder?,
    composer: Composer,
    changed: Int,
) = runOnComposer(composer, changed) { renderToolCall(card, viewModel) }

@Composable
private fun Item(message: Message, screen: ViewModelState?, shapes: ThreeStateHolder?, viewModel: ChatViewModel) {
    // A tool's message (role tool: its command or edit as the text, its status) shows as its card.
    if (message.role == "tool") return renderToolCall(ChatMessage(message.id, message.text, message.status, false, message.pending), viewModel, JSONObject(message.json).optJSONArray("changes"))
    if (message.role == "plan") return renderPlan(message)
    if (message.role == "task") return renderTask(message, viewModel)
    if (message.role == "next") return renderNext(message, viewModel)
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
                .onGloballyPositioned { ValueAssigner(layout, 0).invoke(it) }
                .pointerInput(message.id) { detectTapGestures(onLongPress = { openMenu.invoke(null) }) }
                .semantics { onLongClick("消息菜单") { openMenu.invoke(null); true } },
            shape = if (mine) shape.mine else if (tool) shape.card else shape.theirs,
            color = if (mine) MaterialTheme.colorScheme.primaryContainer else if (tool) MaterialTheme.colorScheme.surfaceVariant else Color.Transparent,
        ) {
            Column(Modifier.padding(horizontal = if (mine || tool) 12.dp else 0.dp, vertical = if (mine || tool) 8.dp else 0.dp)) {
                // The markdown's pictures of the message's files come from the session (file/thumb); a tap opens the file as its name does.
                val opener = itemOpener(viewModel)
                CompositionLocalProvider(
                    LocalContentColor provides if (thinking) LocalAppColors.current.muted else LocalContentColor.current,
                    // The links in its text (LinkAnnotation.Url) open through the same handler.
                    LocalUriHandler provides opener,
                    LocalThumbnailLoader provides remember(viewModel) { { file, size -> viewModel.deviceController.cacheDir?.let { FileWriteTask(viewModel, File(it, "thumbs")).run(file, size) } } },
                    // Job 54: ResultDispatcher hands a previewable item (a picture with its thumbnail) to onOpen: its preview page.
                    LocalOpenItem provides remember(opener) { { file -> ResultDispatcher(file, { item: Any? -> viewModel.deviceController.openFile((item as FileRef2).toJson()) }, opener).invoke() } },
                ) { ContentSwitch(message).invoke(currentComposer, 1) }
            }
        }
        // The message's pictures, each its thumbnail from the computer.
        for (image in message.images) {
            showChatItem(SentPicture(image.imageId, image.imageName), { picture, size -> loadPicture(viewModel, picture, size) }, {}, {})
        }
    }
}

/**
 * A picture's thumbnail for its row: downloaded by the session (image route, thumb=1) into the
 * cache's pictures folder, decoded at most maxSize wide; null when it cannot be had.
 */
suspend fun loadPicture(viewModel: ChatViewModel, picture: SentPicture, maxSize: Int): Bitmap? {
    val dir = viewModel.deviceController.cacheDir ?: return null
    val file = try {
        SaveFileJob(viewModel, File(dir, "pictures")).run(picture, false)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        null
    } ?: return null
    return withContext(Dispatchers.IO) { decodeSampledBitmap(maxSize, file.readBytes()) }
}

/**
 * The group list under a message: its files, one line each, linked to the file item: a tap opens
 * it as the message's links do (LocalOpenItem: a previewable item its preview page, else its
 * teleply-item: link through itemOpener, to another app).
 */
@Composable
fun showGroupList(message: Message) {
    val files = message.files ?: return
    val open = LocalOpenItem.current
    Column(Modifier.padding(top = 4.dp)) {
        for (file in files) {
            Text(file.name, Modifier.clickable { open(file) }, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary, maxLines = 1)
        }
    }
}

/**
 * The reader's links: an item's link (teleply-item:, the item's JSON) hands the file to another app
 * as the file menu's 用其他应用打开 does (ChatSessionManager.importFile, open); any other address
 * goes to AppComposables.openUrl (ACTION_VIEW).
 */
@Composable
private fun itemOpener(viewModel: ChatViewModel): UriHandler {
    val context = LocalContext.current
    return remember(context, viewModel) {
        object : UriHandler {
            override fun openUri(uri: String) {
                if (!uri.startsWith("teleply-item:")) return AppComposables.openUrl(context, uri)
                viewModel.deviceController.importFile(context, JSONObject(URLDecoder.decode(uri.removePrefix("teleply-item:"), "UTF-8")), true)
            }
        }
    }
}
