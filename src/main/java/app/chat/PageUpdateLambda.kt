/*
 * A state update the view model runs for a request (runIfCurrent). Kind 6 shows the page loaded
 * around one message: while the same chat is open, its messages (with the message overrides laid
 * over them), cursor and older/newer flags replace the reader's, and the reader is anchored at that
 * message. snapshot is the state the page was requested from.
 */
package app.chat

@Suppress("UNCHECKED_CAST")
class PageUpdateLambda(
    private val viewModel: ChatViewModel,
    private val page: Page,
    private val snapshot: AppState,
    private val messageId: String,
    private val kind: Int,
) : (AppState) -> AppState {
    override fun invoke(state: AppState): AppState {
        val device = snapshot.device ?: return state
        val chat = snapshot.chat ?: return state
        if (state.device?.id != device.id || state.chat?.id != chat.id) return state
        return state.copy(
            messages = viewModel.filterMessages(state, page.items as List<Message>),
            cursor = page.cursor,
            older = page.hasMore,
            newer = page.hasNewer,
            anchor = ReadingPosition(snapshot.scope, device.id, snapshot.app, chat.id, messageId),
            scrollRevision = state.scrollRevision + 1,
        )
    }
}
