/*
 * The file viewer menu's "add to message" action: the shown file's reference (a file JSON with its
 * id) joins the "references" of the session draft of key, once per id, and the draft is saved.
 * Every kind does the same.
 */
package app.chat;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SessionReferenceAction implements q5.a_2 {
    public final ChatSessionManager manager;
    public final JSONObject reference;
    public final ChatKey key;
    public final int kind;

    public SessionReferenceAction(ChatSessionManager manager, JSONObject reference, ChatKey key, int kind) {
        this.manager = manager;
        this.reference = reference;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        JSONObject meta = this.manager.readSessionMeta(this.key);
        JSONArray references = meta.optJSONArray("references");
        if (references == null) {
            references = new JSONArray();
        }
        String id = this.reference.optString("id");
        for (int i = 0; i < references.length(); i++) {
            JSONObject item = references.optJSONObject(i);
            // Already referenced: nothing to add
            if (item != null && item.optString("id").equals(id)) {
                return c5.o_2.a;
            }
        }
        references.put(this.reference);
        try {
            meta.put("references", references);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        this.manager.saveSessionMeta(this.key, meta);
        return c5.o_2.a;
    }
}
