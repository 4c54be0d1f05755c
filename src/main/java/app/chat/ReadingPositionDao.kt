/*
 * The DAO of ReadingDatabase's reading_position table: where each chat (scope, device, app, chat)
 * was left reading, as the message then on top. ReadingPosition has no offset (it is always 0), so
 * a saved row's offset is 0. ReadingPositionDao_Impl is what Room generates for it.
 */
package app.chat

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ReadingPositionDao {
    @Query("SELECT * FROM reading_position WHERE scope = :scope AND device = :device AND app = :app AND chat = :chat")
    suspend fun find(scope: String, device: String, app: String, chat: String): ReadingPosition?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(position: ReadingPosition)

    @Query("DELETE FROM reading_position WHERE scope = :scope AND device = :device AND app = :app AND chat = :chat")
    suspend fun delete(scope: String, device: String, app: String, chat: String)
}
