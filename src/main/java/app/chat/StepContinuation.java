/*
 * Resumption state for VoiceServiceController.release. s stores the resumed value, sets label's
 * top bit, and calls release again with this object.
 */
package app.chat;

public final class StepContinuation extends i5.c_2 {

    public final VoiceServiceController this$0;
    public Object result;
    public int label;

    public StepContinuation(VoiceServiceController voiceServiceController, i5.c_2 continuation) {
        super(continuation);
        this.this$0 = voiceServiceController;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.release(this);
    }
}
