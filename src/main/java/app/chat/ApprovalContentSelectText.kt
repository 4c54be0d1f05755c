/*
 * ApprovalContent, the "select text" button under a message: it opens the message's text for
 * selection (onClick); a message without text has nothing to select, so the button is disabled.
 */
@file:JvmName("ApprovalContent")
@file:JvmMultifileClass

package app.chat

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun selectTextButton(message: Message, onClick: () -> Unit) {
    TextButton(onClick = onClick, enabled = message.text.isNotBlank()) { Text("选择文字") }
}
