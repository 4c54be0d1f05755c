/*
 * Provides two small Compose bodies as a Function2, picked by mode. Mode 0 calls q0.b2_2.d with an
 * AuthActionHandler click action and ControlParser.iconButtonContent. Any other mode draws
 * ChatScreen for the ReaderState held in navState, followed by ChatScreenExtras. Both share the
 * session and navState fields and emit nothing when composer.R returns false.
 */
package app.chat;

import com.prisalin.teleply.MainActivity;

public final class ScreenContent implements q5.Function2 {
    public final  int mode;
    public final ChatViewModel session;
    public final t0.w0_2 navState;

    public ScreenContent(ChatViewModel session, t0.w0_2 navState, int mode1) {
        this.mode = mode1;
        this.session = session;
        this.navState = navState;
    }


    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        int i = this.mode;
        c5.Unit unit = c5.Unit.INSTANCE;
        final t0.w0_2 mutableState = this.navState;
        final ChatViewModel chatViewModel = this.session;
        switch (i) {
            case 0:
                t0.r_2 composer = (t0.r_2) obj;
                // For example, obj2 = 2 gives 2 & 3 = 2, so the second argument is false and
                // composer.U() runs instead.
                if (composer.R(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    boolean changed = composer.h(chatViewModel);
                    Object O = composer.O();
                    // The handler is rebuilt only when chatViewModel changes or nothing is stored
                    // yet; navState is passed in but is not a key.
                    if (changed || O == t0.n_2.a) {
                        O = new AuthActionHandler(chatViewModel, mutableState, 0);
                        composer.k0(O);
                    }
                    q0.b2_2.d((q5.Function0) O, null, false, null, null, null, ControlParser.iconButtonContent, composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return unit;
            default:
                t0.r_2 composer2 = (t0.r_2) obj;
                int i2 = MainActivity.instanceCount;
                if (composer2.R(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // The state is read on every invoke, so each pass draws the latest ReaderState
                    // held in navState.
                    AppUtils.ChatScreen((ReaderState) mutableState.getValue(), chatViewModel, true, composer2, 384);
                    AppUtils.ChatScreenExtras(0, composer2);
                } else {
                    composer2.U();
                }
                return unit;
        }
    }

}
