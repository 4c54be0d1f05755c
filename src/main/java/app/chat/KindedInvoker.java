/*
 * A two-argument callback whose kind picks which render function to call with five captured
 * objects. p0 is always cast to t0.Composer, p1's int value is read and dropped, and flags | 1
 * goes through t0.b_2.E before being passed on. The five fields are typed Object and mean
 * different things per kind. Whoever builds an instance must put each object in the slot the
 * matching branch casts from, or the cast throws ClassCastException.
 */
package app.chat;

import org.json.JSONObject;

public final class KindedInvoker implements q5.Function2 {
    public final Object callback;
    public final Object json;
    public final int kind;
    public final Object owner;
    public final Object source;
    public final Object text;
    public final int flags;

    /**
     * Always sets kind 1, the Dialogs.renderSettingsPicker branch. It takes owner before text, while the general
     * constructor takes text before owner.
     */
    public KindedInvoker(ConfigHolder owner, String text, JSONObject json, ChatSessionManager source, q5.Function1 callback, int flags) {
        this.kind = 1;
        this.owner = owner;
        this.text = text;
        this.json = json;
        this.source = source;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * kind must match the stored types; any kind above 4 falls to the default branch, which calls
     * v.b_2.c.
     */
    public KindedInvoker(Object text, Object owner, Object json, Object source, Object callback, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.owner = owner;
        this.json = json;
        this.source = source;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                String text = (String) this.text;
                AllowList owner = (AllowList) this.owner;
                JSONObject json = (JSONObject) this.json;
                ChatViewModel source = (ChatViewModel) this.source;
                WorkspaceState callback = (WorkspaceState) this.callback;
                t0.Composer composer = (t0.Composer) p0;
                ((Number) p1).intValue();
                int update = t0.b_2.E(this.flags | 1);
                // Kind 0 restarts Dimens.render, a class no file holds and no file builds this kind for.
                // Dimens.render(text, owner, json, source, callback, composer, update);
                break;
            case 1:
                ConfigHolder owner2 = (ConfigHolder) this.owner;
                String text2 = (String) this.text;
                JSONObject json2 = (JSONObject) this.json;
                ChatSessionManager source2 = (ChatSessionManager) this.source;
                q5.Function1 callback2 = (q5.Function1) this.callback;
                t0.Composer composer2 = (t0.Composer) p0;
                ((Number) p1).intValue();
                int update2 = t0.b_2.E(this.flags | 1);
                Dialogs.renderSettingsPicker(owner2, text2, json2, source2, callback2, composer2, update2);
                break;
            case 2:
                // Here text, owner and callback carry n-package types, while json and source are
                // passed on without casts.
                n.g1_2 chatState = (n.g1_2) this.text;
                n.f1_2 insets = (n.f1_2) this.owner;
                n.x_2 viewModel = (n.x_2) this.callback;
                t0.Composer composer3 = (t0.Composer) p0;
                ((Number) p1).intValue();
                int update3 = t0.b_2.E(this.flags | 1);
                n.j1_2.a(chatState, insets, this.json, this.source, viewModel, composer3, update3);
                break;
            case 3:
                String text3 = (String) this.text;
                q.c_2 owner3 = (q.c_2) this.owner;
                f1.r_2 modifier = (f1.r_2) this.json;
                // In this kind, source holds the q5.f_2 and callback the q5.a_2, a different slot
                // mapping from kinds 0 and 1.
                q5.f_2 callback3 = (q5.f_2) this.source;
                q5.a_2 action3 = (q5.a_2) this.callback;
                t0.Composer composer4 = (t0.Composer) p0;
                ((Number) p1).intValue();
                q.g_2.c(text3, owner3, modifier, callback3, action3, composer4, t0.b_2.E(this.flags | 1));
                break;
            case 4:
                q0.s_2 drawerState = (q0.s_2) this.text;
                q0.w0_2 contentPadding = (q0.w0_2) this.owner;
                q0.f2_2 windowState = (q0.f2_2) this.json;
                q0.o3_2 scaffoldState = (q0.o3_2) this.source;
                b1.d_2 onMeasuredHeightChanged = (b1.d_2) this.callback;
                t0.Composer composer5 = (t0.Composer) p0;
                ((Number) p1).intValue();
                q0.n0_2.a(drawerState, contentPadding, windowState, scaffoldState, onMeasuredHeightChanged, composer5, t0.b_2.E(this.flags | 1));
                break;
            default:
                f1.r_2 paneContentModifier = (f1.r_2) this.text;
                // v.e_2, v.g_2 and v.b_2.c stay unmapped (stubs/r8map.txt): no file builds this kind.
                // v.e_2 enterTransition = (v.e_2) this.owner;
                // v.g_2 exitTransition = (v.g_2) this.json;
                v.h0_2 boxGestureHost = (v.h0_2) this.source;
                b1.d_2 diagnostics = (b1.d_2) this.callback;
                t0.Composer composer6 = (t0.Composer) p0;
                ((Number) p1).intValue();
                int update4 = t0.b_2.E(this.flags | 1);
                // v.b_2.c(paneContentModifier, enterTransition, exitTransition, boxGestureHost, diagnostics, composer6, update4);
                break;
        }
        // Every branch breaks out to here, so the callback always yields c5.Unit.a and never a
        // render call's result.
        return c5.Unit.a;
    }
}
