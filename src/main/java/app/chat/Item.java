/*
 * One model of the provider's model catalog (the "models" array of one of its "groups"), kept
 * with the group it was listed in; jsonObject is the model's own entry ("id", "name", "images").
 */
package app.chat;

import org.json.JSONObject;

public final class Item {
    public final JSONObject group;
    public final JSONObject jsonObject;

    public Item(JSONObject group, JSONObject jsonObject) {
        this.group = group;
        this.jsonObject = jsonObject;
    }
}
