/*
 * The view model's store. settings is the settings DataStore (the saved session, the source app
 * and the account last signed in on each server); cache reads the per-chat values kept in the
 * reading database's interaction_draft table, such as the source list saved for a device.
 * ChatRepository2, the repository the app builds, is this store.
 */
package app.chat

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

open class Repository(val settings: AccountSettings, val cache: DraftCache) {

    /** The remembered server, source app, scope, device and chat; blank where nothing is stored. */
    suspend fun loadSavedSession(): SavedSession = settings.loadSavedSession()

    suspend fun saveSourceApp(app: String) {
        settings.context.settingsDataStore.edit { prefs -> prefs[stringPreferencesKey("app")] = app }
    }

    suspend fun saveAccount(url: String, account: String) {
        settings.saveAccount(url, account)
    }

    /** The value saved for the chat key under kind (draft, workspace, ...); null when none is stored. */
    open suspend fun saveRecord(key: ChatKey, kind: String): String? =
        cache.get(key.scope, key.device, key.app, key.chat, kind)

    /** Saves value for the chat key under kind, replacing the one stored. */
    open suspend fun updateRecord(key: ChatKey, kind: String, value: String) {
        cache.put(key.scope, key.device, key.app, key.chat, kind, value)
    }
}

/**
 * The account (login email) last used on each server, stored in the settings DataStore under
 * last_login_ and the hashed server, the key ApiSession.setStatusOrDefault names.
 */
class AccountSettings(val context: Context) {
    /**
     * The remembered server, source app, scope, device and chat; blank where nothing is stored.
     * The background watch reads the signed-in scope through it without a repository.
     */
    suspend fun loadSavedSession(): SavedSession {
        val prefs = context.settingsDataStore.data.first()
        return SavedSession(
            baseUrl = prefs[stringPreferencesKey("origin")] ?: "",
            app = prefs[stringPreferencesKey("app")] ?: "codex",
            scopeId = prefs[stringPreferencesKey("scope")] ?: "",
            deviceId = prefs[stringPreferencesKey("device")] ?: "",
            chatId = prefs[stringPreferencesKey("chat")] ?: "",
            chatTitle = prefs[stringPreferencesKey("title")] ?: "",
        )
    }

    suspend fun loadAccount(url: String): String = context.settingsDataStore.data.first()[accountKey(url)] ?: ""

    suspend fun saveAccount(url: String, account: String) {
        context.settingsDataStore.edit { prefs -> prefs[accountKey(url)] = account }
    }

    private fun accountKey(url: String): Preferences.Key<String> = stringPreferencesKey("last_login_" + KeyHasher.hash(url))
}

/**
 * Values saved per scope, device, app and chat under a kind name, in the interaction_draft table
 * (the rows ChatRepository2.updateRecord writes). get answers null when no row is stored; put
 * writes one row.
 */
class DraftCache(val db: RoomDatabase) {
    suspend fun get(scope: String, device: String, app: String, chat: String, kind: String): String? =
        withContext(Dispatchers.IO) {
            db.openHelper.readableDatabase.query(
                "SELECT value FROM interaction_draft WHERE scope = ? AND device = ? AND app = ? AND chat = ? AND kind = ?",
                arrayOf<Any?>(scope, device, app, chat, kind),
            ).use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
        }

    suspend fun put(scope: String, device: String, app: String, chat: String, kind: String, value: String) {
        withContext(Dispatchers.IO) {
            db.openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO interaction_draft (scope, device, app, chat, kind, value) VALUES (?, ?, ?, ?, ?, ?)",
                arrayOf<Any?>(scope, device, app, chat, kind, value),
            )
        }
    }
}
