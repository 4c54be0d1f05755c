/*
 * A row tap in the claude.v1 model menu (ModelListLambda): picks the row's option on the session
 * through ChatSessionManager.sendAnswer, for the catalog's model id. The flag-first constructor is
 * a "model" row, the row-first one a "fast" row; a row that is already selected sends nothing.
 */
package app.chat;

import org.json.JSONObject;

public final class ModelSelectAction implements q5.a_2 {
    public final String setting;
    public final boolean selected;
    public final JSONObject row;
    public final ChatSessionManager manager;
    public final String modelId;

    public ModelSelectAction(boolean selected, JSONObject row, ChatSessionManager manager, String modelId) {
        this("model", selected, row, manager, modelId);
    }

    public ModelSelectAction(JSONObject row, boolean selected, ChatSessionManager manager, String modelId) {
        this("fast", selected, row, manager, modelId);
    }

    private ModelSelectAction(String setting, boolean selected, JSONObject row, ChatSessionManager manager, String modelId) {
        this.setting = setting;
        this.selected = selected;
        this.row = row;
        this.manager = manager;
        this.modelId = modelId;
    }

    @Override
    public final Object a() {
        if (!this.selected) {
            String name = ChatJson.optTrimmedString("name", this.row);
            r5.k_2.e(name, "string(...)");
            this.manager.sendAnswer(this.setting, name, Boolean.TRUE, this.modelId == null ? "" : this.modelId);
        }
        return c5.o_2.a;
    }
}
