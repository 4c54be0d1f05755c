/*
 * Draws the reader UI inside a composition. invoke takes the composer as its first argument and
 * calls AppComposables.ReaderBar for modes 0 and 1 or AppUtils.ReaderPanel otherwise, forwarding
 * the stored reader state, view model and enabled flag.
 */
package app.chat;

import c5.Unit;
import q5.Function2;

public final class ResultCallback implements Function2 {
    public final int mode;
    public final ReaderState readerState;
    public final ChatViewModel chatViewModel;
    public final boolean enabled;

    /**
     * The caller chooses mode here; flags is not kept and has no effect on invoke.
     */
    public ResultCallback(ReaderState readerState, ChatViewModel chatViewModel, boolean enabled, int flags, int mode) {
        this.mode = mode;
        this.readerState = readerState;
        this.chatViewModel = chatViewModel;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        int mode = this.mode;
        t0.r_2 composer = (t0.r_2) obj;
        switch (mode) {
            case 0:
                // Modes 0 and 1 make the same call. Only the default branch differs, both in the
                // function it calls and in the constant it gives to t0.b_2.E.
                changed = t0.b_2.E(1);
                AppComposables.ReaderBar(this.readerState, this.chatViewModel, this.enabled, composer, changed);
                break;
            case 1:
                changed = t0.b_2.E(1);
                AppComposables.ReaderBar(this.readerState, this.chatViewModel, this.enabled, composer, changed);
                break;
            default:
                changed = t0.b_2.E(385);
                AppUtils.ReaderPanel(this.readerState, this.chatViewModel, this.enabled, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
