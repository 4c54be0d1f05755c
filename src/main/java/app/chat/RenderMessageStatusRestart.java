/*
 * Replays one AgentSupport.renderMessageStatus call (the delivery status bubble of a message) with
 * the captured message, composer state and view model when the composition restarts it: changed
 * is passed as E(changed | 1). Both kinds (0 when nothing was drawn, 1 after the bubble) replay
 * the same call.
 */
package app.chat;

public final class RenderMessageStatusRestart implements q5.e_2 {
    public final Submission message;
    public final ComposerState state;
    public final ChatViewModel viewModel;
    public final int changed;
    public final int kind;

    public RenderMessageStatusRestart(Submission message, ComposerState state, ChatViewModel viewModel, int changed,
            int kind) {
        this.message = message;
        this.state = state;
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        AgentSupport.renderMessageStatus(this.message, this.state, this.viewModel, composer,
                t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
