/*
 * Keeps the state of a suspended ChatViewModel.syncChats call. Its fields hold the values that
 * must survive each suspension, and invokeSuspend resumes the call with this same object.
 */
package app.chat;

import i5.ContinuationImpl;
import java.util.List;

public final class ChatContinuation3 extends ContinuationImpl {
    public int step;
    public int count;
    public final ChatViewModel owner;
    public ApiClient request;
    public AccountState session;
    public ReaderState firstResult;
    public Computer chatList;
    public String text;
    public List items;
    public Object result;
    public int suspendFlags;

    public ChatContinuation3(ChatViewModel chatViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of suspendFlags marks this frame as resumed before syncChats is
        // re-entered with it.
        this.suspendFlags |= Integer.MIN_VALUE;
        return owner.syncChats(0, null, (ContinuationImpl) this);
    }
}
