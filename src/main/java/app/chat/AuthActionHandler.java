/*
 * Runs one of nine fixed actions on a ChatViewModel and a shared t0.w0_2 state holder, selected by
 * kind, and always returns c5.o_2.a. Each action writes a new value into state, dispatches a task
 * built from the view model, or does both. The type held in state depends on kind: Boolean for 0,
 * AuthAction for 1 and 2, ReadingFollowState for 3, String for 4, 6, 7 and the default, and ChatKey for
 * 5.
 */
package app.chat;

public final class AuthActionHandler implements q5.a_2 {
    public final t0.w0_2 state;
    public final ChatViewModel viewModel;
    public final int kind;

    public AuthActionHandler(ChatViewModel viewModel, t0.w0_2 state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    /** Kinds 28 and 29 (the settings card's archived chats and usage rows) need no view model. */
    public AuthActionHandler(t0.w0_2 state, int kind) {
        this(null, state, kind);
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                state.setValue(Boolean.FALSE);
                viewModel.dispatch(new RefreshTask(viewModel, null));
                return c5.o_2.a;
            case 1:
                // The error is cleared before state switches to Forgot; kind 2 does the same for
                // Register.
                viewModel.clearError();
                state.setValue(AuthAction.Forgot);
                return c5.o_2.a;
            case 2:
                viewModel.clearError();
                state.setValue(AuthAction.Register);
                return c5.o_2.a;
            case 3:
                // The current value must be a ReadingFollowState: the cast throws on another type and
                // getClass throws on null. Only then is it replaced with ReadingFollowState(true, false)
                // and step 3 dispatched.
                t0.w0_2 stateRelay = state;
                ((ReadingFollowState) stateRelay.getValue()).getClass();
                stateRelay.setValue(new ReadingFollowState(true, false));
                viewModel.dispatch(new ChatSessionStep(viewModel, null, 3));
                return c5.o_2.a;
            case 4:
                String query = (String) state.getValue();
                r5.k_2.f(query, "query");
                viewModel.dispatch(new SearchRequest(viewModel, query, false, null));
                return c5.o_2.a;
            case 5:
                // Reads the chat key from the workspace store's current WorkspaceState and copies
                // it into state.
                ChatKey sessionKey = ((WorkspaceState) this.viewModel.deviceController.stateView.getValue()).key;
                this.state.setValue(sessionKey);
                return c5.o_2.a;
            case 6:
                String searchText = (String) state.getValue();
                // Unlike kind 4, this calls search on the view model directly instead of
                // dispatching a SearchRequest.
                viewModel.search(searchText);
                return c5.o_2.a;
            case 7:
                String text = (String) state.getValue();
                r5.k_2.f(text, "value");
                // A fixed Chinese message goes with the text into ChatCreation. It says the
                // service can't be reached and asks the user to check the address and network.
                viewModel.dispatch(new ChatCreation(viewModel, text, "连不上这个服务，请检查地址和网络后重试。", null));
                return c5.o_2.a;
            case 28:
            case 29:
                // Kind 28 shows the archived chats page, kind 29 the usage page.
                state.setValue(Boolean.TRUE);
                return c5.o_2.a;
            // Any kind outside 0 to 7 lands here. It clears the error, then writes a fixed Chinese
            // label meaning "change password" into state.
            default:
                viewModel.clearError();
                state.setValue("修改密码");
                return c5.o_2.a;
        }
    }
}
