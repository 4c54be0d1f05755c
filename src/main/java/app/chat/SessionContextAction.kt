/*
 * The "open in another app" action of a file preview whose own view failed (DocumentPreviewPage,
 * kind 0): the copy already saved on the phone (savedUri) is handed to the system chooser; else
 * the preview's bytes are written under the cache's share folder and opened from there; with
 * neither, a toast asks to save the file first.
 */
package app.chat

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import java.io.File

class SessionContextAction(
    private val manager: ChatSessionManager,
    private val context: Context,
    private val state: WorkspaceState,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        try {
            val saved = state.savedUri
            val bytes = state.previewBytes
            if (!saved.isNullOrBlank()) {
                val uri = Uri.parse(saved)
                val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, context.contentResolver.getType(uri) ?: "*/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(Intent.createChooser(intent, "打开文件").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } else if (bytes != null) {
                val dir = File(manager.cacheDir ?: context.cacheDir, "share").apply { mkdirs() }
                val file = File(dir, (state.previewFile ?: "file").toSafeFileName())
                file.writeBytes(bytes)
                launchFileChooser(context, file, true)
            } else {
                Toast.makeText(context, "先保存到手机，再用其他应用打开", Toast.LENGTH_SHORT).show()
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "没有能打开这个文件的应用", Toast.LENGTH_SHORT).show()
        } catch (e: java.io.IOException) {
            Toast.makeText(context, e.message ?: "文件写入失败", Toast.LENGTH_SHORT).show()
        }
    }
}
