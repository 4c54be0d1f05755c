/*
 * Holds the resume value and flags for a suspended ChatSessionManager.saveWorkspace call. On
 * resume it stores the value, sets the top bit of resultFlags and calls saveWorkspace again with
 * itself, passing null, null and false for the other arguments.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.json.JSONObject;

public final class RwContinuation2 extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public final ChatSessionManager owner;
    public SessionKey scope;
    public k6.a_2 state;
    public JSONObject json;
    public int resultFlags;
    public int index;

    public RwContinuation2(ChatSessionManager chatSessionManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = chatSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= -2147483648;
        return this.owner.saveWorkspace(null, null, false, this);
    }
}
