/*
 * Resume holder for ChatViewModel.loadSourceIds. On resume it keeps the result, sets the top bit
 * of state and re-enters loadSourceIds with two null arguments and itself.
 */
package app.chat;

public final class LoadSourceIdsContinuation extends i5.ContinuationImpl {
    public final ChatViewModel owner;
    public int state;
    public Object result;

    public LoadSourceIdsContinuation(ChatViewModel owner, i5.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;

        this.state |= Integer.MIN_VALUE;

        return this.owner.loadSourceIds(null, null, this);
    }
}
