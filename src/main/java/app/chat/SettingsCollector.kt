/*
 * Adapts a flow of raw values for a downstream collector, with the behavior chosen once at
 * construction through caseIndex. In the preferences case each emission becomes an AppSettings
 * snapshot. In the other case each DataStore state either forwards its payload or is thrown as an
 * error.
 */
// The else branch unwraps DataStore's internal State classes, which R8 inlined into this file.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.chat

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// caseIndex 0 maps stored preferences to AppSettings; any other value unwraps DataStore states.
class SettingsCollector(private val delegate: FlowCollector<Any?>, private val caseIndex: Int) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (caseIndex) {
            0 -> {
                val prefs = value as Preferences
                delegate.emit(
                    AppSettings(
                        origin = prefs[stringPreferencesKey("origin")] ?: "",
                        theme = prefs[stringPreferencesKey("theme")] ?: "system",
                        dynamic = prefs[booleanPreferencesKey("dynamic")] ?: false,
                        scope = prefs[stringPreferencesKey("scope")] ?: "",
                        device = prefs[stringPreferencesKey("device")] ?: "",
                        chat = prefs[stringPreferencesKey("chat")] ?: "",
                        title = prefs[stringPreferencesKey("title")] ?: "",
                        app = prefs[stringPreferencesKey("app")] ?: "codex",
                        groupDelegated = prefs[booleanPreferencesKey("group_delegated")] ?: false,
                    ),
                )
            }

            else -> when (val state = value as w3.n0_2<*>) {
                is w3.c_2<*> -> delegate.emit(state.b)
                is w3.i0_2<*> -> throw state.b
                is w3.g0_2<*>, is w3.o0_2 -> throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                )
            }
        }
    }
}
