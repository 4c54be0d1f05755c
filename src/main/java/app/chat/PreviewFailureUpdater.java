/*
 * State transform for WorkspaceState. Mode 0 marks payload as a failed preview, while any other
 * mode leaves payload as it is. Both return a copy carrying the serialized JSON and the string in
 * result.d.
 */
package app.chat;

import org.json.JSONObject;
import q5.Function1;
import r5.Intrinsics;

public final class PreviewFailureUpdater implements Function1 {
    public final int mode;
    public final JSONObject payload;
    public final r5.v_2 result;

    public PreviewFailureUpdater(JSONObject payload, r5.v_2 result, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.result = result;
    }

    @Override // q5.Function1
    public final Object invoke(Object obj) {
        // A JSONException from put is rethrown unchanged through sneakyThrow rather than wrapped.
        try {
            switch (this.mode) {
                case 0:
                    WorkspaceState it = (WorkspaceState) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // put changes the shared payload itself, so after any mode-0 call the JSON
                    // seen by later users also has preview set to failed. Repeating the call only
                    // rewrites that key.
                    String failedJson = this.payload.put("preview", "failed").toString();
                    Intrinsics.checkNotNullExpressionValue(failedJson, "toString(...)");
                    return WorkspaceState.copy(it, false, null, false, null, failedJson, null, null, null, null, null, false, null, null, false, null, null, null, null, false, false, (String) this.result.d, 1047775);
                default:
                    WorkspaceState it2 = (WorkspaceState) obj;
                    // Other modes pass payload unchanged, plus an empty string and true in slots
                    // that mode 0 leaves at their defaults.
                    String json = this.payload.toString();
                    Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                    return WorkspaceState.copy(it2, false, null, false, null, json, null, null, null, null, (String) this.result.d, false, null, null, false, null, null, null, null, false, true, "", 1046743);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
