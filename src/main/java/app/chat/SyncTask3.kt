/*
 * Helpers for scrolling the chat list, reloading a session and running a load under a guard.
 * guardedLoad runs a load body and reports any failure to the store only for the current request.
 * When that request is still the latest, it then clears the pending load. reloadChat resets the
 * pending target before loading the task's label, then runs the update only if the session is
 * still current.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListState
import java.util.concurrent.CancellationException

class SyncTask3 {
    fun clearTransientFields(state: ReaderState): ReaderState = state.copy(pendingLoad = null)

    suspend fun syncList(list: LazyListState, state: ReaderState, index: Int) {
        // The target counts past every message, so index is an offset beyond the last one: with 10
        // messages and index 2 the list scrolls to item 12.
        val target = state.messages.size + index
        list.animateScrollToItem(target)
    }

    suspend fun reloadChat(store: ChatViewModel, task: JobItem, session: Int) {
        store.pendingTarget = null
        val label = task.label
        store.loadSession(label)
        store.runIfCurrent(session, LambdaDispatcher(12, task))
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
            store.runIfCurrent(index, LoadFailedUpdate(e, store, unauthorized, message))
            if (store.state.value.screen == AppScreen.Login && store.state.value.authState == AuthState.Unknown) {
                store.onLoginCheckFailed()
            }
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
     * Any failure thrown by execute yields null.
     */
    suspend fun retryAction(action: RetryAction, i: Int, j: Int): Any? = runCatching { action.execute(i, j) }.getOrNull()
}
