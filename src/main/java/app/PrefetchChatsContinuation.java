/*
 * Continuation for MenuEntry.prefetchChats: s saves the resumed value in result, sets the sign bit
 * of label and calls prefetchChats again with this object.
 */
package app;

import app.chat.ChatViewModel;

public final class PrefetchChatsContinuation extends i5.c_2 {
    // MenuEntry is ChatViewModel; its prefetchChats is the private pollChats (Kotlin's static
    // access$ form, hence the owner as first argument).
    public final ChatViewModel owner;
    public Object result;
    public int label;

    public PrefetchChatsContinuation(ChatViewModel owner, i5.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.prefetchChats(this);
    }
}
