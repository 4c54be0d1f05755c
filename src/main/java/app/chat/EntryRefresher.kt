/*
 * Reloads the settings entry for a term and, if needed, pushes a new selection. Every state write
 * first checks that the owner triple still equals ownerKey, so a result arriving after the owner
 * changed is discarded. Errors other than cancellation are swallowed.
 */
package app.chat

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import org.json.JSONObject

internal class EntryRefresher(private val store: ChatViewModel, private val termKey: String, private val request: ApiClient2, private val locale: String, private val forceRefresh: Boolean, private val ownerKey: Triple<*, *, *>) {
    suspend fun refresh() {
        try {
            val flow = store.stateFlow
            val e = store.api.resolveStatus(termKey, request, locale, forceRefresh)
            var changed = false
            flow.update { state ->
                if (Triple(state.ownerId, state.ownerKind, state.owner?.id) != ownerKey) return@update state
                changed = true
                // When stored settings exist, they are applied to the fresh entry; if parsing or
                // access throws, the fresh entry is kept unchanged.
                val decoded = if (state.settingsJson != "{}") runCatching { e.access(JSONObject(state.settingsJson)) }.getOrDefault(e) else e
                state.copy(settings = decoded)
            }
            if (!changed) return
            val stick = store.api.find(termKey) ?: return
            if (stick.pinned) return
            val current = store.state.uiState.value
            // The selection is forwarded only when there are at least two options.
            if (Triple(current.ownerId, current.ownerKind, current.owner?.id) != ownerKey || SettingsOptions.options(current.settings).size <= 1) return
            val forwarded = SettingsOptions.resolve(current.settings, ChatSelectors.selectedValue(current), false)
            // In Chats mode the selection goes through applySelection; otherwise the items are
            // cleared and the selection is stored directly.
            if (current.mode == AppScreen.Chats) store.applySelection(forwarded) else flow.update { state ->
                if (Triple(state.ownerId, state.ownerKind, state.owner?.id) == ownerKey) state.copy(items = emptyList(), selectionError = null, selecting = false, selection = forwarded) else state
            }
        } catch (cancelled: CancellationException) {
            // Rethrown so cancellation still stops the coroutine and is not swallowed below.
            throw cancelled
        } catch (ignored: Exception) {
        }
    }
}
