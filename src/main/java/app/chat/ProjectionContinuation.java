/*
 * Keeps the values of ChatViewModel.connectSite across a suspension: retries, index, site,
 * address, onDone, token and client. s re-enters connectSite with this object when it resumes.
 */
package app.chat;

public final class ProjectionContinuation extends i5.c_2 {
    public int retries;
    public int index;
    public Site site;
    public String address;
    public q5.a_2 onDone;
    public String token;
    public ApiClient client;
    public Object result;
    public int label;
    public final ChatViewModel viewModel;

    public ProjectionContinuation(ChatViewModel chatViewModel, i5.c_2 continuation) {
        super(continuation);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // The top bit of label marks the call as a resumption rather than a fresh start.
        this.label |= 0x80000000;
        return this.viewModel.connectSite(0, null, null, null, null, this);
    }
}
