/*
 * The item mapper handed to ChatJson.mapArray by the model pickers in Dialogs: every entry of a
 * JSON array (catalog models, model groups, effort entries, a model's reasoning efforts) is taken
 * as the JSON object it is. kind only tells the call sites apart.
 */
package app.chat;

import org.json.JSONObject;

public final class JsonItemMapper implements q5.c_2 {
    public final int kind;

    public JsonItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object j(Object obj) {
        JSONObject item = (JSONObject) obj;
        r5.k_2.f(item, "it");
        return item;
    }
}
