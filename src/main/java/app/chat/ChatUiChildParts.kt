/*
 * ChatUi, the child chats' parts: the toggle that opens or folds a chat's sub-chats in the drawer
 * (how many, how many running), and the upload helpers the composer's snapshot restore uses (the
 * id list under a key, and dropping a removed upload's local preview file).
 */
@file:JvmName("ChatUi")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.json.JSONObject
import java.io.File

/** The strings of json's array under key (an upload's attachment ids, say). */
fun stringList(key: String, json: JSONObject?): List<String> = optStringList(key, json)

/** Deletes a removed upload's local preview file; a blank or non-file preview is left alone. */
fun releasePreview(preview: String) {
    if (preview.isBlank() || !preview.startsWith("/")) return
    runCatching { File(preview).delete() }
}

/** The row under a chat that opens (selected) or folds its sub-chats: their count and how many run. */
@Composable
fun childSessionToggle(selected: Boolean, count: Int, running: Int, modifier: Modifier?, onClick: () -> Unit) {
    Row(
        (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(if (selected) "▾" else "▸", style = MaterialTheme.typography.labelLarge)
        Text("$count 个子对话", style = MaterialTheme.typography.labelLarge)
        if (running > 0) {
            Text("$running 个运行中", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
        }
    }
}
