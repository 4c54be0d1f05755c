/*
 * Holds a suspended ChatSessionManager.prepareNewChat call. Nothing here writes target, zone,
 * source, token, from or count. On resumption it saves the result, sets state's top bit and calls
 * prepareNewChat with the manager, two nulls and itself.
 */
package app.chat;

public final class DataSyncContinuation extends i5.ContinuationImpl {
    public ChatKey target;
    public ChatBackend zone;
    public k6.a_2 source;
    public String token;
    public int from;
    public int count;
    public Object value;
    public final ChatSessionManager sync;
    public int state;

    public DataSyncContinuation(ChatSessionManager chatSessionManager, i5.ContinuationImpl completion) {
        super(completion);
        this.sync = chatSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return ChatSessionManager.prepareNewChat(this.sync, null, null, this);
    }
}
