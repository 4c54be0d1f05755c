/*
 * Turns the folding of cross-assistant sub-chats under their main chat on or off (the chat
 * list settings' switch, EventDispatcher kind 4, "setGroupDelegated"): saves the flag to the
 * settings (group_delegated, as SettingsCollector reads it), puts it in the state and reloads the
 * chat list with it.
 */
package app.chat

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation

class SyncCoroutine(
    private val viewModel: ChatViewModel,
    private val enabled: Boolean,
    completion: Continuation<*>?,
) : suspend (Int) -> Unit {
    override suspend fun invoke(generation: Int) {
        viewModel.store.settings.context.settingsDataStore.edit { it[booleanPreferencesKey("group_delegated")] = enabled }
        viewModel.runIfCurrent(generation) { it.copy(groupDelegated = enabled) }
        // The list's first page again (refresh(code, false)); syncChats would enter the account anew.
        viewModel.loadChatPage(generation, false)
    }
}
