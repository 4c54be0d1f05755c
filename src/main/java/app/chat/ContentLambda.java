/*
 * Captures every argument of AppUtils.AgentConfigSection and forwards them when f runs, with f's
 * first argument cast to t0.r_2 and c5.o_2.a returned.
 */
package app.chat;

import org.json.JSONObject;

public final class ContentLambda implements q5.e_2 {
    public final v.t_2 scope;
    public final ChatViewModel viewModel;
    public final String label;
    public final AgentCatalogSnapshot catalog;
    public final JSONObject config;
    public final JSONObject savedConfig;
    public final WorkspaceState workspaceState;
    public final boolean enabled;
    public final boolean active;
    /**
     * Passed on as changed | 1, so the lowest bit is always set: 6 becomes 7 and 7 stays 7.
     */
    public final int changed;

    public ContentLambda(v.t_2 scope, ChatViewModel chatViewModel, String label, AgentCatalogSnapshot agentCatalogSnapshot, JSONObject config, JSONObject savedConfig, WorkspaceState workspaceState, boolean enabled, boolean active, int changed) {
        this.scope = scope;
        this.viewModel = chatViewModel;
        this.label = label;
        this.catalog = agentCatalogSnapshot;
        this.config = config;
        this.savedConfig = savedConfig;
        this.workspaceState = workspaceState;
        this.enabled = enabled;
        this.active = active;
        this.changed = changed;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // f's Integer argument is only unboxed and never reaches the call, which always gets
        // t0.b_2.E(changed | 1).
        AppUtils.AgentConfigSection(this.scope, this.viewModel, this.label, this.catalog, this.config, this.savedConfig, this.workspaceState, this.enabled, this.active, (t0.r_2) obj, t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
