/*
 * Composable lambda that holds the composer state, UI state, payload, texts, a notice and the
 * action handlers, and renders them through AgentSupport.renderActionStatus when invoked with a
 * composer. All three selector branches are identical: each casts the first argument to the
 * composer, unboxes and ignores the second, and passes changed with bit 1 set through t0.b_2.E.
 */
package app.chat;

import org.json.JSONObject;

public final class ComposerContent implements q5.e_2 {
    public final int switching_field;
    public final ComposerState state;
    public final WorkspaceState uiState;
    public final JSONObject payload;
    public final String firstText;
    public final ChatViewModel viewModel;
    public final String secondText;
    public final Notice notice;
    public final boolean flag;
    public final String thirdText;
    public final AgentCatalogSnapshot actions;
    /**
     * Stored flags from the constructor; each call ORs in 1 before passing the value to t0.b_2.E.
     * Example: changed 6 becomes 7.
     */
    public final int changed;

    public ComposerContent(ComposerState state, WorkspaceState uiState, JSONObject payload, String firstText,
            ChatViewModel viewModel, String secondText, Notice notice, boolean flag, String thirdText,
            AgentCatalogSnapshot actions, int changed, int i) {
        this.switching_field = i;
        this.state = state;
        this.uiState = uiState;
        this.payload = payload;
        this.firstText = firstText;
        this.viewModel = viewModel;
        this.secondText = secondText;
        this.notice = notice;
        this.flag = flag;
        this.thirdText = thirdText;
        this.actions = actions;
        this.changed = changed;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Every branch performs the same call, so switching_field does not change what is
        // rendered.
        switch (this.switching_field) {
            case 0:
                {
                    t0.r_2 composer = (t0.r_2) obj;
                    ((Integer) obj2).intValue();
                    int updatedFlags = t0.b_2.E(this.changed | 1);
                    AgentSupport.renderActionStatus(this.state, this.uiState, this.payload, this.firstText, this.viewModel, this.secondText, this.notice, this.flag, this.thirdText, this.actions, composer, updatedFlags);
                    break;
                }
            case 1:
                {
                    t0.r_2 composer2 = (t0.r_2) obj;
                    ((Integer) obj2).intValue();
                    int updatedFlags = t0.b_2.E(this.changed | 1);
                    AgentSupport.renderActionStatus(this.state, this.uiState, this.payload, this.firstText, this.viewModel, this.secondText, this.notice, this.flag, this.thirdText, this.actions, composer2, updatedFlags);
                    break;
                }
            default:
                {
                    t0.r_2 composer3 = (t0.r_2) obj;
                    ((Integer) obj2).intValue();
                    int updatedFlags = t0.b_2.E(this.changed | 1);
                    AgentSupport.renderActionStatus(this.state, this.uiState, this.payload, this.firstText, this.viewModel, this.secondText, this.notice, this.flag, this.thirdText, this.actions, composer3, updatedFlags);
                    break;
                }
        }
        return c5.o_2.a;
    }
}
