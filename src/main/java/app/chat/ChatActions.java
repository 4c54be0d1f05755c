/*
 * Runs one fixed session action on the ChatSessionManager, chosen by branch: reloading models,
 * switching sessions, changing folders, saving an empty draft, or clearing the new-session model
 * choices. Every branch returns c5.o_2.a.
 */
package app.chat;

import org.json.JSONObject;

public final class ChatActions implements q5.a_2 {
    public final int branch;
    public final ChatSessionManager owner;

    public ChatActions(ChatSessionManager chatSessionManager, int branch) {
        this.branch = branch;
        this.owner = chatSessionManager;
    }

    @Override
    public final Object a() {
        switch (this.branch) {
            case 0:
                // Branches 0 and 1 make the same reload call; both leave the unset argument to the
                // default chosen by mask 2.
                ChatSessionManager.loadModels(this.owner, null, 2);
                break;
            case 1:
                ChatSessionManager.loadModels(this.owner, null, 2);
                break;
            case 2:
                this.owner.switchSession("remote");
                break;
            case 3:
                // Changes to the empty folder path, with true as the second argument.
                this.owner.changeFolder("", true);
                break;
            case 4:
                {
                    JSONObject draft = new JSONObject();
                    // A new, empty JSONObject is saved as the draft.
                    this.owner.saveDraft(draft);
                    break;
                }
            case 5:
                {
                    // Blanks the model, its label and the effort, the same three fields branch 18
                    // of ActionRunner sets when a model is chosen.
                    ChatSessionManager manager = this.owner;
                    manager.updateSessionField("new_model", "");
                    manager.updateSessionField("new_model_label", "");
                    manager.updateSessionField("new_effort", "");
                    break;
                }
            default:
                // Any branch above 5 switches to the "new" session.
                this.owner.switchSession("new");
                break;
        }
        return c5.o_2.a;
    }
}
