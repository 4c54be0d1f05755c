/*
 * The status banner of the chat list (GlassScreenContent): a full-width strip under the header
 * that shows why the relay or the computer cannot be reached, in tint (the theme's error colours
 * when tint is 0), and nothing while there is no such status.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object Banners {
    @JvmStatic
    @Composable
    fun statusBanner(status: String?, tint: Long = 0L) {
        if (status.isNullOrBlank()) return
        val colors = MaterialTheme.colorScheme
        val text = if (tint != 0L) Color(tint.toULong()) else colors.onErrorContainer
        Text(
            status,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)
                .background(colors.errorContainer, RoundedCornerShape(12.dp))
                .padding(horizontal = 14.dp, vertical = 10.dp),
            color = text,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
