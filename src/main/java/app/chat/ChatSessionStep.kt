/*
 * Runs one chat-screen action chosen by kind against the shared ChatViewModel, reporting progress
 * through runIfCurrent with the caller's index. Kinds 0, 2 and 5 and any unknown kind end in
 * loadChatPage, with only kind 5 loading the next page. Kind 1 checks the connections, 3 opens
 * the current chat again, 4 restores the saved session and 6 pages in older history.
 */
package app.chat

import kotlin.coroutines.Continuation

class ChatSessionStep(private val kind: Int, private val owner: ChatViewModel) : suspend (Int) -> Unit {
    /** The form the Java callers dispatch; R8's completion argument is unused. */
    constructor(owner: ChatViewModel, completion: Continuation<*>?, kind: Int) : this(kind, owner)

    override suspend fun invoke(index: Int) = run(index)

    suspend fun run(index: Int) {
        when (kind) {
            0 -> {
                val viewState = owner.state.value
                // The snapshot above is read before this update, so the checks below see the state
                // as it was when the step began.
                owner.runIfCurrent(index) { state -> state.copy(busy = true, notice = null) }
                // A draft is saved only for a non-fixture state with a non-blank scope and a
                // device.
                if (!viewState.fixture && viewState.scope.isNotBlank()) {
                    viewState.device?.let { device ->
                        try {
                            val draftScope = viewState.scope
                            val deviceId = device.id
                            // The device's saved list source becomes "all" (scope, device, app
                            // codex, chat @sources, kind listSource), where loadSavedSource reads it.
                            owner.store.updateRecord(ChatKey(draftScope, deviceId, "@sources", "codex"), "listSource", "all")
                        } catch (error: kotlin.coroutines.cancellation.CancellationException) {
                            throw error
                        } catch (error: Exception) {
                            // Saving the draft is best effort; loading continues either way.
                        }
                    }
                }
                owner.loadChatPage(index, false)
            }
            1 -> {
                owner.runIfCurrent(index) { it.copy(busy = true) }
                // Throws if no client is set.
                requireNotNull(owner.client)
                val healthResult = runCatching { owner.checkConnections() }
                // A failed check puts its error message on the screen; a passing check leaves the
                // state as it was.
                owner.runIfCurrent(index) { it.copy(busy = false, error = healthResult.exceptionOrNull()?.let { error -> error.message ?: "Health check failed" } ?: it.error) }
            }
            2 -> owner.loadChatPage(index, false)
            3 -> {
                val viewState = owner.state.value
                viewState.chat?.let { chat -> owner.openSubagent(index, chat) }
            }
            4 -> {
                // The saved session is read again and the connection opened, as at start-up.
                owner.restoreSession(index, false)
            }
            5 -> owner.loadChatPage(index, true)
            6 -> {
                val viewState = owner.state.value
                // A null cursor means there is no older page to request, so the step returns
                // without touching state.
                if (viewState.cursor == null) {
                    return
                }
                val okHttpClient = requireNotNull(owner.client)
                val deviceId = requireNotNull(viewState.device)
                val chatId = requireNotNull(viewState.chat)
                val page = okHttpClient.requestWithTimeout(deviceId.id, chatId.id, viewState.cursor, null, ChatController.PAGE_SIZE) as Page
                // An empty page only ends the older pages; otherwise the page is merged into the
                // messages shown (ModelUpdate's older-page kind) and the cursor moves on.
                if (page.items.isEmpty()) {
                    owner.runIfCurrent(index) { it.copy(older = false) }
                } else {
                    owner.runIfCurrent(index, ModelUpdate(owner, page, 1) as (AppState) -> AppState)
                }
            }
            else -> owner.loadChatPage(index, false)
        }
    }
}
