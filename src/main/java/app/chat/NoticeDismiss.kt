/*
 * Dismisses the notice the chat list shows in its dialog (GlassScreenContent, kind 10): the
 * view model's notice is cleared.
 */
package app.chat

import kotlinx.coroutines.flow.update

class NoticeDismiss(private val host: ChatViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        host.stateFlow.update { it.copy(notice = null) }
    }
}
