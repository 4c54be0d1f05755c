/*
 * Switches the chat store to a computer. It checks that the computer is online and resolves its
 * source ids and a selection label. It then resets the refresh state, syncs through the API and,
 * unless cancelled, applies the computer, reloads its sessions and finishes the switch.
 */
@file:Suppress("UNCHECKED_CAST")

package app.chat

import app.cache.allSources

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class ReloadSessionJob(private val store: ChatViewModel, private val request: Computer) : suspend (Int) -> Unit {
    /** The form the Java callers dispatch; R8's completion argument is unused. */
    constructor(store: ChatViewModel, request: Computer, completion: Continuation<*>?) : this(store, request)

    override suspend fun invoke(sessionId: Int) = run(sessionId)

    suspend fun run(sessionId: Int) {
        val computerId = request.id
        store.pendingTarget = null
        if (!request.connectable) throw IllegalArgumentException("\u7535\u8111\u5df2\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u5237\u65b0\u3002")
        val currentState = store.state.value
        // When the cached sources already belong to this computer, their ids are reused; otherwise
        // they are loaded from the server.
        val changed = currentState.sources.device == computerId
        val items: List<String>? = if (changed) currentState.sources.apps as List<String>?
                        else store.loadSourceIds(currentState.scope, computerId)

        val sourceName = store.loadSavedSource(currentState.scope, computerId)
        // A computer missing from the cache counts as listing all sources together.
        val filterFlag = store.chatCache.info(computerId)?.let { if (it.allSources) 1 else 0 } ?:1
        val label = if (sourceName != null) {
            resolveSource(sourceName, items, filterFlag != 0)
        } else if (items == null) {
            "all"
        } else {
            resolveSource(currentState.listSource ?: "all", items, filterFlag != 0)
        }

        store.runIfCurrent(sessionId, ActionLambda5(request, items, changed, store, label) as (AppState) -> AppState)
        store.deviceSettingGeneration ++
        store.pageSize ++
        store.chatsPollJob?.cancel()
        store.deviceInfoJob?.cancel()
        store.sessionChats.clear()
        store.lastDeviceInfoAt = 0L
        // With no API client the switch fails here, after the jobs were cancelled and the session
        // map was cleared.
        val client = store.client ?: throw IllegalArgumentException("Required value was null.")
        client.wake(computerId)
        // Stops if the coroutine was cancelled during sync, so a stale switch never applies the
        // computer.
        coroutineContext.ensureActive()
        store.runIfCurrent(sessionId) { it.copy(device = request, screen = AppStateEnum.Chats) }
        store.checkDevice(computerId)
        // The sidebar's project tree is read again (the info job was cancelled above).
        store.refreshDeviceInfo(true)
        store.scheduleRefresh(true)
        store.loadChatPage(sessionId, false)
        store.saveLastChat(store.state.value.scope, computerId, "")
    }
}
