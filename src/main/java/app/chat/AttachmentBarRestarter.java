/*
 * Replays one AgentSupport.showAttachments call with the captured arguments when the composition
 * restarts it: changed is passed as E(changed | 1) and defaults as captured. Both kinds (0 after
 * the body ran, 1 after an early return) replay the same call.
 */
package app.chat;

import org.json.JSONObject;

public final class AttachmentBarRestarter implements q5.e_2 {
    public final JSONObject saved;
    public final ChatViewModel viewModel;
    public final String providerId;
    public final JSONObject agentConfig;
    public final WorkspaceState uiState;
    public final int changed;
    public final int defaults;
    public final int kind;

    public AttachmentBarRestarter(JSONObject saved, ChatViewModel viewModel, String providerId, JSONObject agentConfig,
            WorkspaceState uiState, int changed, int defaults, int kind) {
        this.saved = saved;
        this.viewModel = viewModel;
        this.providerId = providerId;
        this.agentConfig = agentConfig;
        this.uiState = uiState;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        AgentSupport.showAttachments(this.saved, this.viewModel, this.providerId, this.agentConfig, this.uiState,
                composer, t0.b_2.E(this.changed | 1), this.defaults);
        return c5.o_2.a;
    }
}
