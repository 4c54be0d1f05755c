/*
 * The more button of a computer card (AppComposables.ComputerCard, kind 3): it opens the card's
 * menu below the end of the button, through the menu host above the screen, with "rename" and
 * "remove" (in the danger colour); each closes the menu and runs its action.
 */
// ComposableLambdaImpl, the type Java callers take composable bodies as, is internal to Kotlin.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")

package app.chat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl

class ComputerMenuAction(
    private val menuHost: RequestController?,
    private val anchor: LocaleHolder,
    private val onRename: () -> Unit,
    private val onRemove: () -> Unit,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val host = menuHost ?: return
        // The menu group hands the items its holder (the menu's controller and the row index).
        val items: @Composable ConfigHolder.() -> Unit = {
            val holder = this
            UiComponentsKt.MenuItem(holder, "重命名", onRename, null, null, null, 0, false, true, true, currentComposer, 0, 0x3F8)
            UiComponentsKt.MenuItem(holder, "移除", onRemove, null, null, null, 0, true, true, true, currentComposer, 0, 0x378)
        }
        // The compiler already wraps the composable lambda in a ComposableLambdaImpl.
        val content = items as ComposableLambdaImpl
        host.submit(FloatingPanelSpec(anchor.getState(), HitPosition.BelowEnd, "管理电脑", 0f, false, 0f, content, 120))
    }
}
