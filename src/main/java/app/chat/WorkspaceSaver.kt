/*
 * Writes a repository's workspace JSON under the manager's write lock, either into local drafts or
 * through the draft store under "workspace". On failure it clears the busy flag and sets an error
 * text, but only if this repository is still the working one.
 */
package app.chat

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

internal class WorkspaceSaver(private val manager: ChatSessionManager, private val repository: ChatKey, private val localOnly: Boolean, private val jsonBody: JSONObject) {
    suspend fun save() {
        try {
            manager.writeLock.withLock {
                if (localOnly) {
                    manager.deferredWrites.put(repository, jsonBody.toString())
                } else {
                    manager.store.updateRecord(repository, "workspace", jsonBody.toString())
                }
            }
        } catch (exception: Exception) {
            val state = manager.stateFlow
            if (manager.session == repository) state.update { it.copy(busy = false, error = "\u4ea4\u4e92\u8349\u7a3f\u4fdd\u5b58\u5931\u8d25") }
        }
    }
}
