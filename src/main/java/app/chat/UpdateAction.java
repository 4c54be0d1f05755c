/*
 * Zero-argument action that clears the sending flag and then adds a Chat to the controller. Kind 0
 * builds one from the session's parent fields, and any other kind adds a copy of the session
 * again. In both, when z5.g_2.A holds for the app name, the UI state's app is used instead.
 */
package app.chat;

import c5.Unit;
import q5.Function0;

public final class UpdateAction implements Function0 {
    public final ChatViewModel controller;
    public final int kind;
    public final Chat session;
    public final ViewModelState store;
    public final ReaderState uiState;

    public UpdateAction(ViewModelState viewModelState, ChatViewModel chatViewModel, Chat chat, ReaderState readerState, int i) {
        this.kind = i;
        this.store = viewModelState;
        this.controller = chatViewModel;
        this.session = chat;
        this.uiState = readerState;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            this.store.isSending.setValue(Boolean.FALSE);
            Chat chat = this.session;
            String app = chat.app;
            if (z5.g_2.A(app)) {
                app = this.uiState.app;
            }
            // The copy takes its title from uiState.chat, so uiState.chat must be non-null for
            // this kind or a NullPointerException is thrown.
            this.controller.addChat(Chat.copy(chat, null, app, null, null, this.uiState.chat.title, null, 0, 0, 0L, null, null, 0, null, 2096095));
        } else {
            this.store.isSending.setValue(Boolean.FALSE);
            Chat chat2 = this.session;
            String parent = chat2.parent;
            String parentTitle = chat2.parentTitle;
            String parentApp = chat2.parentApp;
            if (z5.g_2.A(parentApp)) {
                parentApp = this.uiState.app;
            }
            // Only the parent's id, title and app come from the session; all the other constructor
            // arguments are fixed values.
            this.controller.addChat(new Chat(parent, parentTitle, null, null, null, parentApp, 0L, null, null, null, null, 0, 2097116));
        }
        return Unit.a;
    }
}
