/*
 * Writes a payload for a session key while holding the owner's mutex. The type value decides
 * whether the owner is cast to MessageSender or to ChatDataSource, so it must match the owner's
 * real class or the cast throws.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

/** Stores a payload for a session key while holding the owner's lock. */
class SyncTask2(private val owner: Any, private val key: ChatKey, private val type: Int, private val payload: String, private val discard: Boolean) : suspend (CoroutineScope) -> Unit {
    // ChatDataSource.persist launches it as a coroutine block.
    override suspend fun invoke(scope: CoroutineScope) = run()

    private suspend fun runChatSend() {
        // The first commit names the send controller MessageSender here (as ChatActionHandler2 does).
        val sender = owner as ChatSendController
        try {
            sender.mutex.withLock {
                if (!discard) {
                    (sender.store as ChatRepository2).insertNote(key, payload)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The error is shown only while the same session is still current, so a late failure
            // never flags another chat.
            if (sender.currentKey == key) {
                sender.state.update { it.copy(error = "草稿保存失败，请保留输入内容。") }
            }
        }
    }

    private suspend fun runDataSource() {
        val source = owner as ChatDataSource
        try {
            source.mutex.withLock {
                when (discard) {
                    true -> source.retries.put(key, payload)
                    false -> source.store.updateRecord(key, "new_jobs", payload)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine still stops. This catch must come
            // before the general one.
            throw e
        } catch (e: Exception) {
            // Failures other than cancellation are ignored.
        }
    }

    suspend fun run() {
        when (type) {
            0 -> runChatSend()
            else -> runDataSource()
        }
    }
}
