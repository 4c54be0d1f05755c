/*
 * Holds the state of RemoteSource.callClient while that call is suspended. client and result are
 * kept here, and s re-enters callClient with this object on resume.
 */
package app.chat;

import java.security.NoSuchAlgorithmException;

import org.json.JSONException;

public final class ClientCallContinuation extends i5.c_2 {
    public RemoteClient client;
    public Object result;
    public int label;
    public final RemoteSource source;

    public ClientCallContinuation(RemoteSource remoteSource, i5.c_2 continuation) {
        super(continuation);
        this.source = remoteSource;
    }

    @Override
    public final Object s(Object result) throws NoSuchAlgorithmException, JSONException {
        this.result = result;
        // Setting the top bit of label tells callClient it is resuming rather than starting fresh.
        this.label |= 0x80000000;
        return this.source.callClient(this);
    }
}
