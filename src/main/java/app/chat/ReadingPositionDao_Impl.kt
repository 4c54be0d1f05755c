/*
 * ReadingPositionDao as Room's generated implementation has it: each call runs its SQL with the
 * values bound as parameters on a connection of the database (performSuspending: reads read-only,
 * writes in a transaction). ReadingDatabase_Impl creates it once.
 */
package app.chat

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/**
 * Each call prepares one SQL statement and binds its values by index, starting at 1. find and
 * delete bind the four key strings; save binds the position's five strings plus the offset. Each
 * statement is stepped once, and use closes it when the block ends, including when an exception is
 * thrown.
 */
class ReadingPositionDao_Impl(private val db: RoomDatabase) : ReadingPositionDao {
    /**
     * The second argument makes the read run on a read-only connection outside a transaction.
     */
    override suspend fun find(scope: String, device: String, app: String, chat: String): ReadingPosition? =
        performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT * FROM reading_position WHERE scope = ? AND device = ? AND app = ? AND chat = ?").use { statement ->
                statement.bindText(1, scope)
                statement.bindText(2, device)
                statement.bindText(3, app)
                statement.bindText(4, chat)
                // step returns true only when a row matched, and only that first row is read.
                if (statement.step()) {
                    // Columns are found by name, so the result does not depend on the column order
                    // that SELECT * returns.
                    val column = statement.getColumnNames()
                    ReadingPosition(
                        statement.getText(column.indexOf("scope")),
                        statement.getText(column.indexOf("device")),
                        statement.getText(column.indexOf("app")),
                        statement.getText(column.indexOf("chat")),
                        statement.getText(column.indexOf("message")),
                    )
                } else {
                    // When no row matches, find returns null, meaning no position is saved for
                    // that chat.
                    null
                }
            }
        }

    override suspend fun save(position: ReadingPosition) {
        // Unlike find, the write runs outside read-only mode and inside a transaction.
        performSuspending(db, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO `reading_position` (`scope`,`device`,`app`,`chat`,`message`,`offset`) VALUES (?,?,?,?,?,?)").use { statement ->
                statement.bindText(1, position.scope)
                statement.bindText(2, position.device)
                statement.bindText(3, position.app)
                statement.bindText(4, position.chat)
                statement.bindText(5, position.message)
                // The offset is always written as 0, and find never reads it back.
                statement.bindLong(6, 0L)
                // This single step runs the insert. When a row conflicts on a unique key, INSERT
                // OR REPLACE overwrites it instead of failing.
                statement.step()
            }
        }
    }

    override suspend fun delete(scope: String, device: String, app: String, chat: String) {
        performSuspending(db, false, true) { connection ->
            connection.prepare("DELETE FROM reading_position WHERE scope = ? AND device = ? AND app = ? AND chat = ?").use { statement ->
                statement.bindText(1, scope)
                statement.bindText(2, device)
                statement.bindText(3, app)
                statement.bindText(4, chat)
                // Deleting a chat that has no saved row changes nothing and raises no error.
                statement.step()
            }
        }
    }
}
