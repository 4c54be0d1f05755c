/*
 * Replays one AgentSupport.renderWaitingStep call (the card of a steer message waiting for the
 * agent's current step) with the captured reader, composer state, capability JSON and view model
 * when the composition restarts it: changed is passed as E(changed | 1). Both kinds (0 when no
 * steer message waits, 1 after the card) replay the same call.
 */
package app.chat;

import org.json.JSONObject;

public final class WaitingStepLambda implements q5.e_2 {
    public final ReaderState reader;
    public final ComposerState composerState;
    public final JSONObject raw;
    public final ChatViewModel viewModel;
    public final int changed;
    public final int kind;

    public WaitingStepLambda(ReaderState reader, ComposerState composerState, JSONObject raw, ChatViewModel viewModel,
            int changed, int kind) {
        this.reader = reader;
        this.composerState = composerState;
        this.raw = raw;
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        AgentSupport.renderWaitingStep(this.reader, this.composerState, this.raw, this.viewModel, composer,
                t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
