/*
 * Supplies no-argument callbacks that each write one observable field of ViewModelState, chosen by
 * kind. They show or hide the dialog, settings, picker and copied notice; set loading; set or
 * clear sending; or, by default, clear the selected chat. Each call writes only that one value and
 * returns Unit.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetter implements Function0 {
    public final int kind;
    public final ViewModelState state;
    @Override public final Object invoke() {
        // Kinds 0 and 6 hide and show the dialog, 1 and 2 show and hide settings, and 5 and 9 the
        // picker. Kinds 7 and 8 do the same for the copied notice, and 4 and 10 set and clear
        // sending. Loading is only ever set to true here.
        switch (kind) {
                case 0: {
            state.showDialog.setValue(Boolean.FALSE);
    return Unit.INSTANCE;
                }
                case 1: {
            state.showSettings.setValue(Boolean.TRUE);
    return Unit.INSTANCE;
                }
                case 2: {
            state.showSettings.setValue(Boolean.FALSE);
    return Unit.INSTANCE;
                }
                case 3: {
            state.isLoading.setValue(Boolean.TRUE);
    return Unit.INSTANCE;
                }
                case 4: {
            state.isSending.setValue(Boolean.TRUE);
    return Unit.INSTANCE;
                }
                case 5: {
            state.showPicker.setValue(Boolean.TRUE);
    return Unit.INSTANCE;
                }
                case 6: {
            state.showDialog.setValue(Boolean.TRUE);
    return Unit.INSTANCE;
                }
                case 7: {
            state.showCopied.setValue(Boolean.TRUE);
    return Unit.INSTANCE;
                }
                case 8: {
            state.showCopied.setValue(Boolean.FALSE);
    return Unit.INSTANCE;
                }
                case 9: {
            state.showPicker.setValue(Boolean.FALSE);
    return Unit.INSTANCE;
                }
                case 10: {
            state.isSending.setValue(Boolean.FALSE);
    return Unit.INSTANCE;
                }
                default: {
            // Every kind above 10, and any negative kind, ends here and clears the selection to
            // null.
            state.selectedChat.setValue(null);
    return Unit.INSTANCE;
                }
        }
    }
    public FlagSetter(ViewModelState state, int kind) { this.kind = kind; this.state = state; }
}
