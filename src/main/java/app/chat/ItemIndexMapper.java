/*
 * Maps values for list keys or ordering, picked by mode. Mode 0 turns a position into the id of
 * the FileItem at that position. Other modes turn an entry into the position of its value in
 * items.
 */
package app.chat;

import java.util.List;

public final class ItemIndexMapper implements q5.c_2 {
    public final int mode;
    public final List items;

    public ItemIndexMapper(int i, List list) {
        this.mode = i;
        this.items = list;
    }

    @Override
    public final Object j(Object obj) {
        switch (this.mode) {
            case 0:
                int index = ((Integer) obj).intValue();
                return ((FileItem) this.items.get(index)).id;
            default:
                d5.z_2 entry = (d5.z_2) obj;
                r5.k_2.f(entry, "it");
                Object value = entry.b;
                int indexOf = this.items.indexOf(value);
                if (indexOf < 0) {
                    // Values not found in items map to Integer.MAX_VALUE, so they sort after every
                    // listed value.
                    indexOf = Integer.MAX_VALUE;
                }

                return indexOf;
        }
    }
}
