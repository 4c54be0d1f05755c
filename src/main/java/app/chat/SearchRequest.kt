/*
 * A chat search the screens dispatch on the view model (ChatViewModel.dispatch): the query is put
 * into the state and the chat list is fetched with it. more asks for the next page of the same
 * query (the list's "more" row), where a new search starts from the first page.
 */
package app.chat

import kotlin.coroutines.Continuation

class SearchRequest(
    private val viewModel: ChatViewModel,
    private val query: String,
    private val more: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Int) -> Unit {
    override suspend fun invoke(generation: Int) {
        viewModel.runIfCurrent(generation) { it.copy(query = query) }
        viewModel.loadChatPage(generation, more)
    }
}
