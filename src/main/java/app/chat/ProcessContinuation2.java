/*
 * Holds a suspended VoiceServiceController.stop call. On resumption it stores the result in value,
 * sets the top bit of state and calls stop again with itself.
 */
package app.chat;

public final class ProcessContinuation2 extends i5.ContinuationImpl {
    public Object value;
    public int state;
    public final VoiceServiceController owner;

    public ProcessContinuation2(VoiceServiceController voiceServiceController, i5.ContinuationImpl completion) {
        super(completion);
        this.owner = voiceServiceController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.stop(this);
    }
}
