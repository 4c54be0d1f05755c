/*
 * ChatUi, the screen: the app's root for the view model's reader state, as ScreenContent's default
 * mode draws it (ChatScreen, then ChatScreenExtras). ChatActionHandler2's kinds 4, 5 and the
 * default are its restart lambdas.
 */
@file:JvmName("ChatUi")
@file:JvmMultifileClass

package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue

@Composable
fun chatScreen(viewModel: ChatViewModel) {
    val state by viewModel.state.collectAsState()
    ChatScreen(state, viewModel, true)
    ChatScreenExtras(0, currentComposer)
}
