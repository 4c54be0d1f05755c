/*
 * Holds one of three deferred actions, picked by the mode that each constructor sets, and runs it
 * when invoke is called. The seven Object fields are filled in a different order and with
 * different types per constructor, and invoke casts them back to match its mode. Mode 0 asks
 * ChatViewModel.login for a Forgot or Resend auth action. Mode 1 passes a ResetStateTask and four
 * states to AppUtils.launchAction. Mode 2 asks a RequestController to open a floating panel below
 * the start of a chat row.
 */
package app.chat;

import b6.CoroutineScope;
import c5.Unit;
import q5.Function0;
import t0.MutableState;

public final class ChatAction implements Function0 {
    /**
     * Only 0, 1 and 2 are ever assigned, one per constructor; invoke's default branch serves mode
     * 2.
     */
    public final int mode;
    public final Object owner;
    public final Object anchor;
    public final Object label;
    public final boolean flag;
    public final Object handlers;
    public final Object controller;
    public final Object extra;

    public ChatAction(RequestController requestController, ChatRow chatRow, String edit, boolean flag, InputHandlers inputHandlers, ChatViewModel chatViewModel, AgentCatalogSnapshot catalogSnapshot) {
        this.mode = 2;
        this.owner = requestController;
        this.anchor = chatRow;
        this.label = edit;
        this.flag = flag;
        this.handlers = inputHandlers;
        this.controller = chatViewModel;
        this.extra = catalogSnapshot;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ReaderState readerState = (ReaderState) this.owner;
                // While readerState.busy is true nothing is sent, so a repeated tap during a
                // pending request does not call login again.
                if (!readerState.busy) {
                    ChatViewModel chatViewModel = (ChatViewModel) this.controller;
                    // flag true selects Forgot and false selects Resend; for example, the mode 0
                    // constructor called with forgot = false yields Resend.
                    AuthAction authAction = this.flag ? AuthAction.Forgot : AuthAction.Resend;
                    String email = (String) this.label;
                    MutableState mutableState = (MutableState) this.anchor;
                    // The two handlers share the anchor state: the refused handler also gets extra
                    // (a t0.c1_2), and PlayerAction also gets the handlers state.
                    chatViewModel.login(authAction, email, "", "", new CodeSentCallback(mutableState, (t0.c1_2) this.extra, 0), new PlayerAction(mutableState, (MutableState) this.handlers, 0));
                }
                return Unit.INSTANCE;
            case 1:
                ResetStateTask resetStateTask = new ResetStateTask((q5.f_2) this.owner, (MutableState) this.anchor, 1);
                AppUtils.launchAction(this.flag, (CoroutineScope) this.controller, (MutableState) this.handlers, (MutableState) this.label, (MutableState) this.extra, resetStateTask);
                return Unit.INSTANCE;
            default:
                RequestController requestController = (RequestController) this.owner;
                // With a null controller no panel is submitted, but invoke still returns Unit.
                if (requestController != null) {
                    // In this mode label carries the edit string, and it is handed on with the
                    // handlers, view model, catalog snapshot and flag to QuestionComposables built
                    // with 3.
                    requestController.submitRequest(new FloatingPanelSpec(((ChatRow) this.anchor).bounds(), HitPosition.BelowStart, "添加附件或引用", 240, false, 0.0F, new b1.d_2(380077904, new QuestionComposables(3, (String) this.label, (InputHandlers) this.handlers, (ChatViewModel) this.controller, (AgentCatalogSnapshot) this.extra, this.flag), true), 112));
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 1 constructor: here label and extra hold MutableState values rather than a String and a
     * catalog, and controller holds the coroutine scope.
     */
    public ChatAction(q5.f_2 callback, MutableState mutableState, boolean flag, CoroutineScope coroutineScope, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.mode = 1;
        this.owner = callback;
        this.anchor = mutableState;
        this.flag = flag;
        this.controller = coroutineScope;
        this.handlers = mutableState2;
        this.label = mutableState3;
        this.extra = mutableState4;
    }

    /**
     * Mode 0 constructor: anchor holds the edit state, extra the t0.c1_2 refused state and
     * handlers the input state.
     */
    public ChatAction(ReaderState readerState, ChatViewModel chatViewModel, boolean forgot, String email, MutableState edit, t0.c1_2 refusedState, MutableState inputState) {
        this.mode = 0;
        this.owner = readerState;
        this.controller = chatViewModel;
        this.flag = forgot;
        this.label = email;
        this.anchor = edit;
        this.extra = refusedState;
        this.handlers = inputState;
    }
}
