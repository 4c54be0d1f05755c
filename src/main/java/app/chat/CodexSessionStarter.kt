/*
 * Opens a codex chat for the current device through the owning ChatController, or runs a message
 * action and then reloads site devices.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

@Suppress("UNCHECKED_CAST")
internal class CodexSessionStarter(
    private val owner: ChatViewModel,
    private val name: String,
    private val kind: Int = 0,
) : suspend (Int) -> Unit {
    /** The form the Java callers dispatch: kind 0 opens the chat, any other runs the message action. */
    constructor(owner: ChatViewModel, name: String, completion: Continuation<*>?, kind: Int) : this(owner, name, kind)

    override suspend fun invoke(j: Int) = if (kind == 0) openSession(j) else openWithMessage(j)

    // Opens the Codex chat on the current device; failures other than 401 become a readable message.
    suspend fun openSession(j: Int) {
        owner.pendingTarget = null
        val device = owner.state.value.device ?: return
        try {
            val backend = requireNotNull(owner.client).forProvider("codex")
            backend.sendRequest(device.id, name, false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A 401 is rethrown as is. Any other failure becomes an IllegalArgumentException
            // carrying the original message or a fixed fallback.
            if (e is ApiException && e.statusCode == 401) throw e
            val detail = (e as? ApiException)?.message ?: (e as? IllegalArgumentException)?.message
            throw IllegalArgumentException("暂时无法打开这个对话：" + (detail ?: "连不上电脑，请稍后再试。"))
        }
        // If the coroutine was cancelled during the fetch, it stops here before prefetching or
        // opening the chat.
        coroutineContext.ensureActive()
        owner.prefetchSource("codex")
        owner.openSubagent(j, Chat(id = name, title = "新建对话", app = "codex"))
    }

    suspend fun openWithMessage(j: Int) {
        owner.runIfCurrent(j, MessageActions(name, 11) as (AppState) -> AppState)
        owner.loadChatPage(j, false)
    }
}
