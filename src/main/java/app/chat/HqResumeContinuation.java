/*
 * Holds suspension state for runUnsupported. On resume it stores the result, sets the sign bit of
 * resultFlags to mark re-entry, and calls runUnsupported again with this continuation.
 */
package app.chat;

import coroutines.ContinuationImpl;

public final class HqResumeContinuation extends ContinuationImpl {
    public final RelayApi owner;
    public Object result;
    public int resultFlags;

    public HqResumeContinuation(RelayApi relay, ContinuationImpl continuation) {
        super(continuation);
        owner = relay;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resultFlags |= Integer.MIN_VALUE;
        return owner.runUnsupported(null, null, this);
    }
}
