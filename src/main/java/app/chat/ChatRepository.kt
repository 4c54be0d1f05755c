/*
 * Marks stale chat submissions with a new label and moves a stored API key from an old server
 * address to a new one, persisting the outcome of each step in the session's settings DataStore.
 * Each method returns early when its session check reports true, so the work is skipped on later
 * calls once that check holds.
 */
package app.chat

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.api.ApiSession
import okhttp3.HttpUrl.Companion.toHttpUrl

object ChatRepository {
    @JvmStatic
    suspend fun resetStaleSubmissions(session: ApiSession, storage: RoomDatabase, now: Long) {
        if (session.pingService()) return
        // Cutoff one hour before now; for example, now = 10_000_000 gives 6_400_000, so only rows
        // created before that qualify.
        val oneHourAgo = now - 3600 * 1000L
        // The IN list gets one placeholder per label, so four labels produce "?,?,?,?".
        performSuspending(storage, false, true, RemoveItemsAction(
            "UPDATE chat_submission SET label=? WHERE action='send' AND label IN (${sendingLabels.joinToString(",") {
                "?"
            }}) AND created < ?",
            sendingLabels,
            sendingLabels.size,
            oneHourAgo
        ))
        // Recorded only after the update call returns.
        (session.primary as Context).settings.edit { prefs -> session.markSubmissionsReset(prefs) }
    }

    val sendingLabels = listOf("送达状态待确认", "提交中", "电脑没收到", "未接收")

    @JvmStatic
    suspend fun syncSubmissionStatus(r: ChatRepository2, c: CredentialStore, onServiceMoved: (String, String) -> Any?) {
        if (r.session.checkServiceMoved()) return
        val old = parseOrigin("https://203.0.113.10").origin
        val new = parseOrigin("https://app.service.example").origin
        val position = r.loadFolders().baseUrl
        // 未设置或仍指向旧地址时，把凭据迁移到新地址
        val b = position.isBlank() || sameServer(position, old)
        // The new address receives the key before the old slot is cleared, so the key is never
        // absent from both.
        if (b) {
            val oldApiKey = c.read(vaultKey(old))
            if (oldApiKey != null) {
                c.write(vaultKey(new), oldApiKey)
                c.write(vaultKey(old), null)
            }
            onServiceMoved(old, new)
        }
        // This is null when the stored address was blank or did not match the old server, so a
        // blank setting records no move.
        val movedTo = if (b && !position.isBlank()) new else null
        (r.session.primary as Context).settings.edit { prefs -> saveMovedService(prefs, movedTo) }
    }

    /** True when both addresses name the same server origin; an address that does not parse matches nothing. */
    private fun sameServer(stored: String, origin: String): Boolean =
        runCatching { parseOrigin(stored).origin }.getOrNull() == origin

    /** The vault's key for an origin: ApiClient's originKey (the origin as an HttpUrl, with its root path). */
    private fun vaultKey(origin: String): String = origin.toHttpUrl().toString()

    /** Records the move: the new origin when one was given, and service_moved, which checkServiceMoved reads. */
    private fun saveMovedService(prefs: MutablePreferences, origin: String?) {
        if (origin != null) {
            prefs[stringPreferencesKey("origin")] = origin
        }
        prefs[booleanPreferencesKey("service_moved")] = true
    }

    val appVersion1 = IntTriple(1, 2, 0)
    val appVersion2 = IntTriple(2, 3, 1)
}

