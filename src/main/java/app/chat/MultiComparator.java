/*
 * Comparator that forwards to one of three kinds of delegate, chosen by $r8$classId. Id 0 and any
 * unlisted id call a LambdaBodies with both operands, id 2 calls a Function2, and id 1 walks an
 * array of selector functions. The lambda results must be Numbers, and their int value is the
 * comparison result.
 */
package app.chat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.Comparator;

public final /* synthetic */ class MultiComparator implements Comparator {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object delegate;

    public /* synthetic */ MultiComparator(int i, Object obj) {
        this.$r8$classId = i;
        this.delegate = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                return ((Number) ((LambdaBodies) this.delegate).invoke(obj, obj2)).intValue();
            case 1:
                // Compares by each selector in turn; the first non-zero result decides.
                Function1[] function1Arr = (Function1[]) this.delegate;
                // Stays 0 when every selector ties or the array is empty, so such operands count
                // as equal.
                int result = 0;
                for (Function1 function1 : function1Arr) {
                    int compared = x1.c_2.k((Comparable) function1.invoke(obj), (Comparable) function1.invoke(obj2));
                    if (compared != 0) {
                        result = compared;
                        break;
                    }
                }
                return result;
            case 2:
                return ((Number) ((Function2) this.delegate).invoke(obj, obj2)).intValue();
            default:
                return ((Number) ((LambdaBodies) this.delegate).invoke(obj, obj2)).intValue();
        }
    }
}
