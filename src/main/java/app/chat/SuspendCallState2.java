/*
 * Holds the saved locals and progress of a suspended ChatSendController.send call so the call can
 * pick up again once it is resumed. The many public fields carry values between suspension points,
 * and owner ties the state back to its controller. invokeSuspend is the re-entry point: it hands
 * control straight back to owner.send, passing this object as the continuation.
 */
package app.chat;

import java.util.List;

import org.json.JSONObject;

import i5.ContinuationImpl;

public final class SuspendCallState2 extends i5.ContinuationImpl {
    public Object previousResult;
    public Object resumeValue;
    public Submission primarySink;
    public Submission fallbackSink;
    public JSONObject payload;
    public String title;
    public JSONObject options;
    public long startTime;
    public long elapsedMillis;
    public long endTime;
    public ChatKey modelState;
    public boolean isReady;
    public boolean hasError;
    public boolean hasCache;
    public int index;
    public int flags;
    public int retryCount;
    public k6.a_2 callback;
    public int stage;
    public ChatBackend viewModel;
    public List items;
    public final ChatSendController owner;

    public SuspendCallState2(ChatSendController sender, ContinuationImpl completion) {
        super(completion);
        this.owner = sender;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // The sign bit of flags is set on every resumption, and send receives only placeholder
        // nulls, zeros and falses here, so its state has to come from this object's fields rather
        // than from the arguments.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.send(null, null, null, null, null, false, 0, 0L, false, null, false, null, this);
    }
}
