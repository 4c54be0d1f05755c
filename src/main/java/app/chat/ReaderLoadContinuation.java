/*
 * Saved frame for ChatViewModel.connect: step and the other fields keep its locals
 * across suspensions, and invokeSuspend stores the result, sets the top bit of resumeState and
 * calls connect(0, this) so it continues from these fields.
 */
package app.chat;

import java.util.List;

public final class ReaderLoadContinuation extends i5.ContinuationImpl {
    public int step;
    public List messages;
    public ChatBackend chatPage;
    public Computer chatRecord;
    public String chatTitle;
    public SavedSession chatCache;
    public Object result;
    public int resumeState;
    public final ChatViewModel viewModel;

    public ReaderLoadContinuation(ChatViewModel viewModel, i5.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return this.viewModel.connect(0, this);
    }
}
