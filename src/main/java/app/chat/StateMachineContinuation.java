/*
 * Resumes RelayApi.sendRequest: invokeSuspend stores the result, sets label's sign bit, and calls
 * sendRequest again with this continuation and placeholder arguments.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RelayApi owner;

    public StateMachineContinuation(RelayApi owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendRequest(null, null, false, this);
    }
}
