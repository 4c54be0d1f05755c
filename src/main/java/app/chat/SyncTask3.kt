/*
 * Helpers for scrolling the chat list, reloading a session and running a load under a guard.
 * guardedLoad runs a load body and reports any failure to the store only for the current request.
 * When that request is still the latest, it then clears the pending load. reloadChat resets the
 * pending target, then loads the chat list again for the session. Built with a job it is the block
 * a new chat's submission dispatches (reloadChat); built with the list it is the scroll the chat
 * list launches (syncList).
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListState
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

class SyncTask3() : suspend (Any?) -> Unit {
    private var task: JobItem? = null
    private var store: ChatViewModel? = null
    private var list: LazyListState? = null
    private var listState: ReaderState? = null
    private var listIndex = 0

    /** Dispatched with a new chat's job: reloadChat with the dispatch's generation. */
    constructor(task: JobItem, store: ChatViewModel, completion: Continuation<*>?) : this() {
        this.task = task
        this.store = store
    }

    /** Launched with the chat list: syncList over the reader state and the offset. */
    constructor(list: LazyListState, state: ReaderState, index: Int, completion: Continuation<*>?) : this() {
        this.list = list
        this.listState = state
        this.listIndex = index
    }

    override suspend fun invoke(value: Any?) {
        val job = task
        if (job != null) reloadChat(store!!, job, value as Int) else syncList(list!!, listState!!, listIndex)
    }

    fun clearTransientFields(state: ReaderState): ReaderState = state.copy(busy = false)

    suspend fun syncList(list: LazyListState, state: ReaderState, index: Int) {
        // The target counts past every message, so index is an offset beyond the last one: with 10
        // messages and index 2 the list scrolls to item 12.
        val target = state.messages.size + index
        list.animateScrollToItem(target)
    }

    suspend fun reloadChat(store: ChatViewModel, task: JobItem, session: Int) {
        store.pendingTarget = null
        // The list is loaded again, so the new chat's job shows with its state.
        store.loadChatPage(session, false)
    }

    suspend fun guardedLoad(index: Int, store: ChatViewModel, body: suspend (Int) -> Unit) {
        try {
            body(index)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it still propagates instead of being reported as a load
            // failure.
            throw e
        } catch (e: Exception) {
            val unauthorized = e is ApiException && e.statusCode == 401
            // Errors other than ApiException or IllegalArgumentException get a fixed message;
            // those two keep their own message.
            val message = if (e !is ApiException && e !is IllegalArgumentException) "\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u548c\u670d\u52a1\u5730\u5740\u540e\u91cd\u8bd5\u3002" else e.message
            store.runIfCurrent(index) { it.copy(error = message, expired = it.expired || unauthorized) }
        } finally {
            // Only the latest request may clear the pending load.
            if (index == store.requestGeneration) {
                // Retries compareAndSet until it applies to an unchanged value, so a concurrent
                // state update is not lost while pendingLoad is cleared.
                while (true) {
                    val value = store.stateFlow.value
                    if (store.stateFlow.compareAndSet(value, clearTransientFields(value))) break
                }
            }
        }
    }

    /**
     * Any failure thrown by execute yields null, except cancellation, which is rethrown.
     */
    suspend fun retryAction(action: RetryAction, i: Int, j: Int): Any? = runCatching { action.execute(i, j) }.onFailure { if (it is CancellationException) throw it }.getOrNull()
}
