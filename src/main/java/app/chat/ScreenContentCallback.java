/*
 * Composable content lambda that redraws a chat message through ControlParser.renderChatMessage.
 * It uses the captured message, view model and workspace state, with the caller's changed flags.
 * Both kind branches do exactly the same work.
 */
package app.chat;

import c5.Unit;
import q5.Function2;

public final class ScreenContentCallback implements Function2 {
    public final int kind;
    public final ChatMessage state;
    public final ChatViewModel viewModel;
    public final WorkspaceState scope;

    public ScreenContentCallback(ChatMessage state, ChatViewModel viewModel, WorkspaceState scope, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.viewModel = viewModel;
        this.scope = scope;
        this.changedFlags = changedFlags;
    }

    @Override // q5.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                t0.r_2 it = (t0.r_2) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is always set before E is applied: flags 4 become 5, and flags 5 stay 5.
                int changedFlags = t0.b_2.E(this.changedFlags | 1);
                ApprovalContent.renderChatMessage(this.state, this.viewModel, this.scope, it, changedFlags);
                break;
            default:
                t0.r_2 it2 = (t0.r_2) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags2 = t0.b_2.E(this.changedFlags | 1);
                ApprovalContent.renderChatMessage(this.state, this.viewModel, this.scope, it2, changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }

    public final int changedFlags;
}
