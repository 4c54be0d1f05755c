/*
 * Continuation frame for ChatViewModel.retry: s() saves the resumed value, sets the sign bit of
 * label, and calls retry again with null arguments and this frame.
 */
package app.chat;

public final class RetryContinuation2 extends i5.c_2 {
    public Object result;
    public int label;
    public final ChatViewModel owner;

    public RetryContinuation2(ChatViewModel owner, i5.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object s(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.retry(null, null, this);
    }
}
