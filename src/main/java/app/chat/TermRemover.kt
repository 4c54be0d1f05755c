/*
 * Holds two coroutine bodies that call the API. TermRemover posts a word to voice/terms/remove,
 * replaces the term list with the parsed response, clears one state and sets a fixed status text.
 * WorkspaceCall posts the payload with the repository id added and records either the response or
 * the failure on the manager.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.api.FixtureFiles
import kotlinx.coroutines.CancellationException
import org.json.JSONObject

internal class TermRemover(private val word: String, private val stateOrKey: MutableState<Any?>, private val bodyOrState: MutableState<String?>, private val repoOrState: MutableState<String?>, private val clientOrText: suspend (String, JSONObject) -> JSONObject) {
    suspend fun remove() {
        val body = JSONObject().put("word", word)
        val response = clientOrText("voice/terms/remove", body)
        stateOrKey.value = FixtureFiles.parseTerms(response)
        bodyOrState.value = null
        repoOrState.value = "\u5df2\u5220\u9664"
    }
}

// The workspace's key is the chat's (ChatKey: device, chat); its response and failure are the state's
// reducers ActionStatusUpdate (a card's done: status) and ErrorStateReducer 0 (its error: card).
internal class WorkspaceCall(private val client: ApiClient2, private val repository: ChatKey, private val action: String, private val payload: JSONObject, private val manager: ChatSessionManager, private val label: String, private val detail: String) {
    suspend fun run() {
        try {
            // The payload is copied so the caller's object is not modified.
            val response = client.post(repository.device, action, body = JSONObject(payload.toString()).put("id", repository.chat))
            manager.updateSessionState(repository) { ActionStatusUpdate(label, response, detail).invoke(it) as WorkspaceState }
            // A refresh is signalled only after a successful update.
            manager.refreshSignal.trigger()
        } catch (cancelled: CancellationException) {
            // Rethrown so a cancelled call is not recorded as a failure.
            throw cancelled
        } catch (e: Exception) {
            // Any other exception is stored as a failure for this repository; it is not rethrown.
            manager.updateSessionState(repository) { ErrorStateReducer(label, e, 0).invoke(it) as WorkspaceState }
        }
    }
}
