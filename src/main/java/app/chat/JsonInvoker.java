/*
 * Turns a stored JSONObject, ComposerState, ChatViewModel and WorkspaceState into a two-argument callback
 * that calls Author.render with them. p0 must be a t0.Composer and p1 a Number whose int value is
 * read and discarded. flags, combined with 1, goes through t0.b_2.E on every call.
 */
package app.chat;

import org.json.JSONObject;

public final class JsonInvoker implements q5.Function2 {
    public final ComposerState ctx;
    public final ChatViewModel listener;
    public final int mode;
    public final JSONObject json;
    public final int flags;
    public final WorkspaceState state;

    public JsonInvoker(JSONObject json, ComposerState appState, ChatViewModel chatViewModel, WorkspaceState chatUiState, int flags, int mode) {
        this.mode = mode;
        this.json = json;
        this.ctx = appState;
        this.listener = chatViewModel;
        this.state = chatUiState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Both branches are identical, so mode does not change the outcome.
        switch (mode) {
            case 0: {
                t0.Composer composer = (t0.Composer) p0;
                ((Number) p1).intValue();
                int update = t0.b_2.E(this.flags | 1);
                Author.render(json, ctx, listener, state, composer, update);
                return c5.Unit.a;
            }
            default: {
                t0.Composer composer = (t0.Composer) p0;
                ((Number) p1).intValue();
                int update = t0.b_2.E(this.flags | 1);
                Author.render(json, ctx, listener, state, composer, update);
                return c5.Unit.a;
            }
        }
    }
}
