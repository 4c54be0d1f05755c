/*
 * Supplies the bodies of two Compose screens through one Function3, picked by mode, which only the
 * constructor used can set. The sheet body reads three text holders and shows them as fields. It
 * adds inline hints and any ReaderState error, and enables its submit button only when the inputs
 * pass; submitting goes through ActionBlock. The settings body lays out headed section cards and,
 * for the fixture backend only, a connection-mode picker. It then adds diagnostics and build
 * information, plus one last card when changingPassword is set. Both bodies read ReaderState and
 * ChatViewModel from the shared fields.
 */
package app.chat;

import android.content.Context;

import java.util.ArrayList;

// mode 0: password / e-mail sheet body; mode 1: settings page body
public final class PageContent implements q5.Function3 {
    /**
     * Set only by the constructors (1 by the first, 0 by the second); invoke takes the settings
     * path for every value other than 0.
     */
    public final int mode;
    public final ReaderState viewModel;
    public final ChatViewModel session;
    /**
     * Holds a q5.Function0 in mode 0 and an AppColors in mode 1. invoke casts it by mode, so an
     * instance built with the wrong kind fails there with ClassCastException.
     */
    public final Object state;
    /**
     * In mode 0 it picks password change (three fields plus length and match checks) over e-mail
     * entry. In mode 1 it decides whether the final card is added.
     */
    public final boolean changingPassword;
    public final t0.w0_2 currentPassword;
    /**
     * Typed t0.l2_2 so the settings constructor can store a t0.w0_2 here. Mode 0 casts it back to
     * t0.w0_2, and in e-mail mode it carries the e-mail text.
     */
    public final t0.l2_2 newPassword;
    /**
     * Holds a t0.w0_2 holder in mode 0 and the Context in mode 1.
     */
    public final Object confirmPassword;

