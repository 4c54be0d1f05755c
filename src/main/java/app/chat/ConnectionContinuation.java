/*
 * Keeps the state of a suspended ChatSessionManager.findPdfItem call; the connection, tag and
 * scope fields carry values across suspensions.
 */
package app.chat;

import i5.ContinuationImpl;

public final class ConnectionContinuation extends ContinuationImpl {
    public ChatSessionManager connection;
    public String tag;
    public ChatKey scope;

    public Object data;
    public int suspendFlags;
    public final ChatSessionManager owner;

    public ConnectionContinuation(ChatSessionManager chatSessionManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = chatSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        // The three leading arguments are null on resume. Only this frame, holding the stored
        // result and the marked flag, is passed along.
        return owner.findPdfItem(null, null, null, this);
    }
}
