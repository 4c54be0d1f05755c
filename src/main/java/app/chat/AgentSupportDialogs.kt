/*
 * The two small dialogs of AgentSupport's chat parts (AgentSupport.modelDialog and
 * showConfirmDialog hand their arguments here): the enlarged view of an attachment's preview
 * image (a local file, decoded off the main thread; a tap or back closes it), the producer that
 * decodes such a preview for the attachment row (null while loading or for no file), and the
 * confirm dialog before a send whose delivery is not confirmed is removed from the chat.
 */
package app.chat

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun previewBitmapProducer(path: String?): suspend ProduceStateScope<ImageBitmap?>.() -> Unit = {
    value = if (path == null) null else withContext(Dispatchers.IO) {
        runCatching { BitmapFactory.decodeFile(path)?.asImageBitmap() }.getOrNull()
    }
}

@Composable
fun PreviewImageDialog(path: String, onDismiss: () -> Unit) {
    val bitmap by produceState<ImageBitmap?>(null, path, previewBitmapProducer(path))
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(
            Modifier.fillMaxSize().background(Color.Black).clickable(onClick = onDismiss),
            contentAlignment = Alignment.Center,
        ) {
            val image = bitmap
            if (image != null) {
                Image(image, contentDescription = "附件预览", modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.Fit)
            } else {
                CircularProgressIndicator()
            }
        }
    }
}

@Composable
fun RemoveConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("移除这条消息？") },
        text = { Text("电脑可能已经收到这条消息。移除后这里不再显示它，也不会再发。") },
        confirmButton = { TextButton(onClick = onConfirm) { Text("移除") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
    )
}
