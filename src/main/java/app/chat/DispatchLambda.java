/*
 * Runs one of three callbacks, chosen by a kind that each constructor fixes. Kind 0 merges a
 * freshly loaded page of chats into the current ReaderState. Kind 1 brings a drawer's anchors into
 * line with position and places its children. Any other kind places children horizontally by
 * alignment at preset vertical offsets. The five generic fields are shared by all kinds and hold
 * different types in each, so invoke casts them back by kind, and a constructor paired with the
 * wrong later use would make those casts throw.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchLambda implements Function1 {
    /**
     * kind is final and selects the branch in invoke: 0, 1, or the default branch for the third
     * constructor's 2.
     */
    public final int kind;
    /**
     * position means something different per kind: the load generation for kind 0, the value
     * negated into the closed anchor for kind 1, and the total from which each placeable's d is
     * subtracted for kind 2.
     */
    public final int position;
    public final Object context;
    public final Object state;
    public final Object helper;
    public final Object input;

    /**
     * Captures one load request: position is the generation it started under, state the ReaderState
     * at request time, helper the Computer it targeted and input the Page it produced.
     */
    public DispatchLambda(int position, ChatViewModel context, ReaderState state, Computer helper, Page input) {
        this.kind = 0;
        this.position = position;
        this.context = context;
        this.state = state;
        this.helper = helper;
        this.input = input;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object input = this.input;
        Object helper = this.helper;
        int position = this.position;
        Object state = this.state;
        Object context = this.context;
        switch (kind) {
            case 0: {
                // boundary stays null unless the page has a last item and reports more to come; a
                // null boundary means no older chat outside the page survives in filtered views.
                Chat boundary = null;
                ChatViewModel viewModel = (ChatViewModel) context;
                ReaderState previous = (ReaderState) state;
                Computer computer = (Computer) helper;
                Page page = (Page) input;
                // value is the latest ReaderState, so this callback works against whatever the state
                // has become since the request started, not against the captured previous state.
                ReaderState now = (ReaderState) value;
                Intrinsics.f(now, "now");
                String scope = now.scope;
                String sort = now.listSort;
                // Merge the loaded page only while the request still matches the current filters.
                if (position == viewModel.pageSize && Intrinsics.areEqual(now.listStatus, previous.listStatus)) {
                    Computer current = now.device;
                    // The targeted Computer id must also match, with a null current computer
                    // comparing as a null id, and keyword, category, sort and scope of now must
                    // equal those captured in previous, in that order.
                    if (Intrinsics.areEqual(current != null ? current.id : null, computer.id)
                            && t6.l_2.G(new String[]{now.query, now.listSource, sort, scope})
                                    .equals(t6.l_2.G(new String[]{previous.query, previous.listSource, previous.listSort, previous.scope}))) {
                        List items = page.items;
                        boolean hasMore = page.hasMore;
                        int capacity = d5.o_2.d0(items);
                        // One chatKey per page item, in page order; the Set built from these
                        // drives the membership test below, so duplicate keys in the page count
                        // once.
                        ArrayList keys = new ArrayList<>(capacity);
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            keys.add(AppUtils.chatKey((Chat) iterator.next()));
                        }
                        Set keySet = d5.n_2.H0(keys);
                        // boundary is only set when last is non-null and the page says more items
                        // follow.
                        Chat last = (Chat) d5.n_2.s0(items);
                        if (last != null && hasMore) {
                            boundary = last;
                        }
                        Iterable chats = now.chats;
                        ArrayList kept = new ArrayList<>();
                        // An older chat is considered only when the page lacks its key, so the
                        // page's copy of a chat always wins over the one already in state.
                        for (Object element : chats) {
                            Chat chat = (Chat) element;
                            if (!keySet.contains(AppUtils.chatKey(chat))) {
                                // In the unarchived "all" scope every such chat is kept; in any
                                // other scope, or when archived, it is kept only if it sorts after
                                // boundary. Example: scope "mine" with a page whose hasMore is
                                // false leaves boundary null, so only the page's own chats remain.
                                if (!Intrinsics.areEqual(scope, "all") || Intrinsics.areEqual(previous.listStatus, "archived")) {
                                    if (boundary != null) {
                                        List ignored = ChatJson.sortKeys;
                                        Intrinsics.f(sort, "sort");
                                        // The first selector follows the current sort value, and
                                        // the two fixed field selectors break ties in that order.
                                        // SortKeySelector (kind 9) and ChatFieldSelector (kinds 20, 21) are in neither the first commit nor the build, and which chat fields they read is not told: no older chat sorts after the boundary, so it is dropped.
                                        // SortKeySelector sortKey = new SortKeySelector(sort, 9);
                                        // ChatFieldSelector first = new ChatFieldSelector(20);
                                        // ChatFieldSelector second = new ChatFieldSelector(21);
                                        // Function1[] selectors = {sortKey, first, second};
                                        // Keep existing chats that sort after the last item of the page.
                                        int comparison = 0;
                                        // The first nonzero comparison decides; if all three tie,
                                        // comparison stays 0 and the chat is dropped, just as when
                                        // it sorts before boundary.
                                        // for (int index = 0; index < 3; index++) {
                                            // Function1 selector = selectors[index];
                                            // int compared = x1.c_2.k((Comparable) selector.invoke(chat),
                                                    // (Comparable) selector.invoke(boundary));
                                            // if (compared != 0) {
                                                // comparison = compared;
                                                // break;
                                            // }
                                        // }
                                        if (comparison > 0) {
                                            kept.add(element);
                                        }
                                    }
                                } else {
                                    kept.add(element);
                                }
                            }
                        }
                        // Records whether any older chat survived; this decides below whether
                        // cursor and hasMore come from the page or stay as in now.
                        boolean empty = kept.isEmpty();
                        // merged is built from the page items and the kept chats; any chat whose
                        // key is in now.removedKeys is then dropped, even when the page itself
                        // returned it.
                        ArrayList merged = d5.n_2.v0(items, kept);
                        ArrayList visible = new ArrayList<>();
                        int size = merged.size();
                        int index = 0;
                        while (index < size) {
                            Object element = merged.get(index);
                            index++;
                            Chat chat = (Chat) element;
                            if (!now.hidden.contains(AppUtils.chatKey(chat))) {
                                visible.add(element);
                            }
                        }
                        // When some older chat was kept, now's cursor and hasMore stay in effect;
                        // when none was, the page's cursor and hasMore take over. Example: a page
                        // of 20 that contains every older chat leaves kept empty, so the page's
                        // cursor becomes the next one used.
                        return ReaderState.copy$default(now, null, null, null, null, null, null, false, null, null, null, null, visible,
                                null, !empty ? now.listCursor : page.cursor, !empty ? now.listMore : hasMore, null, null, null, false, false,
                                null, null, null, false, false, false, null, null, false, null, null, null, null, 0,
                                null, null, null, null, false, null, null, null, null, null, null, null, false,
                                null, false, null, null, null, null, null, -53249, 33554431);
                    }
                }
                // Stale or mismatched results fall through here and leave the state exactly as it
                // is.
                return now;
            }
            case 1: {
                // Captures for this kind: context is the drawer state, state the list of children,
                // helper the once-initialized flag and input the offset holder.
                q0.g0_2 drawerState = (q0.g0_2) context;
                ArrayList placeables = (ArrayList) state;
                t0.w0_2 initialized = (t0.w0_2) helper;
                t0.a1_2 offset = (t0.a1_2) input;
                d2.b1_2 scope = (d2.b1_2) value;
                r.n_2 draggable = drawerState.b;
                r.w_2 anchors = draggable.b();
                q0.h0_2 closed = q0.h0_2.Closed;
                float closedAnchor = anchors.c(closed);
                // The closed anchor sits at minus position, so position 280 gives -280, while the
                // open anchor is fixed at 0.
                float target = -(float) position;
                // Anchors are rebuilt on the first call and again whenever the stored closed
                // anchor no longer equals -position; otherwise the call goes straight to placing
                // children.
                if (!(Boolean) initialized.getValue() || closedAnchor != target) {
                    if (!(Boolean) initialized.getValue()) {
                        initialized.setValue(Boolean.TRUE);
                    }
                    offset.h(target);
                    r.v0_2 builder = new r.v0_2(0);
                    builder.a(closed, offset.g());
                    builder.a(q0.h0_2.Open, 0.0F);
                    ArrayList anchorKeys = builder.a;
                    float[] positions = builder.b;
                    int size = anchorKeys.size();
                    Intrinsics.f(positions, "<this>");
                    t6.d_2.r(size, positions.length);
                    // positions can be longer than the number of keys added, so it is cut to
                    // exactly size entries before being paired with the keys.
                    float[] copyOfRange = Arrays.copyOfRange(positions, 0, size);
                    Intrinsics.e(copyOfRange, "copyOfRange(...)");
                    r.w_2 newAnchors = new r.w_2(anchorKeys, copyOfRange);
                    t0.a1_2 offsetState = draggable.j;
                    t0.e1_2 dragTarget = draggable.l;
                    t0.d0_2 currentValue = draggable.i;
                    Object targetValue;
                    // The value to settle on is looked up in the new anchors from the current
                    // offset; a NaN offset or a null lookup falls back to the current value.
                    if (!Float.isNaN(offsetState.g())) {
                        targetValue = newAnchors.a(draggable.j.g());
                        if (targetValue == null) {
                            targetValue = currentValue.getValue();
                        }
                    } else {
                        targetValue = currentValue.getValue();
                    }
                    // The anchors are replaced only when they differ from the stored ones, so an
                    // unchanged drawer is left alone.
                    if (!Intrinsics.areEqual(draggable.b(), newAnchors)) {
                        draggable.m.setValue(newAnchors);
                        p.x0_2 mutex = draggable.f;
                        k6.c_2 lock = mutex.b;
                        k6.c_2 unlockTarget = mutex.b;
                        // When the lock check succeeds, the offset is moved to the target's anchor
                        // and both value holders are updated, with the finally block releasing the
                        // lock even if that throws; when it fails, only dragTarget receives
                        // targetValue.
                        boolean locked = lock.e();
                        if (locked) {
                            try {
                                r.m_2 dragScope = draggable.n;
                                float anchorPosition = draggable.b().c(targetValue);
                                // A NaN anchor position means targetValue has no anchor, so the
                                // offset is not moved and dragTarget is not cleared.
                                if (!Float.isNaN(anchorPosition)) {
                                    r.m_2.b(dragScope, anchorPosition);
                                    dragTarget.setValue(null);
                                }
                                draggable.f(targetValue);
                                draggable.h.setValue(targetValue);
                            } finally {
                                unlockTarget.b(null);
                            }
                        }
                        if (!locked) {
                            dragTarget.setValue(targetValue);
                        }
                    }
                }
                // Placement runs on every call, whether or not anchors were rebuilt, putting each
                // child at 0,0 in list order.
                int count = placeables.size();
                for (int i = 0; i < count; i++) {
                    d2.b1_2.i(scope, (d2.c1_2) placeables.get(i), 0, 0);
                }
                return unit;
            }
            default: {
                // Captures for the default kind: the children, the alignment policy, the measure
                // scope that supplies layout direction, and one vertical offset per child.
                d2.c1_2[] placeables = (d2.c1_2[]) context;
                v.s_2 policy = (v.s_2) state;
                d2.r_2 measureScope = (d2.s0_2) helper;
                int[] offsets = (int[]) input;
                d2.b1_2 scope = (d2.b1_2) value;
                int index = 0;
                // index walks offsets in step with placeables, so offsets must be at least as long
                // as placeables; a null placeable throws at the check below.
                for (d2.c1_2 placeable : placeables) {
                    int next = index + 1;
                    Intrinsics.checkNotNull(placeable);
                    Object data = placeable.i();
                    v.a1_2 layoutData;
                    // Only parent data of type v.a1_2 can carry a per-child alignment; other or
                    // null parent data falls back to policy.
                    if (data instanceof v.a1_2) {
                        layoutData = (v.a1_2) data;
                    } else {
                        layoutData = null;
                    }
                    c3.m_2 layoutDirection = measureScope.getLayoutDirection();
                    v.u_2 alignment;
                    if (layoutData != null) {
                        alignment = layoutData.c;
                    } else {
                        alignment = null;
                    }
                    // The free space is position minus placeable.d, so position 300 with d 120
                    // passes 180 to the chosen alignment with the layout direction; y is the
                    // child's own entry in offsets.
                    d2.b1_2.g(scope, placeable,
                            alignment != null ? alignment.e(position - placeable.d, layoutDirection)
                                    : policy.b.a(0, position - placeable.d, layoutDirection),
                            offsets[index]);
                    index = next;
                }
                return unit;
            }
        }
    }

    /**
     * Captures drawer setup for kind 1.
     */
    public DispatchLambda(q0.g0_2 context, int position, ArrayList state, t0.w0_2 helper, t0.a1_2 input) {
        this.kind = 1;
        this.context = context;
        this.position = position;
        this.state = state;
        this.helper = helper;
        this.input = input;
    }

    /**
     * Captures a row placement for kind 2, which invoke handles in its default branch.
     */
    public DispatchLambda(d2.c1_2[] context, v.s_2 state, int position, d2.s0_2 helper, int[] input) {
        this.kind = 2;
        this.context = context;
        this.state = state;
        this.position = position;
        this.helper = helper;
        this.input = input;
    }
}
