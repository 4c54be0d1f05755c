/*
 * The "open in another app" action of a file preview whose own view failed (DocumentPreviewPage,
 * kind 0): the shown file (the state's data) goes to the system chooser as the file menu's
 * 用其他应用打开 sends it (ChatSettingsTask kind 3: importFile with open true).
 */
package app.chat

import android.content.Context
import org.json.JSONObject

class SessionContextAction(
    private val manager: ChatSessionManager,
    private val context: Context,
    private val state: WorkspaceState,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        manager.importFile(context, JSONObject(state.data), true)
    }
}
