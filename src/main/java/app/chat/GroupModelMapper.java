/*
 * Maps one entry of a catalog group's "models" array to an Item that keeps the group; handed to
 * ChatJson.parseList for each group. The kind the attachment bar passes is 2.
 */
package app.chat;

import org.json.JSONObject;

public final class GroupModelMapper implements q5.c_2 {
    public final JSONObject group;
    public final int kind;

    public GroupModelMapper(JSONObject group, int kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public final Object j(Object obj) {
        JSONObject model = (JSONObject) obj;
        r5.k_2.f(model, "it");
        return new Item(this.group, model);
    }
}
