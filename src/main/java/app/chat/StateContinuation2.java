/*
 * Holds the saved locals and resume point of NativeWatchManager.checkWatchStatus across
 * suspensions, and re-enters that method when resumed.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of NativeWatchManager.checkWatchStatus
public final class StateContinuation2 extends ContinuationImpl {

    public ChatSnapshot mutex;

    public WatchTarget current;
    public WatchTarget next;

    public Object result;
    public Object value;
    public int label;

    public final NativeWatchManager owner;

    public StateContinuation2(final NativeWatchManager owner, final ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, which lets checkWatchStatus recognise and reuse
        // this object instead of wrapping it in a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkWatchStatus(this);
    }
}
