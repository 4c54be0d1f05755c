/*
 * Composable content lambdas chosen by kind: a question card with selectable choices, navigation
 * buttons and an Other hint (0); the header item of the message list with load-older,
 * newer-messages and empty notices (1); a row of job action buttons (2); and an attachment menu
 * (default). Each branch casts the four stored objects to its own types, so the constructor used
 * must match the kind. Every branch first asks the composer whether it may skip; if so it calls
 * U() and emits nothing, otherwise it emits content in groups that open with a0 and close with p.
 */
package app.chat;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class QuestionComposables implements q5.f_2 {
    public final int kind;
    public final boolean flag;
    public final Object source;
    public final Object modifier;
    public final Object holder;
    public final Object extra;

    /**
     * Generic constructor in which the caller supplies the kind and the four objects in the order
     * that kind's case reads them; kinds 1 and 2 also have dedicated constructors below that fix
     * the kind themselves.
     */
    public QuestionComposables(int i, Object obj, Object obj2, Object obj3, Object obj4, boolean z) {
        this.kind = i;
        this.source = obj;
        this.flag = z;
        this.modifier = obj2;
        this.holder = obj3;
        this.extra = obj4;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                JSONObject question = (JSONObject) this.source;
                AppColors appColors = (AppColors) this.modifier;
                WorkspaceState workspaceState = (WorkspaceState) this.holder;
                ChatSessionManager chatSessionManager = (ChatSessionManager) this.extra;
                v.t_2 QuestionCard = (v.t_2) obj;
                t0.r_2 $composer = (t0.r_2) obj2;
                int changed = ((Integer) obj3).intValue();
                r5.k_2.f(QuestionCard, "$this$QuestionCard");
                // Bit 0 and the bits of 17 in changed decide whether recomposition may be skipped;
                // when R returns false the whole card is skipped through U().
                if (($composer.R(changed & 1, (changed & 17) != 16) ? (char) 1 : (char) 0) != 0) {
                    String progress = ChatJson.optTrimmedString("progress", question);
                    String title = ChatJson.optTrimmedString("title", question);
                    // A blank title falls back to the fixed prompt, and a non-blank progress is
                    // wrapped in full-width parentheses, so title "Pick" with progress "2/3" shows
                    // "Pick（2/3）".
                    if (z5.g_2.A(title)) {
                        title = "Claude 想问你";
                    }
                    r5.k_2.c(progress);
                    if (z5.g_2.A(progress)) {
                        progress = "";
                    } else {
                        progress = app.util.CommonUtils.wrap("（", progress, "）");
                    }
                    ApprovalContent.showTitleWithSubtitle(title + progress, null, $composer, 0, 2);
                    $composer.a0(979177286);
                    // The choice mapper is created once and stored in the composer slot; later
                    // compositions read it back instead of allocating a new one.
                    Object choiceMapper = $composer.O();
                    t0.s0_2 empty = t0.n_2.a;
                    if (choiceMapper == empty) {
                        MappingFunction mappingFunction = new MappingFunction(16);
                        $composer.k0(mappingFunction);
                        choiceMapper = mappingFunction;
                    }
                    // Choices come from the question's choices array mapped through the cached
                    // mapper, and each one becomes one toggle row.
                    Iterator it = ChatJson.parseList(question, "choices", (q5.c_2) choiceMapper).iterator();
                    while (it.hasNext()) {
                        JSONObject choice = (JSONObject) it.next();
                        String token = ChatJson.optTrimmedString("token", choice);
                        String label = ChatJson.optTrimmedString("label", choice);
                        String shownLabel = label;
                        r5.k_2.c(shownLabel);
                        // A pressed choice may carry a leading check mark that is not shown again
                        if (choice.optBoolean("pressed") && z5.n_2.m(shownLabel, "✓ ", false)) {
                            shownLabel = z5.g_2.H(shownLabel, "✓ ");
                        }
                        String description = ChatJson.optTrimmedString("description", choice);
                        boolean pressed = choice.optBoolean("pressed");
                        // A choice is enabled only while the workspace is not busy and its token
                        // is non-blank; the pressed state still comes straight from the JSON.
                        boolean enabled = false;
                        if (!workspaceState.busy) {
                            r5.k_2.c(token);
                            if (!z5.g_2.A(token)) {
                                enabled = true;
                            }
                        }
                        // The select label is 选择 followed by the shown label, so a check mark
                        // stripped above is missing there too.
                        String selectLabel = "选择".concat(shownLabel);
                        // The select handler is rebuilt only when the session manager or token
                        // changed or the slot is empty, so unchanged rows keep the same lambda.
                        boolean choiceChanged = $composer.h(chatSessionManager) | $composer.f(token);
                        Object onSelect = $composer.O();
                        if (choiceChanged || onSelect == empty) {
                            onSelect = new ChoiceLauncher(chatSessionManager, token);
                            $composer.k0(onSelect);
                        }
                        UiComponentsKt.ToggleSwitchRow(shownLabel, description, pressed, enabled, false, selectLabel, (q5.c_2) onSelect, $composer, 0, 80);
                    }
                    // Closes the group opened by a0(979177286) around the choice loop.
                    $composer.p(false);
                    // Both branches open a group so the group count matches on every composition;
                    // the else branch opens an empty one.
                    if (this.flag) {
                        $composer.a0(979194350);
                        ApprovalContent.showLabel("正在电脑上点选…", $composer, 6);
                    } else {
                        $composer.a0(214048650);
                    }
                    $composer.p(false);
                    Object navMapper = $composer.O();
                    if (navMapper == empty) {
                        MappingFunction mappingFunction2 = new MappingFunction(17);
                        $composer.k0(mappingFunction2);
                        navMapper = mappingFunction2;
                    }
                    // Nav items are parsed with a second cached mapper kept in its own slot.
                    List navItems = ChatJson.parseList(question, "nav", (q5.c_2) navMapper);
                    // With no nav items an empty group is still opened and closed, which keeps the
                    // group structure aligned with the non-empty case.
                    if (navItems.isEmpty()) {
                        $composer.a0(214048650);
                        $composer.p(false);
                    } else {
                        $composer.a0(979198123);
                        v.c1_2 rowPolicy = v.b1_2.a(v.h_2.g(8), f1.c_2.m, $composer, 6);
                        int compositeKey = Long.hashCode($composer.T);
                        t0.j1_2 localMap = $composer.l();
                        f1.r_2 rowModifier = f1.a_2.c(f1.o_2.a, $composer);
                        f2.l_2.b.getClass();
                        f2.j_2 nodeFactory = f2.k_2.b;
                        // Starts a layout node: while the composer is inserting, S is true and a
                        // new node is created from the factory; otherwise the existing node is
                        // reused, and then the policy, locals, key hash and modifier are written
                        // to it.
                        $composer.d0();
                        if ($composer.S) {
                            $composer.k(nodeFactory);
                        } else {
                            $composer.n0();
                        }
                        t0.b_2.B(rowPolicy, f2.k_2.f, $composer);
                        t0.b_2.B(localMap, f2.k_2.e, $composer);
                        f2.i_2 setKeyHash = f2.k_2.g;
                        // The key hash is written only on insert or when the stored value differs
                        // from compositeKey.
                        if ($composer.S || !r5.k_2.b($composer.O(), Integer.valueOf(compositeKey))) {
                            app.util.CommonUtils.recordAndBind(compositeKey, $composer, compositeKey, setKeyHash);
                        }
                        t0.b_2.B(rowModifier, f2.k_2.d, $composer);
                        $composer.a0(1722577957);
                        for (JSONObject navItem : (List<JSONObject>) navItems) {
                            String navLabel = ChatJson.optTrimmedString("label", navItem);
                            // An item without a label uses its name as the button text.
                            if (z5.g_2.A(navLabel)) {
                                navLabel = ChatJson.optTrimmedString("name", navItem);
                            }
                            String buttonLabel = navLabel;
                            r5.k_2.e(buttonLabel, "ifBlank(...)");
                            // A nav button is disabled while busy or when parseBoolean reports
                            // true for the item's token field.
                            boolean navEnabled = !workspaceState.busy && !app.util.CommonUtils.parseBoolean("token", navItem, "string(...)");
                            // Items whose name is in ApprovalContent.keys are styled Primary and
                            // all others Secondary.
                            ButtonStyle buttonStyle = ApprovalContent.getKeys().contains(ChatJson.optTrimmedString("name", navItem)) ? ButtonStyle.Primary : ButtonStyle.Secondary;
                            boolean navChanged = $composer.h(chatSessionManager) | $composer.h(navItem);
                            Object onNav = $composer.O();
                            if (navChanged || onNav == empty) {
                                onNav = new ToolCallAction(chatSessionManager, navItem, 0);
                                $composer.k0(onNav);
                            }
                            UiComponentsKt.LabelButton(buttonLabel, (q5.a_2) onNav, null, buttonStyle, navEnabled, null, 0.0f, null, $composer, 0, 228);
                        }
                        // Closes, in order, the loop group, the row node started by d0 and the
                        // group opened for the non-empty case.
                        $composer.p(false);
                        $composer.p(true);
                        $composer.p(false);
                    }
                    // The hint about answering with Other on the computer shows when other is a
                    // JSON object or the boolean true.
                    if (question.optJSONObject("other") != null || question.optBoolean("other")) {
                        $composer.a0(290834193);
                        // The caption uses the theme's caption style read from the composer and
                        // colour i of AppColors.
                        q2.n0_2 captionStyle = AppThemeKt.captionStyle((q0.o3_2) $composer.j(q0.p3_2.a));
                        q0.l3_2.b("要自己写答案的话，请在电脑上点「Other」填写。", null, appColors.i, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, $composer, 6, 0, 131066);
                    } else {
                        $composer.a0(214048650);
                    }
                    $composer.p(false);
                } else {
                    $composer.U();
                }
                return c5.o_2.a;
            case 1:
                ReaderState readerState = (ReaderState) this.source;
                q5.a_2 onLoadOlder = (q5.a_2) this.holder;
                ListEntry draftState = (ListEntry) this.extra;
                AppColors appColors2 = (AppColors) this.modifier;
                x.c_2 itemScope = (x.c_2) obj;
                t0.r_2 $composer2 = (t0.r_2) obj2;
                int changed2 = ((Integer) obj3).intValue();
                r5.k_2.f(itemScope, "$this$item");
                if (($composer2.R(changed2 & 1, (changed2 & 17) != 16) ? (char) 1 : (char) 0) != 0) {
                    // Builds a full-width column node the same way as the nav row in kind 0.
                    f1.r_2 fillWidth = androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0f);
                    f1.h_2 centerAlignment = f1.c_2.q;
                    v.s_2 columnPolicy = v.r_2.a(v.h_2.c, centerAlignment, $composer2, 48);
                    int compositeKey2 = Long.hashCode($composer2.T);
                    t0.j1_2 localMap2 = $composer2.l();
                    f1.r_2 columnModifier = f1.a_2.c(fillWidth, $composer2);
                    f2.l_2.b.getClass();
                    f2.j_2 nodeFactory2 = f2.k_2.b;
                    $composer2.d0();
                    if ($composer2.S) {
                        $composer2.k(nodeFactory2);
                    } else {
                        $composer2.n0();
                    }
                    t0.b_2.B(columnPolicy, f2.k_2.f, $composer2);
                    t0.b_2.B(localMap2, f2.k_2.e, $composer2);
                    f2.i_2 setKeyHash2 = f2.k_2.g;
                    if ($composer2.S || !r5.k_2.b($composer2.O(), Integer.valueOf(compositeKey2))) {
                        app.util.CommonUtils.recordAndBind(compositeKey2, $composer2, compositeKey2, setKeyHash2);
                    }
                    t0.b_2.B(columnModifier, f2.k_2.d, $composer2);
                    // The load-older button appears only when older messages exist, and it is
                    // disabled while busy.
                    if (readerState.older) {
                        $composer2.a0(-742435775);
                        UiComponentsKt.LabelButton("加载更早消息", onLoadOlder, null, ButtonStyle.Text, !readerState.busy, null, 0.0f, null, $composer2, 3078, 228);
                    } else {
                        $composer2.a0(-758934037);
                    }
                    $composer2.p(false);
                    // A note that newer messages lie below appears only when newer is true, inside
                    // its own group.
                    if (readerState.newer) {
                        $composer2.a0(-1963608624);
                        UiComponentsKt.SectionText("下方还有更新的消息。", androidx.compose.foundation.layout.a_2.n(f1.o_2.a, 0.0f, 8, 1), 0L, $composer2, 54, 4);
                    } else {
                        $composer2.a0(-758934037);
                    }
                    $composer2.p(false);
                    // The empty notice shows only when not busy, the message list is empty, flag
                    // is false and there is no draft.
                    if (!readerState.busy && readerState.messages.isEmpty() && !this.flag && draftState == null) {
                        $composer2.a0(-742174941);
                        q2.n0_2 captionStyle2 = AppThemeKt.captionStyle((q0.o3_2) $composer2.j(q0.p3_2.a));
                        long textColor = appColors2.i;
                        f1.r_2 padded = androidx.compose.foundation.layout.a_2.l(f1.o_2.a, 24);
                        q0.l3_2.b("暂无消息", padded, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle2, $composer2, 54, 0, 131064);
                    } else {
                        $composer2.a0(-758934037);
                    }
                    $composer2.p(false);
                    // p(true) ends the column node started by d0.
                    $composer2.p(true);
                } else {
                    $composer2.U();
                }
                return c5.o_2.a;
            case 2:
                NewJob jobItem = (NewJob) this.modifier;
                ChatViewModel chatViewModel = (ChatViewModel) this.holder;
                JSONObject job = (JSONObject) this.source;
                t0.w0_2 mutableState = (t0.w0_2) this.extra;
                v.i0_2 FlowRow = (v.i0_2) obj;
                t0.r_2 $composer3 = (t0.r_2) obj2;
                int changed3 = ((Integer) obj3).intValue();
                r5.k_2.f(FlowRow, "$this$FlowRow");
                if (($composer3.R(changed3 & 1, (changed3 & 17) != 16) ? (char) 1 : (char) 0) != 0) {
                    // Accepted jobs get no check button, but an empty group still keeps the
                    // structure aligned.
                    boolean accepted = jobItem.getState().equals("accepted");
                    t0.s0_2 empty2 = t0.n_2.a;
                    if (accepted) {
                        $composer3.a0(447696727);
                    } else {
                        $composer3.a0(1261524659);
                        boolean viewModelChanged = $composer3.h(chatViewModel);
                        boolean jobChanged = $composer3.f(jobItem);
                        Object onCheck = $composer3.O();
                        // Each ChatJobTask handler is cached per button and rebuilt when the view
                        // model or the job item changes; the last argument differs per button: 1
                        // check, 2 continue, 3 open, 4 restore draft.
                        if ((viewModelChanged | jobChanged) || onCheck == empty2) {
                            onCheck = new ChatJobTask(chatViewModel, jobItem, 1);
                            $composer3.k0(onCheck);
                        }
                        UiComponentsKt.LabelButton("核对结果", (q5.a_2) onCheck, null, null, false, null, 0.0f, null, $composer3, 6, 252);
                    }
                    $composer3.p(false);
                    // Continue is offered only when flag is true, as a Primary button.
                    if (this.flag) {
                        $composer3.a0(1261526862);
                        boolean viewModelChanged2 = $composer3.h(chatViewModel);
                        boolean jobChanged2 = $composer3.f(jobItem);
                        Object onContinue = $composer3.O();
                        if ((viewModelChanged2 | jobChanged2) || onContinue == empty2) {
                            onContinue = new ChatJobTask(chatViewModel, jobItem, 2);
                            $composer3.k0(onContinue);
                        }
                        UiComponentsKt.LabelButton("继续发送", (q5.a_2) onContinue, null, ButtonStyle.Primary, false, null, 0.0f, null, $composer3, 3078, 244);
                    } else {
                        $composer3.a0(447696727);
                    }
                    $composer3.p(false);
                    // The open button is hidden when parseBoolean reports true for the job's id
                    // field.
                    if (!app.util.CommonUtils.parseBoolean("id", job, "string(...)")) {
                        $composer3.a0(1261530646);
                        boolean viewModelChanged3 = $composer3.h(chatViewModel);
                        boolean jobChanged3 = $composer3.f(jobItem);
                        Object onOpen = $composer3.O();
                        if ((viewModelChanged3 | jobChanged3) || onOpen == empty2) {
                            onOpen = new ChatJobTask(chatViewModel, jobItem, 3);
                            $composer3.k0(onOpen);
                        }
                        UiComponentsKt.LabelButton("打开对话", (q5.a_2) onOpen, null, null, false, null, 0.0f, null, $composer3, 6, 252);
                    } else {
                        $composer3.a0(447696727);
                    }
                    $composer3.p(false);
                    // Restore draft appears only for jobs in the failed state.
                    if (jobItem.getState().equals("failed")) {
                        $composer3.a0(1261533301);
                        boolean viewModelChanged4 = $composer3.h(chatViewModel);
                        boolean jobChanged4 = $composer3.f(jobItem);
                        Object onRestore = $composer3.O();
                        if ((viewModelChanged4 | jobChanged4) || onRestore == empty2) {
                            onRestore = new ChatJobTask(chatViewModel, jobItem, 4);
                            $composer3.k0(onRestore);
                        }
                        UiComponentsKt.LabelButton("恢复草稿", (q5.a_2) onRestore, null, null, false, null, 0.0f, null, $composer3, 6, 252);
                    } else {
                        $composer3.a0(447696727);
                    }
                    $composer3.p(false);
                    // The remove button is always shown, and its handler depends only on
                    // mutableState, built as StateResetAction with kind 11.
                    boolean stateChanged = $composer3.f(mutableState);
                    Object onRemove = $composer3.O();
                    if (stateChanged || onRemove == empty2) {
                        onRemove = new StateResetAction(mutableState, 11);
                        $composer3.k0(onRemove);
                    }
                    UiComponentsKt.LabelButton("移除", (q5.a_2) onRemove, null, ButtonStyle.Text, false, null, 0.0f, null, $composer3, 3078, 244);
                } else {
                    $composer3.U();
                }
                return c5.o_2.a;
            default:
                String menuText = (String) this.source;
                InputHandlers inputHandlers = (InputHandlers) this.modifier;
                ChatViewModel chatViewModel2 = (ChatViewModel) this.holder;
                AllowList allowList = (AllowList) this.extra;
                ConfigHolder configHolder = (ConfigHolder) obj;
                t0.r_2 $composer4 = (t0.r_2) obj2;
                int changed4 = ((Integer) obj3).intValue();
                r5.k_2.f(configHolder, "$this$MenuRequest");
                // When the caller has not already encoded whether configHolder changed (bits 2 and
                // 4 both clear), the composer checks it itself: bit 8 picks between its f and h
                // checks, and the answer adds 4 for changed or 2 for unchanged.
                if ((changed4 & 6) == 0) {
                    changed4 |= ((changed4 & 8) == 0 ? $composer4.f(configHolder) : $composer4.h(configHolder)) ? 4 : 2;
                }
                // Masks 19 and 18 bring the configHolder change bits into the skip test; the menu
                // then receives changed & 14 with 8 added.
                if (($composer4.R(changed4 & 1, (changed4 & 19) != 18) ? (char) 1 : (char) 0) != 0) {
                    Dialogs.renderAttachmentMenu(configHolder, menuText, this.flag, inputHandlers, chatViewModel2, (AgentCatalogSnapshot) allowList, $composer4, (changed4 & 14) | 8);
                } else {
                    $composer4.U();
                }
                return c5.o_2.a;
        }
    }

    /**
     * Builds kind 2 with the job JSON in source and the JobItem in modifier, which matches the
     * casts in case 2.
     */
    public QuestionComposables(JobItem jobItem, ChatViewModel chatViewModel, boolean z, JSONObject job, t0.w0_2 mutableState) {
        this.kind = 2;
        this.modifier = jobItem;
        this.holder = chatViewModel;
        this.flag = z;
        this.source = job;
        this.extra = mutableState;
    }

    /**
     * Builds kind 1 with the AppColors in modifier and the load-older callback in holder, as case
     * 1 reads them.
     */
    public QuestionComposables(ReaderState readerState, q5.a_2 onLoadOlder, boolean z, ListEntry draftState, AppColors appColors) {
        this.kind = 1;
        this.source = readerState;
        this.holder = onLoadOlder;
        this.flag = z;
        this.extra = draftState;
        this.modifier = appColors;
    }
}
