/*
 * Composable body for the messages list, called with a layout scope, the composer and a
 * changed-flags int. It derives padding values from two state holders, builds or reuses a
 * ChatListContent from the remaining fields, and passes both to j4.v_2.c with scope and a modifier
 * tagged "messages". When composer.R returns false the body is skipped and only composer.U runs.
 */
package app.chat;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class MessagesScreen implements q5.f_2 {
    public final x.s_2 scope;
    public final ReaderState model;
    public final q5.a_2 onDismiss;
    public final boolean compact;
    public final ListEntry listState;
    public final AppColors actions;
    public final JobItem sheetState;
    public final ChatViewModel header;
    public final List items;
    public final Map extras;
    public final boolean dark;
    public final boolean expanded;
    public final List tags;
    public final JSONObject json;
    public final String title;
    public final Map params;
    public final d1.w_2 theme;
    public final ViewModelState colors;
    public final ThreeStateHolder shape;
    public final JSONObject meta;
    public final JSONObject extra;
    public final t0.w0_2 nameState;
    public final t0.w0_2 tagState;
    public final List labels;
    public final t0.w0_2 paddingStart;
    public final t0.w0_2 paddingEnd;

    public MessagesScreen(
            x.s_2 listState,
            ReaderState model,
            q5.a_2 onDismiss,
            boolean compact,
            ListEntry listState2,
            AppColors actions,
            JobItem sheetState,
            ChatViewModel header,
            List items,
            Map extras,
            boolean dark,
            boolean expanded,
            List tags,
            JSONObject json,
            String title,
            Map labels,
            d1.w_2 theme,
            ViewModelState colors,
            ThreeStateHolder shape,
            JSONObject params,
            JSONObject extra,
            t0.w0_2 nameState,
            t0.w0_2 tagState,
            List paddingStart,
            t0.w0_2 paddingEnd,
            t0.w0_2 bottomMargin
    ) {
        // Arguments are stored by position, not by parameter name: the first parameter listState
        // becomes scope, the Map labels fills params, the JSONObject params fills meta, the List
        // paddingStart fills labels, paddingEnd fills paddingStart and bottomMargin fills
        // paddingEnd.
        this.scope = listState;
        this.model = model;
        this.onDismiss = onDismiss;
        this.compact = compact;
        this.listState = listState2;
        this.actions = actions;
        this.sheetState = sheetState;
        this.header = header;
        this.items = items;
        this.extras = extras;
        this.dark = dark;
        this.expanded = expanded;
        this.tags = tags;
        this.json = json;
        this.title = title;
        this.params = labels;
        this.theme = theme;
        this.colors = colors;
        this.shape = shape;
        this.meta = params;
        this.extra = extra;
        this.nameState = nameState;
        this.tagState = tagState;
        this.labels = paddingStart;
        this.paddingStart = paddingEnd;
        this.paddingEnd = bottomMargin;
    }

    @Override
    public final Object e(Object p1, Object p2, Object p3) {
        final v.o_2 GlassScreen = (v.o_2) p1;
        final t0.r_2 composer = (t0.r_2) p2;
        final int intValue = (Integer) p3;
        r5.k_2.f(GlassScreen, "$this$GlassScreen");
        // The test passes bit 0 of intValue and whether bits 0 and 4 together differ from 16; e.g.
        // intValue 16 gives 16 & 17 == 16, so the second argument is false, while 17 makes it
        // true.
        if (composer.R(intValue & 1, (intValue & 17) != 16)) {
            f1.r_2 modifier = androidx.compose.foundation.layout.d_2.c;
            f1.r_2 taggedModifier = androidx.compose.ui.platform.a_2.a(modifier, "messages");
            float messagePadding = 20;
            // The first and third values are fixed at 20; the other two add 4 and 16 to the .d of
            // the two states, e.g. .d values of 12 and 24 give 16 and 40. These states, like
            // scope, are left out of the change check below, since they reach only innerPadding
            // and the j4 call.
            final v.x0_2 innerPadding = new v.x0_2(messagePadding, (float) ((c3.f_2) paddingStart.getValue()).d + 4, messagePadding, (float) ((c3.f_2) paddingEnd.getValue()).d + 16);
            // Uses | rather than || so every field is handed to the composer on each run;
            // short-circuiting would stop at the first true result and skip the remaining calls.
            boolean changed = composer.h(this.model)
                    | composer.f(this.onDismiss)
                    | composer.g(this.compact)
                    | composer.f(this.listState)
                    | composer.f(this.actions)
                    | composer.f(this.sheetState)
                    | composer.h(this.header)
                    | composer.h(this.items)
                    | composer.h(this.extras)
                    | composer.g(this.dark)
                    | composer.g(this.expanded)
                    | composer.h(this.tags)
                    | composer.h(this.json)
                    | composer.f(this.title)
                    | composer.h(this.params)
                    | composer.f(this.theme)
                    | composer.f(this.colors)
                    | composer.f(this.shape)
                    | composer.h(this.meta)
                    | composer.h(this.extra)
                    | composer.f(this.nameState)
                    | composer.f(this.tagState)
                    | composer.h(this.labels);
            Object value = composer.O();
            // A new ChatListContent is built only when some field changed or composer.O() returns
            // the t0.n_2.a marker; it is stored back with composer.k0 so the next run can reuse
            // it.
            if (changed || value == t0.n_2.a) {
                value = new ChatListContent(compact, listState, model, labels, onDismiss, actions, sheetState, header, items, extras, dark, expanded, tags, json, params, title, theme, colors, shape, meta, extra, nameState, tagState);
                composer.k0(value);
            }
            // The cached content is passed as the function argument, together with innerPadding
            // and scope taken fresh on every run.
            j4.v_2.c(6, 504, null, taggedModifier, null, (q5.c_2) value, null, composer, null, innerPadding, this.scope, false);
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }
}
