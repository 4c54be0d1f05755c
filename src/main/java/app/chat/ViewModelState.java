/*
 * Holds the observable UI state for one chat screen. Every flag starts false and selectedChat
 * starts null. contentRenderer is a mutable field read at call time by ActionCallback2 case 4.
 */
package app.chat;

import q5.Function2;

public final class ViewModelState {
    public final t0.e1_2 isLoading = t0.b_2.u(Boolean.FALSE);
    public final t0.e1_2 isSending = t0.b_2.u(Boolean.FALSE);
    public final t0.e1_2 showDialog = t0.b_2.u(Boolean.FALSE);
    public final t0.e1_2 showSettings = t0.b_2.u(Boolean.FALSE);
    public final t0.e1_2 showCopied = t0.b_2.u(Boolean.FALSE);
    public final t0.e1_2 showPicker = t0.b_2.u(Boolean.FALSE);
    public final t0.e1_2 selectedChat = t0.b_2.u(null);
    public Function2 contentRenderer = new ScreenActionHandler(3);
}
