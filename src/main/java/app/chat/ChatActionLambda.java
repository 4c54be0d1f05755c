/*
 * Acts as a one-argument callback whose behaviour is chosen by kind: 0 rebuilds a UI state around
 * a JSON item list, 1 feeds list items to a scope, 2 and 3 place a measured child at a scroll
 * offset, and any other value prunes stale entries from an observation map. The constructors store
 * the inputs in payload and extra, and j casts them back according to kind, so the objects passed
 * in must match the kind chosen. Every branch except 0 returns the shared unit value c5.o_2.a.
 */
package app.chat;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChatActionLambda implements q5.c_2, q5.a_2 {
    /**
     * Selects the branch in j; every value above 3 falls into the pruning branch.
     */
    public final int kind;
    public final Object payload;
    /**
     * Integer input whose role depends on kind: a seed for "index" in branch 0, a renderer
     * argument in 1, an extra argument to scrollerPosition.a in 2, the largest allowed scroll in 3
     * and the expected token in the last branch.
     */
    public final int count;
    public final Object extra;

    public ChatActionLambda(int count, int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.count = count;
        this.extra = extra;
    }

    @Override
    public final Object j(Object o1) {
        try {
            switch (kind) {
                case 0: {
                    JSONArray items = (JSONArray) payload;
                    ArrayList list = (ArrayList) extra;
                    WorkspaceState state = (WorkspaceState) o1;
                    JSONObject json = new JSONObject().put("items", items);
                    // The "index" value is computed from count, 0 and the value t6.l_2.A derives
                    // from list, after which the whole object is serialised to a string.
                    int lastIndex = t6.l_2.A(list);
                    String string = json.put("index", a.a_2.o(count, 0, lastIndex)).toString();
                    // The serialised JSON lands in the new state next to the "picture" marker and
                    // empty strings; which fields of state survive is decided by the final mask
                    // argument of WorkspaceState.copy.
                    return WorkspaceState.copy(state, false, "picture", false, null, string, null, "", null, null, "", false, null, null, false, null, null, null, null, false, false, null, 4188227);
                }
                case 1: {
                    PdfPageRenderer listModel = (PdfPageRenderer) payload;
                    t0.a1_2 listState = (t0.a1_2) extra;
                    x.h_2 lazyScope = (x.h_2) o1;
                    int itemCount = listModel.pageCount;
                    // Every item shares one renderer built from listModel, count and listState,
                    // wrapped together with a constant into b1.d_2.
                    ListItemRenderer itemContent = new ListItemRenderer(listModel, count, listState);
                    b1.d_2 composableLambda = new b1.d_2(-1298169269, itemContent, true);
                    lazyScope.c.a(itemCount, new x.f_2(null, x.o_2.d, composableLambda));
                    return c5.o_2.a;
                }
                case 2: {
                    d0.j2_2 field = (d0.j2_2) payload;
                    d2.c1_2 placeable = (d2.c1_2) extra;
                    d2.b1_2 placementScope = (d2.b1_2) o1;
                    int cursor = field.b;
                    d0.x1_2 scrollerPosition = field.a;
                    v2.c0_2 transformedText = field.c;
                    // When field.d yields no layout result yet, null is passed on in its place
                    // instead of failing.
                    d0.b2_2 layoutResult = (d0.b2_2) field.d.a();
                    l1.c_2 cursorRect = d0.u0_2.j(placementScope, cursor, transformedText, layoutResult != null ? layoutResult.a : null, false, placeable.d);
                    r.m1_2 orientation = r.m1_2.Vertical;
                    int height = placeable.e;
                    // The scroll position is updated from the cursor rectangle before placement,
                    // so the offset read on the next line already reflects it.
                    scrollerPosition.a(orientation, cursorRect, count, height);
                    // The child is placed at x 0 and shifted by the negated, rounded scroll value;
                    // a value of 12.6, for example, gives a y of -13.
                    d2.b1_2.i(placementScope, placeable, 0, Math.round(-scrollerPosition.a_3.g()));
                    return c5.o_2.a;
                }
                case 3: {
                    p.i1_2 scrollNode = (p.i1_2) payload;
                    d2.c1_2 placeable = (d2.c1_2) extra;
                    d2.b1_2 placementScope = (d2.b1_2) o1;
                    // The scroll value is clamped into 0..count before use: with count 100, a
                    // value of 150 gives offset -100 and a value of -5 gives offset 0.
                    int scroll = scrollNode.r_3.a.g();
                    if (scroll < 0) {
                        scroll = 0;
                    }
                    int limit = count;
                    int offset = -(scroll > limit ? limit : scroll);
                    // Only one axis moves: when vertical is set the child shifts along y and x
                    // stays 0, otherwise the reverse.
                    boolean vertical = scrollNode.s;
                    int offsetX = vertical ? 0 : offset;
                    int offsetY = !vertical ? 0 : offset;
                    // placementScope.d is true only for the duration of this one placement call
                    // and is reset right after.
                    placementScope.d = true;
                    d2.b1_2.l(placementScope, placeable, offsetX, offsetY);
                    placementScope.d = false;
                    return c5.o_2.a;
                }
                default: {
                    t0.o1_2 scope = (t0.o1_2) payload;
                    k.e0_2 observed = (k.e0_2) extra;
                    t0.t_2 composition = (t0.t_2) o1;
                    int currentToken = scope.e;
                    int token = count;
                    // Pruning happens only when the scope's token equals count, observed and
                    // scope.f pass r5.k_2.b, and composition is a t0.x_2; otherwise nothing is
                    // touched.
                    if (currentToken == token && r5.k_2.b(observed, scope.f) && composition instanceof t0.x_2) {
                        // Walk the map's control bytes and drop entries not seen at this token.
                        long[] metadata = observed.a;
                        // metadata holds one control long per group of eight slots; with a length
                        // of 3, lastGroup is 1, so groups 0 and 1 are visited, and a length below
                        // 2 skips the walk.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Evaluates to 8 for every group before lastGroup and to 7 for
                                    // lastGroup itself, because ~0 shifted right by 31 gives 1;
                                    // that shorter count also ends the walk below.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // The low byte of slots is the current slot's control
                                        // byte, and values under 128 mark occupied slots.
                                        if ((0xffL & slots) < 128L) {
                                            // Slot positions are flat across groups: group 1, slot
                                            // 2 maps to index 10 in the parallel arrays b and c.
                                            int index = (group << 3) + slot;
                                            Object value = observed.b[index];
                                            // An entry is stale when the token recorded for it in
                                            // c differs from the current one.
                                            boolean stale = observed.c[index] != token;
                                            if (stale) {
                                                t0.x_2 compositionImpl = (t0.x_2) composition;
                                                k.n0_2 observations = compositionImpl.j;
                                                // Each stale value is handed with scope to t6.l_2.P
                                                // against the composition's observations; derived
                                                // states get extra handling below.
                                                t6.l_2.P(observations, value, scope);
                                                if (value instanceof t0.d0_2) {
                                                    t0.d0_2 derivedState = (t0.d0_2) value;
                                                    // compositionImpl.m receives the derived state only
                                                    // when observations does not contain it, while
                                                    // scope.g, when present, drops it in either case.
                                                    if (!observations.c(derivedState)) {
                                                        t6.l_2.Q(compositionImpl.m, derivedState);
                                                    }
                                                    k.n0_2 derivedStates = scope.g;
                                                    if (derivedStates != null) {
                                                        derivedStates.k(value);
                                                    }
                                                }
                                            }
                                            if (stale) {
                                                // The entry is removed only after the bookkeeping
                                                // above has read observed.b at this index.
                                                observed.g(index);
                                            }
                                        }
                                        // Shifting by 8 moves the next slot's control byte into
                                        // the low byte.
                                        slots >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    return c5.o_2.a;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Fixes kind at 2, for the branch that places a child using a field holder's cursor and scroll
     * state.
     */
    public ChatActionLambda(d0.j2_2 payload, d2.c1_2 extra, int count) {
        kind = 2;
        this.payload = payload;
        this.extra = extra;
        this.count = count;
    }

    /**
     * The no-argument form the screens build as a button callback (ChatActionLambda(viewModel, 13)
     * is the service page's "恢复默认服务"): a runs the ChatActionRunner action of that kind.
     */
    public q5.a_2 action;

    public ChatActionLambda(ChatViewModel viewModel, int count) {
        this.kind = -1;
        this.payload = viewModel;
        this.count = count;
        this.extra = null;
        this.action = new ChatActionRunner(viewModel, count);
    }

    @Override
    public final Object a() {
        return action.a();
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
