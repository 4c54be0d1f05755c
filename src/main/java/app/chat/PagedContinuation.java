/*
 * Keeps the suspended state of ChatViewModel.loadPage. pageIndex, cursor and pageSize hold values
 * across suspension, while labelBits and result track resumption.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagedContinuation extends ContinuationImpl {
    public int labelBits;
    public int pageIndex;
    public Object result;
    public String cursor;
    public int pageSize;
    public final ChatViewModel owner;

    public PagedContinuation(ChatViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of labelBits and re-enters loadPage with 0 and null plus this object,
        // so the real paging position must come from these fields.
        this.labelBits |= 0x80000000;
        return owner.loadPage(0, null, this);
    }
}
