/*
 * Continuation holding a ChatSessionManager plus slots for a key, backend, file, version, body
 * bytes, JSON and retry count. s records the value it is given and sets bit 31 of labelBits. It
 * then calls ChatSessionManager.convertToPdf again with null and 0 arguments and itself last.
 */
package app.chat;

import org.json.JSONObject;

public final class RequestContinuation extends i5.c_2 {
    public ChatKey key;
    public ChatBackend cache;
    public FileRef2 file;
    public r5.v_2 version;
    public byte[] body;
    public JSONObject json;
    public int retries;
    public Object result;
    public int labelBits;
    public final ChatSessionManager owner;

    public RequestContinuation(ChatSessionManager controller, i5.c_2 continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return ChatSessionManager.convertToPdf(this.owner, null, null, null, 0, this);
    }
}
