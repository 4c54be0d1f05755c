/*
 * Answers a lazy list's interval about its rows by index, chosen by kind. Kind 1 is the rows'
 * content type: one type for every row of items (null, as LazyListScope.items gives when no
 * content type is passed), after checking that the index names a row of items.
 */
package app.chat;

import java.util.List;

public final class ItemKeys implements q5.c_2 {
    public final int kind;
    public final List items;

    public ItemKeys(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object j(Object obj) {
        int index = ((Number) obj).intValue();
        // An index outside items throws here, as reading that row would.
        items.get(index);
        return null;
    }
}
