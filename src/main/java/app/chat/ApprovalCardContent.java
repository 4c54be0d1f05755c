/*
 * Holds two unrelated card bodies, chosen by count, which each constructor fixes. The JSONObject
 * constructor sets 0, giving an approval question with reject and allow-once buttons wired to
 * ChatSessionManager through ToolCallAction. The List constructor sets 1, giving a list of
 * VoiceTerm rows with click and long-click handlers built from four shared state objects. The
 * untyped fields are shared between the two shapes and cast back in each branch, so a field's
 * meaning depends on count. In the approval branch, both buttons are disabled while workspace.busy
 * is true.
 */
package app.chat;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;

import org.json.JSONObject;

import app.util.CommonUtils;

public final class ApprovalCardContent implements q5.Function3 {
    /**
     * Set only by the constructors (0 or 1). Any value other than 0 falls into the term-list
     * branch.
     */
    public final int count;
    public final Object payload;
    /**
     * In the approval branch this adds a pending-check label. In the term list it is passed as the
     * first boolean to androidx.compose.foundation.a_2.f on every row.
     */
    public final boolean needsVerification;
    public final Object request;
    public final Object detail;
    public final Object decisionState;
    public final Object resultState;

    /**
     * Parameter names do not match field use here: detail holds the palette, decisionState the
     * WorkspaceState, resultState the client, and request the JSON sent with each decision.
     */
    public ApprovalCardContent(JSONObject payload, PairingNavigator detail, boolean needsVerification, WorkspaceState decisionState, ChatSessionManager resultState, JSONObject request) {
        this.count = 0;
        this.payload = payload;
        this.detail = detail;
        this.needsVerification = needsVerification;
        this.decisionState = decisionState;
        this.resultState = resultState;
        this.request = request;
    }

