/*
 * The small label at the start of a sidebar info row (Sidebar.infoRow): one line of secondary
 * text, at least minWidth wide so the values of stacked rows line up.
 */
package ui

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

object Tags {
    @Composable
    @JvmStatic
    fun tag(label: String, modifier: androidx.compose.ui.Modifier? = null, minWidth: Float = 0f) {
        Text(
            text = label,
            modifier = (modifier ?: androidx.compose.ui.Modifier).widthIn(min = minWidth.dp),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
