/*
 * Resume point for ChatViewModel.openLink: s saves the incoming value in pendingResult, sets the
 * top bit of state and calls openLink(0, false, this), handing back the label, result, count and
 * pendingState kept here. openLink is restoreSession (its locals: the saved session, its URL, the
 * fromLogin flag and the generation; ChatSessionStep kind 4 runs it).
 */
package app.chat;

public final class LoadContinuation2 extends i5.c_2 {
	public int state;
	public SavedSession result;
	public String label;
	public boolean pendingState;
	public int count;
	public Object pendingResult;
	public final ChatViewModel repository;

	public LoadContinuation2(ChatViewModel chatViewModel, i5.c_2 continuation) {
		super(continuation);
		this.repository = chatViewModel;
	}

	@Override
	public final Object s(Object obj) {
		this.pendingResult = obj;
		this.state |= Integer.MIN_VALUE;
		return this.repository.restoreSession(0, false, this);
	}
}