    /**
     * The four MutableState values are not read by this card. They only flow into ClickAction
     * (request) and LongClickAction (detail, decisionState, resultState).
     */
    public ApprovalCardContent(List payload, boolean needsVerification, t0.MutableState request, t0.MutableState detail, t0.MutableState decisionState, t0.MutableState resultState) {
        this.count = 1;
        this.payload = payload;
        this.needsVerification = needsVerification;
        this.request = request;
        this.detail = detail;
        this.decisionState = decisionState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        // 0: approval question body; otherwise: list of terms.
        switch (this.count) {
            case 0: {
                JSONObject payload = (JSONObject) this.payload;
                PairingNavigator palette = (PairingNavigator) this.detail;
                WorkspaceState workspace = (WorkspaceState) this.decisionState;
                ChatSessionManager client = (ChatSessionManager) this.resultState;
                JSONObject request = (JSONObject) this.request;
                v.t_2 $this$QuestionCard = (v.t_2) arg0;
                t0.r_2 $composer = (t0.r_2) arg1;
                int $changed = (Integer) arg2;
                r5.Intrinsics.f($this$QuestionCard, "$this$QuestionCard");
                // When $composer.R returns false, the whole question body is skipped and only
                // $composer.U runs.
                if ($composer.R($changed & 1, ($changed & 0x11) != 16)) {
                    String toolName = ChatJson.optTrimmedString("toolName", payload);
                    // toolName becomes the subtitle only when z5.g_2.A reports it as blank-free;
                    // otherwise null is passed, so no subtitle appears.
                    ApprovalContent.showTitleWithSubtitle("批准这一步吗？", z5.g_2.A(toolName) ? null : toolName, $composer, 6, 0);
                    String reason = ChatJson.optTrimmedString("reason", payload);
                    // reason falls back to displayReason. For example, with reason "" and
                    // displayReason "Delete build dir", reason becomes "Delete build dir".
                    if (z5.g_2.A(reason)) {
                        reason = ChatJson.optTrimmedString("displayReason", payload);
                    }
                    // displayReason is drawn as separate text only when the
                    // CommonUtils.parseBoolean check is false and the text differs from reason. In
                    // the fallback example it equals reason, so it appears once, inside the copy
                    // panel.
                    if (!CommonUtils.parseBoolean("displayReason", payload, "string(...)") && !r5.Intrinsics.b(ChatJson.optTrimmedString("displayReason", payload), reason)) {
                        $composer.a0(-390289106);
                        String value = ChatJson.optTrimmedString("displayReason", payload);
                        r5.Intrinsics.e(value, "string(...)");
                        q2.n0_2 style = AppThemeKt.labelStyle((q0.o3_2) $composer.j(q0.p3_2.a));
                        q0.l3_2.b(value, null, palette.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, $composer, 0, 0, 131066);
                    } else {
                        $composer.a0(-468488342);
                    }
                    $composer.p(false);
                    r5.Intrinsics.c(reason);
                    // The copy panel appears only for a non-blank reason. Each branch opens its
                    // own keyed group and closes it immediately.
                    if (!z5.g_2.A(reason)) {
                        $composer.a0(-843869859);
                        UiComponentsKt.CodeCopyPanel("要做的操作", reason, "复制要做的操作", null, 0, false, $composer, 390);
                        $composer.p(false);
                    } else {
                        $composer.a0(-468488342);
                        $composer.p(false);
                    }
                    // The label is only a notice; it does not change whether the buttons below are
                    // enabled.
                    if (this.needsVerification) {
                        $composer.a0(-843867859);
                        ApprovalContent.showLabel("处理结果待核对", $composer, 6);
                    } else {
                        $composer.a0(-468488342);
                    }
                    $composer.p(false);
                    // Lays out the two buttons side by side with 8 between them. The node setup
                    // that follows matches the one used for each term box further down.
                    v.c1_2 rowPolicy = v.b1_2.a(v.h_2.g(8), f1.c_2.m, $composer, 6);
                    int hashCode = Long.hashCode($composer.T);
                    t0.j1_2 localMap = $composer.l();
                    f1.r_2 rowModifier = f1.a_2.c(f1.o_2.a, $composer);
                    f2.l_2.b.getClass();
                    f2.j_2 nodeFactory = f2.k_2.b;
                    $composer.d0();
                    if ($composer.S) {
                        $composer.k(nodeFactory);
                    } else {
                        $composer.n0();
                    }
                    t0.b_2.B(rowPolicy, f2.k_2.f, $composer);
                    t0.b_2.B(localMap, f2.k_2.e, $composer);
                    f2.i_2 setKeyHash = f2.k_2.g;
                    // The composite key hash is written again only when $composer.S is set or the
                    // stored value differs from hashCode.
                    if ($composer.S || !r5.Intrinsics.b($composer.O(), hashCode)) {
                        CommonUtils.recordAndBind(hashCode, $composer, hashCode, setKeyHash);
                    }
                    t0.b_2.B(rowModifier, f2.k_2.d, $composer);
                    // Both buttons read the same workspace.busy, so a pending decision disables
                    // reject and allow together.
                    boolean rejectEnabled = !workspace.busy;
                    float weight = 1.0F;
                    if (!(1.0F > 0.0)) {
                        w.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Each button gets weight 1.0 with fill true, so the two split the row width
                    // equally.
                    LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                    // The reject handler is rebuilt when either client or request changes
                    // identity. ToolCallAction receives tag 2 here and tag 3 for allow.
                    boolean rejectChanged = $composer.h(client) | $composer.h(request);
                    Object onReject = $composer.O();
                    t0.s0_2 empty = t0.n_2.a;
                    if (rejectChanged || onReject == empty) {
                        onReject = new ToolCallAction(client, request, 2);
                        $composer.k0(onReject);
                    }
                    UiComponentsKt.LabelButton("拒绝", (q5.Function0) onReject, layoutWeightElement, null, rejectEnabled, null, 0.0F, null, $composer, 6, 232);
                    boolean allowEnabled = !workspace.busy;
                    if (!(1.0F > 0.0)) {
                        w.a_2.a("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement allowWeightElement = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                    boolean allowChanged = $composer.h(client) | $composer.h(request);
                    Object onAllow = $composer.O();
                    if (allowChanged || onAllow == empty) {
                        onAllow = new ToolCallAction(client, request, 3);
                        $composer.k0(onAllow);
                    }
                    // Only the allow button uses ButtonStyle.Primary, which sets it apart from
                    // reject.
                    UiComponentsKt.LabelButton("仅允许本次", (q5.Function0) onAllow, allowWeightElement, ButtonStyle.Primary, allowEnabled, null, 0.0F, null, $composer, 3078, 224);
                    // p(true) pairs with the row node opened above; the note that follows sits
                    // below the row.
                    $composer.p(true);
                    q2.n0_2 noteStyle = ((q0.o3_2) $composer.j(q0.p3_2.a)).l;
                    q0.l3_2.b("仅允许本次操作，下次仍需批准。", null, palette.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, $composer, 6, 0, 131066);
                } else {
                    $composer.U();
                }
                return c5.Unit.a;
            }
            default: {
                Iterable terms = (List) this.payload;
                t0.MutableState request = (t0.MutableState) this.request;
                t0.MutableState detail = (t0.MutableState) this.detail;
                t0.MutableState decisionState = (t0.MutableState) this.decisionState;
                t0.MutableState resultState = (t0.MutableState) this.resultState;
                v.t_2 $this$CardSection = (v.t_2) arg0;
                t0.r_2 $composer = (t0.r_2) arg1;
                int $changed = (Integer) arg2;
                r5.Intrinsics.f($this$CardSection, "$this$CardSection");
                if ($composer.R($changed & 1, ($changed & 0x11) != 16)) {
                    // index counts items as they are visited. A divider goes before every item
                    // except the first, so 3 terms produce 2 dividers.
                    int index = 0;
                    for (Object next : terms) {
                        int nextIndex = index + 1;
                        String note = null;
                        // index starts at 0 and only increases, so this throwing branch is reached
                        // only if the count wraps past Integer.MAX_VALUE.
                        if (index < 0) {
                            t6.l_2.X();
                            throw null;
                        }
                        VoiceTerm term = (VoiceTerm) next;
                        if (index > 0) {
                            $composer.a0(-257401608);
                            UiComponentsKt.HorizontalDivider(0, $composer);
                        } else {
                            $composer.a0(605793175);
                        }
                        $composer.p(false);
                        n2.i_2 role = new n2.i_2(0);
                        // Both handlers are cached per row and rebuilt when term changes identity.
                        // ClickAction(25, …) captures term and request; LongClickAction captures
                        // term with detail, decisionState and resultState.
                        boolean clickChanged = $composer.h(term);
                        Object onClick = $composer.O();
                        t0.s0_2 empty = t0.n_2.a;
                        if (clickChanged || onClick == empty) {
                            onClick = new ClickAction(25, term, request);
                            $composer.k0(onClick);
                        }
                        q5.Function0 onClickAction = (q5.Function0) onClick;
                        boolean longClickChanged = $composer.h(term);
                        Object onLongClick = $composer.O();
                        if (longClickChanged || onLongClick == empty) {
                            LongClickAction longClickAction = new LongClickAction(term, detail, decisionState, resultState, 15);
                            $composer.k0(longClickAction);
                            onLongClick = longClickAction;
                        }
                        q5.Function0 onLongClickAction = (q5.Function0) onLongClick;
                        f1.r_2 itemModifier = androidx.compose.foundation.a_2.f(f1.o_2.a, this.needsVerification, role, onClickAction, onLongClickAction, 226);
                        // The box wraps a single list item. Its node is created or reused through
                        // the same sequence as the approval row, ending with p(true) after the
                        // item.
                        d2.q0_2 boxPolicy = v.l_2.d(f1.c_2.d, false);
                        int hashCode = Long.hashCode($composer.T);
                        t0.j1_2 localMap = $composer.l();
                        f1.r_2 boxModifier = f1.a_2.c(itemModifier, $composer);
                        f2.l_2.b.getClass();
                        f2.j_2 nodeFactory = f2.k_2.b;
                        $composer.d0();
                        if ($composer.S) {
                            $composer.k(nodeFactory);
                        } else {
                            $composer.n0();
                        }
                        t0.b_2.B(boxPolicy, f2.k_2.f, $composer);
                        t0.b_2.B(localMap, f2.k_2.e, $composer);
                        f2.i_2 setKeyHash = f2.k_2.g;
                        if ($composer.S || !r5.Intrinsics.b($composer.O(), hashCode)) {
                            CommonUtils.recordAndBind(hashCode, $composer, hashCode, setKeyHash);
                        }
                        t0.b_2.B(boxModifier, f2.k_2.d, $composer);
                        List wrong = term.wrong;
                        // An empty wrong list is treated like a missing one, so no prefix text is
                        // produced for it.
                        if (wrong.isEmpty()) {
                            wrong = null;
                        }
                        // Mistakes are joined with "、" and prefixed. For example, ["a", "b"]
                        // becomes "常错：a、b".
                        String wrongText = wrong != null ? d5.n_2.q0(wrong, "、", "常错：", null, null, 60) : null;
                        String word = term.word;
                        String termNote = term.note;
                        // An empty note is left as null rather than passed on as "".
                        if (termNote.length() > 0) {
                            note = termNote;
                        }
                        // note and wrongText become the supporting line, joined by " · ". For
                        // example, note "place" with ["a", "b"] gives "place · 常错：a、b".
                        UiComponentsKt.LabeledListItem(word, null, d5.n_2.q0(t6.l_2.H(new String[]{note, wrongText}), " · ", null, null, null, 62), null, true, null, false, false, $composer, 24624, 232);
                        $composer.p(true);
                        index = nextIndex;
                    }
                } else {
                    $composer.U();
                }
                return c5.Unit.a;
            }
        }
    }
}
