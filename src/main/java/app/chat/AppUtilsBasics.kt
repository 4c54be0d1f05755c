/*
 * AppUtils, part one: small helpers that the chat code shares — message metadata ({"what": ...}),
 * JSON string lists, question answers, file state labels and sizes, boolean states, origins and
 * hosts, saved folders, MIME types, a capture URI, battery settings and scaled bitmap decoding.
 * AppUtils is one class over several files (a multifile facade), so each part compiles as soon
 * as the classes it names do.
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.webkit.MimeTypeMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/** The metadata sent with a claude/choose message: what the choice is ("choice", "stop", ...). */
fun jsonOf(what: String): JSONObject = JSONObject().put("what", what)

fun singleItem(what: String): JSONObject = jsonOf(what)

fun buildMeta(what: String): JSONObject = jsonOf(what)

/** Appends one line to a report, with a line break before it when the report is not empty. */
fun appendLine(builder: StringBuilder, line: String) {
    if (builder.isNotEmpty()) builder.append('\n')
    builder.append(line)
}

/** The non-blank strings of the array under key, trimmed; an absent or non-array value gives none. */
fun optStringList(key: String, json: JSONObject?): List<String> {
    val array = json?.optJSONArray(key) ?: return emptyList()
    val out = ArrayList<String>(array.length())
    for (i in 0 until array.length()) {
        val value = array.opt(i)
        if (value is String && value.isNotBlank()) out.add(value.trim())
    }
    return out
}

fun jsonList(key: String, json: JSONObject?): List<String> = optStringList(key, json)

/** The answers chosen for one question: the string list under the question id. */
fun answersFor(questionId: String, answers: JSONObject?): List<String> = optStringList(questionId, answers)

fun selectedAnswers(questionId: String, answers: JSONObject?): List<String> = answersFor(questionId, answers)

/** Case-sensitive equality of two texts after trimming; null equals only null or blank. */
fun textEquals(a: String?, b: String?): Boolean = a.orEmpty().trim() == b.orEmpty().trim()

fun readFlag(state: State<Boolean>): Boolean = state.value

fun isFlagSet(state: State<Boolean>): Boolean = state.value

fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setShown(state: MutableState<Boolean>, shown: Boolean) {
    state.value = shown
}

fun setBusy(state: MutableState<Boolean>, busy: Boolean) {
    state.value = busy
}

/** Bytes as the file rows show them: B, KB, MB or GB with one decimal above a kilobyte. */
fun formatSize(bytes: Long): String {
    if (bytes < 1024) return "$bytes B"
    val units = arrayOf("KB", "MB", "GB", "TB")
    var value = bytes / 1024.0
    var unit = 0
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    return String.format(Locale.ROOT, "%.1f %s", value, units[unit])
}

/** The label of a linked file's state; an unknown state shows as it is. */
fun stateLabel(state: String): String = when (state) {
    "ready" -> "可以打开"
    "uploading" -> "正在上传"
    "checking" -> "正在核对"
    "missing" -> "文件已移动或删除"
    "changed" -> "文件刚改过"
    "failed" -> "没有成功"
    "" -> ""
    else -> state
}

fun describeState(state: String): String = stateLabel(state)

/** The host of an origin ("https://relay.example:8443" gives "relay.example"), or the origin itself. */
fun hostOf(origin: String): String {
    val host = runCatching { Uri.parse(origin.trim()).host }.getOrNull()
    return if (host.isNullOrBlank()) origin.trim() else host
}

/** The folders most recently used for new chats under key, newest first. */
fun newFolders(context: Context, key: String): List<String> {
    val stored = context.getSharedPreferences("teleply_ui", Context.MODE_PRIVATE)
        .getString("new_folders_$key", null) ?: return emptyList()
    val array = runCatching { JSONArray(stored) }.getOrNull() ?: return emptyList()
    val out = ArrayList<String>(array.length())
    for (i in 0 until array.length()) {
        val folder = array.optString(i)
        if (folder.isNotBlank() && folder !in out) out.add(folder)
    }
    return out
}

/** The MIME type for a file name by its extension; unknown extensions give a generic binary type. */
fun mimeTypeFor(name: String): String {
    val extension = name.substringAfterLast('.', "").lowercase(Locale.ROOT)
    if (extension.isEmpty()) return "application/octet-stream"
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        ?: when (extension) {
            "md", "markdown" -> "text/markdown"
            "txt", "log" -> "text/plain"
            "json" -> "application/json"
            "pdf" -> "application/pdf"
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            else -> "application/octet-stream"
        }
}

/** A new image entry in the media store for the camera to write a capture into. */
fun createCaptureUri(context: Context): Uri {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, "capture_${System.currentTimeMillis()}.jpg")
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
    }
    return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        ?: error("无法创建拍照文件")
}

/** Opens the system's battery optimisation list, or the app's details when that screen is missing. */
fun openBatterySettings(context: Context) {
    val intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}

/**
 * Decodes an image file so that its longer side is at most about maxSide pixels (a power-of-two
 * sample size); null when the file is not a readable image.
 */
fun decodeScaledBitmap(path: String, maxSide: Int): Bitmap? {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, bounds)
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
    var sample = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) sample *= 2
    return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
}
