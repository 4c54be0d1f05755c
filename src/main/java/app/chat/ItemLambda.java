/*
 * Three item-content callbacks that share one ChatViewModel and one t0.w0_2 state, chosen by kind.
 * Kind 0 fills a menu-request scope through Dialogs.menuRequestContent, kind 1 draws
 * ChatUi.searchBar with the state's text, and any other kind fills a choice-row scope through
 * AppUtils.newChoiceContent. Each case builds its callback object once, takes it back from
 * composer.O() on later passes, and stores a new one with k0 only when the composer's checks on
 * its inputs report a change.
 */
package app.chat;

public final class ItemLambda implements q5.f_2 {

    public final int kind;

    public final ChatViewModel viewModel;

    public final t0.w0_2 state;

    /**
     * kind selects the branch in e; 0 and 1 have their own cases, and every other value takes the
     * choice-row case.
     */
    public ItemLambda(ChatViewModel chatViewModel, t0.w0_2 mutableState, int kind) {
        this.kind = kind;
        this.viewModel = chatViewModel;
        this.state = mutableState;
    }

    /**
     * Always builds a kind-1 (search bar) instance; its parameter order is the reverse of the
     * other constructor's.
     */
    public ItemLambda(t0.w0_2 mutableState, ChatViewModel chatViewModel) {
        this.kind = 1;
        this.state = mutableState;
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ConfigHolder configHolder = (ConfigHolder) obj;
                t0.r_2 composer = (t0.r_2) obj2;
                int changed = (Integer) obj3;
                r5.k_2.f(configHolder, "$this$MenuRequest");
                // When bits 1 and 2 of changed are both clear, one of them is filled from the
                // composer's check on the receiver: 4 on a positive result, 2 otherwise. Bit 3
                // decides whether f or h performs that check.
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.f(configHolder) : composer.h(configHolder)) ? 4 : 2;
                }
                // (changed & 19) != 18 is false only when bits 1 and 4 are set and bit 0 is clear;
                // for example, changed 18 gives false, while changed 20 masks to 16 and gives
                // true. When R returns false, U runs instead of the content.
                if (composer.R(changed & 1, (changed & 19) != 18)) {
                    t0.w0_2 mutableState = this.state;
                    boolean invalid = composer.f(mutableState);
                    Object remembered = composer.O();
                    // A new StateSetter is made when f reports that the state changed or when the
                    // stored object is t0.n_2.a; otherwise the stored one is reused.
                    if (invalid || remembered == t0.n_2.a) {
                        remembered = new StateSetter(mutableState, 25);
                        composer.k0(remembered);
                    }
                    // Passes only bits 1 to 3 of changed, with bit 3 forced on; for example, 4
                    // becomes 12.
                    Dialogs.menuRequestContent(configHolder, this.viewModel, (q5.c_2) remembered, composer, (changed & 14) | 8);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            case 1:
                x.c_2 itemScope = (x.c_2) obj;
                t0.r_2 composer2 = (t0.r_2) obj2;
                int changed2 = (Integer) obj3;
                r5.k_2.f(itemScope, "$this$item");
                if (composer2.R(changed2 & 1, (changed2 & 17) != 16)) {
                    t0.w0_2 mutableState2 = this.state;
                    String str = (String) mutableState2.getValue();
                    boolean invalid2 = composer2.f(mutableState2);
                    Object remembered2 = composer2.O();
                    t0.s0_2 empty = t0.n_2.a;
                    if (invalid2 || remembered2 == empty) {
                        remembered2 = new StateSetter(mutableState2, 29);
                        composer2.k0(remembered2);
                    }
                    q5.c_2 onValueChange = (q5.c_2) remembered2;
                    ChatViewModel chatViewModel = this.viewModel;
                    // The single | keeps both the h and the f checks running on every pass.
                    boolean invalid3 = composer2.h(chatViewModel) | composer2.f(mutableState2);
                    Object remembered3 = composer2.O();
                    if (invalid3 || remembered3 == empty) {
                        remembered3 = new AuthActionHandler(chatViewModel, mutableState2, 6);
                        composer2.k0(remembered3);
                    }
                    ChatUi.searchBar(str, onValueChange, (q5.a_2) remembered3, composer2, 0);
                } else {
                    composer2.U();
                }
                return c5.o_2.a;
            default:
                ConfigHolder configHolder2 = (ConfigHolder) obj;
                t0.r_2 composer3 = (t0.r_2) obj2;
                int changed3 = (Integer) obj3;
                r5.k_2.f(configHolder2, "$this$NewChoiceRow");
                if ((changed3 & 6) == 0) {
                    changed3 |= ((changed3 & 8) == 0 ? composer3.f(configHolder2) : composer3.h(configHolder2)) ? 4 : 2;
                }
                if (composer3.R(changed3 & 1, (changed3 & 19) != 18)) {
                    t0.w0_2 mutableState3 = this.state;
                    boolean invalid4 = composer3.f(mutableState3);
                    Object remembered4 = composer3.O();
                    if (invalid4 || remembered4 == t0.n_2.a) {
                        remembered4 = new StateSetter(mutableState3, 13);
                        composer3.k0(remembered4);
                    }
                    AppUtils.newChoiceContent(configHolder2, this.viewModel, (q5.c_2) remembered4, composer3, (changed3 & 14) | 8);
                } else {
                    composer3.U();
                }
                return c5.o_2.a;
        }
    }
}
