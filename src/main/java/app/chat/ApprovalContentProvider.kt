/*
 * ApprovalContent, the agent settings block of a chat: the agent of app by its catalog name, the
 * model settings of config ("settings": provider, model, reasoning effort, permission), a note
 * when the capabilities say the model takes no images, and the workspace's choice loading state.
 */
@file:JvmName("ApprovalContent")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.json.JSONObject
import java.util.Locale

@Composable
fun renderProvider(
    app: String,
    catalog: AgentCatalogSnapshot,
    capabilities: JSONObject,
    config: JSONObject,
    viewModel: ChatViewModel,
    workspace: WorkspaceState,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(catalog.findAgent(app).localizedName(Locale.getDefault()), style = MaterialTheme.typography.titleSmall)
        val settings = config.optJSONObject("settings") ?: JSONObject()
        for ((key, label) in listOf("provider" to "服务", "model" to "模型", "reasoningEffort" to "思考强度", "permission" to "权限")) {
            val value = settings.optString(key).trim()
            if (value.isNotEmpty()) {
                Text("$label：$value", Modifier.padding(top = 4.dp), style = MaterialTheme.typography.bodyMedium)
            }
        }
        if (capabilities.has("images") && !capabilities.isNull("images") && !capabilities.optBoolean("images", true)) {
            Text("这个模型看不了图片", Modifier.padding(top = 4.dp), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.error)
        }
        if (workspace.choicesBusy) {
            Text("正在读取选项…", Modifier.padding(top = 4.dp), style = MaterialTheme.typography.labelSmall)
        }
        workspace.choicesError?.takeIf { it.isNotBlank() }?.let {
            Text(it, Modifier.padding(top = 4.dp), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.error)
        }
    }
}
