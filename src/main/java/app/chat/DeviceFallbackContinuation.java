/*
 * Resumption frame for ApiClient.withDeviceFallback that holds label, source, flag and the resumed
 * value. invokeSuspend records the value, sets the sign bit of state and re-enters
 * withDeviceFallback with itself as the continuation.
 */
package app.chat;

import i5.ContinuationImpl;

public final class DeviceFallbackContinuation extends ContinuationImpl {
    public String label;
    public i5.j_2 source;
    public boolean flag;
    public Object result;
    public int state;
    public final ApiClient owner;

    public DeviceFallbackContinuation(ApiClient apiClient, ContinuationImpl continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.withDeviceFallback(null, false, null, null, this);
    }
}
