/*
 * Keeps state for PendingTaskDispatcher.process: s saves the result, sets label's sign bit and
 * calls process(null, this); the store, iterator, flag, index and item fields are not touched
 * here.
 */
package app.chat;

import java.util.Iterator;

public final class IteratorContinuation extends i5.c_2 {
    public Object result;
    public int label;
    public final PendingTaskDispatcher owner;
    public ChatSendController store;
    public Iterator iterator;
    public boolean flag;
    public int index;
    public ChatBackend item;

    public IteratorContinuation(PendingTaskDispatcher owner, g5.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
