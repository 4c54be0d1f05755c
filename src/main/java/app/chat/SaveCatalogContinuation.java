/*
 * Resume object for the static ChatSessionManager.saveCatalog. invokeSuspend stores the resumed
 * value in input, sets bit 31 of labelBits and calls saveCatalog again with the owner, null, null,
 * false and this object. The other fields are not written here.
 */
package app.chat;

import i5.ContinuationImpl;
import org.json.JSONObject;

public final class SaveCatalogContinuation extends ContinuationImpl {
    public k6.a_2 callback;
    public int attempt;
    public ChatKey request;
    public JSONObject payload;
    public boolean forceNew;
    public final ChatSessionManager owner;
    public int index;
    public Object input;
    public int labelBits;

    public SaveCatalogContinuation(ChatSessionManager chatSessionManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = chatSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return ChatSessionManager.saveCatalog(this.owner, null, null, false, this);
    }
}
