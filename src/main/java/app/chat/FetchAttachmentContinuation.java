/*
 * Resumption frame for ChatSessionManager.fetchAttachment that keeps tag, cacheKey, entry and the
 * resumed value. invokeSuspend stores the value, sets the sign bit of state and re-enters
 * fetchAttachment with itself.
 */
package app.chat;

import i5.ContinuationImpl;

public final class FetchAttachmentContinuation extends ContinuationImpl {
    public String tag;
    public ChatKey cacheKey;
    public ChatBackend entry;
    public Object result;
    public int state;
    public final ChatSessionManager owner;

    public FetchAttachmentContinuation(ChatSessionManager chatSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = chatSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchAttachment(null, null, this);
    }
}
