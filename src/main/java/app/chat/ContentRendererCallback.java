/*
 * Composable content lambda for dialogs and sheets over a chat. kind picks the composable to draw,
 * and it is always given the captured ReaderState, ChatViewModel and onDone callback. Kinds 0 to 3
 * render unconditionally with fixed changed values. Kind 4 and the default first ask the composer
 * whether to render at all.
 */
package app.chat;

import c5.Unit;
import q5.Function0;
import q5.Function2;

public final class ContentRendererCallback implements Function2 {
    public final int kind;
    public final ReaderState chatState;
    public final ChatViewModel viewModel;
    public final Function0 onDone;

    public ContentRendererCallback(ReaderState chatState, ChatViewModel viewModel, Function0 onDone, int kind) {
        this.kind = kind;
        this.chatState = chatState;
        this.viewModel = viewModel;
        this.onDone = onDone;
    }

    @Override // q5.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                t0.r_2 sm = (t0.r_2) composerArg;
                ((Integer) changedArg).intValue();
                // The delete-account dialog gets a fixed value of 385 through E, while kinds 1 to
                // 3 get E(1).
                AppComposables.DeleteAccountDialog(this.chatState, this.viewModel, this.onDone, sm, t0.b_2.E(385));
                break;
            case 1:
                t0.r_2 composer = (t0.r_2) composerArg;
                ((Integer) changedArg).intValue();
                ApprovalContent.SearchMessagesSheet(this.chatState, this.viewModel, this.onDone, composer, t0.b_2.E(1));
                break;
            case 2:
                t0.r_2 composer2 = (t0.r_2) composerArg;
                ((Integer) changedArg).intValue();
                ChatUi.chatHeader(this.chatState, this.viewModel, this.onDone, composer2, t0.b_2.E(1));
                break;
            case 3:
                t0.r_2 contextRow = (t0.r_2) composerArg;
                ((Integer) changedArg).intValue();
                AppUtils.showJobSheet(this.chatState, this.viewModel, this.onDone, contextRow, t0.b_2.E(1));
                break;
            case 4:
                t0.r_2 composer3 = (t0.r_2) composerArg;
                int it = ((Integer) changedArg).intValue();
                // The composer's R receives bit 0 of the changed value and whether its low two
                // bits differ from 2. A value of 2 gives (0, false) and a value of 3 gives (1,
                // true).
                if (composer3.R(it & 1, (it & 3) != 2)) {
                    ChatUi.conversationItemMenu(this.chatState, this.viewModel, this.onDone, null, composer3, 0);
                    break;
                } else {
                    // When R returns false, U is called and the menu is not drawn.
                    composer3.U();
                    break;
                }
            default:
                t0.r_2 composer4 = (t0.r_2) composerArg;
                int it2 = ((Integer) changedArg).intValue();
                if (composer4.R(it2 & 1, (it2 & 3) != 2)) {
                    ChatUi.conversationItemMenu(this.chatState, this.viewModel, this.onDone, null, composer4, 0);
                    break;
                } else {
                    composer4.U();
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * The flags parameter is accepted but not stored, so this constructor behaves like the
     * four-argument one.
     */
    public ContentRendererCallback(ReaderState chatState, ChatViewModel viewModel, Function0 onDone, int flags, int kind) {
        this.kind = kind;
        this.chatState = chatState;
        this.viewModel = viewModel;
        this.onDone = onDone;
    }
}
