/*
 * Opens a codex chat for the current device through the owning ChatController, or runs a message
 * action and then reloads site devices.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

internal class CodexSessionStarter(
    private val owner: ChatController,
    private val name: String,
) {

    // Opens the Codex chat on the current device; failures other than 401 become a readable message.
    suspend fun openSession(j: Int) {
        owner.target = null
        val device = owner.store.state.value.device ?: return
        val bound: ChatSession = try {
            val backend = requireNotNull(owner.client).forProvider("codex")
            backend.fetchWithTimeout(device.id, name, timeout = 5)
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
        owner.runIfCurrent(j, MessageActions(name, 11))
        owner.loadSiteDevices(j, false)
    }
}
