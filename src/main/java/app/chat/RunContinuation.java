/*
 * Continuation for ApiClient.fetchPdf: s stores the resumed result in input, sets the top bit of
 * label while keeping its lower bits, and calls fetchPdf again with itself and null or zero
 * arguments.
 */
package app.chat;

public final class RunContinuation extends i5.c_2 {
    public final /* synthetic */ ApiClient repo;
    public int label;
    public Object input;
    public Status outcome;

    public RunContinuation(ApiClient apiClient, i5.c_2 continuationImpl) {
        super(continuationImpl);
        this.repo = apiClient;
    }

    @Override
    public final Object s(Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return this.repo.fetchPdf(null, null, null, 0L, this);
    }
}
