/*
 * Holds a suspended ChatViewModel.loadChatPage call. Nothing here writes page, reverse, owner
 * or cursor. On resumption it saves the result, sets state's top bit and re-enters the loader with
 * 0, false and itself.
 */
package app.chat;

public final class LoadContinuation3 extends i5.ContinuationImpl {
    public int page;
    public boolean reverse;
    public ReaderState owner;
    public Computer cursor;
    public Object value;
    public int state;
    public final ChatViewModel loader;

    public LoadContinuation3(ChatViewModel chatViewModel, i5.ContinuationImpl completion) {
        super(completion);
        this.loader = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.loader.loadChatPage(0, false, this);
    }
}
