/*
 * The account part of the settings page (ChatScreenContent's SettingsPage): while signed in, the
 * account card (AccountSection tag 1: the 账号 row, which opens the account page, and 我的电脑), and
 * the account page itself (SettingsSheetLambda branch 4: the e-mail row that links or changes the
 * e-mail, 修改密码, the "verification mail sent" line, their dialog, and the 删除账号 row), with the
 * delete-account dialog its row opens.
 */
// ComposableLambdaImpl, the type Java callers take composable bodies as, is internal to Kotlin.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object AccountPage {
    /** The account card at the top of the settings page; its 账号 row sets section to Account. */
    @JvmStatic
    @Composable
    fun AccountCard(state: ReaderState, viewModel: ChatViewModel, section: MutableState<Any?>) {
        if (state.account == null) return
        val card = AccountSection(state, viewModel, section)
        UiComponentsKt.SectionCard(null, rememberComposableLambda(-1089317858, true, card) as ComposableLambdaImpl, currentComposer, 48)
    }

    /** The account page under its title bar, back to the settings page. */
    @JvmStatic
    @Composable
    fun Page(state: ReaderState, viewModel: ChatViewModel, colors: AppColors, section: MutableState<Any?>) {
        val sent = remember { mutableStateOf<Any?>(false) }
        val dialog = remember { mutableStateOf<Any?>(null) }
        val deleting = remember { mutableStateOf<Any?>(false) }
        screenScaffold("账号", null, { section.value = null }, null, null, false) {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                @Suppress("UNCHECKED_CAST")
                (SettingsSheetLambda(colors, state, viewModel, sent, dialog, deleting) as Function3<ColumnScope, Composer, Int, Any?>)
                    .invoke(this, currentComposer, 0)
            }
        }
        if (deleting.value == true) {
            AppComposables.DeleteAccountDialog(state, viewModel, { deleting.value = false }, currentComposer, 0)
        }
    }
}