    /**
     * Builds the mode 1 instance: the state parameter receives the AppColors and confirmPassword
     * receives the Context, which is how the settings body reads them.
     */
    public PageContent(ReaderState viewModel, ChatViewModel session, AppColors state, boolean changingPassword, t0.w0_2 currentPassword, t0.w0_2 newPassword, Context confirmPassword) {
        this.mode = 1;
        this.viewModel = viewModel;
        this.session = session;
        this.state = state;
        this.changingPassword = changingPassword;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }


    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        int i = this.mode;
        c5.Unit unit = c5.Unit.INSTANCE;
        switch (i) {
            case 0:
                v.t_2 TeleplySheet = (v.t_2) obj;
                t0.r_2 composer = (t0.r_2) obj2;
                int intValue = ((Number) obj3).intValue();
                r5.Intrinsics.f(TeleplySheet, "$this$TeleplySheet");
                // The sheet body runs only when composer.R returns true; otherwise composer.U() is
                // called and nothing is emitted. For example, intValue 16 gives 16 & 17 = 16, so
                // the second argument is false.
                if (composer.R(intValue & 1, (intValue & 17) != 16)) {
                    final boolean z = this.changingPassword;
                    final ReaderState chatState = this.viewModel;
                    final ChatViewModel chatViewModel = this.session;
                    final q5.Function0 function0 = (q5.Function0) this.state;
                    final t0.w0_2 mutableState = this.currentPassword;
                    final t0.w0_2 stateFlowHolder = (t0.w0_2) this.newPassword;
                    final t0.w0_2 stateFlowHolder2 = (t0.w0_2) this.confirmPassword;
                    // Each field's text is read from its holder on every invoke, so the field
                    // always shows the holder's latest value.
                    final String str = (String) mutableState.getValue();
                    // The callback is made once. A new ErrorCallback is built and handed to k0
                    // only when O returns the sentinel t0.n_2.a, and later passes reuse the stored
                    // one. The tags 8, 9, 10 and 11 give each field its own ErrorCallback over the
                    // holder it displays.
                    Object O = composer.O();
                    if (O == t0.n_2.a) {
                        O = new ErrorCallback(mutableState, 8);
                        composer.k0(O);
                    }
                    AppComposables.LabeledTextField(str, (q5.Function1) O, "\u5f53\u524d\u5bc6\u7801", null, true, 0, 0, null, null, composer, 25008, 488);
                    if (z) {
                        // Every conditional branch opens with an a0 call carrying its own key and
                        // is closed by p(false), even when it emits nothing. This way every path
                        // pairs one a0 with one p(false).
                        composer.a0(-1930195600);
                        final String str2 = (String) stateFlowHolder.getValue();
                        Object O2 = composer.O();
                        if (O2 == t0.n_2.a) {
                            O2 = new ErrorCallback(stateFlowHolder, 9);
                            composer.k0(O2);
                        }
                        q5.Function1 function1 = (q5.Function1) O2;
                        g1.m_2.a.getClass();
                        AppComposables.LabeledTextField(str2, function1, "\u65b0\u5bc6\u7801\uff08\u81f3\u5c11 12 \u4f4d\uff09", null, true, 0, 0, g1.l_2.e, null, composer, 25008, 360);
                        final String str3 = (String) stateFlowHolder2.getValue();
                        Object O3 = composer.O();
                        if (O3 == t0.n_2.a) {
                            O3 = new ErrorCallback(stateFlowHolder2, 10);
                            composer.k0(O3);
                        }
                        AppComposables.LabeledTextField(str3, (q5.Function1) O3, "\u786e\u8ba4\u65b0\u5bc6\u7801", null, true, 0, 0, g1.l_2.e, null, composer, 25008, 360);
                        // The length hint shows only while the new password is non-empty and
                        // shorter than 12. Length 0 shows nothing, 5 shows the hint, and 12 clears
                        // it.
                        if (((String) stateFlowHolder.getValue()).length() <= 0 || ((String) stateFlowHolder.getValue()).length() >= 12) {
                            composer.a0(-1956779557);
                        } else {
                            composer.a0(214839131);
                            q0.l3_2.b("新密码至少需要 12 位", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                        }
                        composer.p(false);
                        // The mismatch hint needs a non-empty confirmation that differs from the
                        // new password, so an empty confirmation never triggers it.
                        if (((String) stateFlowHolder2.getValue()).length() <= 0 || r5.Intrinsics.b((String) stateFlowHolder2.getValue(), (String) stateFlowHolder.getValue())) {
                            composer.a0(-1956779557);
                        } else {
                            composer.a0(214841657);
                            q0.l3_2.b("两次输入的密码不一致", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                        }
                        composer.p(false);
                        // Closes the a0 opened for the password-change branch, after the two inner
                        // hint branches have closed theirs.
                        composer.p(false);
                    } else {
                        composer.a0(214842839);
                        // E-mail mode reuses the newPassword holder for the address, so the submit
                        // check and ActionBlock read the e-mail from stateFlowHolder.
                        final String str4 = (String) stateFlowHolder.getValue();
                        Object O4 = composer.O();
                        if (O4 == t0.n_2.a) {
                            O4 = new ErrorCallback(stateFlowHolder, 11);
                            composer.k0(O4);
                        }
                        q5.Function1 function12 = (q5.Function1) O4;
                        g1.m_2.a.getClass();
                        AppComposables.LabeledTextField(str4, function12, "邮箱", null, false, 6, 0, g1.l_2.d, null, composer, 197040, 344);
                        composer.p(false);
                    }
                    // A non-null error from ReaderState is shown under the fields in the errorText
                    // colour read through ComposeLocals.LocalAppColors. Null shows nothing.
                    final String str5 = chatState.error;
                    if (str5 == null) {
                        composer.a0(-1929679482);
                    } else {
                        composer.a0(-1929679481);
                        q0.l3_2.b(str5, null, ((AppColors) composer.j(ComposeLocals.LocalAppColors)).errorText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    }
                    composer.p(false);
                    // The submit action is rebuilt on first use or when z, chatViewModel or
                    // function0 changes; the text holders are not among these keys.
                    boolean changed = composer.g(z) | composer.h(chatViewModel) | composer.f(function0);
                    Object O5 = composer.O();
                    if (changed || O5 == t0.n_2.a) {
                        // ActionBlock gets tag 0, the current-password holder and the second
                        // holder (new password or e-mail), but not the confirmation holder.
                        O5 = new ActionBlock(0, chatViewModel, function0, mutableState, stateFlowHolder, z);
                        composer.k0(O5);
                    }

                    // Enabled only when not busy and the current password is non-empty. Password
                    // mode also needs a new password of at least 12 characters equal to the
                    // confirmation. E-mail mode needs z5.g_2.A to return false for the address.
                    // Example: busy false, current "a", new of 12 characters, same confirmation
                    // gives enabled.
                    UiComponentsKt.PrimaryButton("提交", (q5.Function0) O5, null, null, (!chatState.busy && ((String) mutableState.getValue()).length() > 0) && (z ? ((String) stateFlowHolder.getValue()).length() >= 12 && r5.Intrinsics.b((String) stateFlowHolder2.getValue(), (String) stateFlowHolder.getValue()) : !z5.g_2.A((String) stateFlowHolder.getValue())), null, 0.0f, null, composer, 6, 236);
                    // The re-login note appears only in password-change mode.
                    if (z) {
                        composer.a0(214857030);
                        q0.l3_2.b("修改后，所有已登录的设备都需要用新密码重新登录", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    } else {
                        composer.a0(-1956779557);
                    }
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            default:
                v.t_2 PageFrame = (v.t_2) obj;
                t0.r_2 composer2 = (t0.r_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                final ReaderState chatState2 = this.viewModel;
                final ChatViewModel chatViewModel2 = this.session;
                final AppColors appColors = (AppColors) this.state;
                final boolean z2 = this.changingPassword;
                final t0.w0_2 mutableState2 = this.currentPassword;
                final t0.l2_2 stateFlowHolder4 = this.newPassword;
                final Context context = (Context) this.confirmPassword;
                r5.Intrinsics.f(PageFrame, "$this$PageFrame");
                // Uses the same R and U gate as the sheet body, here with the PageFrame flags.
                if (composer2.R(intValue2 & 1, (intValue2 & 17) != 16)) {

                    UiComponentsKt.SectionHeader("服务", null, composer2, 6);
                    // ChatListLambda tags 5 and 6 take the same two objects in opposite argument
                    // order, and b1.j_2.d wraps each with its own fixed key.
                    UiComponentsKt.SectionCard(null, b1.j_2.d(-1674171817, new ChatListLambda(chatViewModel2, chatState2, 5), composer2), composer2, 48);
                    UiComponentsKt.SectionHeader("示例", null, composer2, 6);
                    UiComponentsKt.SectionCard(null, b1.j_2.d(-1374453760, new ChatListLambda(chatState2, chatViewModel2, 6), composer2), composer2, 48);
                    // The chat list's sub-chat switches (ChatListLambda kind 8): folding on the phone, inference on the computer.
                    UiComponentsKt.SectionHeader("子对话", null, composer2, 6);
                    UiComponentsKt.SectionCard(null, b1.j_2.d(-1374453761, new ChatListLambda(chatState2, chatViewModel2, 8), composer2), composer2, 48);

                    // The picker appears only when ReaderState reports fixture and the client is a
                    // FixtureRemoteApi. Any other client leaves remoteDemoStore null, and that
                    // branch emits nothing.
                    if (chatState2.fixture) {
                        composer2.a0(938915008);
                        ChatBackend chatBackend = chatViewModel2.client;
                        RemoteDemoStore remoteDemoStore = null;

                        if (chatBackend instanceof FixtureRemoteApi) {
                            remoteDemoStore = ((FixtureRemoteApi) chatBackend).store;
                        } else if (chatBackend instanceof FixtureApiClient) {
                            // reset() installs the demo as a FixtureApiClient over its FixtureRemoteApi.
                            remoteDemoStore = ((FixtureApiClient) chatBackend).getDemo().store;
                        }

                        if (remoteDemoStore == null) {
                            composer2.a0(-958405823);
                            composer2.p(false);
                        } else {
                            composer2.a0(-958405822);
                            final RemoteDemoStore remoteDemoStore2 = remoteDemoStore;
                            // The holder is seeded from the store's connectionMode on first use or when
                            // changed2 reports a different store. Otherwise the stored holder is
                            // reused, so it keeps its value instead of re-reading connectionMode.
                            boolean changed2 = composer2.f(remoteDemoStore2);
                            Object O6 = composer2.O();
                            if (changed2 || O6 == t0.n_2.a) {
                                O6 = t0.b_2.u(remoteDemoStore2.connectionMode);
                                composer2.k0(O6);
                            }
                            final t0.l2_2 stateFlowHolder5 = (t0.w0_2) O6;

                            q2.n0_2 backdrop = ComposeLocals.captionStyle((q0.o3_2) composer2.j(q0.p3_2.a));

                            final AppColors appColors2 = appColors;
                            q0.l3_2.b("示例网络", null, appColors2.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, backdrop, composer2, 6, 0, 131066);

                            // Offers every ConnectionMode entry in declaration order, each paired
                            // with its label for display.
                            d5.f_2 mode1 = ConnectionMode.entries;
                            ArrayList arrayList = new ArrayList(d5.o_2.d0(mode1));

                            for (ConnectionMode connectionMode : (Iterable<ConnectionMode>) mode1) {
                                String d2 = connectionMode.label;
                                arrayList.add(new c5.Pair<>(connectionMode, d2));
                            }

                            ConnectionMode connectionMode2 = (ConnectionMode) stateFlowHolder5.getValue();
                            // The selection handler, DispatchingLambda with tag 12, is rebuilt
                            // when the holder or the store changes, and it receives both.
                            boolean f = composer2.f(stateFlowHolder5) | composer2.h(remoteDemoStore2);
                            Object O7 = composer2.O();

                            if (f || O7 == t0.n_2.a) {
                                final t0.l2_2 stateFlowHolder6 = stateFlowHolder5;

                                O7 = new DispatchingLambda(12, remoteDemoStore2, stateFlowHolder6);
                                composer2.k0(O7);
                            }
                            UiComponentsKt.OptionPicker(arrayList, connectionMode2, (q5.Function1) O7, null, composer2, 0);
                            composer2.p(false);
                        }
                    } else {
                        composer2.a0(-993726478);
                    }
                    // Closes the fixture block in both of its branches.
                    composer2.p(false);
                    // The conversation card: archived chats (job 28).
                    ArchivedSection.show(0, chatState2, chatViewModel2, composer2);
                    UiComponentsKt.SectionHeader("诊断", null, composer2, 6);

                    AppUtils.DiagnosticsSection(0, chatState2, chatViewModel2, composer2);
                    // In mode 1, currentPassword and newPassword hold whatever the settings screen
                    // passed, and ComposeScreenContent tag 7 receives both.
                    UiComponentsKt.SectionCard(null, b1.j_2.d(-1089317857, new ComposeScreenContent(7, mutableState2, stateFlowHolder4), composer2), composer2, 48);
                    UiComponentsKt.SectionHeader("构建信息", null, composer2, 6);
                    UiComponentsKt.SectionCard(null, ControlParser.buildInfoContent, composer2, 48);
                    q2.n0_2 backdrop2 = ComposeLocals.captionStyle((q0.o3_2) composer2.j(q0.p3_2.a));
                    final AppColors appColors3 = appColors;
                    q0.l3_2.b("新版本从 GitHub 发布页下载，核对签名后交给系统安装。", null, appColors3.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, backdrop2, composer2, 6, 0, 131066);
                    // The last card is added only with changingPassword set, built from the
                    // Context and ChatViewModel with tag 8 and false.
                    if (z2) {
                        composer2.a0(-957173913);
                        UiComponentsKt.SectionCard(null, b1.j_2.d(259902149, new ComposeScreenContent(8, context, chatViewModel2, false), composer2), composer2, 48);
                    } else {
                        composer2.a0(-993726478);
                    }
                    composer2.p(false);
                } else {
                    composer2.U();
                }
                return unit;
        }
    }

    public PageContent(boolean changingPassword, ReaderState viewModel, ChatViewModel session, q5.Function0 state, t0.w0_2 currentPassword, t0.w0_2 newPassword, t0.w0_2 confirmPassword) {
        this.mode = 0;
        this.changingPassword = changingPassword;
        this.viewModel = viewModel;
        this.session = session;
        this.state = state;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }
}
