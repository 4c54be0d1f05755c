/*
 * Draws two composable pieces of the account screen, chosen by which constructor built the
 * instance. Parameter order (accountState, navigation, viewModel) gives tag 0, a full-width
 * lazy-list item with top padding that holds the "回到最新" button. Order (viewModel, navigation,
 * accountState) gives tag 1, a card section with an account row and a "我的电脑" row. Both branches
 * cache their click handlers in the composer's remembered slots, so new handler objects are built
 * only when their inputs change.
 */
package app.chat;

import f1.Modifier;

public final class AccountSection implements q5.Function3 {
    public final t0.w0_2 accountState;
    public final ChatViewModel navigation;
    public final ReaderState viewModel;
    public final int tag;

    public AccountSection(ReaderState viewModel, ChatViewModel navigation, t0.w0_2 accountState) {
        this.tag = 1;
        this.viewModel = viewModel;
        this.navigation = navigation;
        this.accountState = accountState;
    }

    public AccountSection(t0.w0_2 accountState, ChatViewModel navigation, ReaderState viewModel) {
        this.tag = 0;
        this.accountState = accountState;
        this.navigation = navigation;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.tag) {
            case 0:
                x.c_2 item = (x.c_2) obj;
                t0.r_2 composer = (t0.r_2) obj2;
                int changed = ((Integer) obj3).intValue();
                r5.Intrinsics.f(item, "$this$item");
                // composer.R receives the low bit of changed and whether changed & 17 differs from
                // 16. When it returns false, the branch calls U and emits nothing.
                if (composer.R(changed & 1, (changed & 17) != 16)) {
                    Modifier applyPadding = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0f), 0.0f, 16, 0.0f, 0.0f, 13);
                    d2.q0_2 measurePolicy = v.l_2.d(f1.c_2.h, false);
                    int compositeKey = Long.hashCode(composer.T);
                    t0.j1_2 currentCompositionLocalMap = composer.l();
                    Modifier foldedComposed = f1.a_2.c(applyPadding, composer);
                    f2.l_2.b.getClass();
                    f2.j_2 factory = f2.k_2.b;
                    // Node emission must follow this order: start the node, create it with the
                    // factory while inserting (S) or reuse it (n0) otherwise, set the measure
                    // policy, locals, composite key and modifier, then close it with p(true).
                    composer.d0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.n0();
                    }
                    t0.b_2.B(measurePolicy, f2.k_2.f, composer);
                    t0.b_2.B(currentCompositionLocalMap, f2.k_2.e, composer);
                    f2.i_2 setCompositeKey = f2.k_2.g;
                    // The composite key is written only when inserting or when the stored slot
                    // value differs from it, which avoids redundant updates on recomposition.
                    if (composer.S || !r5.Intrinsics.b(composer.O(), compositeKey)) {
                        a1.c_2.s(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    t0.b_2.B(foldedComposed, f2.k_2.d, composer);
                    t0.w0_2 mutableState = this.accountState;
                    // Both f and h are evaluated, not short-circuited, so the composer records
                    // each input. The handler is rebuilt when either input changed or the slot
                    // still holds the empty sentinel t0.n_2.a.
                    boolean listenerChanged = composer.f(mutableState) | composer.h(this.navigation);
                    Object rememberedValue = composer.O();
                    if (listenerChanged || rememberedValue == t0.n_2.a) {
                        rememberedValue = new AuthActionHandler(this.navigation, mutableState, 3);
                        composer.k0(rememberedValue);
                    }
                    // The button is disabled while viewModel.busy is true.
                    UiComponentsKt.LabeledButton("回到最新", (q5.Function0) rememberedValue, null, null, !this.viewModel.busy, null, 0.0f, null, composer, 6, 236);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return c5.Unit.a;
            default:
                v.t_2 CardSection = (v.t_2) obj;
                t0.r_2 composer2 = (t0.r_2) obj2;
                int changed2 = ((Integer) obj3).intValue();
                r5.Intrinsics.f(CardSection, "$this$CardSection");
                if (composer2.R(changed2 & 1, (changed2 & 17) != 16)) {
                    Object rememberedValue2 = composer2.O();
                    t0.s0_2 empty = t0.n_2.a;
                    // This handler depends only on accountState, yet it is created once and never
                    // rebuilt, because no input change is checked here.
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new StateUpdater2(this.accountState, 24);
                        composer2.k0(rememberedValue2);
                    }
                    q5.Function0 onNavigate = (q5.Function0) rememberedValue2;
                    ReaderState chatState = this.viewModel;
                    String textResource1 = chatState.account.email;
                    // When z5.g_2.A holds for the account name, null is passed instead, so the row
                    // shows no value text.
                    String itemText = z5.g_2.A(textResource1) ? null : textResource1;
                    UiComponentsKt.SettingsRow("账号", onNavigate, itemText, null, true, null, false, false, composer2, 24630, 232);
                    UiComponentsKt.SectionDivider(0, composer2);
                    ChatViewModel chatViewModel = this.navigation;
                    boolean listenerChanged2 = composer2.h(chatViewModel);
                    Object rememberedValue3 = composer2.O();
                    if (listenerChanged2 || rememberedValue3 == empty) {
                        // Wraps a reference to ChatViewModel.computers, rebuilt only when
                        // navigation changes or the slot is empty.
                        rememberedValue3 = new ActionRunner2(0, chatViewModel, ChatViewModel.class, "computers", "computers()V", 0, 0, 26);
                        composer2.k0(rememberedValue3);
                    }
                    r5.h_2 functionBase = (r5.h_2) rememberedValue3;
                    q5.Function0 action = (q5.Function0) functionBase;
                    Computer textResource2 = chatState.device;
                    // With no device set, the row gets null as its value text.
                    String text = textResource2 != null ? textResource2.label : null;
                    UiComponentsKt.SettingsRow("我的电脑", action, text, null, true, null, false, false, composer2, 24582, 232);
                } else {
                    composer2.U();
                }
                return c5.Unit.a;
        }
    }
}
