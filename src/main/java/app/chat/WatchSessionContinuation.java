/*
 * Resume object for NativeWatchManager.getSessionForToken. invokeSuspend stores the resumed value
 * in result, sets the sign bit of labelBits and calls getSessionForToken again with null and this
 * object. target and source are not written here.
 */
package app.chat;

import i5.ContinuationImpl;

public final class WatchSessionContinuation extends ContinuationImpl {
    public WatchTarget target;
    public final NativeWatchManager owner;
    public WatchTarget source;
    public Object result;
    public int labelBits;

    public WatchSessionContinuation(NativeWatchManager nativeWatchManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = nativeWatchManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.getSessionForToken(null, this);
    }
}
