/*
 * ChatUi, the action button part: one labelled button of a chat panel's action row. A primary
 * button is filled; the others are text buttons. A disabled button shows but takes no click.
 */
@file:JvmName("ChatUi")
@file:JvmMultifileClass

package app.chat

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun actionButton(label: String, enabled: Boolean, primary: Boolean, modifier: Modifier, onClick: () -> Unit) {
    if (primary) {
        Button(onClick = onClick, modifier = modifier, enabled = enabled) { Text(label) }
    } else {
        TextButton(onClick = onClick, modifier = modifier, enabled = enabled) { Text(label) }
    }
}
