/*
 * The app's one settings DataStore (file "settings") and the writes of its session keys. The keys
 * are the ones SettingsCollector reads into AppSettings: origin (the server), scope, device, chat,
 * title and app. settingsDataStore is the name ChatViewModel reaches the same store by.
 */
package app.chat

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

val Context.settings by preferencesDataStore("settings")

val Context.settingsDataStore: DataStore<Preferences>
    get() = settings

/**
 * Remembers the last scope, device and chat. A chat other than the stored one drops the stored
 * chat title, which belonged to the old chat.
 */
fun MutablePreferences.putLastChat(scopeId: String, deviceId: String, chatId: String) {
    val chatKey = stringPreferencesKey("chat")
    if (this[chatKey] != chatId) remove(stringPreferencesKey("title"))
    this[stringPreferencesKey("scope")] = scopeId
    this[stringPreferencesKey("device")] = deviceId
    this[chatKey] = chatId
}

/** Stores the signed-in server, which restoreSession reads back as the saved baseUrl. */
fun MutablePreferences.putHost(host: String) {
    this[stringPreferencesKey("origin")] = host
}
