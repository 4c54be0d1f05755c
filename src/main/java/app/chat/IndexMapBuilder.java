/*
 * Supplies values on demand through Function0.call, with kind deciding both how payload is cast
 * and what is computed. Kinds 0 to 11 read a StateHolder: even kinds return the current value of
 * its d, and odd kinds return f(). Any other kind treats payload as an ItemList, builds an
 * ArrayMap from its entries in list order and wraps the map in a Result. kind and payload are
 * fixed at construction, so every call re-reads the state or rebuilds the map from scratch.
 */
package app.chat;

import java.util.ArrayList;
import k.ArrayMap;
import k.ArraySet;
import k.ArrayUtils;
import n.StateHolder;
import q5.Function0;
import t0.CompositeKey;
import t0.Entry;
import t0.ItemList;
import v0.Result;

public final class IndexMapBuilder implements Function0 {
    public final int kind;

    public final Object payload;

    public IndexMapBuilder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // q5.Function0
    public final Object call() {
        switch (this.kind) {
            case 0:
                return ((StateHolder)this.payload).d.getValue();
            case 1:
                return ((StateHolder)this.payload).f();
            case 2:
                return ((StateHolder)this.payload).d.getValue();
            case 3:
                return ((StateHolder)this.payload).f();
            case 4:
                return ((StateHolder)this.payload).d.getValue();
            case 5:
                return ((StateHolder)this.payload).f();
            case 6:
                return ((StateHolder)this.payload).d.getValue();
            case 7:
                return ((StateHolder)this.payload).f();
            case 8:
                return ((StateHolder)this.payload).d.getValue();
            case 9:
                return ((StateHolder)this.payload).f();
            case 10:
                return ((StateHolder)this.payload).d.getValue();
            case 11:
                return ((StateHolder)this.payload).f();
            default:
                // Groups entries by key; a key seen more than once collects its entries in an ArraySet.
                ArrayList entries = ((ItemList)this.payload).a;
                int size = entries.size();
                ArrayMap arrayMap = new ArrayMap(size);
                int count = entries.size();
                int index = 0;
                while (index < count) {

                    Object entry = entries.get(index);
                    index++;
                    Object value = entry;
                    Entry entry2 = (Entry)entry;
                    // An entry without a tag is keyed by its boxed int a alone; with a tag the key
                    // becomes CompositeKey(a, b), so entries that share a but differ in tag land
                    // in separate slots, e.g. (3, null) and (3, "x") give two keys.
                    Object key = Integer.valueOf(entry2.a);
                    Object tag = entry2.b;
                    boolean absent = false;
                    if (tag != null) {
                        key = new CompositeKey(((Entry)entry).a, ((Entry)entry).b);
                    }
                    // f returns the slot of key when it is present and a negative number when it
                    // is not; that negative value is complemented below to find where to insert.
                    int slot = arrayMap.f(key);
                    if (slot < 0) {
                        absent = true;
                    }
                    Object existing = absent ? null : arrayMap.c[slot];
                    // The first entry for a key is stored as itself, the second turns it into a
                    // two-element ArraySet, and later ones are added to that set, so each value is
                    // either a single Entry or an ArraySet.
                    if (existing != null) {
                        if (existing instanceof ArraySet) {
                            ArraySet arraySet = (ArraySet)existing;
                            arraySet.a(value);
                            value = arraySet;
                        } else {
                            Object[] emptyArray = ArrayUtils.a;
                            ArraySet merged = new ArraySet(2);
                            merged.a(existing);
                            merged.a(value);
                            value = merged;
                        }
                    }
                    if (absent) {
                        // Complementing the negative lookup result gives the insertion position,
                        // e.g. slot -3 gives ~slot = 2.
                        int insertAt = ~slot;
                        arrayMap.b[insertAt] = key;
                        arrayMap.c[insertAt] = value;
                    } else {
                        arrayMap.c[slot] = value;
                    }
                }
                return new Result(arrayMap);
        }
    }
}
