/*
 * Continuation frame for FixtureRemoteApi.handleRequest, whose fields keep that call's values
 * across suspension. s stores the resumed value, sets the sign bit of stateBits, and re-enters
 * handleRequest with null arguments and this frame.
 */
package app.chat;

import java.util.Map;

import org.json.JSONObject;

public final class RouteContinuation extends i5.c_2 {
    public String cursor;
    public String requestId;
    public Map params;
    public JSONObject payload;
    public Object result;
    public int stateBits;
    public final FixtureRemoteApi owner;

    public RouteContinuation(FixtureRemoteApi fixtureRemoteApi, g5.c_2 continuation) {
        super(continuation);
        this.owner = fixtureRemoteApi;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.handleRequest(null, null, null, null, this);
    }
}
