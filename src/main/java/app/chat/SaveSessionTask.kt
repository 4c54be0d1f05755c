/*
 * Saves a session's metadata (its workspace draft: uploads, references, settings) as the job
 * ChatActionHandler2 kind 1 launches once a send took part of the draft: the record is written
 * under the manager's write lock and, while the session is shown, republished to the screen.
 * kind tells the launch sites apart (3: the sent snapshot's step).
 */
package app.chat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class SaveSessionTask(
    @JvmField val manager: ChatSessionManager,
    @JvmField val key: ChatKey,
    @JvmField val meta: JSONObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.saveWorkspace(key, meta, true)
    }
}
