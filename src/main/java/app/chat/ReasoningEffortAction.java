/*
 * Runs one of two click actions, chosen by which constructor was used. Kind 0 calls a on
 * configHolder.parent with null and then, unless skip is set, passes the stored string to the
 * callback. Kind 1, unless skip is set, re-applies the reasoning effort saved in a JSON object to
 * a scoped model. It falls back to null when the model's list of efforts has no matching id.
 */
package app.chat;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class ReasoningEffortAction implements q5.a_2 {
    public final int kind;
    public final Object owner;
    /**
     * In kind 0, skip stops only the callback; in kind 1 it stops the whole action.
     */
    public final boolean skip;
    public final Object input;
    public final Object value;

    public ReasoningEffortAction(ConfigHolder configHolder, boolean skip, q5.c_2 function1, String str) {
        this.kind = 0;
        this.owner = configHolder;
        this.skip = skip;
        this.input = function1;
        this.value = str;
    }

    public ReasoningEffortAction(boolean skip, ScopedModel scopedModel, JSONObject jSONObject, ChatSessionManager chatSessionManager) {
        this.kind = 1;
        this.skip = skip;
        this.owner = scopedModel;
        this.input = jSONObject;
        this.value = chatSessionManager;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                ConfigHolder configHolder = (ConfigHolder) this.owner;
                q5.c_2 function1 = (q5.c_2) this.input;
                String str = (String) this.value;
                // This call runs even when skip is true; only the callback after it is skipped.
                configHolder.parent.setCurrent(null);
                if (!this.skip) {
                    function1.j(str);
                }
                return c5.o_2.a;
            default:
                if (!this.skip) {
                    ScopedModel scopedModel = (ScopedModel) this.owner;
                    JSONObject jSONObject = (JSONObject) this.input;
                    ChatSessionManager chatSessionManager = (ChatSessionManager) this.value;
                    String effort = ChatJson.getString("reasoningEffort", jSONObject);
                    List efforts = null;
                    // Efforts come from the model's reasoning.efforts array. A missing reasoning
                    // object or a null list falls back to d5.w_2.d.
                    JSONObject reasoning = scopedModel.model.optJSONObject("reasoning");
                    if (reasoning != null) {
                        efforts = ChatJson.getObjectList(reasoning, "efforts", new SemanticsConfigurer(27));
                    }
                    if (efforts == null) {
                        efforts = d5.w_2.d;
                    }
                    // Keep the chosen effort only if the model still offers it
                    boolean found = false;
                    if (!efforts.isEmpty()) {
                        Iterator it = efforts.iterator();
                        while (it.hasNext()) {
                            // Each entry's id is compared with the saved effort through r5.k_2.b,
                            // and the first match ends the loop.
                            if (r5.k_2.b(ChatJson.getString("id", (JSONObject) it.next()), effort)) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (found) {
                        AgentSupport.applyReasoningEffort(chatSessionManager, scopedModel, effort);
                    } else {
                        // When no id matches, including when the list is empty, null is applied
                        // instead of the saved effort.
                        AgentSupport.applyReasoningEffort(chatSessionManager, scopedModel, null);
                    }
                }
                return c5.o_2.a;
        }
    }
}
