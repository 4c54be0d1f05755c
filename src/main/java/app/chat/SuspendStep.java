/*
 * Continuation frame for FixtureRemoteApi.forkChat: s() saves the resumed result, sets the sign
 * bit of flags, and calls forkChat again with null arguments and this frame.
 */
package app.chat;

import org.json.JSONException;
import org.json.JSONObject;

public final class SuspendStep extends i5.c_2 {
    public final FixtureRemoteApi owner;
    public Object result;
    public int flags;
    public JSONObject payload;
    public String errorText;

    public SuspendStep(FixtureRemoteApi owner, i5.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) throws JSONException {
        this.result = result;
        flags |= Integer.MIN_VALUE;
        return owner.forkChat(null, null, null, this);
    }
}
