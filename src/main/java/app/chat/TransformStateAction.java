/*
 * ComposerState transforms tied to one Submission. Mode 0 records the request with the current
 * time and passes an empty string. Other modes merge the submission into list g and may replace
 * map q.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import c5.Pair;
import c5.Unit;
import q5.Function1;
import r5.Intrinsics;

public final class TransformStateAction implements Function1 {
    public final int mode;
    public final Submission item;

    public TransformStateAction(Submission submission, int mode) {
        this.mode = mode;
        this.item = submission;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ComposerState it = (ComposerState) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The timestamp is taken when the transform runs, not when this object was
                // created.
                Map sentAt = d5.c0_2.a0(it.steerSince, new Pair(this.item.request, Long.valueOf(System.currentTimeMillis())));
                return ComposerState.copy(it, null, false, false, null, null, null, null, 0, 0, 0, null, 0, null, null, null, sentAt, "", false, false, 589823);
            default:
                String request = this.item.request;
                ComposerState state = (ComposerState) obj;
                Intrinsics.checkNotNullParameter(state, "s");
                Map map = state.steerSince;
                List single = t6.l_2.F(this.item);
                Iterable iterable = state.submissions;
                ArrayList arrayList = new ArrayList();
                Iterator iterator = iterable.iterator();
                // Every submission with the same request is dropped before the new item is added,
                // leaving exactly one entry for it. For example, two r1 entries and one r2, merged
                // with a new r1, leave the new r1 and r2.
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (!Intrinsics.areEqual(((Submission) next).request, request)) {
                        arrayList.add(next);
                    }
                }
                // The merged list is ordered by ChatItemComparator(0) rather than kept in
                // insertion order.
                List sorted = d5.n_2.A0(d5.n_2.v0(single, arrayList), new ChatItemComparator(0));
                // Only when label is not exactly 已接收 is q replaced by d5.c0_2.X(request, q).
                if (!Intrinsics.areEqual(this.item.label, "已接收")) {
                    map = d5.c0_2.X(request, map);
                }
                return ComposerState.copy(state, null, false, false, null, null, sorted, null, 0, 0, 0, null, 0, null, null, null, map, null, false, false, 982975);
        }
    }
}
