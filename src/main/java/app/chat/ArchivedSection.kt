/*
 * The settings page's conversation card (ContentLambda8 kind 6: 已归档对话, 用量, 对话显示) under the
 * header 对话; its 已归档对话 row opens the archived chats page (showArchivedDialog) over the settings,
 * its 用量 row the usage sheet (showUsageSheet).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

object ArchivedSection {
    /** Called from PageContent's Java body like AppUtils.DiagnosticsSection. */
    @JvmStatic
    fun show(changed: Int, state: ReaderState, viewModel: ChatViewModel, composer: Composer) {
        val body: @Composable () -> Unit = { Content(state, viewModel) }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }

    @Composable
    private fun Content(state: ReaderState, viewModel: ChatViewModel) {
        val archived = remember { mutableStateOf(false) }
        val usage = remember { mutableStateOf(false) }
        val visible = remember { mutableStateOf(false) }
        val rows = remember(state) { ComposableLambdaImpl(-1516031093, true, ContentLambda8(state, archived, usage, visible, 6)) }
        UiComponentsKt.SectionHeader("对话", null, currentComposer, 6)
        UiComponentsKt.SectionCard(null, rows, currentComposer, 48)
        if (archived.value) {
            showArchivedDialog(viewModel) { archived.value = false }
        }
        if (usage.value) {
            showUsageSheet(viewModel) { usage.value = false }
        }
    }
}
