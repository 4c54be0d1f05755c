/*
 * Nine item-content callbacks for the chat list and its settings pages, chosen by kind, sharing
 * one ReaderState and one ChatViewModel. Kinds 1, 2, 3 and 7 pass both objects straight to one
 * AppUtils or ChatUi function, and kind 4 also passes its page scope. Kinds 0, 5, 6 and 8 build
 * their rows directly: a load-more button, the service address and version, the local sample row,
 * and two delegation switches. Each case draws only when the composer's R check passes and
 * otherwise calls U. Each view-model callback is created once and reused from composer.O() until h
 * on the view model reports a change.
 */
package app.chat;

public final class ChatListLambda implements q5.f_2 {

    public final int kind;

    public final ReaderState readerState;

    public final ChatViewModel viewModel;

    public ChatListLambda(ReaderState readerState, ChatViewModel chatViewModel, int kind) {
        this.kind = kind;
        this.readerState = readerState;
        this.viewModel = chatViewModel;
    }

    /**
     * Same as the other constructor but with the first two parameters swapped; both keep kind
     * exactly as given.
     */
    public ChatListLambda(ChatViewModel chatViewModel, ReaderState readerState, int kind) {
        this.kind = kind;
        this.viewModel = chatViewModel;
        this.readerState = readerState;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                x.c_2 itemScope = (x.c_2) obj;
                t0.r_2 composer = (t0.r_2) obj2;
                int changed = (Integer) obj3;
                r5.k_2.f(itemScope, "$this$item");
                // (changed & 17) != 16 is false only when bit 4 is set and bit 0 is clear; for
                // example, changed 16 gives false and changed 17 gives true.
                if (composer.R(changed & 1, (changed & 17) != 16)) {
                    // Case 0 writes the measure policy, the local map and the materialized
                    // modifier through t0.b_2.B, and the hash of composer.T through a1.c_2.s. It
                    // then draws the button and closes with p(true).
                    f1.r_2 modifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0f), 0.0f, 12, 0.0f, 0.0f, 13);
                    d2.q0_2 measurePolicy = v.l_2.d(f1.c_2.h, false);
                    int hashCode = Long.hashCode(composer.T);
                    t0.j1_2 localMap = composer.l();
                    f1.r_2 materialized = f1.a_2.c(modifier, composer);
                    f2.l_2.b.getClass();
                    f2.j_2 constructor = f2.k_2.b;
                    composer.d0();
                    // composer.S chooses between calling k with the constructor from f2.k_2.b and
                    // calling n0.
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }

                    t0.b_2.B(measurePolicy, f2.k_2.f, composer);
                    t0.b_2.B(localMap, f2.k_2.e, composer);
                    f2.i_2 setHash = f2.k_2.g;
                    // The hash is written again when composer.S is true or when the value returned
                    // by O() differs from it.
                    if (composer.S || !r5.k_2.b(composer.O(), Integer.valueOf(hashCode))) {
                        a1.c_2.s(hashCode, composer, hashCode, setHash);
                    }
                    t0.b_2.B(materialized, f2.k_2.d, composer);
                    ChatViewModel chatViewModel = this.viewModel;
                    boolean invalid = composer.h(chatViewModel);
                    Object remembered = composer.O();

                    if (invalid || remembered == t0.n_2.a) {
                        // Bound to ChatViewModel.moreChats, which takes no arguments according to
                        // its "moreChats()V" signature.
                        remembered = new ActionRunner2(0, chatViewModel, ChatViewModel.class, "moreChats", "moreChats()V", 0, 0, 15);
                        composer.k0(remembered);
                    }
                    // The button reads "Load more conversations" and is enabled only while
                    // AppUtils.isChatListBusy(readerState) returns false.
                    UiComponentsKt.LabelButton("加载更多对话", (q5.a_2) remembered, null, null, !AppUtils.isChatListBusy(this.readerState), null, 0.0f, null, composer, 6, 236);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            case 1:
                x.c_2 itemScope1 = (x.c_2) obj;
                t0.r_2 composer1 = (t0.r_2) obj2;
                int changed1 = (Integer) obj3;
                r5.k_2.f(itemScope1, "$this$item");
                if (composer1.R(changed1 & 1, (changed1 & 17) != 16)) {
                    AppUtils.chatListNotice(0, this.readerState, this.viewModel, composer1);
                } else {
                    composer1.U();
                }
                return c5.o_2.a;
            case 2:
                x.c_2 itemScope2 = (x.c_2) obj;
                t0.r_2 composer2 = (t0.r_2) obj2;
                int changed2 = (Integer) obj3;
                r5.k_2.f(itemScope2, "$this$item");
                if (composer2.R(changed2 & 1, (changed2 & 17) != 16)) {
                    ChatUi.sourceChips(0, this.readerState, this.viewModel, composer2);
                } else {
                    composer2.U();
                }
                return c5.o_2.a;
            case 3:
                v.t_2 pageScope3 = (v.t_2) obj;
                t0.r_2 composer3 = (t0.r_2) obj2;
                int changed3 = (Integer) obj3;
                r5.k_2.f(pageScope3, "$this$PageFrame");
                if (composer3.R(changed3 & 1, (changed3 & 17) != 16)) {
                    AppUtils.pageBody(0, this.readerState, this.viewModel, composer3);
                } else {
                    composer3.U();
                }
                return c5.o_2.a;
            case 4:
                v.t_2 pageScope4 = (v.t_2) obj;
                t0.r_2 composer4 = (t0.r_2) obj2;
                int changed4 = (Integer) obj3;
                r5.k_2.f(pageScope4, "$this$PageFrame");
                if ((changed4 & 6) == 0) {
                    changed4 |= composer4.f(pageScope4) ? 4 : 2;
                }
                // Unlike the other page cases, case 4 first fills bit 2 or bit 1 from the check on
                // pageScope4 and tests with the 19 mask. It then passes bits 1 to 3 to
                // columnPageBody; for example, changed 18 becomes 2.
                if (composer4.R(changed4 & 1, (changed4 & 19) != 18)) {
                    AppUtils.columnPageBody(pageScope4, this.readerState, this.viewModel, composer4, changed4 & 14);
                } else {
                    composer4.U();
                }
                return c5.o_2.a;
            case 5:
                v.t_2 sectionScope5 = (v.t_2) obj;
                t0.r_2 composer5 = (t0.r_2) obj2;
                int changed5 = (Integer) obj3;
                r5.k_2.f(sectionScope5, "$this$CardSection");
                if (composer5.R(changed5 & 1, (changed5 & 17) != 16)) {
                    ChatViewModel chatViewModel2 = this.viewModel;
                    boolean invalid2 = composer5.h(chatViewModel2);
                    Object remembered2 = composer5.O();
                    if (invalid2 || remembered2 == t0.n_2.a) {
                        remembered2 = new ActionRunner2(0, chatViewModel2, ChatViewModel.class, "serviceSettings", "serviceSettings()V", 0, 0, 17);
                        composer5.k0(remembered2);
                    }
                    ReaderState readerState = this.readerState;
                    UiComponentsKt.LabeledListItem("服务地址", (q5.a_2) remembered2, readerState.fixture ? "本地示例" : z5.g_2.I(z5.g_2.H(readerState.origin, "https://"), "/"), null, true, null, false, false, composer5, 24582, 232);
                    // The divider and the "Service version" row appear only when z5.g_2.A returns
                    // false for serverVersion. Each branch calls a0 with its own key, and the
                    // single p(false) after them closes either one.
                    if (!z5.g_2.A(readerState.serverVersion)) {
                        composer5.a0(-2092156694);
                        UiComponentsKt.HorizontalDivider(0, composer5);
                        // The version row has no action and is passed enabled false; serverVersion
                        // goes in the value slot.
                        UiComponentsKt.LabeledListItem("服务版本", null, null, readerState.serverVersion, false, null, false, false, composer5, 54, 244);
                    } else {
                        composer5.a0(-2127121749);
                    }
                    composer5.p(false);
                } else {
                    composer5.U();
                }
                return c5.o_2.a;
            case 6:
                v.t_2 sectionScope6 = (v.t_2) obj;
                t0.r_2 composer6 = (t0.r_2) obj2;
                int changed6 = (Integer) obj3;
                r5.k_2.f(sectionScope6, "$this$CardSection");
                if (composer6.R(changed6 & 1, (changed6 & 17) != 16)) {
                    // With fixture on, the row is static: it shows the value "In use", has no
                    // action, and is disabled. With fixture off, the row is enabled and its action
                    // runs ChatViewModel.fixture. Both versions use the subtitle "Fixed data, no
                    // connection to the real service".
                    if (this.readerState.fixture) {
                        composer6.a0(1999864797);
                        UiComponentsKt.LabeledListItem("本地示例", null, "固定数据，不连接真实服务", "使用中", false, null, false, false, composer6, 3510, 240);
                        composer6.p(false);
                    } else {
                        composer6.a0(1999867333);
                        ChatViewModel chatViewModel3 = this.viewModel;
                        boolean invalid3 = composer6.h(chatViewModel3);
                        Object remembered3 = composer6.O();
                        if (invalid3 || remembered3 == t0.n_2.a) {
                            remembered3 = new ActionRunner2(0, chatViewModel3, ChatViewModel.class, "fixture", "fixture()V", 0, 0, 18);
                            composer6.k0(remembered3);
                        }
                        UiComponentsKt.LabeledListItem("本地示例", (q5.a_2) remembered3, "固定数据，不连接真实服务", null, true, null, false, false, composer6, 24966, 232);
                        composer6.p(false);
                    }
                } else {
                    composer6.U();
                }
                return c5.o_2.a;
            case 7:
                v.t_2 pageScope7 = (v.t_2) obj;
                t0.r_2 composer7 = (t0.r_2) obj2;
                int changed7 = (Integer) obj3;
                r5.k_2.f(pageScope7, "$this$PageFrame");
                if (composer7.R(changed7 & 1, (changed7 & 17) != 16)) {
                    AppUtils.pageDetails(0, this.readerState, this.viewModel, composer7);
                } else {
                    composer7.U();
                }
                return c5.o_2.a;
            default:
                v.t_2 sectionScope = (v.t_2) obj;
                t0.r_2 composer8 = (t0.r_2) obj2;
                int changed8 = (Integer) obj3;
                r5.k_2.f(sectionScope, "$this$CardSection");
                if (composer8.R(changed8 & 1, (changed8 & 17) != 16)) {
                    ReaderState readerState2 = this.readerState;
                    boolean groupDelegated = readerState2.groupDelegated;
                    Boolean bool = readerState2.delegationInfer;
                    boolean notBusy = !readerState2.busy;
                    ChatViewModel chatViewModel4 = this.viewModel;
                    boolean invalid4 = composer8.h(chatViewModel4);
                    Object remembered4 = composer8.O();
                    t0.s0_2 empty = t0.n_2.a;
                    if (invalid4 || remembered4 == empty) {
                        // Bound to setGroupDelegated, which takes a single boolean according to
                        // its "(Z)V" signature.
                        remembered4 = new EventDispatcher(1, chatViewModel4, ChatViewModel.class, "setGroupDelegated", "setGroupDelegated(Z)V", 0, 0, 4);
                        composer8.k0(remembered4);
                    }
                    // The first switch, "Fold cross-assistant child conversations under the main
                    // conversation", shows groupDelegated and is enabled whenever readerState is
                    // not busy.
                    AppUtils.switchRow("将跨助手子对话折叠到主对话下", groupDelegated, notBusy, null, (q5.c_2) remembered4, composer8, 6, 8);
                    UiComponentsKt.HorizontalDivider(0, composer8);
                    // Only Boolean.TRUE turns the switch on; null and FALSE both show it off.
                    boolean inferEnabled = r5.k_2.b(bool, Boolean.TRUE);

                    // Enabled only when device is non-null, delegationInferBusy is false and
                    // delegationInfer is non-null; for example, delegationInfer null leaves the
                    // switch both off and disabled.
                    boolean inferAvailable = readerState2.device != null && !readerState2.delegationInferBusy && bool != null;
                    boolean invalid5 = composer8.h(chatViewModel4);
                    Object remembered5 = composer8.O();
                    if (invalid5 || remembered5 == empty) {
                        remembered5 = new EventDispatcher(1, chatViewModel4, ChatViewModel.class, "setDelegationInfer", "setDelegationInfer(Z)V", 0, 0, 5);
                        composer8.k0(remembered5);
                    }
                    // The second switch reads "Automatically detect child conversations started by
                    // external tools".
                    AppUtils.switchRow("自动识别外部工具发起的子对话", inferEnabled, inferAvailable, null, (q5.c_2) remembered5, composer8, 6, 8);
                } else {
                    composer8.U();
                }
                return c5.o_2.a;
        }
    }
}
