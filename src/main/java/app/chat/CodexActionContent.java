/*
 * Renders one of two Compose bodies, chosen by kind, which is fixed by the constructor used. Kind
 * 0 draws the row of action buttons under a chat message, and kind 1 draws a Codex approval card
 * for a file change or a command. The four Object fields are shared slots whose concrete type
 * depends on kind, so each branch casts them back to the types its constructor stored. Both
 * branches take the composer from value1 and draw nothing when composer.R rejects the flags. Each
 * click callback is built once and kept in the composer slot until its inputs change.
 */
package app.chat;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Collection;

import org.json.JSONObject;

/**
 * Implements q5.f_2, so the caller invokes e with a scope, the composer and a boxed int of flags.
 */
public final class CodexActionContent implements q5.f_2 {
    /**
     * Set to 0 by the message-action constructor and to 1 by the approval-card constructor; e
     * sends any value other than 0 to the card branch.
     */
    public final int kind;
    public final boolean primary;
    /**
     * Holds the ChatViewModel for kind 0 and the request JSONObject for kind 1. source, snapshot,
     * details and handler must hold the types that e casts to for that kind, or e throws
     * ClassCastException.
     */
    public final Object source;
    /**
     * Holds the ChatMessage2 for kind 0, or for kind 1 the PairingNavigator that supplies the
     * text, muted and error colors.
     */
    public final Object snapshot;
    /**
     * Holds the ComposerState for kind 0 and the WorkspaceState for kind 1.
     */
    public final Object details;
    /**
     * For kind 0, true adds the resend and remove buttons. For kind 1, false shows only the
     * question text, and true shows the full request details with the reject and allow buttons.
     */
    public final boolean retryable;
    /**
     * For kind 0 it adds the restore-draft button and hides the snapshot button; for kind 1 it
     * adds the handed-off label.
     */
    public final boolean handedOff;
    /**
     * A t0.w0_2 for kind 0, used only by the pending-removal button, or a q5.c_2 for kind 1 that
     * the reject and allow callbacks wrap.
     */
    public final Object handler;

    /**
     * Kind 0 constructor: the view model and the message feed every DraftTask callback, and
     * appState decides which buttons are enabled.
     */
    public CodexActionContent(boolean primary, ChatViewModel chatViewModel, Submission chatMessage2, ComposerState appState, boolean retryable, boolean handedOff, t0.w0_2 handler) {
        this.kind = 0;
        this.primary = primary;
        this.source = chatViewModel;
        this.snapshot = chatMessage2;
        this.details = appState;
        this.retryable = retryable;
        this.handedOff = handedOff;
        this.handler = handler;
    }

    /**
     * Kind 1 constructor. Here retryable is the second parameter, json goes into source, pairing
     * into snapshot and workspace into details.
     */
    public CodexActionContent(boolean primary, boolean retryable, JSONObject json, PairingNavigator pairing, boolean handedOff, WorkspaceState workspace, q5.c_2 handler) {
        this.kind = 1;
        this.primary = primary;
        this.retryable = retryable;
        this.source = json;
        this.snapshot = pairing;
        this.handedOff = handedOff;
        this.details = workspace;
        this.handler = handler;
    }

