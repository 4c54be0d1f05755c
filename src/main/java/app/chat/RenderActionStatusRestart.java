/*
 * Replays one AgentSupport.renderActionStatus call (the status line above the composer) with the
 * ten captured arguments when the composition restarts it: changed is passed as E(changed | 1).
 * Every kind (0, 1 and 2, one per return path of the status line) replays the same call.
 */
package app.chat;

import org.json.JSONObject;

public final class RenderActionStatusRestart implements q5.e_2 {
    public final ComposerState state;
    public final WorkspaceState workspace;
    public final JSONObject prompt;
    public final String onPrompt;
    public final ChatViewModel reason;
    public final String onSend;
    public final Notice local;
    public final boolean edited;
    public final String onCheck;
    public final AgentCatalogSnapshot digest;
    public final int changed;
    public final int kind;

    public RenderActionStatusRestart(ComposerState state, WorkspaceState workspace, JSONObject prompt, String onPrompt,
            ChatViewModel reason, String onSend, Notice local, boolean edited, String onCheck,
            AgentCatalogSnapshot digest, int changed, int kind) {
        this.state = state;
        this.workspace = workspace;
        this.prompt = prompt;
        this.onPrompt = onPrompt;
        this.reason = reason;
        this.onSend = onSend;
        this.local = local;
        this.edited = edited;
        this.onCheck = onCheck;
        this.digest = digest;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        AgentSupport.renderActionStatus(this.state, this.workspace, this.prompt, this.onPrompt, this.reason,
                this.onSend, this.local, this.edited, this.onCheck, this.digest, composer,
                t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
