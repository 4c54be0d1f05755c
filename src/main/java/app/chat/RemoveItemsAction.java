/*
 * Runs one prepared statement on the s4.a_2 it receives. It binds a fixed status string, then the
 * name list, then the timestamp, executes with V and always closes the statement in the finally
 * block.
 */
package app.chat;

import java.util.Iterator;
import java.util.List;

public final class RemoveItemsAction implements q5.Function1 {
    public final String table;
    public final List names;
    public final int rowId;
    public final long timestamp;

    public RemoveItemsAction(String str, List list, int i, long j) {
        this.table = str;
        this.names = list;
        this.rowId = i;
        this.timestamp = j;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            List list = this.names;
            int i = this.rowId;
            long j = this.timestamp;
            s4.c_2 statement = ((s4.a_2) obj).d0(this.table);
            try {
                statement.n("已移除", 1);
                Iterator it = list.iterator();
                // Names bind from index 2 because index 1 holds the status string; a null name
                // goes through a instead of n.
                int index = 2;
                while (it.hasNext()) {
                    String str = (String) it.next();
                    if (str == null) {
                        statement.a(index);
                    } else {
                        statement.n(str, index);
                    }
                    index++;
                }
                // The timestamp lands right after the names only when rowId equals the list size.
                // With two names at indices 2 and 3 and rowId 2, it binds at 4.
                statement.e(i + 2, j);
                statement.V();
            } finally {
                statement.close();
            }
            return c5.Unit.a;
        } catch (Throwable thrown) {
            // Any failure, including one from close, leaves unchanged as the original Throwable
            // rather than being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on invoke.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
