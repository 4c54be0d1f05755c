/*
 * Bridges for Room and other data library members that the app's files reach in a shape R8
 * changed (see stubs/r8map.txt). Each does the real member's work.
 */
package r8;

import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;

public final class Data {
    private Data() {
    }

    /** TableInfo.Companion.read, which R8 made a static member of TableInfo. */
    public static TableInfo readTable(SQLiteConnection connection, String tableName) {
        return TableInfo.Companion.read(connection, tableName);
    }
}
