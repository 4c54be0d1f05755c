/*
 * Continuation frame for the suspending ApiSession.checkServiceMoved; on resume it stores the
 * result, sets the sign bit of label, and calls checkServiceMoved again with itself so it can
 * continue from its saved label.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public Object result;
    public int label;
    public final app.api.ApiSession source;

    public ResumableCall(app.api.ApiSession apiSession, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.source = apiSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag that this continuation is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.source.checkServiceMoved(this);
    }
}
