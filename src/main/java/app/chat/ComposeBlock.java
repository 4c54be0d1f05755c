/*
 * Blocks of one-argument code, chosen by branch, each working on the boolean flag and two captured
 * values. Some cases fill a semantics or graphics-layer receiver and return c5.o_2.a. Others take
 * a ReaderState and return an updated copy, either recording an error or storing a page of search
 * hits. The copy calls pass masks that choose which ReaderState fields are kept from the old state.
 */
package app.chat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ComposeBlock implements q5.c_2 {
    public final int branch;
    public final boolean flag;
    public final Object first;
    public final Object second;

    public ComposeBlock(int branch, Object first, Object second, boolean flag) {
        this.branch = branch;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes its receiver or input as arg; its type depends on the branch, so a constructor's
     * branch and the caller's argument must agree.
     */
    @Override
    public final Object j(Object arg) {
        int branch = this.branch;
        ApiException apiException = null;
        c5.o_2 unit = c5.o_2.a;
        int index = 0;
        Object second = this.second;
        Object first = this.first;
        boolean flag = this.flag;
        switch (branch) {
            case 0:
                {
                    String label = (String) first;
                    String stateText = (String) second;
                    n2.l_2 semantics = (n2.l_2) arg;
                    r5.k_2.f(semantics, "$this$semantics");
                    n2.w_2.c(semantics, label);
                    // A state description is added only when flag is false and stateText is
                    // present. With flag set, only the label is given.
                    if (!flag && stateText != null) {
                        n2.w_2.g(semantics, stateText);
                    }
                    return unit;
                }
            case 1:
                {
                    n.b_2 animatable = (n.b_2) first;
                    t0.l2_2 progress = (t0.l2_2) second;
                    m1.n0_2 layer = (m1.n0_2) arg;
                    r5.k_2.f(layer, "$this$graphicsLayer");
                    // Every visual change below scales with progress, so at progress 1 the extra
                    // offset is zero.
                    layer.a(((Number) progress.getValue()).floatValue());
                    if (flag) {
                        float remaining = 1.0F - ((Number) progress.getValue()).floatValue();
                        // With flag set, the offset is layer.t.c() times 24 times the remaining
                        // progress. For example, progress 0.75 leaves 0.25, giving six times
                        // layer.t.c().
                        layer.r(layer.t.c() * 24 * remaining);
                    } else {
                        // Scale grows linearly from 0.98 at progress 0 to 1.0 at progress 1. For
                        // example, progress 0.5 gives 0.99.
                        float scale = ((Number) progress.getValue()).floatValue() * 0.02F + 0.98F;
                        layer.i(scale);
                        layer.l(scale);
                        float remaining = 1.0F - ((Number) progress.getValue()).floatValue();
                        float shift = layer.t.c() * 12 * remaining;
                        // The shift, layer.t.c() times 12 times the remaining progress, is added
                        // to the animatable's current value instead of replacing it.
                        layer.t(((Number) animatable.d()).floatValue() + shift);
                    }
                    return unit;
                }
            case 2:
                {
                    Exception error = (Exception) second;
                    String message = (String) first;
                    ReaderState state = (ReaderState) arg;
                    if (error instanceof ApiException) {
                        apiException = (ApiException) error;
                    }
                    // The status comes from an ApiException's statusCode when there is one. Any
                    // other exception keeps the last stored status.
                    Integer status = apiException != null ? Integer.valueOf(apiException.statusCode) : state.lastHttpStatus;
                    String description = ChatViewModel.describeError(error);
                    // flag marks a failure that ends the session: it forces the Login screen and
                    // sets expired. Otherwise the screen and the existing expired value are kept.
                    // The message and the described error are stored either way.
                    return ReaderState.copy$default(state, flag ? AppScreen.Login : state.screen, null, null, null, status, null, false, null, null, null,
                            null, null, null, null, false, null, null, null, false, false, null, null, null, false,
                            false, false, message, description, state.expired || flag, null, null, null, null, 0, null, null, null, null, false,
                            null, null, null, null, null, null, null, false, null, false, null, null, null, null, null,
                            -939524114, 33554431);
                }
            case 3:
                {
                    String query = (String) first;
                    SearchPage page = (SearchPage) second;
                    ReaderState state = (ReaderState) arg;
                    List hits;
                    if (flag) {
                        // With flag set, the new page is appended to the existing hits, and
                        // duplicates are dropped by ChatMessage id, keeping the first one. For
                        // example, hits [a, b] plus page [b, c] gives [a, b, c].
                        ArrayList combined = d5.n_2.v0(state.hits, page.hits);
                        HashSet seenIds = new HashSet<>();
                        ArrayList unique = new ArrayList<>();
                        hits = unique;
                        int size = combined.size();
                        while (index < size) {
                            Object item = combined.get(index);
                            index++;
                            if (seenIds.add(((ChatMessage) item).id)) {
                                unique.add(item);
                            }
                        }
                    } else {
                        // Without flag, the page replaces the hit list, as for a fresh search.
                        hits = page.hits;
                    }
                    // Stores the query, hits, the page's cursor and hasMore, and sets the next
                    // flag to true; the mask keeps the other fields.
                    return ReaderState.copy$default(state, null, null, null, null, null, null, false, null, null, null, null, null, null,
                            null, false, null, null, null, false, false, query, hits, page.cursor, page.hasMore, true, false, null, null,
                            false, null, null, null, null, 0, null, null, null, null, false, null, null, null, null,
                            null, null, null, false, null, false, null, null, null, null, null, -65011713, 33554431);
                }
            default:
                {
                    z.b_2 pagerState = (z.b_2) first;
                    b6.w_2 scope = (b6.w_2) second;
                    n2.l_2 semantics = (n2.l_2) arg;
                    // Two semantics actions are registered, each wrapping a z.k_2 over the pager
                    // state and scope. flag picks the pair of keys and callback variants: x and z
                    // with variants 0 and 1, or y and A with variants 2 and 3.
                    if (flag) {
                        z.k_2 pagerCallback = new z.k_2(pagerState, scope, 0);
                        x5.e_2[] properties = n2.w_2.a;
                        semantics.e(n2.k_2.x, new n2.a_2(null, pagerCallback));
                        z.k_2 pagerCallback2 = new z.k_2(pagerState, scope, 1);
                        semantics.e(n2.k_2.z, new n2.a_2(null, pagerCallback2));
                    } else {
                        z.k_2 pagerCallback = new z.k_2(pagerState, scope, 2);
                        x5.e_2[] properties = n2.w_2.a;
                        semantics.e(n2.k_2.y, new n2.a_2(null, pagerCallback));
                        z.k_2 pagerCallback2 = new z.k_2(pagerState, scope, 3);
                        semantics.e(n2.k_2.A, new n2.a_2(null, pagerCallback2));
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds branch 2, the error update: the message goes into first and the exception into
     * second. The controller argument is not stored.
     */
    public ComposeBlock(Exception error, ChatViewModel controller, boolean flag, String message) {
        branch = 2;
        this.second = error;
        this.flag = flag;
        this.first = message;
    }

    /**
     * Fills the fields for any branch from a string first value, a flag and an untyped second
     * value.
     */
    public ComposeBlock(String first, boolean flag, Object second, int branch) {
        this.branch = branch;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }
}
