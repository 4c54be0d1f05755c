/*
 * Packs one of three ApprovalContent render calls into a two-argument callback so it can be
 * invoked again later. The constructor captures the config and extra JSON, the owning
 * ChatViewModel, the WorkspaceState and the flags. f casts its first argument to t0.r_2 and
 * unboxes the second, so a null or non-Integer second argument throws. It then forwards the
 * captured values along with flags | 1 passed through t0.b_2.E.
 */
package app.chat;

import org.json.JSONObject;

public final class ConfigActionLambda implements q5.e_2 {
    public final int kind;
    public final JSONObject config;
    public final JSONObject extra;
    public final ChatViewModel owner;
    public final WorkspaceState state;
    public final int flags;

    public ConfigActionLambda(JSONObject config, JSONObject extra, ChatViewModel owner, WorkspaceState state, int flags, int kind) {
        this.kind = kind;
        this.config = config;
        this.extra = extra;
        this.owner = owner;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Kind picks the renderer: 0 renders interactions, 1 renders questions, and any other
        // value renders the answer.
        switch (this.kind) {
            case 0:
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                int changed = t0.b_2.E(this.flags | 1);
                ChatViewModel chatViewModel = this.owner;
                ApprovalContent.renderInteractions(this.config, this.extra, chatViewModel, this.state, composer, changed);
                break;
            case 1:
                t0.r_2 composer2 = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                int changed2 = t0.b_2.E(this.flags | 1);
                ChatViewModel chatViewModel2 = this.owner;
                ApprovalContent.renderQuestions(this.config, this.extra, chatViewModel2, this.state, composer2, changed2);
                break;
            default:
                t0.r_2 composer3 = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                int changed3 = t0.b_2.E(this.flags | 1);
                ChatViewModel chatViewModel3 = this.owner;
                ApprovalContent.renderAnswer(this.config, this.extra, chatViewModel3, this.state, composer3, changed3);
                break;
        }
        // Every branch returns the same c5.o_2.a, so the caller gets no result back from the
        // render.
        return c5.o_2.a;
    }
}
