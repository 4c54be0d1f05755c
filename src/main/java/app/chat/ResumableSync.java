/*
 * Continuation frame for AppUtils.syncFixtureFiles that keeps state and repository across a
 * suspension; on resume it stores the result, sets the sign bit of label, and calls
 * syncFixtureFiles again with null for the first two arguments and itself as continuation.
 */
package app.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableSync extends ContinuationImpl {
    public t0.w0_2 state;
    public app.api.FixtureFiles repository;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag that this continuation is being resumed
        this.label |= Integer.MIN_VALUE;
        return AppUtils.syncFixtureFiles(null, null, this);
    }

    public ResumableSync(Continuation continuation) {
        super(continuation);
    }
}
