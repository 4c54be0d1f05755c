/*
 * Lazy-list item content: when invoked with an item scope, a composer and change flags, it renders
 * a nested component one level deeper. Its captured fields pass to an ItemContentBody lambda, and
 * the result is wrapped with the scope's item modifier.
 */
package app.chat;

import android.content.Context;

import org.json.JSONObject;

/**
 * Content of a lazy list item: renders the nested component one level deeper.
 */
public final class GlassContent implements q5.f_2 {

    /**
     * Nesting level of the enclosing component; e passes level + 1 onward, so a level of 0 renders
     * its child at 1.
     */
    public final int level;

    public final t0.b1_2 host;

    public final String label;

    public final JSONObject params;

    public final boolean isRoot;

    public final Context context;

    public final String key;

    public final ReaderState callback;

    public final t0.w0_2 depth;

    public GlassContent(int level, t0.b1_2 host, String label, JSONObject params, boolean isRoot, Context context, String key, ReaderState callback, t0.w0_2 depth) {
        this.level = level;
        this.host = host;
        this.label = label;
        this.params = params;
        this.isRoot = isRoot;
        this.context = context;
        this.key = key;
        this.callback = callback;
        this.depth = depth;
    }

    @Override
    public final Object e(Object scope, Object composer, Object flags) {
        x.c_2 _this = (x.c_2) scope;
        t0.r_2 composer2 = (t0.r_2) composer;
        int intValue = (Integer) flags;
        r5.k_2.f(_this, "$this$item");
        // When bits 6 of flags hold no verdict for the scope, the composer is asked whether the
        // scope changed, adding 4 if it did or 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer2.f(_this) ? 4 : 2;
        }
        // For flags 16 with an unchanged scope, 16 | 2 = 18 and 18 & 0x13 is 18, so R receives
        // false and the skip path at U runs.
        if (composer2.R(intValue & 1, (intValue & 0x13) != 18)) {
            UiComponents.renderComponent(level + 1, host.g(), UiComponents.itemModifier(_this), b1.j_2.d(-229563514, new ItemContentBody(label, params, isRoot, context, key, callback, depth), composer2), composer2, 3072);
        } else {
            composer2.U();
        }
        return c5.o_2.a;
    }
}
