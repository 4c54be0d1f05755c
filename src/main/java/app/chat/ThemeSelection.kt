/*
 * A row of the theme picker (ContentLambda8, kind 2): choosing a theme shows it at once, turns
 * the wallpaper-based dynamic colours off, and saves both in the settings store.
 */
package app.chat

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ThemeSelection(
    private val viewModel: ChatViewModel,
    private val theme: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.stateFlow.update { it.copy(theme = theme, dynamic = false) }
        viewModel.viewModelScope.launch {
            viewModel.store.settings.context.settingsDataStore.edit { prefs ->
                prefs[stringPreferencesKey("theme")] = theme
                prefs[booleanPreferencesKey("dynamic")] = false
            }
        }
    }
}
