/*
 * Keeps state for ChatViewModel.clearCache: s saves the result, sets label's sign bit and calls
 * clearCache(0, null, null, this), with itself as the only context.
 */
package app.chat;

public final class StateContinuation extends i5.c_2 {
    public Object result;
    public int label;
    public final ChatViewModel owner;
    public int step;
    public String text;
    public ReaderState message;

    public StateContinuation(ChatViewModel owner, i5.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.clearCache(0, null, null, this);
    }
}
