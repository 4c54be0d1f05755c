/*
 * Continuation for ApiSession.pingService: s stores the resumed result in input, sets the top bit
 * of label while keeping its lower bits, and calls pingService again with itself.
 */
package app.chat;

import app.api.ApiSession;

public final class ProcessContinuation extends i5.c_2 {
    public final /* synthetic */ ApiSession source;
    public int label;
    public Object input;

    public ProcessContinuation(ApiSession apiSession, i5.c_2 continuationImpl) {
        super(continuationImpl);
        this.source = apiSession;
    }

    @Override
    public final Object s(Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.pingService(this);
    }
}
