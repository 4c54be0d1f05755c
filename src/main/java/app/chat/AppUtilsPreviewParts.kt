/*
 * AppUtils, the preview parts: raw bytes shown as a picture when they decode as one, else as text
 * or a byte summary (full and compact forms), a local file shown the same way with its name and
 * size, and an action's JSON payload laid out as its fields.
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.nio.charset.CharacterCodingException
import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction

/** The bytes as UTF-8 text, or null when they are not valid text. */
private fun textOf(data: ByteArray): String? = try {
    Charsets.UTF_8.newDecoder()
        .onMalformedInput(CodingErrorAction.REPORT)
        .onUnmappableCharacter(CodingErrorAction.REPORT)
        .decode(ByteBuffer.wrap(data)).toString()
        .takeIf { text -> text.none { it < ' ' && it != '\n' && it != '\r' && it != '\t' } }
} catch (e: CharacterCodingException) {
    null
}

@Composable
private fun BytesView(data: ByteArray, compact: Boolean, modifier: Modifier) {
    val bitmap = remember(data) { runCatching { BitmapFactory.decodeByteArray(data, 0, data.size) }.getOrNull() }
    if (bitmap != null) {
        Image(
            bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = modifier.fillMaxWidth().heightIn(max = if (compact) 160.dp else 640.dp),
            contentScale = ContentScale.Fit,
        )
        return
    }
    val text = remember(data) { textOf(data) }
    if (text != null) {
        if (compact) {
            Text(text, modifier, style = MaterialTheme.typography.bodySmall, maxLines = 6, overflow = TextOverflow.Ellipsis)
        } else {
            Text(
                text,
                modifier.fillMaxWidth().heightIn(max = 640.dp).verticalScroll(rememberScrollState()).horizontalScroll(rememberScrollState()),
                style = MaterialTheme.typography.bodySmall,
                fontFamily = FontFamily.Monospace,
            )
        }
        return
    }
    Text("${formatSize(data.size.toLong())} 二进制内容", modifier, style = MaterialTheme.typography.bodySmall)
}

/** Raw bytes in full: a picture, text, or their size. */
@Composable
fun byteContent(data: ByteArray) = BytesView(data, false, Modifier)

/** Raw bytes in a compact row: a small picture, the first lines, or their size. */
@Composable
fun byteContentPreview(data: ByteArray) = BytesView(data, true, Modifier)

/** A local file: its name and size, then its content read off the main thread. */
@Composable
fun filePreview(file: File, modifier: Modifier?) {
    val data by produceState<ByteArray?>(null, file) {
        value = withContext(Dispatchers.IO) { runCatching { file.readBytes() }.getOrNull() }
    }
    Column((modifier ?: Modifier).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(file.name, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(formatSize(file.length()), style = MaterialTheme.typography.labelSmall)
        val bytes = data
        if (bytes == null) {
            Text(if (file.exists()) "正在读取…" else "文件不存在", style = MaterialTheme.typography.bodySmall)
        } else {
            BytesView(bytes, false, Modifier)
        }
    }
}

/** An action's payload: each field with its value (objects and arrays as indented JSON). */
@Composable
fun ActionPayloadView(viewModel: ChatViewModel, payload: JSONObject) {
    Surface(Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceVariant) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            for (key in payload.keys().asSequence().toList()) {
                val value = payload.opt(key)
                val shown = when (value) {
                    is JSONObject -> value.toString(2)
                    is org.json.JSONArray -> value.toString(2)
                    null, JSONObject.NULL -> "—"
                    else -> value.toString()
                }
                Text(key, style = MaterialTheme.typography.labelMedium)
                Text(shown, style = MaterialTheme.typography.bodySmall, fontFamily = if (value is JSONObject || value is org.json.JSONArray) FontFamily.Monospace else null)
            }
        }
    }
}

/** A local file in full: its name, size and content (filePreview without a modifier). */
@Composable
fun FilePreview(file: File) = filePreview(file, null)

/** A local file's details: name, size, when it last changed and where it is. */
@Composable
fun FileDetails(file: File) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(file.name, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(formatSize(file.length()), style = MaterialTheme.typography.bodySmall)
        if (file.lastModified() > 0) {
            Text(
                java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault()).format(java.util.Date(file.lastModified())),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Text(file.path, style = MaterialTheme.typography.labelSmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}
