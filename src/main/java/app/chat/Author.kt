/*
 * Small shared pieces R8 kept under one name: the icon contents of two text buttons (the composer
 * bar's record button and the answer note's dismiss button), the result label a request trace
 * records for a relay response, the check of a source app id, and the parsing and merging of the
 * composer's outgoing submissions as the relay reports them.
 */
package app.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.json.JSONObject

object Author {
    /** A microphone: a capsule over a cup-shaped stand, on the 24x24 grid. */
    private val micIcon: ImageVector by lazy {
        ImageVector.Builder(name = "Mic", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
            .path(fill = SolidColor(Color.Black)) {
                moveTo(9f, 6f)
                arcTo(3f, 3f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 15f, y1 = 6f)
                lineTo(15f, 11f)
                arcTo(3f, 3f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 9f, y1 = 11f)
                close()
                moveTo(6f, 10f); lineTo(7.5f, 10f); lineTo(7.5f, 11f)
                arcTo(4.5f, 4.5f, 0f, isMoreThanHalf = false, isPositiveArc = false, x1 = 16.5f, y1 = 11f)
                lineTo(16.5f, 10f); lineTo(18f, 10f); lineTo(18f, 11f)
                arcTo(6f, 6f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 12.75f, y1 = 16.95f)
                lineTo(12.75f, 20f); lineTo(11.25f, 20f); lineTo(11.25f, 16.95f)
                arcTo(6f, 6f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 6f, y1 = 11f)
                close()
            }
            .build()
    }

    private fun icon(body: @Composable RowScope.() -> Unit): ComposableLambda = body as ComposableLambda

    /** The record button's icon in the composer bar (ComposeBarContent). */
    @JvmField
    val sheetContent = icon { Icon(micIcon, contentDescription = "录音") }

    /** The answer note's dismiss button icon (ChatActionHandler2, kind 0). */
    @JvmField
    val dismissContent = icon { Icon(AppIcons.close(), contentDescription = "关闭") }

    /** A source app id as the relay's agent routes accept it: a lowercase letter, then up to 31 of a-z, 0-9, _ and -. */
    private val appIdPattern = Regex("^[a-z][a-z0-9_-]{0,31}$")

    @JvmStatic
    fun isValid(appId: String?): Boolean = appId != null && appIdPattern.matches(appId)

    /**
     * The result a request trace records for a response that came back: the relay's error text
     * when it answered ok=false (or just "失败"), else "成功".
     */
    @JvmStatic
    fun statusOf(response: JSONObject): String {
        if (response.optBoolean("ok", true)) return "成功"
        val error = response.optString("error").trim()
        return if (error.isEmpty()) "失败" else "失败：$error"
    }

    /**
     * One submission as the relay reports it (the fields of the submissions table); a missing
     * label counts as still submitting, a missing created time as now.
     */
    @JvmStatic
    fun fromJson(raw: JSONObject): Submission {
        fun text(key: String): String? = if (raw.isNull(key)) null else raw.optString(key)
        return Submission(
            text("request"), text("scope"), text("device"), text("app"), text("chat"),
            text("text"), text("action"), text("turn"), text("body"),
            text("label") ?: "提交中",
            raw.optLong("created", System.currentTimeMillis()),
        )
    }

    /** The submissions with entry in place of the one of the same request id, or added at the end. */
    @JvmStatic
    fun upsert(entries: List<*>?, entry: Submission): List<Submission> {
        val list = entries.orEmpty().filterIsInstance<Submission>()
        val index = list.indexOfFirst { it.request == entry.request }
        return if (index < 0) list + entry else list.toMutableList().also { it[index] = entry }
    }
}
