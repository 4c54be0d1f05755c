/*
 * Suspend helpers that call the chat backend for one session key and write the results into the
 * session manager's state flow. Before touching shared state, each helper checks that the
 * manager's current session still equals the key, so a reply for a chat the user has left is
 * dropped. Cancellation is rethrown so the calling coroutine can stop, and other failures become
 * error state or are ignored.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import org.json.JSONObject

suspend fun loadChoices(store: ChatSessionManager, session: ChatKey, client: ChatBackend) {
    try {
        val result = client.requestWithDefaults(
            session.device,
            "agent/choices",
            mapOf("app" to session.app, "id" to session.chat),
        )
        // Only the active session receives the raw result as its note, and a stale reply is
        // discarded.
        if (store.session == session) {
            store.stateFlow.update { it.copy(newNote = result.toString()) }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        store.updateSessionState(session) { state -> errorState(state, e) }
    }
}

/** loadChoices as the step SuspendAction kind 1 launches as the session's modelJob (kind 0). */
class ChatLoader(
    private val client: ChatBackend,
    private val session: ChatKey,
    private val store: ChatSessionManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadChoices(store, session, client)
}

suspend fun prepareNewChatFlow(store: ChatSessionManager, session: ChatKey, client: ChatBackend) {
    try {
        store.prepareNewChat(session, client)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // failures are ignored
    }
}

suspend fun openChat(store: ChatSessionManager, session: ChatKey, client: ChatBackend) {
    try {
        val result = client.requestWithDefaults(
            session.device,
            "chat/open",
            body = JSONObject()
                .put("app", session.app)
                .put("id", session.chat),
        )
        store.updateSessionState(session) { state -> applyOpenedChat(state, result) }
        if (store.session == session) {
            store.pendingParser.reset()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (ex: Exception) {
        // This error code resets the pending parser as a success would, instead of showing an
        // error.
        if (ex is ApiException && ex.code == "codex_not_taken") {
            if (store.session == session) {
                store.pendingParser.reset()
            }
        } else if (store.session == session) {
            store.stateFlow.update {
                it.copy(error = ex.message ?: "电脑上没有打开，请稍后再试")
            }
        }
    } finally {
        // This runs whichever branch finished, so loading is turned off for the active session
        // after success or failure.
        if (store.session == session) {
            store.stateFlow.update { state -> state.clearedForReload() }
        }
    }
}

private fun WorkspaceState.clearedForReload(): WorkspaceState = copy(busy = false)

private fun errorState(state: WorkspaceState, e: Exception): WorkspaceState =
    state.copy(error = e.message ?: "读取失败，请稍后再试")

/** The reply of chat/open as the session's status line (JsonStateReducer's "opened on the computer"). */
@Suppress("UNCHECKED_CAST")
private fun applyOpenedChat(state: WorkspaceState, result: JSONObject): WorkspaceState =
    (JsonStateReducer(result, 14) as (WorkspaceState) -> Any?)(state) as WorkspaceState
