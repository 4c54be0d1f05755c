/*
 * Keeps state for VoiceTermsStore.syncRegistration: s records the result, sets label's sign bit
 * and re-enters syncRegistration with itself, so its NoSuchAlgorithmException or JSONException
 * reaches the caller.
 */
package app.chat;

import java.security.NoSuchAlgorithmException;

import org.json.JSONException;

public final class SignContinuation extends i5.c_2 {
    public Object result;
    public int label;
    public final VoiceTermsStore signer;
    public ChatBackend key;

    public SignContinuation(VoiceTermsStore signer, i5.c_2 completion) {
        super(completion);
        this.signer = signer;
    }

    @Override
    public final Object s(Object $result) throws NoSuchAlgorithmException, JSONException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.signer.syncRegistration(this);
    }
}
