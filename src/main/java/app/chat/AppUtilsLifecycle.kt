/*
 * AppUtils, the lifecycle's part: what the root screen does when the app comes to the foreground
 * or leaves it (LifecycleHandler id 0 passes each event on here).
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.prisalin.teleply.NativeApplication

/**
 * Reconciles the view model's polls and live chat with whether the screen is visible now, and
 * tells the background watch which chat the user is reading, so a change the user sees on screen
 * is not notified as well. Leaving the foreground clears that chat again.
 */
fun handleLifecycleEvent(owner: LifecycleOwner, viewModel: ChatViewModel, app: NativeApplication?, state: ReaderState) {
    val visible = owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    viewModel.scheduleRefresh(visible)
    val watch = app?.getWatchManager() ?: return
    val device = state.device
    val chat = state.chat
    watch.currentTarget = if (visible && !state.fixture && state.screen == AppScreen.Reading && device != null && chat != null) {
        ChatKey(state.scope, device.id, chat.id, state.app)
    } else {
        null
    }
}
