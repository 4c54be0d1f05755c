/*
 * Holds a resume value, a label and working fields for NativeWatchManager.startWatch. s stores the
 * value, sets the label's top bit with Integer.MIN_VALUE, and calls startWatch again with this as
 * the continuation (its last argument) and null for the key and origin.
 */
package app.chat;

import org.json.JSONException;

public final class JsonSuspendContinuation extends i5.c_2 {
    public ChatKey source;
    public ChatSnapshot state;
    public String name;
    public Object result;
    public Object entry;
    public WatchTarget target;
    public WatchTarget cursor;
    public int label;
    public final NativeWatchManager owner;

    public JsonSuspendContinuation(NativeWatchManager nativeWatchManager, i5.c_2 continuation) {
        super(continuation);
        this.owner = nativeWatchManager;
    }

    @Override
    public final Object s(Object obj) throws JSONException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startWatch(null, null, this);
    }
}
