/*
 * Compose lambda that draws the workspace from the stored handlers, state and JSON: variant 0
 * draws WorkspacePanel and variant 1 draws WorkspaceSummary. Which constructor is called fixes the
 * variant.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class WorkspaceRenderer implements Function2 {
    public final int variant;
    public final WorkspaceState state;
    public final JSONObject json;
    public final ChatSessionManager handlers;

    // the constructor used decides the variant; the int argument is not used
    public WorkspaceRenderer(WorkspaceState folderState, JSONObject json, ChatSessionManager handlers, int ignored) {
        this.variant = 0;
        this.state = folderState;
        this.json = json;
        this.handlers = handlers;
    }

    public WorkspaceRenderer(JSONObject json, ChatSessionManager handlers, WorkspaceState folderState, int ignored) {
        this.variant = 1;
        this.json = json;
        this.handlers = handlers;
        this.state = folderState;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int i = this.variant;
        t0.r_2 composer = (t0.r_2) o1;
        switch (i) {
            case 0:
                // Both branches pass t0.b_2.E(1) as the flags, whatever the caller passed; the
                // second invoke argument is never read.
                int r = t0.b_2.E(1);
                AppUtils.WorkspacePanel(r, this.handlers, this.state, this.json, composer);
                break;
            default:
                int r1 = t0.b_2.E(1);
                AppUtils.WorkspaceSummary(r1, this.handlers, this.state, this.json, composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
