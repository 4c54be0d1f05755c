/*
 * Holds a suspended ApiSession.readLastLogin call. Nothing here writes name. On resumption it
 * saves the result, sets state's top bit and calls readLastLogin with null and itself.
 */
package app.chat;

import app.api.ApiSession;

public final class FetchContinuation2 extends i5.ContinuationImpl {
    public String name;
    public Object value;
    public int state;
    public final ApiSession service;

    public FetchContinuation2(ApiSession apiSession, i5.ContinuationImpl completion) {
        super(completion);
        this.service = apiSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.service.readLastLogin(null, this);
    }
}
