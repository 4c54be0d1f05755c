/*
 * Resumption frame for ApiClient.postJson. It keeps label, json and the last resumed value between
 * suspensions. invokeSuspend sets the sign bit of state and then hands itself back to postJson.
 */
package app.chat;

import i5.ContinuationImpl;
import org.json.JSONObject;

public final class PostJsonContinuation extends ContinuationImpl {
    public String label;
    public JSONObject json;
    public Object result;
    public int state;
    public final ApiClient owner;

    public PostJsonContinuation(ApiClient apiClient, ContinuationImpl continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.postJson(null, null, null, this);
    }
}
