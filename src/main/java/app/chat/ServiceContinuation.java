/*
 * Resumption state for VoiceTermsStore.sendEvent, keeping service and session across suspension. s
 * stores the resumed value, sets label's top bit, and re-enters sendEvent with null and this
 * object.
 */
package app.chat;

public final class ServiceContinuation extends i5.c_2 {

    public final VoiceTermsStore this$0;
    public VoiceTermsStore service;
    public Submission session;
    public Object result;
    public int label;

    public ServiceContinuation(VoiceTermsStore voiceTermsStore, g5.c_2 continuation) {
        super(continuation);
        this.this$0 = voiceTermsStore;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return VoiceTermsStore.sendEvent(this.this$0, null, this);
    }
}
