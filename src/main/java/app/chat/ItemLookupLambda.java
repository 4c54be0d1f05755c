/*
 * Looks up the list item at a given position and, for kind 0, combines that Message's fields into
 * one value.
 */
package app.chat;

import app.util.CommonUtils;

import java.util.List;

/** Maps a list position to a value derived from the item at that position. */
public final class ItemLookupLambda implements q5.c_2 {
    public final int kind;
    public final List items;

    public ItemLookupLambda(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    /**
     * Kind 0 returns CommonUtils.concat3Plain of role, kind and phase; any other kind still calls
     * get, so a bad position throws, and then returns null.
     */
    @Override
    public final Object j(Object index) {
        switch (this.kind) {
            case 0: {
                int position = ((Number) index).intValue();
                Message item = (Message) this.items.get(position);
                return CommonUtils.concat3Plain(
                        item.role,
                        item.kind,
                        item.phase);
            }
            default: {
                int position = ((Number) index).intValue();
                this.items.get(position);
                return null;
            }
        }
    }
}
