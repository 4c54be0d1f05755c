/*
 * The chat list of the selected computer (GlassScreenContent): one row per chat with its title,
 * its latest message and its status; tapping a row opens the chat. Above the rows: the notice
 * (ChatListLambda kind 1), the source chips (kind 2) and the search field (ItemLambda: search
 * submits the query). While more chats can be fetched a last row loads the next page (kind 0,
 * "加载更多对话"). An empty list says so (or that it is loading). compact tightens the rows.
 */

package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

object ChatList {
    @JvmStatic
    @Composable
    fun content(state: ReaderState, viewModel: ChatViewModel, compact: Boolean = false) {
        val chats = state.chats.orEmpty().filterIsInstance<Chat>()
        val query = remember { mutableStateOf(state.query.orEmpty()) }
        val vertical = if (compact) 8.dp else 12.dp
        // The row a swipe holds open (one at a time); a swipe right archives (ChildSessionLauncher mode 2).
        val swipe = remember { StateHolder2() }
        // The chats whose sub-chats are open (by chat key).
        val open = remember { mutableStateOf(setOf<String>()) }
        LazyColumn(Modifier.fillMaxSize()) {
            item(key = "notice") { ChatListLambda(state, viewModel, 1).invoke(this, currentComposer, 0) }
            item(key = "chips") { ChatListLambda(state, viewModel, 2).invoke(this, currentComposer, 0) }
            item(key = "search") { ItemLambda(query, viewModel).invoke(this, currentComposer, 0) }
            if (chats.isEmpty()) {
                item(key = "empty") {
                    Text(
                        if (state.busy || state.listRefreshing) "正在读取对话…" else "还没有对话",
                        modifier = Modifier.fillMaxWidth().padding(32.dp),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
            for (chat in chats) item(key = chatKeyOf(chat)) {
                // A running chat's swipe is refused (it springs back); the launcher says why, as it does for 归档.
                val archive = { ChildSessionLauncher(viewModel, chat, 2).invoke(); Unit }
                renderSwipeItem(chatKeyOf(chat), swipe, chat.status == "running", !chat.group, archive, archive) {
                Column(
                    Modifier.fillMaxWidth()
                        .clickable { open(viewModel, chat) }
                        .padding(horizontal = 16.dp, vertical = vertical),
                ) {
                    Text(
                        chat.title.ifBlank { "未命名对话" },
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    val line = listOf(chat.status, chat.preview).filter { !it.isNullOrBlank() }.joinToString(" · ")
                    if (line.isNotEmpty()) {
                        Text(
                            line,
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            maxLines = if (compact) 1 else 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
                }
                HorizontalDivider()
            }.also { childRows(chat, state, viewModel, open) }
            if (state.listMore && chats.isNotEmpty()) {
                item(key = "more") { ChatListLambda(viewModel, state, 0).invoke(this, currentComposer, 0) }
            }
        }
    }

    /**
     * A chat's sub-chats under its row (ChatListContent2's tree rows): the fold row (DrawerLambda
     * kind 0) and, while open, each sub-chat (ContentLambda8 kind 4) and "再显示" while the computer
     * has more (ContentLambda10, ActionCallback2 kind 12 → LoadChildrenJob).
     */
    private fun LazyListScope.childRows(chat: Chat, state: ReaderState, viewModel: ChatViewModel, open: MutableState<Set<String>>) {
        if (chat.childCount <= 0) return
        val key = chatKeyOf(chat)
        val toggle: (String) -> Unit = { open.value = if (it in open.value) open.value - it else open.value + it }
        item(key = "fold:$key") { DrawerLambda(open.value, key, TreeRow(chat, 1, null, 0, 12), 0f, toggle).invoke(this, currentComposer, 0) }
        if (key !in open.value) return
        val kids = (chat.children.orEmpty() + (state.moreKids?.get(key) as List<*>?).orEmpty()).filterIsInstance<Chat>().distinctBy { chatKeyOf(it) }
        for (kid in kids) {
            item(key = "child:$key:" + chatKeyOf(kid)) { ContentLambda8(kid, TreeRow(chat, 1, kid, 0, 8), state, viewModel, 4).invoke(this, currentComposer, 0) }
        }
        if (kids.size < chat.childCount) {
            item(key = "more:$key") { ContentLambda10(TreeRow(chat, 1, null, chat.childCount - kids.size, 0), viewModel, 0f).invoke(this, currentComposer, 0) }
        }
    }

    /**
     * Opens chat as the current request, read from its own app: the reading screen shows it and
     * loads its messages, and openSubagent remembers it (saveLastChat) for 刷新 and the next start.
     */
    private fun open(viewModel: ChatViewModel, chat: Chat) {
        viewModel.dispatch { generation ->
            viewModel.prefetchSource(chat.app)
            viewModel.openSubagent(generation, chat)
        }
    }
}
