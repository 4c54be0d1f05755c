/*
 * The texts of a file preview page (DocumentPreviewPage): its top line, drawn in the page's header
 * colour across the page's width, and nothing when there is no text to show.
 */
@file:JvmName("PageTexts")

package app.chat

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** The page's top line in color (a packed Compose colour; unspecified takes the theme's). */
@Composable
fun showTitle(text: String?, color: Long = Color.Unspecified.value.toLong()) {
    if (text.isNullOrBlank()) return
    Text(
        text,
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        color = Color(color.toULong()),
        style = MaterialTheme.typography.titleSmall,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
}
