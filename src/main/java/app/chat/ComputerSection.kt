/*
 * The section line above the computer list (AppComposables.MainScreen, kind 1): the section's
 * title and the account's more button, which opens a menu below its end (through the menu host
 * above the screen) with reloading the computer list and signing out (confirmAction asks first).
 */
// ComposableLambdaImpl, the type Java callers take composable bodies as, is internal to Kotlin.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")

package app.chat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

class ComputerSection(
    private val palette: AccountColors,
    private val menuHost: RequestController?,
    private val controller: ChatViewModel,
    private val confirmAction: () -> Unit,
    private val anchor: LocaleHolder,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    private fun openMenu() {
        val host = menuHost ?: return
        // The menu group hands the items its holder (the menu's controller and the row index).
        val items: @Composable ConfigHolder.() -> Unit = {
            val holder = this
            UiComponentsKt.MenuItem(holder, "刷新电脑列表", { controller.computers() }, null, null, null, 0, false, true, true, currentComposer, 0, 0x3F8)
            UiComponentsKt.MenuItem(holder, "退出登录", confirmAction, null, null, null, 0, true, true, true, currentComposer, 0, 0x378)
        }
        // The compiler already wraps the composable lambda in a ComposableLambdaImpl.
        val content = items as ComposableLambdaImpl
        host.submit(FloatingPanelSpec(anchor.getState(), HitPosition.BelowEnd, "账号", 0f, false, 0f, content, 120))
    }

    private val content: @Composable () -> Unit = {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                "我的电脑",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
                color = Color(palette.ink.toULong()),
            )
            UiComponentsKt.IconActionButton(
                AppIcons.more(), "账号", { openMenu() }, UiComponentsKt.onAnchorPositioned(Modifier, anchor),
                CornerStyle.Plain, false, palette.ink, null, 0L, currentComposer, 24624, 416,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}
