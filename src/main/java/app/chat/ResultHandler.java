/*
 * Dispatches a VoiceTermsStore callback by kind. Kind 0 treats the argument as a g5.c_2 and
 * returns VoiceTermsStore.sendEvent for the held Submission; any other kind hands the argument and
 * the Submission to the store's DraftInsertAdapter and returns c5.o_2.a.
 */
package app.chat;

public final class ResultHandler implements q5.c_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ VoiceTermsStore owner;
    public final /* synthetic */ Submission request;

    public /* synthetic */ ResultHandler(VoiceTermsStore voiceTermsStore, Submission attempt, int kind) {
        this.kind = kind;
        this.owner = voiceTermsStore;
        this.request = attempt;
    }

    @Override
    public final Object j(Object arg) {
        switch (this.kind) {
            case 0:
                g5.c_2 continuation = (g5.c_2) arg;
                VoiceTermsStore voiceTermsStore = this.owner;
                // getClass throws NullPointerException when owner is null, before sendEvent runs.
                voiceTermsStore.getClass();
                return VoiceTermsStore.sendEvent(voiceTermsStore, this.request, continuation);
            default:
                ((DraftInsertAdapter) this.owner.pattern).onResult((s4.a_2) arg, this.request);
                return c5.o_2.a;
        }
    }
}
