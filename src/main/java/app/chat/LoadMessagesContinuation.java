/*
 * Continuation that resumes ApprovalContent.awaitSettings. It saves the resumed value in item and
 * sets the top bit of page before calling back in with a null first argument.
 */
package app.chat;

import g5.Continuation;
import i5.ContinuationImpl;

public final class LoadMessagesContinuation extends ContinuationImpl {
    public x.s_2 state;
    public int input;
    public Object item;
    public int page;

    public LoadMessagesContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.item = result;
        this.page |= Integer.MIN_VALUE;
        return ApprovalContent.awaitSettings(null, this);
    }
}
