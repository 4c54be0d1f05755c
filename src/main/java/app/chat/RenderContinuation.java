/*
 * Keeps the suspended state of ChatRequestHandler.request; cachedText carries a string across
 * suspension, while labelBits and result track resumption.
 */
package app.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RenderContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public String cachedText;
    public final ChatRequestHandler owner;

    public RenderContinuation(ChatRequestHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= 0x80000000;
        // Sets the top bit of labelBits and re-enters request with four nulls and this object, so
        // request's inputs must come from this continuation.
        return owner.request(null, null, null, null, this);
    }
}
