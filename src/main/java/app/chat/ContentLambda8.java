/*
 * Renders one of thirteen composable sections from a single callable, chosen by the branch value
 * fixed when the object is built. The sections are a submission check sheet, settings and
 * attachment menus, a conversation list, a child session row, a service address page, three card
 * sections, a diff page, a zoomable PDF page view, a sheet body with actions, and a detail page.
 * Each constructor stores up to four captured objects in first through fourth, and e casts them
 * back to the types its case expects, so the branch and the argument order must agree. Every case
 * derives its flags from changedArg and either emits content or calls composer.U(). Each event
 * callback is read back with composer.O() and is only built and handed to composer.k0 when that
 * read yields emptyValue or the comparison calls on its inputs return true.
 */
package app.chat;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.actions.ActionTask;

// Compose content lambdas sharing one class; branch selects which section is rendered.
public final class ContentLambda8 implements q5.f_2 {
    /**
     * Selects the case in e. Values 0 to 11 have their own cases, and any other value, including
     * the 12 set by the ChatViewModel/ChatKey constructor, falls to the default detail-page case.
     */
    public final int branch;
    /**
     * The four captured objects have no fixed type and each case casts them differently: first is
     * a ComposerState in case 0, a String in case 1, a Chat in case 4 and a PdfPageRenderer in
     * case 10. A branch that does not fit the stored objects ends in a ClassCastException when e
     * runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the arguments in declaration order. caseId must name a case that reads first as
     * ReaderState and second as ChatViewModel, such as 2, 3, 5 or 8, and third and fourth must
     * match that case's casts.
     */
    public ContentLambda8(ReaderState readerState, ChatViewModel viewModel, Object thirdArg, Object fourthArg, int caseId) {
        branch = caseId;
        first = readerState;
        second = viewModel;
        third = thirdArg;
        fourth = fourthArg;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        int branch = this.branch;
        // Every case compares the result of composer.O() against this sentinel and builds a fresh
        // callback or holder when they are the same object.
        t0.s0_2 emptyValue = t0.n_2.a;
        // Every case, including the default, returns this same value whether it emitted content or
        // skipped.
        c5.o_2 unitValue = c5.o_2.a;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        boolean yes = true;
        boolean no = false;
        switch (branch) {
            case 0: {
                // Case 0 reads first as the composer state, second as the view model, third as the
                // colors and fourth as the list of submissions to check.
                ComposerState composerState = (ComposerState) first;
                AppColors colors = (AppColors) third;
                ArrayList<Submission> items = (ArrayList<Submission>) fourth;
                ChatViewModel viewModel = (ChatViewModel) second;
                v.t_2 scope = (v.t_2) scopeArg;
                t0.r_2 composer = (t0.r_2) composerArg;
                int flags = (Integer) changedArg;
                r5.k_2.f(scope, "$this$TeleplySheet");
                // When changedArg carries neither bit 2 nor bit 4, exactly one of them is added
                // from composer.f(scope): 4 if it returns true, 2 otherwise. Flags that already
                // hold either bit are left unchanged.
                if ((flags & 6) == 0) {
                    flags |= composer.f(scope) ? 4 : 2;
                }
                // (flags & 0x13) != 18 is false only when bits 16 and 2 are set and bit 1 is
                // clear. For example, flags 18 passes false, while 2, 4 or 19 pass true. When R
                // returns false, nothing is emitted and the else path calls composer.U().
                if (composer.R(flags & 1, (flags & 0x13) != 18)) {
                    UiComponentsKt.SectionText("核对电脑是否收到消息，不会重发。", null, 0L, composer, 6, 6);
                    // The check note is shown only when z5.g_2.A(checkNote) is false. Each path
                    // makes one a0 call with its own constant, and both paths reach the shared
                    // p(false), so the pairing is the same whichever way the test goes.
                    if (!z5.g_2.A(composerState.checkNote)) {
                        composer.a0(1788808305);
                        String checkNote = composerState.checkNote;
                        q2.n0_2 backdrop = AppThemeKt.captionStyle((q0.o3_2) composer.j(q0.p3_2.a));
                        long textColor = colors.textColor;
                        // The SemanticsConfigurer is built only when O() returns emptyValue, with
                        // no input comparison, so once stored it is reused on every later pass.
                        Object callbackSlot = composer.O();
                        if (callbackSlot == emptyValue) {
                            callbackSlot = new SemanticsConfigurer(10);
                            composer.k0(callbackSlot);
                        }
                        q5.c_2 callback = (q5.c_2) callbackSlot;
                        q0.l3_2.b(checkNote, n2.n_2.a(f1.o_2.a, false, callback), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, backdrop, composer, 0, 0, 131064);
                    } else {
                        composer.a0(1697540771);
                    }
                    composer.p(false);
                    // The empty-list message is emitted only when items has no entries, in which
                    // case the loop below runs zero times.
                    if (items.isEmpty()) {
                        composer.a0(1788979611);
                        q2.n0_2 backdrop = AppThemeKt.captionStyle((q0.o3_2) composer.j(q0.p3_2.a));
                        q0.l3_2.b("没有待核对的记录", null, colors.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, backdrop, composer, 6, 0, 131066);
                    } else {
                        composer.a0(1697540771);
                    }
                    composer.p(false);
                    // size is read once before the loop, so the loop relies on items not changing
                    // length while the rows are emitted.
                    int size = items.size();
                    int index = 0;
                    while (index < size) {
                        Submission submission = items.get(index);
                        index++;
                        String label = submission.label;
                        String requestId = submission.request;
                        // notReceived and matchesChecking come from r5.k_2.b: one on the label,
                        // the other on composerState.checking against this submission's request
                        // id. Both are handed to QuestionCardContent.
                        boolean notReceived = r5.k_2.b(label, "电脑没收到");
                        boolean matchesChecking = r5.k_2.b(composerState.checking, requestId);
                        boolean unknownReceipt;
                        // Receipt state is only parsed when the label is not the not-received
                        // label and equals the pending-confirmation label. The body is parsed as
                        // JSON and read with optBoolean, which gives false when the key is absent.
                        // A body of {"_receipt_unknown":true} makes unknownReceipt true.
                        if (!notReceived && r5.k_2.b(submission.label, "送达状态待确认")) {
                            Object receiptValue;
                            try {
                                receiptValue = new JSONObject(submission.body).optBoolean("_receipt_unknown");
                            } catch (Throwable failure) {
                                // A body that is not valid JSON makes the JSONObject constructor
                                // throw. The throwable goes to t6.d_2.u, and any result that is a
                                // c5.i_2 is replaced by Boolean.FALSE before the Boolean cast
                                // below.
                                receiptValue = t6.d_2.u(failure);
                            }
                            Boolean falseValue = Boolean.FALSE;
                            if (receiptValue instanceof c5.i_2) {
                                receiptValue = falseValue;
                            }
                            if ((Boolean) receiptValue) {
                                unknownReceipt = true;
                            } else {
                                unknownReceipt = false;
                            }
                        } else {
                            unknownReceipt = false;
                        }
                        // The per-row holder is built from Boolean.FALSE and is rebuilt whenever
                        // composer.f(requestId) returns true. A different submission at the same
                        // position therefore starts from FALSE instead of carrying over the
                        // previous row's value.
                        boolean changedRequest = composer.f(requestId);
                        Object stateHolder = composer.O();
                        if (changedRequest || stateHolder == emptyValue) {
                            stateHolder = t0.b_2.u(Boolean.FALSE);
                            composer.k0(stateHolder);
                        }
                        t0.w0_2 expandedState = (t0.w0_2) stateHolder;
                        ComposerState nextState;
                        AppColors nextColors;
                        Submission nextSubmission;
                        ApprovalContent.PaddedColumn(null, b1.j_2.d(-732576408, new QuestionCardContent(nextSubmission = submission, notReceived, nextColors = colors, unknownReceipt, nextState = composerState, matchesChecking, viewModel, expandedState), composer), composer, 48, 1);
                        // The confirm dialog is emitted only while the row holder's value is true.
                        // Its confirm callback is a ClearSendingTask over the view model, this
                        // submission and the holder; its dismiss callback is a FlagToggleTask on
                        // the same holder.
                        if ((Boolean) expandedState.getValue()) {
                            composer.a0(1733664748);
                            // The non-short-circuit | makes all three comparison calls run on
                            // every pass, even when an earlier one already returned true.
                            boolean changedState = composer.f(expandedState) | composer.h(viewModel) | composer.f(nextSubmission);
                            Object onClearSlot = composer.O();
                            if (changedState || onClearSlot == emptyValue) {
                                onClearSlot = new ClearSendingTask(viewModel, nextSubmission, expandedState, 0);
                                composer.k0(onClearSlot);
                            }
                            q5.a_2 onClear = (q5.a_2) onClearSlot;
                            boolean changedFlag = composer.f(expandedState);
                            Object onDismissSlot = composer.O();
                            if (changedFlag || onDismissSlot == emptyValue) {
                                onDismissSlot = new FlagToggleTask(expandedState, 25);
                                composer.k0(onDismissSlot);
                            }
                            AgentSupport.showConfirmDialog(onClear, (q5.a_2) onDismissSlot, composer, 0);
                        } else {
                            composer.a0(2110299534);
                        }
                        composer.p(false);
                        // These reassignments leave colors and composerState unchanged, because
                        // the next* locals were assigned from them inside the card call above.
                        colors = nextColors;
                        composerState = nextState;
                    }
                } else {
                    composer.U();
                }
                return unitValue;
            }
            case 1: {
                String text = (String) first;
                JSONObject json = (JSONObject) third;
                ChatViewModel viewModel = (ChatViewModel) second;
                t0.w0_2 state = (t0.w0_2) fourth;
                ConfigHolder holder = (ConfigHolder) scopeArg;
                t0.r_2 composer = (t0.r_2) composerArg;
                int flags = (Integer) changedArg;
                r5.k_2.f(holder, "$this$MenuRequest");
                if ((flags & 6) == 0) {
                    // Bit 8 of the incoming flags selects the comparison applied to holder: f when
                    // the bit is clear, h when it is set. The result then adds 4 or 2 as in case
                    // 0.
                    flags |= ((flags & 8) == 0 ? composer.f(holder) : composer.h(holder)) ? 4 : 2;
                }
                if (composer.R(flags & 1, (flags & 0x13) != 18)) {
                    ChatSessionManager sessionManager = viewModel.deviceController;
                    boolean changedState = composer.f(state);
                    Object callback = composer.O();
                    // The TextStateHandler wrapping state is rebuilt whenever composer.f(state)
                    // returns true. It is passed to renderSettingsPicker as the callback,
                    // alongside the view model's deviceController.
                    if (changedState || callback == emptyValue) {
                        callback = new TextStateHandler(state, 24);
                        composer.k0(callback);
                    }
                    // Because & binds tighter than |, the flags passed on are 8 | (flags & 0xe).
                    // Incoming flags 4 give 12, and flags 2 give 10.
                    Dialogs.renderSettingsPicker(holder, text, json, sessionManager, (q5.c_2) callback, composer, 8 | flags & 0xe);
                } else {
                    composer.U();
                }
                return unitValue;
            }
            case 2: {
                ReaderState readerState = (ReaderState) first;
                WorkspaceState workspace = (WorkspaceState) third;
                InputHandlers slots = (InputHandlers) fourth;
                ChatViewModel viewModel = (ChatViewModel) second;
                ConfigHolder holder = (ConfigHolder) scopeArg;
                t0.r_2 composer = (t0.r_2) composerArg;
                int flags = (Integer) changedArg;
                r5.k_2.f(holder, "$this$MenuRequest");
                if ((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? composer.f(holder) : composer.h(holder)) ? 4 : 2;
                }
                if (composer.R(flags & 1, (flags & 0x13) != 18)) {
                    // Forwards readerState.app, workspace.ready and readerState.catalog along with
                    // the slots and view model. The flags follow the same 8 | (flags & 0xe) rule
                    // as case 1.
                    Dialogs.renderAttachmentMenu(holder, readerState.app, workspace.ready, slots, viewModel, readerState.catalog, composer, 8 | flags & 0xe);
                } else {
                    composer.U();
                }
                return unitValue;
            }
            case 3: {
                ReaderState readerState = (ReaderState) first;
                ChatViewModel viewModel = (ChatViewModel) second;
                String text = (String) third;
                AuthActionHandler slot = (AuthActionHandler) fourth;
                x.c_2 itemScope = (x.c_2) scopeArg;
                t0.r_2 composer = (t0.r_2) composerArg;
                int flags = (Integer) changedArg;
                r5.k_2.f(itemScope, "$this$item");
                // This case has no bit 2/4 step and tests mask 0x11 instead. Only flags with bit
                // 16 set and bit 1 clear, such as 16, pass false to R.
                if (composer.R(flags & 1, (flags & 0x11) != 16)) {
                    // The third argument is true only when z5.g_2.A(text) is false.
                    ChatUi.conversationList(readerState, viewModel, !z5.g_2.A(text), slot, composer, 0);
                } else {
                    composer.U();
                }
                return unitValue;
            }
            case 4: {
                Chat chat = (Chat) first;
                TreeRow row = (TreeRow) third;
                ReaderState readerState = (ReaderState) fourth;
                ChatViewModel viewModel = (ChatViewModel) second;
                x.c_2 itemScope = (x.c_2) scopeArg;
                t0.r_2 composer = (t0.r_2) composerArg;
                int flags = (Integer) changedArg;
                r5.k_2.f(itemScope, "$this$item");
                if ((flags & 6) == 0) {
                    flags |= composer.f(itemScope) ? 4 : 2;
                }
                if (composer.R(flags & 1, (flags & 0x13) != 18)) {
                    ChatSession parentChat = row.parent;
                    int depth = row.depth;
                    // signedOut is the negation of AppUtils.isSignedIn for the current readerState
                    // and is passed straight to childSessionRow.
                    boolean signedOut = !AppUtils.isSignedIn(readerState);
                    f1.r_2 modifier = x.c_2.a(itemScope);
                    // The ChildSessionLauncher is rebuilt when h on the view model or the chat
                    // returns true. The ActionTask also tests row, so a changed row gets a new
                    // action handler even when the chat is the same.
                    boolean changedVm = composer.h(viewModel) | composer.h(chat);
                    Object callbackSlot = composer.O();
                    if (changedVm || callbackSlot == emptyValue) {
                        callbackSlot = new ChildSessionLauncher(viewModel, chat, 0);
                        composer.k0(callbackSlot);
                    }
                    q5.a_2 onOpen = (q5.a_2) callbackSlot;
                    boolean changedRow = composer.h(viewModel) | composer.h(chat) | composer.h(row);
                    Object actionCallback = composer.O();
                    if (changedRow || actionCallback == emptyValue) {
                        actionCallback = new ActionTask(viewModel, chat, row, 15);
                        composer.k0(actionCallback);
                    }
                    ChatUi.childSessionRow(chat, parentChat, depth, signedOut, modifier, onOpen, (q5.a_2) actionCallback, composer, 72);
                } else {
                    composer.U();
                }
                return unitValue;
            }
            case 5: {
                // host starts as null and, like region, stays null when readerState.fixture is
                // set, so SitePicker then receives two nulls.
                String host = null;
                AppColors colors = (AppColors) third;
                ReaderState readerState = (ReaderState) first;
                ChatViewModel viewModel = (ChatViewModel) second;
                t0.w0_2 urlState = (t0.w0_2) fourth;
                v.t_2 scope = (v.t_2) scopeArg;
                t0.r_2 composer = (t0.r_2) composerArg;
                int flags = (Integer) changedArg;
                r5.k_2.f(scope, "$this$PageFrame");
                if (composer.R(flags & 1, (flags & 0x11) != 16)) {
                    // This case takes field j of the theme value directly, where other cases pass
                    // the theme value through AppThemeKt.backdropOf.
                    q2.n0_2 backdrop = ((q0.o3_2) composer.j(q0.p3_2.a)).j;
                    q0.l3_2.b("一般不用改：默认连接 Teleply 的服务。自己部署了账号服务时，在这里填它的 HTTPS 根地址。", null, colors.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, backdrop, composer, 6, 0, 131066);
                    boolean fixture = readerState.fixture;
                    boolean busy = readerState.busy;
                    String origin = readerState.origin;
                    Site region = fixture ? null : AppUtils.regionFor(origin);
                    if (!readerState.fixture) {
                        host = AppUtils.hostOf(origin);
                    }
                    // editable is the inverse of busy and controls both the site picker and the
                    // reset button.
                    boolean editable = !busy;
                    boolean changedVm = composer.h(viewModel);
                    Object callback = composer.O();
                    if (changedVm || callback == emptyValue) {
                        // The EventDispatcher is built with the view model as receiver plus the
                        // chooseSite name and signature strings. It is cast to q5.c_2 for
                        // SitePicker and is rebuilt only when h(viewModel) returns true.
                        EventDispatcher dispatcher = new EventDispatcher(1, viewModel, ChatViewModel.class, "chooseSite", "chooseSite(Lcom/prisalin/teleply/TeleplySite;)V", 0, 0, 3);
                        composer.k0(dispatcher);
                        callback = dispatcher;
                    }
                    AppComposables.SitePicker(region, host, editable, (q5.c_2) (r5.h_2) callback, composer, 0);
                    String urlValue = (String) urlState.getValue();
                    boolean changedUrl = composer.f(urlState);
                    Object urlCallback = composer.O();
                    if (changedUrl || urlCallback == emptyValue) {
                        urlCallback = new StateUpdateLambda(urlState, 1);
                        composer.k0(urlCallback);
                    }
                    // The field shows the current urlState value and writes through
                    // StateUpdateLambda, which is rebuilt only when composer.f(urlState) returns
                    // true.
                    UiComponentsKt.OutlinedInputField(urlValue, (q5.c_2) urlCallback, "服务地址", null, "https://app.service.example", false, 0, 0, false, 5, null, null, composer, 805331328, 3560);
                    // The connect button is enabled only when the page is not busy and z5.g_2.A on
                    // the URL is false. This reads urlState again instead of reusing urlValue.
                    boolean enabled = !busy && !z5.g_2.A((String) urlState.getValue());
                    f1.r_2 modifier = androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0F);
                    boolean changedUrlVm = composer.h(viewModel) | composer.f(urlState);
                    Object connectSlot = composer.O();
                    if (changedUrlVm || connectSlot == emptyValue) {
                        // ChatActionLambda2 captures both the view model and urlState, and both
                        // appear in its rebuild test.
                        connectSlot = new ChatActionLambda2(viewModel, urlState, 7);
                        composer.k0(connectSlot);
                    }
                    UiComponentsKt.LabelButton("连接这个服务", (q5.a_2) connectSlot, modifier, ButtonStyle.Primary, enabled, null, 0.0F, null, composer, 3462, 224);
                    // The reset button appears only when z5.g_2.I(origin, "/") differs from the
                    // same address used as the input placeholder. Otherwise the else path makes
                    // its own a0 call, and both paths meet at p(false).
                    if (!z5.g_2.I(origin, "/").equals("https://app.service.example")) {
                        composer.a0(-1911471036);
                        f1.r_2 modifier2 = androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0F);
                        boolean changedVm2 = composer.h(viewModel);
                        Object resetSlot = composer.O();
                        if (changedVm2 || resetSlot == emptyValue) {
                            resetSlot = new ChatActionLambda(viewModel, 13);
                            composer.k0(resetSlot);
                        }
                        UiComponentsKt.LabelButton("恢复默认服务", (q5.a_2) resetSlot, modifier2, null, editable, null, 0.0F, null, composer, 390, 232);
                    } else {
                        composer.a0(-1934075833);
                    }
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unitValue;
            }
            case 6: {
                ReaderState readerState = (ReaderState) first;
                t0.w0_2 archivedState = (t0.w0_2) third;
                t0.w0_2 usageState = (t0.w0_2) fourth;
                t0.w0_2 visibleState = (t0.w0_2) second;
                v.t_2 scope = (v.t_2) scopeArg;
                t0.r_2 composer = (t0.r_2) composerArg;
                int flags = (Integer) changedArg;
                r5.k_2.f(scope, "$this$CardSection");
                if (composer.R(flags & 1, (flags & 0x11) != 16)) {
                    // All three row callbacks in this case are built only on an emptyValue read,
                    // with no input comparison. Each therefore keeps the state holder captured on
                    // that first pass for as long as the stored value remains.
                    Object archiveSlot = composer.O();
                    if (archiveSlot == emptyValue) {
                        archiveSlot = new AuthActionHandler(archivedState, 28);
                        composer.k0(archiveSlot);
                    }
                    UiComponentsKt.LabeledListItem("已归档对话", (q5.a_2) archiveSlot, null, null, true, null, false, false, composer, 24630, 236);
                    UiComponentsKt.HorizontalDivider(0, composer);
                    AllowList catalog = readerState.catalog;
                    List allowedItems = AllowList.items;
                    // The usage label goes through catalog.localize, while the other two labels
                    // are passed as fixed strings.
                    String usageLabel = catalog.localize("用量");
                    Object usageSlot = composer.O();
                    if (usageSlot == emptyValue) {
                        usageSlot = new AuthActionHandler(usageState, 29);
                        composer.k0(usageSlot);
                    }
                    UiComponentsKt.LabeledListItem(usageLabel, (q5.a_2) usageSlot, null, null, true, null, false, false, composer, 24624, 236);
                    UiComponentsKt.HorizontalDivider(0, composer);
                    Object visibleSlot = composer.O();
                    if (visibleSlot == emptyValue) {
                        visibleSlot = new StateResetAction(visibleState, 0);
                        composer.k0(visibleSlot);
                    }
                    UiComponentsKt.LabeledListItem("对话显示", (q5.a_2) visibleSlot, null, null, true, null, false, false, composer, 24630, 236);
                } else {
                    composer.U();
                }
                return unitValue;
            }
            case 7: {
                Iterable iterable = (List) first;
                ReaderState readerState = (ReaderState) fourth;
                AppColors colors = (AppColors) third;
                ChatViewModel viewModel = (ChatViewModel) second;
                v.t_2 scope = (v.t_2) scopeArg;
                t0.r_2 composer = (t0.r_2) composerArg;
                int flags = (Integer) changedArg;
                r5.k_2.f(scope, "$this$CardSection");
                if (composer.R(flags & 1, (flags & 0x11) != 16)) {
                    int index = 0;
                    for (Object entry : iterable) {
                        int nextIndex = index + 1;
                        // index can only fall below zero if the counter overflows after
                        // Integer.MAX_VALUE entries. That path calls t6.l_2.X and then throw null.
                        if (index < 0) {
                            t6.l_2.X();
                            throw null;
                        }
                        // Each entry is a c5.g_2. Its d field is the option key, compared with
                        // the state's theme and passed to ThemeSelection; its e field is the text
                        // shown in the row.
                        c5.g_2 pair = (c5.g_2) entry;
                        String label = (String) pair.d;
                        String slot = (String) pair.e;
                        // A divider is emitted before every row except the first, so three entries
                        // give two dividers.
                        if (index > 0) {
                            composer.a0(338634177);
                            UiComponentsKt.HorizontalDivider(0, composer);
                        } else {
                            composer.a0(1878504142);
                        }
                        composer.p(false);
                        boolean selected = r5.k_2.b(readerState.theme, label);
                        Object rowSlot = composer.O();
                        // The source from a1.c_2.r(composer) is created only on an emptyValue
                        // read. It is shared by the state lookup and by the click wrapper further
                        // down.
                        if (rowSlot == emptyValue) {
                            rowSlot = a1.c_2.r(composer);
                        }
                        t.k_2 source = (t.k_2) rowSlot;
                        t0.l2_2 stateHolder = a.a_2.r(source, composer, 6);
                        f1.r_2 modifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0F), 52, 0.0F, 2);
                        long rowColor;
                        // The row background is colors.selectedColor while the holder's value is
                        // true and m1.u_2.f otherwise. This does not depend on whether the row is
                        // the chosen option, which only controls the trailing icon.
                        if ((Boolean) stateHolder.getValue()) {
                            rowColor = colors.selectedColor;
                        } else {
                            rowColor = m1.u_2.f;
                        }
                        f1.r_2 background = androidx.compose.foundation.a_2.b(modifier, rowColor, m1.m0_2.a);
                        n2.i_2 semanticsAction = new n2.i_2(3);
                        // ThemeSelection is rebuilt when h(viewModel) or f(label) returns true,
                        // so each row's click carries its own label.
                        boolean changedRow = composer.h(viewModel) | composer.f(label);
                        Object clickSlot = composer.O();
                        if (changedRow || clickSlot == emptyValue) {
                            clickSlot = new ThemeSelection(viewModel, label, 2);
                            composer.k0(clickSlot);
                        }
                        // The click wrapper takes the source, semanticsAction and the click
                        // callback, and padding of 16 and 10 is applied around the result.
                        f1.r_2 paddedModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.c(background, source, null, false, semanticsAction, (q5.a_2) clickSlot, 12), 16, 10);
                        f1.i_2 alignment = f1.c_2.n;
                        v.c1_2 columnPolicy = v.b1_2.a(v.h_2.a, alignment, composer, 48);
                        int hashCode = Long.hashCode(composer.T);
                        t0.j1_2 localMap = composer.l();
                        f1.r_2 rowModifier = f1.a_2.c(paddedModifier, composer);
                        f2.l_2.b.getClass();
                        f2.j_2 constructor = f2.k_2.b;
                        // The row's children are emitted between d0() and the p(true) that ends
                        // each iteration. The S test picks k(constructor) or n0(), then
                        // columnPolicy, localMap, the hash and rowModifier are applied in that
                        // order.
                        composer.d0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.n0();
                        }
                        t0.b_2.B(columnPolicy, f2.k_2.f, composer);
                        t0.b_2.B(localMap, f2.k_2.e, composer);
                        f2.i_2 setHash = f2.k_2.g;
                        // The hash is passed to a1.c_2.s only when composer.S is true or O()
                        // returns something other than hashCode.
                        if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                            a1.c_2.s(hashCode, composer, hashCode, setHash);
                        }
                        t0.b_2.B(rowModifier, f2.k_2.d, composer);
                        if (!(1.0F > 0.0)) {
                            w.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The label gets weight 1 with fill enabled, so it takes the width left
                        // beside the 20-unit check icon.
                        LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                        q2.n0_2 backdrop = ((q0.o3_2) composer.j(q0.p3_2.a)).j;
                        q0.l3_2.b(slot, element, colors.labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, backdrop, composer, 0, 0, 131064);
                        // The check icon is emitted only for the entry whose label matched
                        // readerState.theme, and only that path makes the first a0 call.
                        if (selected) {
                            composer.a0(-1746541427);
                            t1.f_2 sessionValue = (t1.f_2) AppIcons.selectedIcon.getValue();
                            long accent = colors.accentColor;
                            q0.j0_2.b(sessionValue, "已选", androidx.compose.foundation.layout.d_2.i(f1.o_2.a, 20), accent, composer, 432);
                        } else {
                            composer.a0(-1776617038);
                        }
                        composer.p(false);
                        composer.p(true);
                        index = nextIndex;
                    }
                } else {
                    composer.U();
                }
                return unitValue;
            }
            case 8: {
                ReaderState readerState = (ReaderState) first;
                ChatViewModel viewModel = (ChatViewModel) second;
                t0.w0_2 emailState = (t0.w0_2) third;
                t0.w0_2 passwordState = (t0.w0_2) fourth;
                v.t_2 scope = (v.t_2) scopeArg;
                t0.r_2 composer = (t0.r_2) composerArg;
                int flags = (Integer) changedArg;
                r5.k_2.f(scope, "$this$CardSection");
                if (composer.R(flags & 1, (flags & 0x11) != 16)) {
                    Account account = readerState.account;
                    boolean fixture = readerState.fixture;
                    String accountEmail;
                    if (account != null) {
                        accountEmail = account.email;
                    } else {
                        accountEmail = null;
                    }
                    String dialogTitle;
                    // The change-email title is used when the account's email is non-null and
                    // z5.g_2.A rejects it. A null account, a null email, or an email that A
                    // accepts gives the link-email title.
                    if (accountEmail != null && !z5.g_2.A(accountEmail)) {
                        dialogTitle = "更换邮箱";
                    } else {
                        dialogTitle = "关联邮箱";
                    }
                    String titleText;
                    q5.a_2 emailCallback;
                    // In fixture mode the email row gets a null callback and a null subtitle, and
                    // no callback is read or stored. Both paths still make one a0 and one
                    // p(false).
                    if (fixture) {
                        composer.a0(-832427378);
                        composer.p(false);
                        titleText = dialogTitle;
                        emailCallback = null;
                    } else {
                        composer.a0(-832414667);
                        boolean changedEmail = composer.h(viewModel) | composer.f(dialogTitle);
                        Object emailSlot = composer.O();
                        if (!changedEmail && emailSlot != emptyValue) {
                            titleText = dialogTitle;
                        } else {
                            // ActionRunner captures the view model, the title and both field
                            // states. It is rebuilt when h(viewModel) or f(dialogTitle) returns
                            // true, so switching between the two titles yields a new handler.
                            emailSlot = new ActionRunner((Object) viewModel, (Object) (titleText = dialogTitle), (Object) emailState, (Object) passwordState, 10);
                            composer.k0(emailSlot);
                        }
                        emailCallback = (q5.a_2) emailSlot;
                        composer.p(false);
                    }
                    Account account2 = readerState.account;
                    String emailValue;
                    if (account2 != null) {
                        emailValue = account2.email;
                    } else {
                        emailValue = null;
                    }
                    // A missing account or email is shown as an empty string, not null.
                    UiComponentsKt.LabeledListItem("邮箱", emailCallback, emailValue == null ? "" : emailValue, !fixture ? titleText : null, false, null, false, false, composer, 6, 240);
                    // The divider and password row exist only outside fixture mode. Their
                    // ChatActionLambda2 is rebuilt on h(viewModel) alone, not on passwordState.
                    if (!fixture) {
                        composer.a0(-832213539);
                        UiComponentsKt.HorizontalDivider(0, composer);
                        boolean changedVm = composer.h(viewModel);
                        Object passwordSlot = composer.O();
                        if (changedVm || passwordSlot == emptyValue) {
                            passwordSlot = new ChatActionLambda2(viewModel, passwordState, 8);
                            composer.k0(passwordSlot);
                        }
                        UiComponentsKt.LabeledListItem("修改密码", (q5.a_2) passwordSlot, null, null, true, null, false, false, composer, 24582, 236);
                    } else {
                        composer.a0(-860479277);
                    }
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unitValue;
            }
            case 9: {
                WorkspaceState workspace = (WorkspaceState) first;
                AppColors colors = (AppColors) third;
                JSONObject json = (JSONObject) fourth;
                ChatSessionManager manager = (ChatSessionManager) second;
                v.t_2 scope = (v.t_2) scopeArg;
                t0.r_2 composer = (t0.r_2) composerArg;
                int flags = (Integer) changedArg;
                r5.k_2.f(scope, "$this$PageFrame");
                if (composer.R(flags & 1, (flags & 0x11) != 16)) {
                    // ProgressOverlay is emitted before everything else in the page and receives
                    // workspace.busy and colors.errorColor.
                    UiComponentsKt.ProgressOverlay(workspace.busy, colors.errorColor, composer, 0, 0);
                    String errorText = workspace.error;
                    // The error text is shown in colors.primaryColor only when workspace.error is
                    // non-null. Each path calls a0 once, with neighbouring constants.
                    if (errorText == null) {
                        composer.a0(1789800459);
                    } else {
                        composer.a0(1789800460);
                        q2.n0_2 backdrop = AppThemeKt.captionStyle((q0.o3_2) composer.j(q0.p3_2.a));
                        q0.l3_2.b(errorText, null, colors.primaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, backdrop, composer, 0, 0, 131066);
                    }
                    composer.p(false);
                    UiComponentsKt.SectionText("来源记录提供的本轮差异；不根据当前文件猜测旧版本。", null, 0L, composer, 6, 6);
                    composer.a0(-634995736);
                    // Each string in the hunks list from AppUtils.jsonList becomes its own
                    // UsageBarRenderer mode 1 block (the hunk's lines coloured as a unified diff), in
                    // a selection container. The a0 before the loop and the p(false) after it enclose
                    // all of the blocks.
                    for (String hunk : (List<String>) AppUtils.jsonList("hunks", json)) {
                        o0.y0_2.b(null, b1.j_2.d(1226464871, new UsageBarRenderer(colors, hunk), composer), composer, 48, 1);
                    }
                    composer.p(false);
                    // The next-page button needs a "next" key whose value is not JSON null. For
                    // {"next":null}, has is true but isNull is also true, so no button appears.
                    // ToolCallAction captures the manager and this json.
                    if (json.has("next") && !json.isNull("next")) {
                        composer.a0(-634965542);
                        boolean changedNext = composer.h(manager) | composer.h(json);
                        Object nextSlot = composer.O();
                        if (changedNext || nextSlot == emptyValue) {
                            nextSlot = new ToolCallAction(manager, json, 10);
                            composer.k0(nextSlot);
                        }
                        UiComponentsKt.LabelButton("下一页差异", (q5.a_2) nextSlot, null, null, false, null, 0.0F, null, composer, 6, 252);
                    } else {
                        composer.a0(1738395950);
                    }
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unitValue;
            }
            case 10: {
                PdfPageRenderer pageRenderer = (PdfPageRenderer) first;
                t0.a1_2 widthState = (t0.a1_2) third;
                t0.w0_2 offsetState = (t0.w0_2) fourth;
                t0.a1_2 heightState = (t0.a1_2) second;
                androidx.compose.foundation.layout.c_2 boxScope = (androidx.compose.foundation.layout.c_2) scopeArg;
                t0.r_2 composer = (t0.r_2) composerArg;
                int flags = (Integer) changedArg;
                r5.k_2.f(boxScope, "$this$BoxWithConstraints");
                // maxConstraints is read from boxScope.b before the flags step, and every size
                // below comes from it.
                long maxConstraints = boxScope.b;
                if ((flags & 6) == 0) {
                    flags |= composer.f(boxScope) ? 4 : 2;
                }
                if (composer.R(flags & 1, (flags & 0x13) != 18)) {
                    // pageWidth comes from a.a_2.o on c3.a_2.h(maxConstraints) with the bounds 1
                    // and 1440. It is part of the page callback's rebuild test through composer.d.
                    int pageWidth = a.a_2.o(c3.a_2.h(maxConstraints), 1, 1440);
                    c3.c_2 density = (c3.c_2) composer.j(g2.q1_2.h);
                    float maxWidth = c3.a_2.h(maxConstraints);
                    // widthExtra and heightExtra scale the two maximum dimensions by half of (g()
                    // - 1) on widthState. With g() = 2 and a maximum width of 400, widthExtra is
                    // (2 - 1) * 400 / 2 = 200; with g() = 1 both are 0.
                    float widthExtra = (widthState.g() - 1.0F) * maxWidth / 2.0F;
                    float maxHeight = c3.a_2.g(maxConstraints);
                    float heightExtra = (widthState.g() - 1.0F) * maxHeight / 2.0F;
                    t0.w0_2 zoomState = t0.b_2.A(widthState.g(), composer);
                    FillElement fillElement = androidx.compose.foundation.layout.d_2.c;
                    // DragGestureHandler2 captures zoomState, widthState and offsetState. It is
                    // passed as the PointerInputEventHandler to z1.a0_2.b together with
                    // fillElement and pageRenderer.
                    boolean changedZoom = composer.f(zoomState) | composer.f(widthState) | composer.f(offsetState);
                    Object dragSlot = composer.O();
                    if (changedZoom || dragSlot == emptyValue) {
                        dragSlot = new DragGestureHandler2(zoomState, widthState, offsetState);
                        composer.k0(dragSlot);
                    }
                    f1.r_2 dragModifier = z1.a0_2.b(fillElement, pageRenderer, (PointerInputEventHandler) dragSlot);
                    // composer.c compares the two float extras, so ShakeGraphicsLayer is rebuilt
                    // when either extra or either state reports true. The result wraps the drag
                    // modifier.
                    boolean changedShake = composer.f(widthState) | composer.f(offsetState) | composer.c(widthExtra) | composer.c(heightExtra);
                    Object shakeSlot = composer.O();
                    if (changedShake || shakeSlot == emptyValue) {
                        shakeSlot = new ShakeGraphicsLayer(widthExtra, heightExtra, widthState, offsetState);
                        composer.k0(shakeSlot);
                    }
                    f1.r_2 shakeModifier = androidx.compose.ui.graphics.a_2.a(dragModifier, (q5.c_2) shakeSlot);
                    d2.q0_2 boxPolicy = v.l_2.d(f1.c_2.d, false);
                    int hashCode = Long.hashCode(composer.T);
                    t0.j1_2 localMap = composer.l();
                    f1.r_2 boxModifier = f1.a_2.c(shakeModifier, composer);
                    f2.l_2.b.getClass();
                    f2.j_2 constructor = f2.k_2.b;
                    // Same sequence as the option rows in case 7: d0(), then k(constructor) or
                    // n0() depending on S, then the policy, local map, hash and modifier.
                    composer.d0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    t0.b_2.B(boxPolicy, f2.k_2.f, composer);
                    t0.b_2.B(localMap, f2.k_2.e, composer);
                    f2.i_2 setHash = f2.k_2.g;
                    if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                        a1.c_2.s(hashCode, composer, hashCode, setHash);
                    }
                    t0.b_2.B(boxModifier, f2.k_2.d, composer);
                    float eightDp = 8;
                    v.x0_2 paddingValues = androidx.compose.foundation.layout.a_2.a(eightDp, 1);
                    v.f_2 spacing = v.h_2.g(eightDp);
                    // singlePage is true when g() on widthState is at most 1.01. A value of 1.005
                    // still counts, while 1.02 does not. It is the last argument to j4.v_2.c.
                    boolean singlePage = widthState.g() <= 1.01F;
                    boolean changedPage = composer.h(pageRenderer) | composer.d(pageWidth) | composer.f(heightState);
                    Object pageSlot = composer.O();
                    if (changedPage || pageSlot == emptyValue) {
                        // PageItemsContent is rebuilt when h(pageRenderer), d(pageWidth) or
                        // f(heightState) returns true.
                        pageSlot = new PageItemsContent(pageWidth, 1, pageRenderer, heightState);
                        composer.k0(pageSlot);
                    }
                    j4.v_2.c(24966, 362, null, fillElement, null, (q5.c_2) pageSlot, null, composer, spacing, paddingValues, null, singlePage);
                    // This p(true) is reached after the page list, matching the d0() above, and
                    // the list is the box's only child.
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unitValue;
            }
            case 11: {
                JSONObject json = (JSONObject) first;
                ChatSessionManager manager = (ChatSessionManager) third;
                JSONObject json2 = (JSONObject) fourth;
                t0.l2_2 sessionState = (t0.w0_2) second;
                v.t_2 scope = (v.t_2) scopeArg;
                t0.r_2 composer = (t0.r_2) composerArg;
                int flags = (Integer) changedArg;
                r5.k_2.f(scope, "$this$TeleplySheet");
                if ((flags & 6) == 0) {
                    flags |= composer.f(scope) ? 4 : 2;
                }
                // Written with the yes local, but the test is the same as in case 0: flags 18 pass
                // false.
                if (composer.R(flags & 1, (flags & 0x13) == 18 ? false : yes)) {
                    // The body is emitted before the actions. The body reads the current
                    // WorkspaceState from sessionState, and the actions get the scope and flags &
                    // 0xe.
                    AppUtils.renderBody(0, manager, (WorkspaceState) sessionState.getValue(), json, composer);
                    AppUtils.renderActions(scope, json2, manager, composer, flags & 0xe);
                } else {
                    composer.U();
                }
                return unitValue;
            }
            default: {
                ChatViewModel viewModel = (ChatViewModel) second;
                ChatKey key = (ChatKey) first;
                JSONObject json = (JSONObject) third;
                t0.l2_2 stateHolder = (t0.w0_2) fourth;
                v.t_2 scope = (v.t_2) scopeArg;
                t0.r_2 composer = (t0.r_2) composerArg;
                int flags = (Integer) changedArg;
                // The default case serves every branch outside 0 to 11, including 12 from the
                // ChatViewModel/ChatKey constructor, and checks the receiver under the DetailPage
                // name.
                r5.k_2.f(scope, "$this$DetailPage");
                if (composer.R(flags & 1, (flags & 0x11) != 16 ? true : no)) {
                    // The WorkspaceState is read from the holder on each pass and handed to
                    // renderDetail with the view model, key and json.
                    AppUtils.renderDetail(viewModel, key, json, (WorkspaceState) stateHolder.getValue(), composer, 0);
                } else {
                    composer.U();
                }
                return unitValue;
            }
        }
    }

    /**
     * Fixed to branch 12, which has no case of its own and so runs the default case. The view
     * model goes to second and the key to first to match that case's casts.
     */
    public ContentLambda8(ChatViewModel viewModel, ChatKey key, JSONObject json, t0.w0_2 state) {
        branch = 12;
        this.second = viewModel;
        this.first = key;
        this.third = json;
        this.fourth = state;
    }

    /**
     * Fixed to branch 5. The arguments are stored out of parameter order so that first is
     * readerState, second viewModel, third colors and fourth urlState, as case 5 reads them.
     */
    public ContentLambda8(AppColors colors, ReaderState readerState, ChatViewModel viewModel, t0.w0_2 urlState) {
        branch = 5;
        this.third = colors;
        this.first = readerState;
        this.second = viewModel;
        this.fourth = urlState;
    }

    /**
     * Unlike the other generic constructor, the last object parameter goes to second, so callers
     * pass first, third, fourth and then second. caseId must select a case whose casts fit those
     * objects.
     */
    public ContentLambda8(Object firstArg, Object thirdArg, Object fourthArg, Object secondArg, int caseId) {
        branch = caseId;
        first = firstArg;
        third = thirdArg;
        fourth = fourthArg;
        second = secondArg;
    }

    /**
     * Fixed to branch 1: text in first, view model in second, json in third, state in fourth.
     */
    public ContentLambda8(String text, JSONObject json, ChatViewModel viewModel, t0.w0_2 state) {
        branch = 1;
        this.first = text;
        this.third = json;
        this.second = viewModel;
        this.fourth = state;
    }

    /**
     * Fixed to branch 7. The option list goes to first and readerState to fourth, where case 7
     * reads the list it iterates and the selected option.
     */
    public ContentLambda8(List items, ReaderState readerState, AppColors colors, ChatViewModel viewModel) {
        branch = 7;
        this.first = items;
        this.fourth = readerState;
        this.third = colors;
        this.second = viewModel;
    }
}
