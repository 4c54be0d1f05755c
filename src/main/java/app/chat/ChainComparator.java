/*
 * Orders values by a rule picked by kind; several kinds wrap another comparator and only break its
 * ties. The delegate's type depends on kind, so a mismatched pair fails with ClassCastException on
 * the first compare.
 */
package app.chat;

import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public final class ChainComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    public ChainComparator(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                q5.c_2 selector = (q5.c_2) this.delegate;
                // Compares the keys that selector.j extracts from each side, both cast to
                // Comparable.
                return x1.c_2.k((Comparable) selector.j(obj), (Comparable) selector.j(obj2));
            case 1:
                Comparator chatRepository = (Comparator) this.delegate;
                Long l = 0L;
                int compare = chatRepository.compare(obj, obj2);
                if (compare == 0) {
                    // Ties are broken by turn, with null treated as 0; obj2's value is passed
                    // first, the reverse of case 0's argument order, so the direction is flipped.
                    Long l2 = ((PushChat) obj2).turn;
                    if (l2 == null) {
                        l2 = l;
                    }
                    Long l3 = ((PushChat) obj).turn;
                    if (l3 != null) {
                        l = l3;
                    }
                    compare = x1.c_2.k(l2, l);
                }
                return compare;
            case 2:
                ChainComparator previous = (ChainComparator) this.delegate;
                Long l4 = 0L;
                int compare2 = previous.compare(obj, obj2);
                if (compare2 == 0) {
                    // Same pattern on ended, chained after another ChainComparator, so kind 1
                    // wrapped by kind 2 orders by repository, then turn, then ended.
                    Long l5 = ((PushChat) obj2).ended;
                    if (l5 == null) {
                        l5 = l4;
                    }
                    Long l6 = ((PushChat) obj).ended;
                    if (l6 != null) {
                        l4 = l6;
                    }
                    compare2 = x1.c_2.k(l5, l4);
                }
                return compare2;
            case 3:
                List list = (List) this.delegate;
                // Each object's "path" is looked up in the list; a path not found gets
                // Integer.MAX_VALUE, placing it beyond every listed index, and two unlisted paths
                // compare equal.
                int indexOf = list.indexOf(ChatJson.optTrimmedString("path", (JSONObject) obj));
                Integer num = indexOf < 0 ? Integer.MAX_VALUE : indexOf;
                int indexOf2 = list.indexOf(ChatJson.optTrimmedString("path", (JSONObject) obj2));
                return x1.c_2.k(num, indexOf2 >= 0 ? indexOf2 : Integer.MAX_VALUE);
            case 4:
                int compare3 = ((Comparator) this.delegate).compare(obj, obj2);
                if (compare3 == 0) {
                    f2.l0_2 node = ((n2.p_2) obj).c;
                    f2.l0_2 node2 = ((n2.p_2) obj2).c;
                    // Ties from the wrapped comparator go to f2.l0_2.V, applied to the c field of
                    // each n2.p_2.
                    compare3 = f2.l0_2.V.compare(node, node2);
                }
                return compare3;
            case 5:
                int compare4 = ((ChainComparator) this.delegate).compare(obj, obj2);
                // Ties go to the g field of each n2.p_2, compared as Integers.
                return compare4 == 0 ? x1.c_2.k(Integer.valueOf(((n2.p_2) obj).g), Integer.valueOf(((n2.p_2) obj2).g)) : compare4;
            default:
                long longValue = ((Number) obj).longValue();
                k.a0_2 map = (k.a0_2) this.delegate;
                // Both numbers are read as long and their map.c values are compared.
                return x1.c_2.k(map.c(longValue), map.c(((Number) obj2).longValue()));
        }
    }

    /**
     * This constructor always sets kind 4, the branch that wraps a plain Comparator.
     */
    public ChainComparator(Comparator comparator) {
        this.kind = 4;
        this.delegate = comparator;
    }
}
