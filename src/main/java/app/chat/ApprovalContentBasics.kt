/*
 * ApprovalContent, part one: the answers a question card collects (a JSON object: question id to
 * the chosen options), the saved prompt library (stored and read back), and the plain pieces of approval and question
 * cards — a title with its tag, a small label, a padded column, a block followed by a spacer.
 * ApprovalContent is one class over several files (a multifile facade), so each part compiles as
 * soon as the classes it names do.
 */
@file:JvmName("ApprovalContent")
@file:JvmMultifileClass

package app.chat

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.json.JSONArray
import org.json.JSONObject

/** The options chosen for one question (by its id) in the answers being collected. */
fun readStringList(answers: State<JSONObject>, key: String): List<String> = optStringList(key, answers.value)

/** Replaces the options chosen for one question; a new object, so the state reports the change. */
fun writeStringList(answers: MutableState<JSONObject>, key: String, values: List<String>) {
    answers.value = JSONObject(answers.value.toString()).put(key, JSONArray(values))
}

/** Stores the prompt library (title and text of each prompt, in order) in the app's UI settings. */
fun savePromptLibrary(context: Context, prompts: List<Pair<String, String>>) {
    val array = JSONArray()
    for ((title, text) in prompts) array.put(JSONObject().put("title", title).put("text", text))
    context.getSharedPreferences("teleply_ui", Context.MODE_PRIVATE).edit()
        .putString("prompt_library", array.toString()).apply()
}

/** The prompt library as savePromptLibrary stored it (none before the first save, or when it cannot be read). */
fun loadPromptLibrary(context: Context): List<Pair<String, String>> {
    val stored = context.getSharedPreferences("teleply_ui", Context.MODE_PRIVATE).getString("prompt_library", null)
    val array = runCatching { JSONArray(stored ?: "[]") }.getOrElse { JSONArray() }
    return (0 until array.length()).mapNotNull { array.optJSONObject(it) }.map { it.optString("title") to it.optString("text") }
}

/** A card's heading: the title, and the tag (what kind of request it is) after it. */
@Composable
fun showTitleWithSubtitle(title: String, subtitle: String? = null) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            title,
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.SemiBold,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f, fill = false),
        )
        if (!subtitle.isNullOrBlank()) {
            Spacer(Modifier.width(8.dp))
            Text(
                subtitle,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.secondaryContainer, RoundedCornerShape(6.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
            )
        }
    }
}

/** A short status line under a card ("已交给 Codex", "处理结果待核对"). */
@Composable
fun showLabel(text: String) {
    Text(text, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/** The cards' column: full width with the cards' inner padding and spacing. */
@Composable
fun PaddedColumn(modifier: Modifier? = null, content: @Composable ColumnScope.() -> Any?) {
    Column((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        content()
    }
}

/** A block followed by the gap that separates it from the next one. */
@Composable
fun LayoutWithSpacer(content: @Composable () -> Any?) {
    content()
    Spacer(Modifier.height(12.dp))
}
