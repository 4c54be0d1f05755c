/*
 * Holds a suspended RelayApi.forkChat call. On resumption it stores the result in value, sets
 * state's top bit and re-enters forkChat with null arguments and itself.
 */
package app.chat;

public final class ApiContinuation extends i5.ContinuationImpl {
    public Object value;
    public int state;
    public final RelayApi repository;

    public ApiContinuation(RelayApi relayApi, i5.ContinuationImpl completion) {
        super(completion);
        this.repository = relayApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ApiException {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.forkChat(null, null, null, this);
    }
}
