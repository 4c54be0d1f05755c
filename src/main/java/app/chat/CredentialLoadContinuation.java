/*
 * Holds the account, store, callback, origin and token of ChatRepository.syncSubmissionStatus while
 * that call is suspended. s sets the top bit of label and re-enters syncSubmissionStatus with this
 * object.
 */
package app.chat;

public final class CredentialLoadContinuation extends i5.c_2 {
    public ChatRepository2 account;
    public CredentialStore store;
    public q5.e_2 callback;
    public String origin;
    public String token;
    public Object result;
    public int label;

    public CredentialLoadContinuation(g5.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return ChatRepository.syncSubmissionStatus(null, null, null, this);
    }
}
