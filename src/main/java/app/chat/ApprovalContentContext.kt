/*
 * ApprovalContent, the open chat's "会话状态" panel (a floating panel opened as a menu request):
 * the model and effort the chat runs with and how full its context window is, as the chat's
 * runtime JSON reports them (used_tokens, context_window, percent, context_state, source).
 */
@file:JvmName("ApprovalContent")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/** The session status of the open chat: model, effort and context use; empty fields are left out. */
@Composable
fun ContextStatusSection(holder: ConfigHolder, viewModel: ChatViewModel) {
    val state by viewModel.state.collectAsState()
    val runtime = remember(state.runtime) { runCatching { JSONObject(state.runtime ?: "{}") }.getOrDefault(JSONObject()) }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        val model = runtime.optString("model")
        val effort = runtime.optString("effort")
        if (model.isBlank() && !runtime.has("context_window")) {
            Text("暂无会话状态", style = MaterialTheme.typography.bodyMedium)
            return@Column
        }
        if (model.isNotBlank()) Text("模型：$model", style = MaterialTheme.typography.bodyMedium)
        if (effort.isNotBlank()) Text("推理强度：$effort", style = MaterialTheme.typography.bodyMedium)
        val used = runtime.optLong("used_tokens", -1L)
        val window = runtime.optLong("context_window", -1L)
        if (used >= 0 && window > 0) {
            val percent = if (runtime.has("percent")) runtime.optInt("percent") else Math.round(used * 100.0 / window).toInt()
            Text("上下文：${tokenCount(used)} / ${tokenCount(window)}（$percent%）", style = MaterialTheme.typography.bodyMedium)
            LinearProgressIndicator(progress = { (percent.coerceIn(0, 100)) / 100f }, modifier = Modifier.fillMaxWidth())
        }
        val contextState = runtime.optString("context_state")
        if (contextState.isNotBlank() && contextState != "available") {
            Text("上下文状态：$contextState", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
        }
        when (runtime.optString("source")) {
            "session" -> Text("来自会话记录", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            "desktop" -> Text("来自电脑端", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** A token count in thousands past 1000 (212000 gives "212k"). */
private fun tokenCount(tokens: Long): String = if (tokens >= 1000) "${tokens / 1000}k" else tokens.toString()
