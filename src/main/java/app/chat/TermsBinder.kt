/*
 * Writes one draft row into its table of the reading database over an open connection (the
 * drafts' insertion, held in ApiSession's primary and secondary in that role; DispatchingLambda
 * kinds 19 and 20): an InteractionDraft into interaction_draft, a ChatDraft into chat_draft, each
 * replacing the row with the same key.
 */
package app.chat

import androidx.sqlite.SQLiteConnection

class TermsBinder {
    fun bind(connection: SQLiteConnection, draft: InteractionDraft) = execute(
        connection,
        "INSERT OR REPLACE INTO interaction_draft (scope, device, app, chat, kind, value) VALUES (?, ?, ?, ?, ?, ?)",
        draft.scope, draft.device, draft.app, draft.chat, draft.kind, draft.value,
    )

    fun bind(connection: SQLiteConnection, draft: ChatDraft) = execute(
        connection,
        "INSERT OR REPLACE INTO chat_draft (scope, device, app, chat, text) VALUES (?, ?, ?, ?, ?)",
        draft.scope, draft.device, draft.app, draft.chat, draft.text,
    )

    private fun execute(connection: SQLiteConnection, sql: String, vararg values: String?) {
        connection.prepare(sql).use { statement ->
            // Parameter indices start at 1; a null value is bound as NULL.
            values.forEachIndexed { index, value ->
                if (value == null) statement.bindNull(index + 1) else statement.bindText(index + 1, value)
            }
            statement.step()
        }
    }
}
