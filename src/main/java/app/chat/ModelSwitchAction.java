/*
 * Sends one answer through the session manager when invoked. Kind 0 selects a model by name under
 * "model", sending TRUE only when it is not already selected. Kind 1 sends the model name under
 * "fast" with the opposite of selected. The two constructors take the same values in a different
 * argument order, and that order alone picks the kind.
 */
package app.chat;

import org.json.JSONObject;

public final class ModelSwitchAction implements q5.a_2 {
    public final boolean selected;
    public final JSONObject model;
    public final ChatSessionManager sessionManager;
    public final String chatId;
    public final int kind;

    public ModelSwitchAction(JSONObject jSONObject, boolean z, ChatSessionManager chatSessionManager, String str) {
        this.kind = 1;
        this.model = jSONObject;
        this.selected = z;
        this.sessionManager = chatSessionManager;
        this.chatId = str;
    }

    public ModelSwitchAction(boolean z, JSONObject jSONObject, ChatSessionManager chatSessionManager, String str) {
        this.kind = 0;
        this.selected = z;
        this.model = jSONObject;
        this.sessionManager = chatSessionManager;
        this.chatId = str;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // A model that is already selected sends nothing. Otherwise its trimmed "name" is
                // sent with TRUE.
                if (!this.selected) {
                    String name = ChatJson.optTrimmedString("name", this.model);
                    r5.k_2.e(name, "string(...)");
                    String chatId = this.chatId;
                    r5.k_2.c(chatId);
                    this.sessionManager.sendAnswer("model", name, Boolean.TRUE, chatId);
                    break;
                }
                break;
            // Every kind other than 0 is handled here.
            default:
                String name2 = ChatJson.optTrimmedString("name", this.model);
                r5.k_2.e(name2, "string(...)");
                // Sends the flipped state: selected true sends FALSE, and false sends TRUE.
                Boolean fast = Boolean.valueOf(!this.selected);
                String chatId2 = this.chatId;
                r5.k_2.c(chatId2);
                this.sessionManager.sendAnswer("fast", name2, fast, chatId2);
                break;
        }
        return c5.o_2.a;
    }
}
