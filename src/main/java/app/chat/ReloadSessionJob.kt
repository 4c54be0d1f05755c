/*
 * Switches the chat store to a computer. It checks that the computer is online and resolves its
 * source ids and a selection label. It then resets the refresh state, syncs through the API and,
 * unless cancelled, applies the computer, reloads its sessions and finishes the switch.
 */
package app.chat

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class ReloadSessionJob(private val store: ChatViewModel, private val request: Computer) {
    suspend fun run(sessionId: Int) {
        val computerId = request.id
        store.pendingTarget = null
        if (!request.online) throw IllegalArgumentException("\u7535\u8111\u5df2\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u5237\u65b0\u3002")
        val currentState = store.state.value
        // When the cached sources already belong to this computer, their ids are reused; otherwise
        // they are loaded from the server.
        val changed = currentState.sourceCache.computerId == computerId
        val items: List<*>? = if (changed) currentState.sourceCache.sourceIds
                        else store.loadSourceIds(currentState.serverUrl, computerId)

        val sourceName = store.resolveSourceName(currentState.serverUrl, computerId)
        // A computer missing from the lookup counts as enabled.
        val filterFlag = store.computers.lookup(computerId)?.let { if (it.enabled) 1 else 0 } ?:1
        val label = if (sourceName != null) {
            ControlParser.describeSelection(sourceName, items, filterFlag != 0)
        } else if (items == null) {
            "all"
        } else {
            ControlParser.describeSelection(currentState.currentSource, items, filterFlag != 0)
        }

        store.runIfCurrent(sessionId, ActionLambda5(request, items, changed, store, label))
        store.answerSeq ++
        store.pageSize ++
        store.refreshJob?.cancel()
        store.deviceJob?.cancel()
        store.sessionsById.clear()
        store.lastRefreshAt = 0L
        // With no API client the switch fails here, after the jobs were cancelled and the session
        // map was cleared.
        val client = store.api ?: throw IllegalArgumentException("Required value was null.")
        client.sync(computerId)
        // Stops if the coroutine was cancelled during sync, so a stale switch never applies the
        // computer.
        coroutineContext.ensureActive()
        store.runIfCurrent(sessionId, LambdaDispatcher(13, request))
        store.applyComputer(computerId)
        store.scheduleRefresh(true)
        store.loadSessions(store.state.value.serverUrl, computerId, "")
        store.finishSwitch(sessionId, false)
    }
}
