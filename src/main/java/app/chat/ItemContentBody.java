/*
 * The header row of one app in the sidebar's chat tree (GlassContent draws it inside the row's
 * entrance animation, AppListContent adds it): the app's name from the catalog as the tag, how
 * many projects it has, and the chevron. A tap folds or unfolds the app's projects: the fold set
 * (depth) keeps the app's key while it is folded.
 */
package app.chat;

import android.content.Context;

import org.json.JSONObject;

public final class ItemContentBody implements q5.e_2 {
    /** The app's id. */
    public final String label;
    /** The app's entry of the tree JSON, with its "projects". */
    public final JSONObject params;
    /** Whether the app's projects are shown. */
    public final boolean isRoot;
    public final Context context;
    /** The app's key in the fold set, "app:" and the id. */
    public final String key;
    /** The reader state, whose catalog names the app. */
    public final ReaderState callback;
    /** The sidebar's fold set. */
    public final t0.w0_2 depth;

    public ItemContentBody(String label, JSONObject params, boolean isRoot, Context context, String key, ReaderState callback, t0.w0_2 depth) {
        this.label = label;
        this.params = params;
        this.isRoot = isRoot;
        this.context = context;
        this.key = key;
        this.callback = callback;
        this.depth = depth;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        int changed = (Integer) obj2;
        // Bits 0 and 1 of changed tell whether this pass may skip: 2 alone means nothing changed.
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            String name = AppUtils.catalogLabel(this.callback.catalog, this.label);
            int projects = ChatJson.parseArray(this.params, "projects", new JsonLambdaDispatcher(22)).size();
            // The fold toggle (OpenChatAction kind 1 flips the key itself) is rebuilt when the
            // context, the key or the fold set changes.
            boolean invalid = composer.h(this.context) | composer.f(this.key) | composer.f(this.depth);
            Object toggle = composer.O();
            if (invalid || toggle == t0.n_2.a) {
                toggle = new OpenChatAction(this.key, this.context, this.depth, 1);
                composer.k0(toggle);
            }
            UiComponents.infoRow(name, projects + " 个项目", this.isRoot, (q5.a_2) toggle, composer, 0);
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }
}
