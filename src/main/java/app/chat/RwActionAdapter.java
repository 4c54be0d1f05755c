/*
 * Single-argument callback for ChatSessionManager whose behaviour is chosen by $r8$classId. Id 0
 * maps a WorkspaceState to a copy, id 1 hands a JSONObject to uploadFile, and any other id stores a
 * string under the session field new_effort. Each case rejects a null argument before using it.
 */
package app.chat;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class RwActionAdapter implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ChatSessionManager owner;

    public /* synthetic */ RwActionAdapter(ChatSessionManager chatSessionManager, int i) {
        this.$r8$classId = i;
        this.owner = chatSessionManager;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                WorkspaceState chatUiState = (WorkspaceState) obj;
                Intrinsics.checkNotNullParameter(chatUiState, "it");
                String str = chatUiState.error;
                String str2 = this.owner.workToken;
                // The error is cleared only when it equals the owner's current workToken; a
                // different or null error is passed through unchanged.
                return WorkspaceState.copy(chatUiState, false, null, false, (str == null || !str.equals(str2)) ? str : null, null, null, null, null, null, null, false, null, null, false, null, null, null, null, false, false, null, 4194287);
            case 1:
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(jSONObject, "pdf");
                this.owner.uploadFile(jSONObject);
                return Unit.INSTANCE;
            default:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "e");
                this.owner.updateSessionField("new_effort", str3);
                return Unit.INSTANCE;
        }
    }
}
