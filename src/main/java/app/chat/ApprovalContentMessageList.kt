/*
 * ApprovalContent, a message's list of items (MessageListContent, ActionHandler kind 2): the items
 * one under another, each drawn by itemContent; when a toggle is given the list is one tap target
 * that runs it (folding the list away, or closing it).
 */
@file:JvmName("ApprovalContent")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

@Composable
fun showMessageList(items: List<*>, itemContent: @Composable (Any?) -> Unit, toggle: (() -> Unit)?) {
    val modifier = if (toggle != null) Modifier.fillMaxWidth().clickable(role = Role.Button, onClick = toggle) else Modifier.fillMaxWidth()
    Column(modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        items.forEach { item -> itemContent(item) }
    }
}
