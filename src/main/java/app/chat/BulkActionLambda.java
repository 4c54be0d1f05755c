/*
 * Replays ApprovalContent.renderPrompt with a captured JSON object, view model and workspace state
 * whenever it is invoked with a composer.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

public final class BulkActionLambda implements Function2 {
    /**
     * Both branches make the identical call, so every variant value produces the same rendering.
     */
    public final int variant;
    public final JSONObject json;

    public final ChatViewModel invoke;

    public final WorkspaceState state;

    public final int flags;

    public BulkActionLambda(JSONObject json, ChatViewModel invoke, WorkspaceState state, int flags, int variant) {
        this.variant = variant;
        this.json = json;
        this.invoke = invoke;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int variant = this.variant;
        // The composer is cast before the branch, so a wrong p0 type fails whatever the variant.
        t0.r_2 composer = (t0.r_2) p0;
        ((Integer) p1).intValue();
        switch (variant) {
            case 0: {
                // Bit 0 of the captured flags is forced on; for example, 2 becomes 3.
                int i = t0.b_2.E(flags | 1);
                ApprovalContent.renderPrompt(json, invoke, state, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                int i = t0.b_2.E(flags | 1);
                ApprovalContent.renderPrompt(json, invoke, state, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
