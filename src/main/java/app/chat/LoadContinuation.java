/*
 * Resumes ApiClient.load after a suspension by saving the result, setting the sign bit of state
 * and calling load again with this object and null for the other four arguments.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final ApiClient owner;
    public int state;
    public Object result;

    public LoadContinuation(ApiClient apiClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(null, null, null, null, this);
    }
}
