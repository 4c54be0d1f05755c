/*
 * Continuation for MessageRepository.fetch that also carries items and title fields; s saves the
 * resumed value, sets the sign bit of label and re-enters fetch with null and false arguments plus
 * this object.
 */
package app;

import java.util.List;

public final class FetchContinuation extends i5.c_2 {
    public final MessageRepository owner;
    public Object result;
    public int label;
    public List items;
    public String title;

    public FetchContinuation(MessageRepository owner, i5.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, null, null, null, null, null, false, this);
    }
}
