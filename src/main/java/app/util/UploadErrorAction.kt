/*
 * The state update that shows a failed chat action of a session: kind 3 is a failed agent choice
 * (its choices stop loading and carry the error), any other kind a failed submit such as creating
 * a new chat (the session stops being busy and shows the error). The error's own message is shown
 * when it has one.
 */
package app.util

import app.chat.WorkspaceState
import app.chat.changed

class UploadErrorAction(private val error: Throwable, private val kind: Int) : (WorkspaceState) -> WorkspaceState {
    override fun invoke(state: WorkspaceState): WorkspaceState = when (kind) {
        3 -> state.changed(choicesBusy = false, choicesError = error.message ?: "选择失败，请稍后再试")
        else -> state.changed(busy = false, error = error.message ?: "提交失败，请稍后再试")
    }
}
