/*
 * Bridges for library members named by R8 short names that no other group identified (see the
 * "# unidentified roots" section of stubs/r8map.txt). Each does the real member's work through
 * the real library API.
 */
package r8;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Rest {
    private Rest() {
    }

    /**
     * Stands in for kotlin.collections.CollectionsKt.plus(Collection, Iterable) (R8 name v0): the
     * stdlib builds the result as an ArrayList and the app's files keep it as one.
     */
    public static <T> ArrayList<T> plus(Collection<? extends T> items, Iterable<? extends T> elements) {
        return asArrayList(CollectionsKt.plus(items, elements), "plus");
    }

    /**
     * Stands in for kotlin.collections.CollectionsKt.listOfNotNull(vararg) (R8 name t6.l_2.H): the
     * stdlib filters into a new ArrayList, which the app's files keep as one.
     */
    @SafeVarargs
    public static <T> ArrayList<T> listOfNotNull(T... elements) {
        return asArrayList(CollectionsKt.listOfNotNull(elements), "listOfNotNull");
    }

    private static <T> ArrayList<T> asArrayList(List<T> result, String what) {
        if (!(result instanceof ArrayList)) {
            throw new IllegalStateException(what + " returned " + result.getClass().getName()
                    + ", not an ArrayList");
        }
        return (ArrayList<T>) result;
    }

    /**
     * Stands in for the constructor of kotlinx.coroutines.flow.internal.ChildCancelledException
     * (R8 name f6.k_2): R8 passed its fixed message, "Child of the scoped flow was cancelled", which
     * the real no-argument constructor sets itself.
     */
    public static java.util.concurrent.CancellationException childCancelled(String message) {
        java.util.concurrent.CancellationException e =
                new kotlinx.coroutines.flow.internal.ChildCancelledException();
        if (!String.valueOf(e.getMessage()).equals(message)) {
            throw new IllegalArgumentException("ChildCancelledException has the message " + e.getMessage());
        }
        return e;
    }

    /**
     * Stands in for the constructor of ChannelFlowTransformLatest$flowCollect$3$1$2 (R8 name
     * f6.h_2), transformLatest's per-value child block (a package-private suspend lambda of
     * kotlinx.coroutines): it runs the transform on the value into the collector.
     */
    public static kotlin.jvm.functions.Function2 transformLatestChild(Object flow,
            kotlinx.coroutines.flow.FlowCollector collector, Object value,
            kotlin.coroutines.Continuation completion) {
        return (kotlin.jvm.functions.Function2) Fields.construct(
                Fields.owner("kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest$flowCollect$3$1$2"),
                new Class<?>[] {kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest.class,
                        kotlinx.coroutines.flow.FlowCollector.class, Object.class,
                        kotlin.coroutines.Continuation.class},
                (kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest) flow, collector, value,
                completion);
    }

    /**
     * Stands in for kotlin.random.Random's private defaultRandom (R8 name u5.d_2.d, typed as
     * AbstractPlatformRandom, u5.a_2): the platform random behind Random.Default.
     */
    public static kotlin.random.AbstractPlatformRandom defaultRandom() {
        return (kotlin.random.AbstractPlatformRandom) Fields.getStatic("kotlin.random.Random", "defaultRandom");
    }

    /**
     * Stands in for a call R8 devirtualized on ProcessTextApi23Impl (R8 name e0.b_2.b.k): the
     * process-text menu item's click, onClickProcessTextItem(context, resolveInfo, editable, text,
     * selection), which starts the resolved PROCESS_TEXT activity.
     */
    @SuppressWarnings("unchecked")
    public static void onClickProcessTextItem(androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl impl,
            android.content.Context context, android.content.pm.ResolveInfo resolveInfo, Boolean editable,
            CharSequence text, androidx.compose.ui.text.TextRange selection) {
        impl.getOnClickProcessTextItem().invoke(context, resolveInfo, editable, text, selection);
    }

    /**
     * Stands in for the constructor of kotlin.sequences.FilteringSequence (R8 name y5.f_2), the
     * sequence behind filter (sendWhen true) and filterNot (false); the class is internal to the
     * stdlib, so Kotlin files cannot name it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlin.sequences.Sequence filteringSequence(kotlin.sequences.Sequence sequence, boolean sendWhen,
            kotlin.jvm.functions.Function1 predicate) {
        return new kotlin.sequences.FilteringSequence(sequence, sendWhen, predicate);
    }
}
