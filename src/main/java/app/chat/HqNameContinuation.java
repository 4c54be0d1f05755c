/*
 * Holds suspension state for selectDevice. On resume it saves the result, marks re-entry by
 * setting the sign bit of flags, and calls selectDevice again with itself.
 */
package app.chat;

import coroutines.ContinuationImpl;

public final class HqNameContinuation extends ContinuationImpl {
    public final RelayApi owner;
    public Object result;
    public String name;
    public int flags;

    public HqNameContinuation(RelayApi relay, ContinuationImpl continuation) {
        super(continuation);
        owner = relay;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        flags |= Integer.MIN_VALUE;
        return owner.selectDevice(null, this);
    }
}
