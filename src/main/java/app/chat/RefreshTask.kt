/*
 * The screens' retry: dispatched on the view model, it starts over from the saved session as
 * ChatViewModel.refresh does, reconnecting and reloading what the screen shows.
 */
package app.chat

import kotlin.coroutines.Continuation

class RefreshTask(
    private val viewModel: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Int) -> Unit {
    override suspend fun invoke(generation: Int) {
        viewModel.restoreSession(generation, false)
    }
}
