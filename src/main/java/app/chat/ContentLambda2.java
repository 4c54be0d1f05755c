/*
 * Builds one of two composable bodies, chosen by the mode that the constructor fixes. Mode 0 fills
 * a BoxWithConstraints scope with two nested columns of section cards: header, account, then
 * loading or server/options/submit, two more cards, and an error or notice line. When not loading,
 * it also overlays a settings button. Mode 1 fills a QuestionCard with a plan: a title and badge
 * row, a height-capped plan body, an expand/collapse toggle, and execute and revise buttons. Both
 * constructors write the same Object fields with different types, and e casts them back by mode.
 * Every callback is kept in a composer slot and rebuilt only when the composer reports that its
 * captured inputs changed.
 */
package app.chat;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.WeakHashMap;

import org.json.JSONObject;

import app.util.CommonUtils;
import app.actions.ActionTask;

/**
 * One instance serves either mode, so what each field means depends on which constructor ran.
 */
public final class ContentLambda2 implements q5.f_2 {
    /**
     * Set to 0 by the first constructor and 1 by the second; e sends every non-zero value to the
     * default branch.
     */
    public final int mode;
    /**
     * The Object fields state, actions, session, callback and extra hold different types per mode:
     * callback is a q5.a_2 in mode 0 but a WorkspaceState in mode 1. Each branch of e casts them back
     * with its own mapping.
     */
    public final Object state;
    public final ChatViewModel viewModel;
    public final Object actions;
    /**
     * Read in both modes; in mode 1 its Boolean value picks the plan height cap and the toggle
     * label, and the toggle action captures it.
     */
    public final t0.w0_2 expanded;
    public final Object session;
    public final Object callback;
    /**
     * Mode 0 passes it to ContentLambda6; in mode 1 both plan buttons can be enabled only while it
     * is false.
     */
    public final boolean enabled;
    public final Object extra;

    /**
     * Mode-0 constructor: session goes to SubmitSectionContent, extra goes to
     * FooterSectionContent, and accountColors also supplies the settings icon colour.
     */
    public ContentLambda2(ReaderState chatState, ChatViewModel chatViewModel, AccountColors accountColors, t0.w0_2 expanded, t0.w0_2 session, q5.a_2 callback, boolean enabled, t0.w0_2 extra) {
        this.mode = 0;
        this.state = chatState;
        this.viewModel = chatViewModel;
        this.actions = accountColors;
        this.expanded = expanded;
        this.session = session;
        this.callback = callback;
        this.enabled = enabled;
        this.extra = extra;
    }

