/*
 * Scrolls the chat to the bottom only when the view is enabled, auto-scroll is on, results exist,
 * and the check on syncManager.i returns false.
 */
package app.chat

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class PollCheck(
    private val jobResultStore: List<*>,
    private val syncManager: x.s_2,
    private val enabledFlow: MutableState<Boolean>,
    private val settingsFlow: MutableState<ReadingFollowState>,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (enabledFlow.value && settingsFlow.value.following && jobResultStore.isNotEmpty() && !syncManager.i.b()) {
            scrollToBottom(syncManager)
        }
    }
}
