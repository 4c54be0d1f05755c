/*
 * Wraps chat storage and remote calls. Each method passes its continuation explicitly into a
 * t6.l_2 helper together with the database and a lambda that carries the ChatKey fields. Reads
 * (saveRecord, loadPreviewText, sync) pass the flags true, false, and writes (updateRecord,
 * insertNote) pass false, true. Settings writes go through z3.i_2.b with the store from the
 * session context.
 * (The t6.l_2 helpers are Room's performSuspending(db, readOnly, inTransaction, block) and
 * performInTransactionSuspending; the entities are InteractionDraft and ChatDraft.)
 */
package app.chat

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.api.ApiSession

class ChatRepository2(val session: ApiSession, val db: RoomDatabase) :
    Repository(AccountSettings(session.primary as Context), DraftCache(db)) {

    /** Deletes the submission's chat_submission row (keyed by its request) in a transaction. */
    suspend fun deleteEntries(submission: Submission) {
        performInTransactionSuspending(db) {
            performSuspending(db, false, true) { connection ->
                execute(connection, "DELETE FROM chat_submission WHERE request=?", submission.request)
            }
        }
    }

    /** Keeps submission as its chat_submission row (keyed by its request), replacing the one stored. */
    suspend fun saveSubmission(submission: Submission) {
        performSuspending(db, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO chat_submission (request, scope, device, app, chat, text, action, turn, body, label, created) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)").use { statement ->
                bind(statement, submission.request, submission.scope, submission.device, submission.app, submission.chat, submission.text, submission.action, submission.turn, submission.body, submission.label)
                statement.bindLong(11, submission.created)
                statement.step()
            }
        }
    }

    /** Puts label on the chat_submission row of request. */
    suspend fun relabelSubmission(request: String, label: String) {
        performSuspending(db, false, true) { connection ->
            execute(connection, "UPDATE chat_submission SET label=? WHERE request=?", label, request)
        }
    }

    override suspend fun saveRecord(key: ChatKey, kind: String): String? {
        val scope = key.scope
        val device = key.device
        val app = key.app
        val chat = key.chat
        // The key fields are forwarded in the order scope, device, app, chat, the same order the
        // entity constructors below use.
        return performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT value FROM interaction_draft WHERE scope=? AND device=? AND app=? AND chat=? AND kind=?").use { statement ->
                bind(statement, scope, device, app, chat, kind)
                if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
            }
        }
    }

    override suspend fun updateRecord(key: ChatKey, kind: String, value: String) {
        val entity = InteractionDraft(key.scope, key.device, key.app, key.chat, kind, value)
        performSuspending(db, false, true) { connection ->
            execute(
                connection,
                "INSERT OR REPLACE INTO interaction_draft (scope, device, app, chat, kind, value) VALUES (?, ?, ?, ?, ?, ?)",
                entity.scope, entity.device, entity.app, entity.chat, entity.kind, entity.value,
            )
        }
    }

    suspend fun loadPreviewText(key: ChatKey): String {
        val entity =
                performSuspending(
                        db,
                        true,
                        false,
                        ChatQueryMapper(
                                0,
                                key.scope,
                                key.device,
                                key.app,
                                key.chat
                        )
                )
                        // The cast is to a nullable type, so a missing row becomes an empty string
                        // rather than an exception.
                        as
                        ChatDraft?
        return entity?.text.orEmpty()
    }

    suspend fun insertNote(key: ChatKey, text: String) {
        val entity = ChatDraft(key.scope, key.device, key.app, key.chat, text)
        performSuspending(db, false, true) { connection ->
            execute(
                connection,
                "INSERT OR REPLACE INTO chat_draft (scope, device, app, chat, text) VALUES (?, ?, ?, ?, ?)",
                entity.scope, entity.device, entity.app, entity.chat, entity.text,
            )
        }
    }

    suspend fun loadFolders(): SavedSession {
        // This goes straight to the settings store and never touches the local database.
        return settings.loadSavedSession()
    }

    /** Remembers type (the account signed in) for the server value, in the settings DataStore. */
    suspend fun saveFile(value: String, type: String) {
        settings.saveAccount(value, type)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun sync(key: ChatKey): List<Submission> {
        val scope = key.scope
        val device = key.device
        val chat = key.chat
        val app = key.app
        // The chat local is declared before app, but both are passed as app then chat, matching
        // loadPreviewText.
        return performSuspending(
                db,
                true,
                false,
                ChatQueryMapper(1, scope, device, app, chat)
        ) as List<Submission>
    }

    private fun bind(statement: androidx.sqlite.SQLiteStatement, vararg values: String?) {
        // Parameter indices start at 1; a null value is bound as NULL.
        values.forEachIndexed { index, value ->
            if (value == null) statement.bindNull(index + 1) else statement.bindText(index + 1, value)
        }
    }

    private fun execute(connection: SQLiteConnection, sql: String, vararg values: String?) {
        connection.prepare(sql).use { statement ->
            bind(statement, *values)
            statement.step()
        }
    }
}
