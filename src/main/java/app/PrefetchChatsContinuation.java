/*
 * Continuation for MenuEntry.prefetchChats: s saves the resumed value in result, sets the sign bit
 * of label and calls prefetchChats again with this object.
 */
package app;

public final class PrefetchChatsContinuation extends i5.c_2 {
    public final MenuEntry owner;
    public Object result;
    public int label;

    public PrefetchChatsContinuation(MenuEntry owner, i5.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MenuEntry.prefetchChats(this.owner, this);
    }
}
