/*
 * Resumes ApiClient.send after a suspension. It stores the value it was resumed with, sets the
 * high bit of label and calls send again with this frame in place of fresh arguments.
 */
package app.chat;

import java.security.NoSuchAlgorithmException;

import org.json.JSONException;

public final class SuspendingCall extends i5.c_2 {
    public String savedText;
    public Object result;
    public int label;
    public final ApiClient owner;

    public SuspendingCall(ApiClient owner, i5.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) throws NoSuchAlgorithmException, JSONException {
        this.result = result;
        label |= 0x80000000;
        // Passes null as the first argument, so the call relies on this frame's saved fields for
        // its state.
        return owner.send(null, this);
    }
}
