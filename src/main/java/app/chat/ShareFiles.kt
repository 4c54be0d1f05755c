/*
 * Handing a file copied under cacheDir/share (ShareCopyJob) to another app: its name made safe for
 * the file system (and its extension for the cache), and the system chooser that opens it (view)
 * or sends it (share), through the app's FileProvider (package name + ".files").
 */
package app.chat

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/** The name without path separators, reserved or control characters; "file" when nothing is left. */
fun String.toSafeFileName(): String {
    val cleaned = trim().replace(Regex("[\\\\/:*?\"<>|\\p{Cntrl}]"), "_").trim('.', ' ')
    return cleaned.ifEmpty { "file" }.take(120)
}

/** A file extension for a cache file: lower-case letters and digits, at most 8; "bin" when none is left. */
fun String.normalizeExtension(): String =
    trim().trimStart('.').lowercase().filter { it in 'a'..'z' || it in '0'..'9' }.take(8).ifEmpty { "bin" }

/**
 * Shows the system chooser for file: open has the chosen app open it (用其他应用打开), otherwise it is
 * sent to the chosen app (系统分享), as the file menu's rows pass it (ChatSettingsTask kinds 3, 2).
 */
fun launchFileChooser(context: Context, file: File, open: Boolean) {
    val uri = FileProvider.getUriForFile(context, context.packageName + ".files", file)
    val type = mimeTypeFor(file.name)
    val intent = if (!open) {
        Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri)
    } else {
        Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
    }
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(
        Intent.createChooser(intent, if (!open) "分享文件" else "打开文件").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )
}