    /**
     * obj is the receiver scope, obj2 the composer and obj3 the changed-bits Integer; every path
     * returns the unit value c5.o_2.a.
     */
    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        c5.o_2 unit = c5.o_2.a;
        // Compared with composer.O() to detect an empty slot, so each cached callback is created
        // on first composition.
        t0.s0_2 emptyValue = t0.n_2.a;
        f1.o_2 modifier = f1.o_2.a;
        boolean enabled = this.enabled;
        t0.w0_2 expanded = this.expanded;
        switch (this.mode) {
            case 0:
                // Mode 0 (the pairing page's body) is left out as a comment: nothing in the build makes it, and its
                // sections (ChatComposableSingletons, AccountSectionContent, LoadingSectionContent, ServerSectionContent,
                // OptionsSectionContent, SubmitSectionContent, FooterSectionContent) are not written yet.
                throw new IllegalStateException("ContentLambda2 mode 0");
//            case 0: {
//                ReaderState chatState = (ReaderState) this.state;
//                AccountColors accountColors = (AccountColors) this.actions;
//                t0.w0_2 session = (t0.w0_2) this.session;
//                q5.a_2 callback = (q5.a_2) this.callback;
//                t0.w0_2 extra = (t0.w0_2) this.extra;
//                androidx.compose.foundation.layout.c_2 boxScope = (androidx.compose.foundation.layout.c_2) obj;
//                t0.r_2 composer = (t0.r_2) obj2;
//                int changed = ((Integer) obj3).intValue();
//                r5.k_2.f(boxScope, "$this$BoxWithConstraints");
//                // When neither bit of mask 6 is set, composer.f(boxScope) picks 4 (true) or 2
//                // (false); for example, obj3 = 0 with f returning true gives changed = 4.
//                if ((changed & 6) == 0) {
//                    changed |= !composer.f(boxScope) ? 2 : 4;
//                }
//                // With changed = 4, changed & 19 is 4, not 18, so the second argument is true; it
//                // is false only when the masked bits equal exactly 18. If composer.R returns
//                // false, no layout is emitted and composer.U() runs instead.
//                if (composer.R(changed & 1, (changed & 19) != 18)) {
//                    // Never below 48; above that it is 11% of boxScope.b(). Example: b() = 800
//                    // gives 88, while b() = 300 gives 33, so 48 is used.
//                    float topPadding = Math.max(48, boxScope.b() * 0.11f);
//                    f1.r_2 baseModifier = v.b_2.j(t6.l_2.R(androidx.compose.foundation.layout.d_2.c, t6.l_2.O(composer), true));
//                    WeakHashMap weakHashMap = v.k1_2.v_3;
//                    f1.r_2 outerModifier = androidx.compose.foundation.layout.a_2.n(v.b_2.p(baseModifier, v.h0_2.e(composer).k), 24, 0.0f, 2);
//                    f1.h_2 horizontalAlignment = f1.c_2.q;
//                    v.c_2 verticalArrangement = v.h_2.c;
//                    v.s_2 outerPolicy = v.r_2.a(verticalArrangement, horizontalAlignment, composer, 48);
//                    // The hash of composer.T is written to the node only when composer.S holds or
//                    // the slot from composer.O() fails the r5.k_2.b check against it.
//                    int outerKey = Long.hashCode(composer.T);
//                    t0.j1_2 outerLocalMap = composer.l();
//                    f1.r_2 outerMaterialized = f1.a_2.c(outerModifier, composer);
//                    f2.l_2.b.getClass();
//                    f2.j_2 nodeConstructor = f2.k_2.b;
//                    // Every node in this method repeats this order: composer.d0, then
//                    // k(nodeConstructor) when composer.S holds or n0 otherwise, then the measure
//                    // policy, local map, composite key and modifier through the f2.k_2 setters.
//                    // Each node is later closed by composer.p(true).
//                    composer.d0();
//                    if (composer.S) {
//                        composer.k(nodeConstructor);
//                    } else {
//                        composer.n0();
//                    }
//                    f2.i_2 setMeasurePolicy = f2.k_2.f;
//                    t0.b_2.B(outerPolicy, setMeasurePolicy, composer);
//                    f2.i_2 setLocalMap = f2.k_2.e;
//                    t0.b_2.B(outerLocalMap, setLocalMap, composer);
//                    f2.i_2 setCompositeKey = f2.k_2.g;
//                    if (composer.S || !r5.k_2.b(composer.O(), Integer.valueOf(outerKey))) {
//                        CommonUtils.recordAndBind(outerKey, composer, outerKey, setCompositeKey);
//                    }
//                    f2.i_2 setModifier = f2.k_2.d;
//                    t0.b_2.B(outerMaterialized, setModifier, composer);
//                    // topPadding enters only here, so the inner column is the only part whose
//                    // spacing depends on boxScope.b().
//                    f1.r_2 contentModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.n(modifier, 0.0f, 380, 1), 1.0f), 0.0f, topPadding, 0.0f, 32, 5);
//                    v.s_2 contentPolicy = v.r_2.a(verticalArrangement, f1.c_2.p, composer, 0);
//                    int contentKey = Long.hashCode(composer.T);
//                    t0.j1_2 contentLocalMap = composer.l();
//                    f1.r_2 contentMaterialized = f1.a_2.c(contentModifier, composer);
//                    composer.d0();
//                    if (composer.S) {
//                        composer.k(nodeConstructor);
//                    } else {
//                        composer.n0();
//                    }
//                    t0.b_2.B(contentPolicy, setMeasurePolicy, composer);
//                    t0.b_2.B(contentLocalMap, setLocalMap, composer);
//                    if (composer.S || !r5.k_2.b(composer.O(), Integer.valueOf(contentKey))) {
//                        CommonUtils.recordAndBind(contentKey, composer, contentKey, setCompositeKey);
//                    }
//                    t0.b_2.B(contentMaterialized, setModifier, composer);
//                    AppComposables.SectionCard(0, androidx.compose.foundation.layout.d_2.b(modifier, 1.0f), null, ChatComposableSingletons.headerSection, composer, 3126, 4);
//                    v.b_2.d(androidx.compose.foundation.layout.d_2.d(modifier, 44), composer);
//                    boolean loading = chatState.busy;
//                    String error = chatState.error;
//                    // The same loading flag goes to the account, loading, ContentLambda6 and
//                    // footer cards and also drives the branch below, so they all agree on one
//                    // value.
//                    AppComposables.SectionCard(1, null, loading, b1.j_2.d(-44134942, new AccountSectionContent(0, chatState, accountColors), composer), composer, 3078, 2);
//                    v.b_2.d(androidx.compose.foundation.layout.d_2.d(modifier, 30), composer);
//                    ChatViewModel viewModel = this.viewModel;
//                    // While loading, one loading card takes the place of the server, options and
//                    // submit cards. Each branch opens with its own composer.a0 key and closes with
//                    // composer.p(false), so the two layouts stay in separate groups.
//                    if (loading) {
//                        composer.a0(-1927050321);
//                        AppComposables.SectionCard(2, null, loading, b1.j_2.d(-469057986, new LoadingSectionContent(0, accountColors), composer), composer, 3078, 2);
//                        composer.p(false);
//                    } else {
//                        composer.a0(-1926841567);
//                        AppComposables.SectionCard(2, null, null, b1.j_2.d(-571093099, new ServerSectionContent(chatState, viewModel, 0), composer), composer, 3078, 6);
//                        v.b_2.d(androidx.compose.foundation.layout.d_2.d(modifier, 20), composer);
//                        AppComposables.SectionCard(2, null, null, b1.j_2.d(281639102, new OptionsSectionContent(expanded, 2), composer), composer, 3078, 6);
//                        v.b_2.d(androidx.compose.foundation.layout.d_2.d(modifier, 12), composer);
//                        // callback and session from the constructor reach the submit card here;
//                        // callback is also handed to ContentLambda6 below.
//                        AppComposables.SectionCard(3, null, null, b1.j_2.d(1288320349, new SubmitSectionContent(0, callback, session), composer), composer, 3078, 6);
//                        composer.p(false);
//                    }
//                    v.b_2.d(androidx.compose.foundation.layout.d_2.d(modifier, 22), composer);
//                    AppComposables.SectionCard(4, null, loading, b1.j_2.d(-119973503, new ContentLambda6(chatState, callback, enabled), composer), composer, 3078, 2);
//                    AppComposables.SectionCard(5, androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.b(modifier, 1.0f), 0.0f, 16, 0.0f, 0.0f, 13), loading, b1.j_2.d(-195812064, new FooterSectionContent(chatState, viewModel, extra, 0), composer), composer, 3126, 0);
//                    // True only when all three hold: error is non-null, z5.n_2.m matches it
//                    // against the fixed server-connection text, and serverInfo is still null. A
//                    // matching error after serverInfo has loaded gives false.
//                    boolean serverUnreachable = error != null && z5.n_2.m(error, "连不上服务器", false) && chatState.serverInfo == null;
//                    // An error takes precedence: while error is set, neither the notice nor the
//                    // login-expired text is shown.
//                    if (error != null) {
//                        composer.a0(630657429);
//                        AppUtils.ErrorBanner(chatState, viewModel, serverUnreachable, composer, 0, 0);
//                    } else {
//                        composer.a0(630658860);
//                        String str = chatState.notice;
//                        // A notice wins over the login-expired text; with notice null and
//                        // loginExpired false, ErrorMessage receives null.
//                        if (str == null) {
//                            if (chatState.expired) {
//                                str = "登录已失效，请重新登录；回到原来的位置。";
//                            } else {
//                                str = null;
//                            }
//                        }
//                        AppComposables.ErrorMessage(48, str, null, composer, false);
//                    }
//                    // Closes the a0 group of whichever banner branch ran.
//                    composer.p(false);
//                    // These two calls close the content column and then the outer column, so the
//                    // settings box emitted next is a sibling of the columns inside the
//                    // BoxWithConstraints scope, not a child of them.
//                    composer.p(true);
//                    composer.p(true);
//                    // The else path still opens a group with its own a0 key, so both paths end on
//                    // the same composer.p(false).
//                    if (!loading) {
//                        composer.a0(1041717923);
//                        f1.j_2 topEnd = f1.c_2.f;
//                        // Aligned to f1.c_2.f within the box scope and given 8 through a_2.l
//                        // before the box node is emitted.
//                        f1.r_2 alignedModifier = v.b_2.p(androidx.compose.foundation.layout.b_2.a.a(topEnd), v.h0_2.e(composer).k);
//                        f1.r_2 settingsModifier = androidx.compose.foundation.layout.a_2.l(alignedModifier, 8);
//                        d2.q0_2 boxPolicy = v.l_2.d(f1.c_2.d, false);
//                        int boxKey = Long.hashCode(composer.T);
//                        t0.j1_2 boxLocalMap = composer.l();
//                        f1.r_2 boxMaterialized = f1.a_2.c(settingsModifier, composer);
//                        composer.d0();
//                        if (composer.S) {
//                            composer.k(nodeConstructor);
//                        } else {
//                            composer.n0();
//                        }
//                        t0.b_2.B(boxPolicy, setMeasurePolicy, composer);
//                        t0.b_2.B(boxLocalMap, setLocalMap, composer);
//                        if (composer.S || !r5.k_2.b(composer.O(), Integer.valueOf(boxKey))) {
//                            CommonUtils.recordAndBind(boxKey, composer, boxKey, setCompositeKey);
//                        }
//                        t0.b_2.B(boxMaterialized, setModifier, composer);
//                        t1.f_2 settingsIcon = (t1.f_2) AppIcons.settingsIcon.getValue();
//                        // The ViewModelFunctionRef for ChatViewModel.settings is stored with k0
//                        // and reused until composer.h(viewModel) returns true or the slot is
//                        // empty.
//                        boolean viewModelChanged = composer.h(viewModel);
//                        Object settingsRef = composer.O();
//                        if (viewModelChanged || settingsRef == emptyValue) {
//                            settingsRef = new ViewModelFunctionRef(0, viewModel, ChatViewModel.class, "settings", "settings()V", 0, 0, 4);
//                            composer.k0(settingsRef);
//                        }
//                        q5.a_2 settingsAction = (q5.a_2) ((r5.h_2) settingsRef);
//                        long iconColor = accountColors.iconColor;
//                        // The icon takes accountColors.iconColor, the same colour set the account
//                        // and loading cards receive.
//                        UiComponentsKt.IconActionButton(settingsIcon, "设置", settingsAction, null, CornerStyle.Plain, false, iconColor, null, 0L, composer, 24624, 424);
//                        composer.p(true);
//                    } else {
//                        composer.a0(-2086808988);
//                    }
//                    composer.p(false);
//                } else {
//                    composer.U();
//                }
//                return unit;
//            }

            // Mode 1: the fields are cast back with the types the second constructor stored.
            default: {
                PairingNavigator pairingNavigator = (PairingNavigator) this.state;
                JSONObject plan = (JSONObject) this.actions;
                ComposerState composerState = (ComposerState) this.session;
                String planId = (String) this.extra;
                WorkspaceState chatUiState = (WorkspaceState) this.callback;
                v.t_2 columnScope = (v.t_2) obj;
                t0.r_2 composer = (t0.r_2) obj2;
                int changed = ((Integer) obj3).intValue();
                r5.k_2.f(columnScope, "$this$QuestionCard");
                // The mask here is 17 against 16; for example, changed = 0 gives 0, not 16, so the
                // second argument is true. Unlike mode 0, obj3 is used as given, with no extra
                // check on the scope.
                if (composer.R(changed & 1, (changed & 17) != 16)) {
                    f1.i_2 centerVertically = f1.c_2.n;
                    v.c1_2 headerPolicy = v.b1_2.a(v.h_2.a, centerVertically, composer, 48);
                    int headerKey = Long.hashCode(composer.T);
                    t0.j1_2 headerLocalMap = composer.l();
                    f1.r_2 headerMaterialized = f1.a_2.c(modifier, composer);
                    f2.l_2.b.getClass();
                    f2.j_2 nodeConstructor = f2.k_2.b;
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.n0();
                    }
                    f2.i_2 setMeasurePolicy = f2.k_2.f;
                    t0.b_2.B(headerPolicy, setMeasurePolicy, composer);
                    f2.i_2 setLocalMap = f2.k_2.e;
                    t0.b_2.B(headerLocalMap, setLocalMap, composer);
                    f2.i_2 setCompositeKey = f2.k_2.g;
                    if (composer.S || !r5.k_2.b(composer.O(), Integer.valueOf(headerKey))) {
                        CommonUtils.recordAndBind(headerKey, composer, headerKey, setCompositeKey);
                    }
                    f2.i_2 setModifier = f2.k_2.d;
                    t0.b_2.B(headerMaterialized, setModifier, composer);
                    t0.m2_2 typographyLocal = q0.p3_2.a;
                    q2.n0_2 titleStyle = ((q0.o3_2) composer.j(typographyLocal)).h;
                    long titleColor = pairingNavigator.titleColor;
                    // SemanticsLambda(24) captures nothing from this call, so it is built only
                    // when the slot is empty and never rebuilt.
                    Object semantics = composer.O();
                    if (semantics == emptyValue) {
                        semantics = new SemanticsLambda(24);
                        composer.k0(semantics);
                    }
                    q0.l3_2.b("计划", n2.n_2.a(modifier, false, (q5.c_2) semantics), titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 131064);
                    // The same 8 serves as the title-to-badge spacer, the badge padding and the
                    // gap between the two action buttons.
                    float spacing = 8;
                    v.b_2.d(androidx.compose.foundation.layout.d_2.m(modifier, spacing), composer);
                    // Clips to shape c0.e_2.a(6), fills with badgeBackground, then applies spacing
                    // and 2 through a_2.m.
                    f1.r_2 badgeModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(t5.a_2.j(modifier, c0.e_2.a(6)), pairingNavigator.badgeBackground, m1.m0_2.a), spacing, 2);
                    f1.j_2 topStart = f1.c_2.d;
                    d2.q0_2 badgePolicy = v.l_2.d(topStart, false);
                    int badgeKey = Long.hashCode(composer.T);
                    t0.j1_2 badgeLocalMap = composer.l();
                    f1.r_2 badgeMaterialized = f1.a_2.c(badgeModifier, composer);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.n0();
                    }
                    t0.b_2.B(badgePolicy, setMeasurePolicy, composer);
                    t0.b_2.B(badgeLocalMap, setLocalMap, composer);
                    if (composer.S || !r5.k_2.b(composer.O(), Integer.valueOf(badgeKey))) {
                        CommonUtils.recordAndBind(badgeKey, composer, badgeKey, setCompositeKey);
                    }
                    t0.b_2.B(badgeMaterialized, setModifier, composer);
                    q2.n0_2 badgeStyle = ((q0.o3_2) composer.j(typographyLocal)).n;
                    q0.l3_2.b("待确认", null, pairingNavigator.badgeText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, badgeStyle, composer, 6, 0, 131066);
                    // Closes the badge box first, then the header row, in reverse order of
                    // opening.
                    composer.p(true);
                    composer.p(true);
                    // Collapsed plans are capped at 260 in height; expanded ones are unbounded.
                    f1.r_2 sizedModifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.b(modifier, 1.0f), 0.0f, ((Boolean) expanded.getValue()).booleanValue() ? Float.NaN : 260, 1);
                    // The plan box clips to c0.e_2.a(4) on top of the height cap chosen from
                    // expanded.
                    f1.r_2 planModifier = t5.a_2.j(sizedModifier, c0.e_2.a(4));
                    d2.q0_2 planPolicy = v.l_2.d(topStart, false);
                    int planKey = Long.hashCode(composer.T);
                    t0.j1_2 planLocalMap = composer.l();
                    f1.r_2 planMaterialized = f1.a_2.c(planModifier, composer);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.n0();
                    }
                    t0.b_2.B(planPolicy, setMeasurePolicy, composer);
                    t0.b_2.B(planLocalMap, setLocalMap, composer);
                    if (composer.S || !r5.k_2.b(composer.O(), Integer.valueOf(planKey))) {
                        CommonUtils.recordAndBind(planKey, composer, planKey, setCompositeKey);
                    }
                    t0.b_2.B(planMaterialized, setModifier, composer);
                    // The plan body comes only from the "text" key of plan; no other key is read
                    // here.
                    String planText = JsonUtils.string("text", plan);
                    r5.k_2.e(planText, "string(...)");
                    MessageRenderer.renderMarkdown(planText, androidx.compose.foundation.layout.d_2.b(modifier, 1.0f), false, null, 0L, 0L, false, null, null, composer, 48, 508);
                    composer.p(true);
                    // The label follows the same expanded value as the height cap, so the button
                    // always offers the opposite of the current state.
                    String toggleLabel = ((Boolean) expanded.getValue()).booleanValue() ? "收起计划" : "展开完整计划";
                    boolean expandedChanged = composer.f(expanded);
                    Object toggleAction = composer.O();
                    // FlagToggleTask(expanded, 14) is rebuilt when composer.f(expanded) returns true,
                    // so the action holds the current state object.
                    if (expandedChanged || toggleAction == emptyValue) {
                        toggleAction = new FlagToggleTask(expanded, 14);
                        composer.k0(toggleAction);
                    }
                    UiComponentsKt.LabelButton(toggleLabel, (q5.a_2) toggleAction, null, ButtonStyle.Text, false, null, 36, null, composer, 1575936, 180);
                    // The row places the two weighted buttons with a gap of spacing between them.
                    v.c1_2 actionsPolicy = v.b1_2.a(v.h_2.g(spacing), f1.c_2.m, composer, 6);
                    int actionsKey = Long.hashCode(composer.T);
                    t0.j1_2 actionsLocalMap = composer.l();
                    f1.r_2 actionsMaterialized = f1.a_2.c(modifier, composer);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.n0();
                    }
                    t0.b_2.B(actionsPolicy, setMeasurePolicy, composer);
                    t0.b_2.B(actionsLocalMap, setLocalMap, composer);
                    if (composer.S || !r5.k_2.b(composer.O(), Integer.valueOf(actionsKey))) {
                        CommonUtils.recordAndBind(actionsKey, composer, actionsKey, setCompositeKey);
                    }
                    t0.b_2.B(actionsMaterialized, setModifier, composer);
                    boolean canExecute;
                    ComposerFlags sendStatus;
                    // Execute needs enabled false, sendStatus.available true and
                    // sendStatus.pending false. Example: false/true/false gives true, and pending
                    // true gives false. With enabled true, the && stops before sendStatus is read.
                    if (!enabled && (sendStatus = composerState.sendStatus).available && !sendStatus.pending) {
                        canExecute = true;
                    } else {
                        canExecute = false;
                    }
                    if (!(1.0f > 0.0)) {
                        w.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Both buttons get weight 1 with fill true, so they split the row width
                    // equally after the gap.
                    LayoutWeightElement executeWeight = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
                    ChatViewModel viewModel = this.viewModel;
                    // The non-short-circuit | runs both composer.h and composer.f every time, so
                    // the execute action is rebuilt when either viewModel or planId is reported
                    // changed.
                    boolean executeChanged = composer.h(viewModel) | composer.f(planId);
                    Object executeAction = composer.O();
                    if (executeChanged || executeAction == emptyValue) {
                        executeAction = new ComposeLambda1(viewModel, planId, 0);
                        composer.k0(executeAction);
                    }
                    UiComponentsKt.LabelButton("执行计划", (q5.a_2) executeAction, executeWeight, ButtonStyle.Primary, canExecute, null, 0.0f, null, composer, 3078, 224);
                    // Revise depends only on enabled and ignores sendStatus, so it stays enabled
                    // while a send is pending.
                    boolean canRevise = !enabled;
                    if (!(1.0f > 0.0)) {
                        w.a_2.a("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement reviseWeight = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
                    // All three captured values are checked with |, so a change in any of them
                    // rebuilds the ActionTask.
                    boolean reviseChanged = composer.h(composerState) | composer.h(chatUiState) | composer.h(viewModel);
                    Object reviseAction = composer.O();
                    if (reviseChanged || reviseAction == emptyValue) {
                        reviseAction = new ActionTask(viewModel, composerState, chatUiState, 1);
                        composer.k0(reviseAction);
                    }
                    UiComponentsKt.LabelButton("继续修改", (q5.a_2) reviseAction, reviseWeight, null, canRevise, null, 0.0f, null, composer, 6, 232);
                    // Closes the actions row, the last node this branch opens.
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
    }

    /**
     * Mode-1 constructor: pairingNavigator goes to state, plan to actions, composerState to
     * session, planId to extra and chatUiState to callback. The default branch of e casts them
     * back with this same mapping.
     */
    public ContentLambda2(t0.w0_2 expanded, PairingNavigator pairingNavigator, JSONObject plan, boolean enabled, ComposerState composerState, ChatViewModel chatViewModel, String planId, WorkspaceState chatUiState) {
        this.mode = 1;
        this.expanded = expanded;
        this.state = pairingNavigator;
        this.actions = plan;
        this.enabled = enabled;
        this.session = composerState;
        this.viewModel = chatViewModel;
        this.extra = planId;
        this.callback = chatUiState;
    }
}
