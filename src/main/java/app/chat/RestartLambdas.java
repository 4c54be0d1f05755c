/*
 * Replays one AgentSupport.renderComposer call (the chat composer) with the captured reader,
 * view model, composer and workspace state, capability JSON and draft when the composition
 * restarts it: changed is passed as E(changed | 1). The kind the composer passes is 4.
 */
package app.chat;

import org.json.JSONObject;

public final class RestartLambdas implements q5.e_2 {
    public final ReaderState reader;
    public final ChatViewModel viewModel;
    public final ComposerState composerState;
    public final WorkspaceState workspace;
    public final JSONObject raw;
    public final JSONObject draft;
    public final int changed;
    public final int kind;

    public RestartLambdas(ReaderState reader, ChatViewModel viewModel, ComposerState composerState,
            WorkspaceState workspace, JSONObject raw, JSONObject draft, int changed, int kind) {
        this.reader = reader;
        this.viewModel = viewModel;
        this.composerState = composerState;
        this.workspace = workspace;
        this.raw = raw;
        this.draft = draft;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        AgentSupport.renderComposer(this.reader, this.viewModel, this.composerState, this.workspace, this.raw,
                this.draft, composer, t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
