/*
 * Composable content lambda that renders one archived conversation item by forwarding its captured
 * payload, flags and callbacks to ArchivedChatComposables.renderConversationItem.
 */
package app.chat;

import org.json.JSONObject;

import c5.Unit;
import q5.Function0;
import q5.Function2;

public final class ChatStateCallback implements Function2 {
    public final JSONObject payload;
    public final boolean allowRetry;
    public final boolean showTip;
    public final boolean forceRefresh;
    public final Function0 onSuccess;
    public final Function0 onFailure;

    public ChatStateCallback(JSONObject payload, boolean allowRetry, boolean showTip, boolean forceRefresh, Function0 onSuccess, Function0 onFailure, int flags) {
        this.payload = payload;
        this.allowRetry = allowRetry;
        this.showTip = showTip;
        this.forceRefresh = forceRefresh;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }
    @Override // q5.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        t0.r_2 chatMsg = (t0.r_2) composerArg;
        ((Integer) changedArg).intValue();
        // The changed value is always t0.b_2.E(1); the integer in changedArg is unboxed but never
        // used.
        ArchivedChatComposables.renderConversationItem(this.payload, this.allowRetry, this.showTip, this.forceRefresh, this.onSuccess, this.onFailure, chatMsg, t0.b_2.E(1));
        return Unit.INSTANCE;
    }
}
