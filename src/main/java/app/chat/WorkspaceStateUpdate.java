/*
 * Returns a copy of the given WorkspaceState with the held JSON written in as a string. Variant 0
 * puts the JSON and the key into the fields selected by mask 2097111; any other variant puts the
 * JSON into a different field through mask 3801087, and clears newNote only when the key is
 * "folders".
 */
package app.chat;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class WorkspaceStateUpdate implements Function1 {
    public final int variant;
    public final JSONObject json;
    public final String key;

    public WorkspaceStateUpdate(JSONObject folderJson, String key, int variant) {
        this.variant = variant;
        this.json = folderJson;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        WorkspaceState state = (WorkspaceState) obj;
        if (i == 0) {
            String jsonString = this.json.toString();
            return WorkspaceState.copy(state, false, null, false, null, jsonString, null, null, null, null, null, false, null, null, false, null, null, null, null, false, false, this.key, 2097111);
        } else {
            String jsonString = this.json.toString();
            // With key "folders" newNote becomes null; with any other key, such as "notes", the
            // state's current newNote is kept.
            String newNote = this.key.equals("folders") ? null : state.newNote;
            return WorkspaceState.copy(state, false, null, false, null, null, null, null, null, null, null, false, null, null, false, null, null, jsonString, newNote, false, false, null, 3801087);
        }
    }
}
