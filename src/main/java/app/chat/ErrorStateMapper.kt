/*
 * The state update that takes a session's reply into its state: kind 9 is the reply of an agent
 * choice (agent/choose), which becomes the session's choices and ends their loading and error.
 */
package app.chat

import org.json.JSONObject

class ErrorStateMapper(private val response: JSONObject, private val kind: Int) : (WorkspaceState) -> WorkspaceState {
    override fun invoke(state: WorkspaceState): WorkspaceState = when (kind) {
        9 -> state.changed(choices = response.toString(), choicesBusy = false, choicesError = null)
        else -> state.changed(data = response.toString(), busy = false, error = null)
    }
}
