/*
 * Carries ApiClient.fetch across a suspension: invokeSuspend saves the delivered result, sets the
 * sign bit of state and re-enters fetch with this object and a null first argument.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public String tag;
    public final ApiClient owner;
    public int state;
    public Object result;

    public FetchContinuation(ApiClient apiClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ApiException {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
