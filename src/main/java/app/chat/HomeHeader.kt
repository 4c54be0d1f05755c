/*
 * The header of the chat list (GlassScreenContent): the drawer button, the selected computer's
 * name (or the screen's title when none is selected) over the signed-in account, which opens the
 * computer switcher (ChatTaskRunnable 11: the account's computers, then 账号与电脑), the list display
 * button (ChatUi.filterBar: sort, status, grouping, in the menu host's panel) and the reload
 * button, which is off while a request runs.
 */
// ComposableLambdaImpl, the type FloatingPanelSpec takes its body as, is internal to Kotlin.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

object HomeHeader {
    @JvmStatic
    @Composable
    fun content(state: ReaderState, viewModel: ChatViewModel, openDrawer: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 4.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = openDrawer) { Icon(Icons.Filled.Menu, contentDescription = "菜单") }
            val menuHost = UiComponentsKt.LocalContentAlpha.current as RequestController?
            val switchAnchor = remember { LocaleHolder() }
            Column(UiComponentsKt.onAnchorPositioned(Modifier.weight(1f), switchAnchor)
                .clickable(enabled = menuHost != null) {
                    ChatTaskRunnable(menuHost, switchAnchor, state.account?.devices ?: emptyList<Computer>(), viewModel, state, 11).invoke()
                }
                .padding(horizontal = 4.dp)) {
                Text(
                    state.device?.label ?: "对话",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                val email = state.account?.email
                if (!email.isNullOrBlank()) {
                    Text(
                        email,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            val anchor = remember { LocaleHolder() }
            IconButton(onClick = {
                val panel: @Composable ConfigHolder.() -> Unit = { filterBar(this, viewModel) }
                menuHost?.submit(FloatingPanelSpec(anchor.getState(), HitPosition.BelowEnd, "列表显示", 0f, false, 0f, panel as ComposableLambdaImpl, 120))
            }, UiComponentsKt.onAnchorPositioned(Modifier, anchor)) {
                Icon(Icons.Filled.List, contentDescription = "列表显示")
            }
            IconButton(onClick = { viewModel.scheduleRefresh(true) }, enabled = !state.busy) {
                Icon(Icons.Filled.Refresh, contentDescription = "刷新")
            }
        }
    }
}
