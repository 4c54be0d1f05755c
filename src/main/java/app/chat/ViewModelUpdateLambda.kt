/*
 * A state update the view model runs for a request (runIfCurrent). Kind 4 lays the view model's
 * message overrides (full copies of truncated messages) over the messages the reader shows.
 */
package app.chat

@Suppress("UNCHECKED_CAST")
class ViewModelUpdateLambda(private val viewModel: ChatViewModel, private val kind: Int) : (AppState) -> AppState {
    override fun invoke(state: AppState): AppState {
        val messages = state.messages as List<Message>? ?: return state
        return state.copy(messages = viewModel.filterMessages(state, messages))
    }
}
