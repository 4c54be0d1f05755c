/*
 * AppUtils, the footer of a file preview page (DocumentPreviewPage, restarted by ConfigCallback):
 * what the computer said of the file (kind, size, encoding, and that the text was cut short), the
 * progress of a save to the phone, and where the file was saved, with a button that opens it.
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/**
 * Builds the preview footer from three sources: the config's "meta" object, the config itself and
 * the workspace state; each line shows only when its value is present.
 */
@Composable
fun WorkspaceConfigPanel(
    state: WorkspaceState,
    @Suppress("UNUSED_PARAMETER") manager: ChatSessionManager,
    context: Context,
    config: JSONObject,
    modifier: Modifier? = null,
) {
    // A config without a "meta" object reads as an empty one, so every meta lookup below falls
    // back to 0 or blank.
    val meta = config.optJSONObject("meta") ?: JSONObject()
    // A positive meta size wins, else the config's own size: meta size 0 with config size 2048
    // gives 2048, which formatSize shows as "2.0 KB".
    val size = if (meta.optLong("size") > 0L) meta.optLong("size") else config.optLong("size")
    // Blank parts are filtered out so the joined line has no empty " · " gaps; the encoding
    // prefers the config's value over meta's.
    val details = listOf(
        ChatJson.optTrimmedString("kind", meta),
        if (size > 0L) formatSize(size) else "",
        ChatJson.optTrimmedString("encoding", config).ifBlank { ChatJson.optTrimmedString("encoding", meta) },
    ).filter { it.isNotBlank() }
    Column((modifier ?: Modifier).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (details.isNotEmpty()) {
            Text(details.joinToString(" · "), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        if (config.optBoolean("truncated")) {
            // A total_size of 0 or an absent one leaves the size out of the cut-short notice.
            val total = config.optLong("total_size")
            Text(
                if (total > 0L) "文件较大，只显示了开头部分（共 ${formatSize(total)}）" else "文件较大，只显示了开头部分",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        if (state.savingFile) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        // Copied into a local so the null check also covers the click lambda that reads it later.
        val saved = state.savedUri
        if (!saved.isNullOrBlank()) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("已保存到手机", Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                TextButton(onClick = { openSavedFile(context, saved) }) { Text("打开") }
            }
        }
    }
}

/** Opens the saved copy (a content Uri) in the app the user picks. */
private fun openSavedFile(context: Context, saved: String) {
    val uri = Uri.parse(saved)
    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, context.contentResolver.getType(uri) ?: "*/*")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        // NEW_TASK is added because context is not known to be an Activity.
        context.startActivity(Intent.createChooser(intent, "打开文件").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // When no installed app can handle the intent, a short toast is shown in place of the
        // uncaught exception.
        Toast.makeText(context, "没有能打开这个文件的应用", Toast.LENGTH_SHORT).show()
    }
}
