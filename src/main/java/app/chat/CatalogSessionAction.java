/*
 * Deferred action that saves a catalog payload and then updates the session according to the chat
 * key. Every value of kind runs the same three steps, so the kind passed to the constructor does
 * not change the result.
 */
package app.chat;

import c5.Unit;
import org.json.JSONObject;
import q5.Function0;
import r5.Intrinsics;

public final class CatalogSessionAction implements Function0 {
    public final ChatSessionManager session;
    public final JSONObject payload;
    public final ChatKey request;
    public final int kind;

    public CatalogSessionAction(ChatSessionManager chatSessionManager, JSONObject jSONObject, ChatKey chatKey, int i) {
        this.kind = i;
        this.session = chatSessionManager;
        this.payload = jSONObject;
        this.request = chatKey;
    }

    @Override // q5.Function0
    public final Object invoke() {
        // Locals copy the fields once, so every branch acts on the same session, payload and key.
        int i = this.kind;
        ChatKey chatKey = this.request;
        ChatSessionManager chatSessionManager = this.session;
        JSONObject jSONObject = this.payload;

        switch(i)
        {
            case 0:
                {
                    // The cache is written before the draft or session changes. When Intrinsics.b
                    // matches chatKey.chat to "@new", the session switches to "new"; otherwise the
                    // draft is cleared instead. Exactly one of the two happens.
                    chatSessionManager.persistCatalogCache(jSONObject);
                    if (!Intrinsics.b(chatKey.chat, "@new")) {
                        chatSessionManager.clearDraft();
                    } else {
                        chatSessionManager.switchSession("new");
                    }
                    return Unit.a;
                }
            case 1:
                {
                    chatSessionManager.persistCatalogCache(jSONObject);
                    if (!Intrinsics.b(chatKey.chat, "@new")) {
                        chatSessionManager.clearDraft();
                    } else {
                        chatSessionManager.switchSession("new");
                    }
                    return Unit.a;
                }
            default:
                {
                    chatSessionManager.persistCatalogCache(jSONObject);
                    if (!Intrinsics.b(chatKey.chat, "@new")) {
                        chatSessionManager.clearDraft();
                    } else {
                        chatSessionManager.switchSession("new");
                    }
                    return Unit.a;
                }
        }
    }
}
