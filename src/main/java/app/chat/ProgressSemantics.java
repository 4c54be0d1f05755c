/*
 * Provides two small callbacks selected by kind. Kind 0 sets a semantics content description
 * giving plan progress as total out of the list size, followed by the joined items. Any other kind
 * inserts the captured collection into a list at index total.
 */
package app.chat;

import java.util.Collection;
import java.util.List;

import collections.CollectionUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import semantics.SemanticsScope;
import semantics.SemanticsUtils;

public final class ProgressSemantics implements Function1 {
    public final int kind;
    public final int total;
    public final Object items;
    @Override public final Object invoke(Object p1) {
        switch (kind) {
                case 0: {
            SemanticsScope receiver = (SemanticsScope) p1;
    Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
    int done = total;
    List planItems = (List) items;
    int count = planItems.size();
    // Each item is rendered through JsonMapper(23) and the results are joined with a fixed
    // separator.
    String line = CollectionUtils.joinToString((Iterable) planItems, "\uFF1B", null, null, new JsonMapper(23), 30);
    SemanticsUtils.setContentDescription(receiver, "\u8ba1\u5212\u8fdb\u5ea6 " + done + " / " + count + "\uFF1A" + line);
    return Unit.INSTANCE;
                }
                default: {
            Collection collection = (Collection) items;
    // Returns the boolean from List.addAll. total must lie between 0 and the list's size, or
    // addAll throws IndexOutOfBoundsException.
    return ((List) p1).addAll(total, collection);
                }
        }
    }
    public ProgressSemantics(int total, Collection p2, int kind) { this.kind = kind; this.total = total; this.items = p2; }
}
