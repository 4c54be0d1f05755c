/*
 * Continuation object for a suspended postJson call on FixtureRemoteApi. When resumed, it records
 * the result, sets the high bit of state and calls postJson again, passing itself.
 */
package app.chat;

import org.json.JSONObject;

public final class ResumableCall2 extends i5.c_2 {
    public int state;
    public Object result;
    public Status source;
    public JSONObject payload;
    public String tag;
    public final FixtureRemoteApi host;

    public ResumableCall2(FixtureRemoteApi engine, i5.c_2 continuation) {
        super(continuation);
        this.host = engine;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit of state while leaving the lower bits as
        // they were.
        this.state |= Integer.MIN_VALUE;
        return this.host.postJson(null, null, null, this);
    }
}
