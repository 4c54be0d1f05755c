/*
 * Keeps the suspended state of ChatRepository.submit. cachedFlag, cachedKey and cachedTime hold
 * values across suspension, while labelBits and result track resumption.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONException;

public final class FlagsContinuation extends ContinuationImpl {
    public int labelBits;
    public boolean cachedFlag;
    public String cachedKey;
    public long cachedTime;
    public Object result;
    public final ChatRepository owner;

    public FlagsContinuation(ChatRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws JSONException {
        this.result = result;
        // Sets the top bit of labelBits and re-enters submit with this object. The call passes
        // only nulls, zero and false, so everything submit needs must come from these fields.
        this.labelBits |= 0x80000000;
        return owner.submit(null, null, null, 0L, false, false, null, this);
    }
}
