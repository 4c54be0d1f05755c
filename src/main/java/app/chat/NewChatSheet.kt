/*
 * The new-chat form over the chat list (GlassScreenContent): shown while the device pane's "@new"
 * session has its "new" pane open. openCompose posts a NewTarget (pendingNew, e.g. from the sidebar
 * project row's 新建 action, ActionBlock kind 1); the form takes it up as SuspendAction case 2 does
 * (the folder, the first message, the "new" pane, the target cleared). 发送 saves the first message
 * and runs ActionBlock's default kind (the folder remembered, AgentRunner.sendFirstMessage); 取消
 * closes the pane. Under the field, the computer's models for the new chat (chat/new/options, loaded
 * into the session's new lists as RefreshCoroutine kind 3 loads them) show as the first commit's
 * picker card: AgentSupport.showEffortPicker with ModelPickerRenderer kind 1's rows (默认 and one
 * row per model: new_model, new_model_label) and the picked model's efforts (new_effort through
 * RwActionAdapter), which AgentRunner puts in the payload's settings.
 */
package app.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.update
import org.json.JSONObject

object NewChatSheet {
    @JvmStatic
    @Composable
    fun content(state: ReaderState, viewModel: ChatViewModel) {
        val controller = viewModel.deviceController
        val workspace by controller.stateView.collectAsState()
        val target = state.pendingNew
        LaunchedEffect(target, workspace.ready, workspace.key) {
            val key = workspace.key
            // As SuspendAction case 2: only once the "@new" session of the target's app is ready.
            if (target != null && key != null && key.app == target.app && key.chat == "@new" && workspace.ready) {
                if (target.folder.isNotBlank() || target.projectless) controller.changeFolder(target.folder, target.projectless)
                if (target.text.isNotBlank()) controller.updateSessionField("first_message", target.text)
                controller.switchSession("new")
                viewModel.clearChats()
            }
        }
        val key = workspace.key
        if (key == null || key.chat != "@new" || workspace.pane != "new") return
        val draft = runCatching { JSONObject(workspace.saved) }.getOrElse { JSONObject() }
        val projectless = draft.optBoolean("projectless")
        val folder = ChatJson.optTrimmedString("folder", draft)
        var text by remember(key) { mutableStateOf(ChatJson.optTrimmedString("first_message", draft)) }
        val context = LocalContext.current
        // As RefreshCoroutine kind 3: the new chat's models, merged into the session's new lists.
        LaunchedEffect(key) { controller.loadNewResources("models", ChatOptionsFetch(3, null, 1)) }
        val current = runCatching { JSONObject(workspace.newData) }.getOrElse { JSONObject() }
        val config = current.optJSONObject("models") ?: JSONObject()
        val models = ChatJson.parseList(config, "models") { it }
        val model = ChatJson.optTrimmedString("new_model", draft)
        val picked = models.firstOrNull { ChatJson.optTrimmedString("id", it) == model }
        val efforts = ChatJson.parseList(picked ?: JSONObject(), "efforts") { it }.map {
            val id = ChatJson.optTrimmedString("id", it)
            Pair(id, ChatJson.optTrimmedString("label", it).ifBlank { (Dialogs.reasoningEffortLevels as Map<*, *>)[id] as? String ?: id })
        }
        val holder = remember { ConfigHolder(RequestController()) }
        val close = { controller.stateFlow.update { it.changed(pane = null, error = null) } }
        AlertDialog(
            onDismissRequest = close,
            title = { Text("新建" + catalogLabel(state.catalog, key.app) + "对话") },
            text = {
                Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(if (projectless || folder.isBlank()) "不在项目里" else "项目：$folder", style = MaterialTheme.typography.bodySmall)
                    OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth(), placeholder = { Text("首条消息") }, minLines = 3)
                    workspace.error?.takeIf { it.isNotBlank() }?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    Box(Modifier.heightIn(max = 280.dp)) {
                        // The rows fade in with a menu's transition (LocalIconTint, as MenuItemActions provides
                        // it); in the form they are shown at once.
                        CompositionLocalProvider(UiComponentsKt.LocalIconTint provides updateTransition(true, null)) {
                            val composer = currentComposer
                            AgentSupport.showEffortPicker(holder, efforts, ChatJson.optTrimmedString("new_effort", draft), !workspace.busy, RwActionAdapter(controller, 2), null,
                                r8.Compose.rememberComposableLambda(-35407284, ModelPickerRenderer(holder, config, controller, model, models, current, picked), composer), composer, 8, 0x10)
                        }
                    }
                }
            },
            confirmButton = {
                TextButton(enabled = !workspace.busy, onClick = {
                    controller.updateSessionField("first_message", text)
                    ActionBlock(3, context, key.app, folder, controller, projectless).invoke()
                }) { Text(if (workspace.busy) "正在发送…" else "发送") }
            },
            dismissButton = { TextButton(onClick = close) { Text("取消") } },
        )
    }
}