    @Override
    public final Object e(Object scope, Object value1, Object value2) {
        t0.r_2 composer = (t0.r_2) value1;
        switch (this.kind) {
            case 0: {
                v.i0_2 scope2 = (v.i0_2) scope;
                int flags = (Integer) value2;
                r5.k_2.f(scope2, "$this$FlowRow");
                // When composer.R returns false, the branch only calls U() and draws nothing; for
                // example, flags 16 gives (16 & 0x11) == 16, so the second argument is false and
                // flags & 1 is 0.
                if (composer.R(flags & 1, (flags & 0x11) != 16)) {
                    boolean checking = this.primary;
                    // primary marks a check in progress: the label switches to the in-progress
                    // text, and the button is disabled so it cannot be pressed again while
                    // checking.
                    String status = checking ? "核对中…" : "核对状态";
                    // The callback is rebuilt only when composer.h on the view model or composer.f
                    // on the message reports a change, or when the slot read by O() still holds
                    // the t0.n_2.a marker; otherwise the stored DraftTask is reused. Every later
                    // button repeats this pattern, and the last DraftTask argument, 0 to 4, tells
                    // them apart.
                    boolean changed = composer.h((ChatViewModel) this.source) | composer.f((Submission) this.snapshot);
                    Object rememberedValue = composer.O();
                    if (changed || rememberedValue == t0.n_2.a) {
                        rememberedValue = new DraftTask((ChatViewModel) this.source, (Submission) this.snapshot, 0);
                        composer.k0(rememberedValue);
                    }
                    ComposerState appState = (ComposerState) this.details;
                    // The status button passes null for the style, while every later button passes
                    // ButtonStyle.Text.
                    UiComponentsKt.LabelButton(status, (q5.a_2) rememberedValue, null, null, !appState.submitting && !checking, null, 0.0f, null, composer, 0, 236);
                    ButtonStyle buttonStyle = ButtonStyle.Text;
                    if (this.retryable) {
                        // Each optional button calls a0 with its own key when shown and with the
                        // shared key -713005579 when hidden, and both paths reach p(false), so the
                        // calls stay paired whichever side runs.
                        composer.a0(-620391529);
                        // Resend needs both no submission in progress and
                        // appState.control.enabled.
                        boolean resendEnabled = !appState.submitting && appState.control.enabled;
                        boolean changed2 = composer.h((ChatViewModel) this.source) | composer.f((Submission) this.snapshot);
                        Object rememberedValue2 = composer.O();
                        if (changed2 || rememberedValue2 == t0.n_2.a) {
                            rememberedValue2 = new DraftTask((ChatViewModel) this.source, (Submission) this.snapshot, 1);
                            composer.k0(rememberedValue2);
                        }
                        UiComponentsKt.LabelButton("重发", (q5.a_2) rememberedValue2, null, buttonStyle, resendEnabled, null, 0.0f, null, composer, 3078, 228);
                    } else {
                        composer.a0(-713005579);
                    }
                    composer.p(false);
                    if (this.retryable || this.handedOff) {
                        composer.a0(-620221587);
                        // Restoring the draft is offered for retryable or handed-off messages. It
                        // is enabled only when z5.g_2.A accepts the current draft and nothing is
                        // submitting.
                        boolean restoreDraftEnabled = z5.g_2.A(appState.draft) && !appState.submitting;
                        boolean changed3 = composer.h((ChatViewModel) this.source) | composer.f((Submission) this.snapshot);
                        Object rememberedValue3 = composer.O();
                        if (changed3 || rememberedValue3 == t0.n_2.a) {
                            rememberedValue3 = new DraftTask((ChatViewModel) this.source, (Submission) this.snapshot, 2);
                            composer.k0(rememberedValue3);
                        }
                        UiComponentsKt.LabelButton("恢复草稿", (q5.a_2) rememberedValue3, null, buttonStyle, restoreDraftEnabled, null, 0.0f, null, composer, 3078, 228);
                        composer.p(false);
                    } else {
                        composer.a0(-713005579);
                        composer.p(false);
                    }
                    // The snapshot button covers the opposite case to restore-draft: it appears
                    // only for a message that is neither retryable nor handed off and whose action
                    // passes r5.k_2.b against "send".
                    if (!this.retryable && !this.handedOff && r5.k_2.b(((Submission) this.snapshot).action, "send")) {
                        composer.a0(-619987692);
                        boolean restoreSnapshotEnabled = z5.g_2.A(appState.draft) && !appState.submitting;
                        boolean changed4 = composer.h((ChatViewModel) this.source) | composer.f((Submission) this.snapshot);
                        Object rememberedValue4 = composer.O();
                        if (changed4 || rememberedValue4 == t0.n_2.a) {
                            rememberedValue4 = new DraftTask((ChatViewModel) this.source, (Submission) this.snapshot, 3);
                            composer.k0(rememberedValue4);
                        }
                        UiComponentsKt.LabelButton("恢复提交快照", (q5.a_2) rememberedValue4, null, buttonStyle, restoreSnapshotEnabled, null, 0.0f, null, composer, 3078, 228);
                        composer.p(false);
                    } else {
                        composer.a0(-713005579);
                        composer.p(false);
                    }
                    // Retryable messages get a remove button backed by DraftTask 4.
                    if (this.retryable) {
                        composer.a0(-619805040);
                        boolean removeEnabled = !appState.submitting;
                        boolean changed5 = composer.h((ChatViewModel) this.source) | composer.f((Submission) this.snapshot);
                        Object rememberedValue5 = composer.O();
                        if (changed5 || rememberedValue5 == t0.n_2.a) {
                            rememberedValue5 = new DraftTask((ChatViewModel) this.source, (Submission) this.snapshot, 4);
                            composer.k0(rememberedValue5);
                        }
                        UiComponentsKt.LabelButton("移除", (q5.a_2) rememberedValue5, null, buttonStyle, removeEnabled, null, 0.0f, null, composer, 3078, 228);
                    } else {
                        composer.a0(-713005579);
                    }
                    composer.p(false);
                    // This second remove button appears only for non-retryable messages whose
                    // status passes r5.k_2.b against the pending-delivery text, so at most one
                    // remove button ever shows. It calls FlagToggleTask on handler with 17 instead
                    // of using the view model, and its callback is keyed only on handler.
                    if (this.retryable || !r5.k_2.b(((Submission) this.snapshot).label, "送达状态待确认")) {
                        composer.a0(-713005579);
                        composer.p(false);
                    } else {
                        composer.a0(-619641670);
                        boolean removePendingEnabled = !appState.submitting;
                        boolean changed6 = composer.f((t0.w0_2) this.handler);
                        Object rememberedValue6 = composer.O();
                        if (changed6 || rememberedValue6 == t0.n_2.a) {
                            rememberedValue6 = new FlagToggleTask((t0.w0_2) this.handler, 17);
                            composer.k0(rememberedValue6);
                        }
                        UiComponentsKt.LabelButton("移除", (q5.a_2) rememberedValue6, null, buttonStyle, removePendingEnabled, null, 0.0f, null, composer, 3078, 228);
                        composer.p(false);
                    }
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            }
            default: {
                v.t_2 scope3 = (v.t_2) scope;
                int flags = (Integer) value2;
                r5.k_2.f(scope3, "$this$QuestionCard");
                // The same skip rule as kind 0 applies: a false result from composer.R leads to
                // U(), and nothing is drawn.
                if (composer.R(flags & 1, (flags & 0x11) != 16)) {
                    boolean fileChange = this.primary;
                    // When primary is true the card shows the file-change title with the file
                    // subtitle; when false it shows the run-command title with the terminal
                    // subtitle.
                    ApprovalContent.showTitleWithSubtitle(fileChange ? "Codex 想改文件" : "Codex 想运行命令", fileChange ? "文件" : "终端", composer, 0, 0);
                    // Without retryable, the card shows only the question field and a fixed hint
                    // to handle the request on the computer, with no buttons.
                    if (!this.retryable) {
                        composer.a0(1720769734);
                        JSONObject optJSONObject = (JSONObject) this.source;
                        String optTrimmedString = ChatJson.optTrimmedString("question", optJSONObject);
                        r5.k_2.e(optTrimmedString, "string(...)");
                        PairingNavigator colors = (PairingNavigator) this.snapshot;
                        t0.m2_2 typographyKey = q0.p3_2.a;
                        q2.n0_2 textStyle = ComposeLocals.primaryTextStyle((q0.o3_2) composer.j(typographyKey));
                        q0.l3_2.b(optTrimmedString, null, colors.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
                        q2.n0_2 hintStyle = ComposeLocals.secondaryTextStyle((q0.o3_2) composer.j(typographyKey));
                        q0.l3_2.b("请在电脑上处理这次请求。", null, colors.mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 131066);
                        composer.p(false);
                    } else {
                        String err;
                        composer.a0(1721000870);
                        JSONObject optJSONObject2 = (JSONObject) this.source;
                        String reason = ChatJson.optTrimmedString("reason", optJSONObject2);
                        String command = ChatJson.optTrimmedString("command", optJSONObject2);
                        // All four values come from the same JSONObject. files may be empty, and
                        // the other three are checked with z5.g_2.A before they are shown.
                        Collection files = AppUtils.optStringList("files", optJSONObject2);
                        String cwd = ChatJson.optTrimmedString("cwd", optJSONObject2);
                        r5.k_2.c(reason);
                        // The reason is only shown when it adds something beyond the command itself
                        if (z5.g_2.A(reason) || reason.equals(command)) {
                            composer.a0(1654813483);
                        } else {
                            composer.a0(1721208136);
                            PairingNavigator colors2 = (PairingNavigator) this.snapshot;
                            q2.n0_2 style2 = ComposeLocals.primaryTextStyle((q0.o3_2) composer.j(q0.p3_2.a));
                            q0.l3_2.b(reason, null, colors2.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style2, composer, 0, 0, 131066);
                        }
                        composer.p(false);
                        r5.k_2.c(command);
                        // An empty command skips the copy panel; 1654813483 is the shared
                        // empty-branch key used by every optional section of this card.
                        if (z5.g_2.A(command)) {
                            composer.a0(1654813483);
                        } else {
                            composer.a0(-1052852453);
                            UiComponentsKt.CodeCopyPanel("要运行的命令", command, "复制命令", null, 0, false, composer, 390);
                        }
                        composer.p(false);
                        if (files.isEmpty()) {
                            composer.a0(1654813483);
                        } else {
                            composer.a0(-1052850099);
                            // The paths are joined with a newline by d5.n_2.q0, so the panel lists
                            // one file per line.
                            UiComponentsKt.CodeCopyPanel("要改的文件", d5.n_2.q0(files, "\n", null, null, null, 62), "复制文件路径", null, 0, false, composer, 390);
                        }
                        composer.p(false);
                        r5.k_2.c(cwd);
                        if (z5.g_2.A(cwd)) {
                            composer.a0(1654813483);
                        } else {
                            composer.a0(1721474209);
                            // The working folder is shown as a muted line after the folder label.
                            String str = "工作文件夹：" + cwd;
                            PairingNavigator colors3 = (PairingNavigator) this.snapshot;
                            q2.n0_2 style3 = ComposeLocals.secondaryTextStyle((q0.o3_2) composer.j(q0.p3_2.a));
                            q0.l3_2.b(str, null, colors3.mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style3, composer, 0, 0, 131066);
                        }
                        composer.p(false);
                        if (this.handedOff) {
                            composer.a0(-1052844178);
                            ApprovalContent.showLabel("已交给 Codex", composer, 6);
                        } else {
                            composer.a0(1654813483);
                        }
                        composer.p(false);
                        WorkspaceState workspace = (WorkspaceState) this.details;
                        // A non-null workspace.error is drawn in errorColor above the buttons;
                        // null draws nothing.
                        err = workspace.error;
                        if (err == null) {
                            composer.a0(1721616002);
                        } else {
                            composer.a0(1721616003);
                            PairingNavigator colors4 = (PairingNavigator) this.snapshot;
                            q2.n0_2 style4 = ComposeLocals.secondaryTextStyle((q0.o3_2) composer.j(q0.p3_2.a));
                            q0.l3_2.b(err, null, colors4.errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style4, composer, 0, 0, 131066);
                        }
                        composer.p(false);
                        // The button row is emitted inline. rowPolicy comes from v.b1_2.a with
                        // spacing 8 and f1.c_2.m, and the policy, the composer.l() map and the
                        // modifier are applied through t0.b_2.B. The d0() call below is paired
                        // with p(true) after the second button.
                        v.c1_2 rowPolicy = v.b1_2.a(v.h_2.g(8), f1.c_2.m, composer, 6);
                        int value1Hash = Long.hashCode(composer.T);
                        t0.j1_2 localMap = composer.l();
                        f1.r_2 rowModifier = f1.a_2.c(f1.o_2.a, composer);
                        f2.l_2.b.getClass();
                        f2.j_2 nodeFactory = f2.k_2.b;
                        composer.d0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        t0.b_2.B(rowPolicy, f2.k_2.f, composer);
                        t0.b_2.B(localMap, f2.k_2.e, composer);
                        f2.i_2 setImplicitPaneTitle = f2.k_2.g;
                        // The hash read from composer.T is written through a1.c_2.s only when
                        // composer.S is set or the stored slot holds a different value.
                        if (composer.S || !r5.k_2.b(composer.O(), value1Hash)) {
                            a1.c_2.s(value1Hash, composer, value1Hash, setImplicitPaneTitle);
                        }
                        t0.b_2.B(rowModifier, f2.k_2.d, composer);
                        // Both buttons share this flag, so while workspace.busy is set neither
                        // reject nor allow can be pressed.
                        boolean enabled2 = !workspace.busy;
                        float weight = 1.0F;
                        // With the constant weight 1.0, this check always passes and the clamp
                        // keeps 1.0, so the two buttons split the row width equally.
                        if (!(1.0F > 0.0)) {
                            w.a_2.a("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                        boolean changed7 = composer.f((q5.c_2) this.handler);
                        Object rememberedValue8 = composer.O();
                        if (changed7 || rememberedValue8 == t0.n_2.a) {
                            // Reject wraps handler in CallbackInvoker 3 and allow-once wraps it in
                            // CallbackInvoker 4. Each is rebuilt only when composer.f reports that
                            // handler changed or the slot holds t0.n_2.a.
                            rememberedValue8 = new DismissAction(3, (q5.c_2) this.handler);
                            composer.k0(rememberedValue8);
                        }
                        UiComponentsKt.LabelButton("拒绝", (q5.a_2) rememberedValue8, layoutWeightElement, null, enabled2, null, 0.0f, null, composer, 6, 232);
                        if (!(1.0F > 0.0)) {
                            w.a_2.a("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement layoutWeightElement2 = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                        boolean changed8 = composer.f((q5.c_2) this.handler);
                        Object rememberedValue9 = composer.O();
                        if (changed8 || rememberedValue9 == t0.n_2.a) {
                            rememberedValue9 = new DismissAction(4, (q5.c_2) this.handler);
                            composer.k0(rememberedValue9);
                        }
                        // Allow-once is the only button with the Primary style.
                        UiComponentsKt.LabelButton("允许一次", (q5.a_2) rememberedValue9, layoutWeightElement2, ButtonStyle.Primary, enabled2, null, 0.0f, null, composer, 3078, 224);
                        composer.p(true);
                        // The closing note uses the l style of the typography local and states
                        // that approval covers this one action only.
                        q2.n0_2 noteStyle = ((q0.o3_2) composer.j(q0.p3_2.a)).l;
                        PairingNavigator colors5 = (PairingNavigator) this.snapshot;
                        q0.l3_2.b("仅允许本次操作，下次仍需批准。", null, colors5.mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 6, 0, 131066);
                        composer.p(false);
                    }
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            }
        }
    }
}
