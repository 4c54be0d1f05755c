/*
 * Renders two status areas of a chat screen. renderMessageStatus draws a bubble for one Submission
 * whose label is one of two delivery states, with hints, an action row and an optional confirm
 * dialog. renderActionStatus picks one status line from composer, workspace, prompt and argument
 * values by a fixed priority, then shows it in a row with at most one action button. Both
 * functions first fold per-parameter change flags into `dirty`, keep derived objects in slots read
 * with composer.O and written with composer.k0, and finally store a restart object on the scope
 * from composer.t so the same arguments can be passed again.
 */
package app.chat;

import androidx.compose.foundation.layout.LayoutWeightElement;
import app.util.CommonUtils;
import java.util.Iterator;
import java.util.Locale;
import org.json.JSONObject;

public abstract class AgentSupport {

    /**
     * Holds three c5.g_2 pairs of mode identifier and display label, in the order auto, default,
     * acceptEdits. Nothing in the code shown here reads it.
     */
    public static final Object permissionModes = d5.c0_2.W(
            new c5.g_2("auto", "Auto"),
            new c5.g_2("default", "Manual"),
            new c5.g_2("acceptEdits", "Accept edits"));

    /**
     * Draws nothing unless message is non-null and its label is one of the two labels checked
     * below. The receipt JSON, the confirm flag and the semantics setter are kept in composer
     * slots, so they are rebuilt only when their inputs change.
     */
    public static final void renderMessageStatus(Submission message, ComposerState state, ChatViewModel viewModel,
            t0.r_2 composer, int changed) {
        composer.b0(-1731370534);
        int dirty;
        // Each parameter owns a two-bit field in `changed` and `dirty`: message uses mask 6, state
        // 0x30 and viewModel 0x180. A field that is zero in `changed` is filled in here with the
        // higher value (4, 32 or 256) or the lower value (2, 16 or 128), depending on the composer
        // call.
        if ((changed & 6) == 0) {
            dirty = (composer.f(message) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(viewModel) ? 256 : 128;
        }
        t0.o1_2 scope;
        RenderMessageStatusRestart restart;
        body: {
            // The second argument is false only when bit 0 is clear and all three fields hold
            // their lower values, 2 + 16 + 128 = 0x92 = 146. In every other case the body runs.
            if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
                AppColors colors = (AppColors) composer.j(ComposeLocals.LocalColors);
                // A null message, or a label outside the two-label list, skips drawing and reaches
                // the restart code at the end of this block with mode 0.
                if (message != null) {
                    String messageId = message.body;
                    String statusPrompt = message.request;
                    String label = message.label;
                    if (t6.l_2.G(new String[]{"\u9001\u8fbe\u72b6\u6001\u5f85\u786e\u8ba4",
                            "\u7535\u8111\u6ca1\u6536\u5230"}).contains(label)) {
                        // notReceived is true only for the second label in the list. It chooses
                        // the error bubble colour, the error text colour, the resend wording and
                        // the restore hint.
                        boolean notReceived = r5.k_2.b(label, "\u7535\u8111\u6ca1\u6536\u5230");
                        // restored compares the composer's restoredRequest with this message's
                        // request and is passed on to the action row.
                        boolean restored = r5.k_2.b(state.restoredRequest, statusPrompt);
                        boolean changedId = composer.f(messageId);
                        Object cachedJson = composer.O();
                        t0.s0_2 empty = t0.n_2.a;
                        // The receipt is parsed again from message.body only when that body
                        // changed or the slot still holds the empty marker t0.n_2.a. Otherwise the
                        // stored JSONObject is reused.
                        if (changedId || cachedJson == empty) {
                            cachedJson = parseJsonOrEmpty(messageId);
                            composer.k0(cachedJson);
                        }
                        JSONObject receipt = (JSONObject) cachedJson;
                        boolean receiptUnknown;
                        // The _receipt_unknown flag is ignored when notReceived is set, so the
                        // extra hint and the restore path never show for both reasons at once.
                        if (!notReceived && receipt.optBoolean("_receipt_unknown")) {
                            receiptUnknown = true;
                        } else {
                            receiptUnknown = false;
                        }
                        // inputBlank comes from the composer's current input text. It is passed to
                        // the action row and controls the hint that asks the user to clear the
                        // input.
                        boolean inputBlank = z5.g_2.A(state.inputText);
                        boolean changedRequest = composer.f(statusPrompt);
                        Object cachedState = composer.O();
                        // A fresh false state is created whenever the message's request changes,
                        // so a dialog opened for one message is not left open for the next.
                        if (changedRequest || cachedState == empty) {
                            cachedState = t0.b_2.u(Boolean.FALSE);
                            composer.k0(cachedState);
                        }
                        t0.w0_2 confirmVisible = (t0.w0_2) cachedState;
                        f1.o_2 modifierRoot = f1.o_2.a;
                        f1.r_2 fullWidth = androidx.compose.foundation.layout.d_2.b(modifierRoot, 1.0F);
                        float largePadding = 8;
                        // The bubble fills the width and has bottom padding, a rounded clip using
                        // Dimensions.INNER_CORNER, and a background in errorBubble or bubble
                        // depending on notReceived.
                        f1.r_2 bubbleModifier = androidx.compose.foundation.a_2.b(
                                t5.a_2.j(androidx.compose.foundation.layout.a_2.p(fullWidth, 0.0F, 0.0F, 0.0F,
                                        largePadding, 7), Dimensions.INNER_CORNER),
                                notReceived ? colors.errorBubble : colors.bubble, m1.m0_2.a);
                        float smallPadding = 4;
                        f1.r_2 paddedModifier = androidx.compose.foundation.layout.a_2.o(bubbleModifier, 14,
                                largePadding, 6, smallPadding);
                        v.s_2 columnPolicy = v.r_2.a(v.h_2.c, f1.c_2.p, composer, 0);
                        int hashCode = Long.hashCode(composer.T);
                        t0.j1_2 locals = composer.l();
                        f1.r_2 materialized = f1.a_2.c(paddedModifier, composer);
                        f2.l_2.b.getClass();
                        f2.j_2 constructor = f2.k_2.b;
                        composer.d0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.n0();
                        }
                        t0.b_2.B(columnPolicy, f2.k_2.f, composer);
                        t0.b_2.B(locals, f2.k_2.e, composer);
                        f2.i_2 setHash = f2.k_2.g;
                        // setCompositeKeyHash runs when composer.S is true or when the stored slot
                        // differs from the current hashCode.
                        if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                            CommonUtils.recordAndBind(hashCode, composer, hashCode, setHash);
                        }
                        t0.b_2.B(materialized, f2.k_2.d, composer);
                        // There are two fixed texts, and notReceived picks one. The semantics
                        // setter below is stored once, because its only rebuild test is the empty
                        // marker.
                        String statusText = notReceived
                                ? "\u7535\u8111\u6ca1\u6536\u5230\u8fd9\u6761\u6d88\u606f\uff0c\u53ef\u4ee5\u91cd\u53d1\u3002"
                                : "\u4e0a\u4e00\u6761\u9001\u8fbe\u72b6\u6001\u5f85\u786e\u8ba4";
                        t0.m2_2 typographyLocal = q0.p3_2.a;
                        q2.n0_2 textStyle = ComposeLocals.sheetTextStyle((q0.o3_2) composer.j(typographyLocal));
                        long textColor = notReceived ? colors.errorText : colors.pendingText;
                        Object cachedSemantics = composer.O();
                        if (cachedSemantics == empty) {
                            cachedSemantics = new SemanticsSetter(2);
                            composer.k0(cachedSemantics);
                        }
                        q0.l3_2.b(statusText, n2.n_2.a(modifierRoot, false, (q5.c_2) cachedSemantics), textColor, 0L,
                                null, null, 0L, null, 0L, 2, false, 2, 0, textStyle, composer, 0, 24960, 110584);
                        // The extra hint below the status appears only when receiptUnknown is
                        // true. Each branch opens its own keyed group, and the composer.p(false)
                        // after the if-else closes it.
                        if (receiptUnknown) {
                            composer.a0(1859224949);
                            q2.n0_2 hintStyle = ComposeLocals.sheetTextStyle((q0.o3_2) composer.j(typographyLocal));
                            long hintColor = colors.pendingText;
                            q0.l3_2.b("\u7535\u8111\u67e5\u4e0d\u5230\u8fd9\u6761\u7684\u8bb0\u5f55\uff0c\u53ef\u80fd\u6ca1\u6536\u5230\u3002",
                                    androidx.compose.foundation.layout.a_2.p(modifierRoot, 0.0F, 2, 0.0F, 0.0F, 13),
                                    hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 54, 0,
                                    131064);
                        } else {
                            composer.a0(1848574930);
                        }
                        composer.p(false);
                        f1.r_2 rowModifier = androidx.compose.foundation.layout.d_2.b(modifierRoot, 1.0F);
                        float gap = 2;
                        // The action row gets every flag computed above, plus the confirm flag.
                        // StatusActionsContent can therefore set confirmVisible to true, which
                        // shows the dialog at the end of this function.
                        v.b_2.b(rowModifier, v.h_2.g(gap), null, null, 0, 0,
                                b1.j_2.d(-1981787211, new StatusActionsContent(notReceived, state, viewModel, message,
                                        inputBlank, restored, receiptUnknown, confirmVisible), composer),
                                composer, 1572918, 60);
                        // Restoring needs an empty input field
                        if (!inputBlank && (notReceived || receiptUnknown)) {
                            composer.a0(1860685514);
                            q2.n0_2 hintStyle = ComposeLocals.sheetTextStyle((q0.o3_2) composer.j(typographyLocal));
                            long hintColor = colors.accent;
                            q0.l3_2.b("\u8f93\u5165\u6846\u91cc\u6709\u5b57\uff0c\u5148\u6e05\u7a7a\u624d\u80fd\u6062\u590d",
                                    androidx.compose.foundation.layout.a_2.p(modifierRoot, gap, 0.0F, 0.0F, smallPadding, 6),
                                    hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 54, 0,
                                    131064);
                        } else {
                            composer.a0(1848574930);
                        }
                        composer.p(false);
                        // This closes the bubble column. The dialog below is emitted after it,
                        // outside the bubble.
                        composer.p(true);
                        if ((Boolean) confirmVisible.getValue()) {
                            composer.a0(-1694649230);
                            // The confirm action is rebuilt when the state object or viewModel
                            // changed, or when message's field in dirty holds the value 4.
                            boolean changedConfirm = composer.f(confirmVisible) | composer.h(viewModel)
                                    | (dirty & 0xe) == 4;
                            Object cachedConfirm = composer.O();
                            if (changedConfirm || cachedConfirm == empty) {
                                cachedConfirm = new MessageConfirmAction(viewModel, message, confirmVisible, 1);
                                composer.k0(cachedConfirm);
                            }
                            q5.a_2 onConfirm = (q5.a_2) cachedConfirm;
                            boolean changedDismiss = composer.f(confirmVisible);
                            Object cachedDismiss = composer.O();
                            if (changedDismiss || cachedDismiss == empty) {
                                // The dismiss action depends only on confirmVisible, so viewModel
                                // and message are not part of its rebuild test.
                                cachedDismiss = new MutableStateAction(confirmVisible, 29);
                                composer.k0(cachedDismiss);
                            }
                            showConfirmDialog(onConfirm, (q5.a_2) cachedDismiss, composer, 0);
                        } else {
                            composer.a0(-1006800280);
                        }
                        composer.p(false);
                        break body;
                    }
                }
                // This restart is reached only through the early exit for a null or unmatched
                // message, and it records mode 0. The fully drawn path and the skipped path both
                // fall through to the restart at the end with mode 1.
                scope = composer.t();
                if (scope != null) {
                    restart = new RenderMessageStatusRestart(message, state, viewModel, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            composer.U();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        restart = new RenderMessageStatusRestart(message, state, viewModel, changed, 1);
        scope.d = restart;
    }

    /**
     * Shows a notice when `local` is non-null. Otherwise it picks one status line, may turn it
     * into a live elapsed-time line for a submission in progress, and adds a check button or an
     * open button. When no status line is chosen, nothing is drawn.
     */
    public static final void renderActionStatus(ComposerState state, WorkspaceState workspace, JSONObject prompt,
            String onPrompt, ChatViewModel reason, String onSend, Notice local, boolean edited, String onCheck,
            AgentCatalogSnapshot digest, t0.r_2 composer, int changed) {
        composer.b0(209268473);
        // Ten parameters each get a two-bit field three bits apart, from mask 6 for state up to
        // 0x30000000 for digest. This follows the same lower/higher scheme as renderMessageStatus.
        int dirty = (changed & 6) == 0 ? (composer.h(state) ? 4 : 2) | changed : changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(workspace) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(prompt) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(onPrompt) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(reason) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.f(onSend) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.f(local) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.g(edited) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.f(onCheck) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.f(digest) ? 536870912 : 268435456;
        }
        t0.o1_2 scope;
        RenderActionStatusRestart restart;
        // 306783378 is 0x12492492, the sum of all ten lower values: 2, 16, 128, 1024, 8192, 65536,
        // 524288, 4194304, 33554432 and 268435456. The mask adds bit 0, so the test fails only
        // when bit 0 is clear and every field holds its lower value.
        if (composer.R(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.W();
            if ((changed & 1) != 0 && !composer.A()) {
                composer.U();
            }
            composer.q();
            AppColors colors = (AppColors) composer.j(ComposeLocals.LocalColors);
            // A notice replaces the whole status row. The function returns right after showAction,
            // with restart mode 0.
            if (local != null) {
                composer.a0(-1975117672);
                // local's field sits at bits 19 and 20 (mask 0x180000). Shifting right by 18 and
                // masking with 0xe moves it to bits 1 and 2, the first parameter slot of
                // showNotice.
                AppUtils.showNotice(local, composer, dirty >> 18 & 0xe);
                composer.p(false);
                scope = composer.t();
                if (scope != null) {
                    restart = new RenderActionStatusRestart(state, workspace, prompt, onPrompt, reason, onSend, local,
                            edited, onCheck, digest, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            String localText = onPrompt;
            composer.a0(-1995254807);
            composer.p(false);
            Iterable submissions = state.submissions;
            String statusOverride = state.statusOverride;
            // First submission that is not marked as removed
            Iterator iterator = submissions.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (r5.k_2.b(((Submission) found).label, "\u5df2\u79fb\u9664"));
            Submission latest = (Submission) found;
            String latestLabel;
            // latestLabel ends up null when there is no submission, when its label is null, or
            // when its label is the one compared here. In any of these cases it is never used as
            // the status line.
            if (latest == null || (latestLabel = latest.label) == null || latestLabel.equals("\u672a\u63a5\u6536")) {
                latestLabel = null;
            }
            // unknown is true only when prompt has a pending_action object whose trimmed status is
            // "unknown". A missing object counts as not unknown.
            JSONObject pendingAction = prompt.optJSONObject("pending_action");
            boolean unknown = r5.k_2.b(
                    pendingAction != null ? ChatJson.optTrimmedString("status", pendingAction) : null, "unknown");
            String error = workspace.error;
            boolean busy = workspace.busy;
            String pane = workspace.pane;
            boolean hasPane;
            if (pane != null) {
                hasPane = true;
            } else {
                hasPane = false;
            }
            String statusLine = workspace.result;
            String checkNote = state.checkNote;
            // A blank checkNote is treated as absent, so it cannot take priority over the branches
            // after it.
            if (z5.g_2.A(checkNote)) {
                checkNote = null;
            }
            r5.k_2.f(onPrompt, "local");
            r5.k_2.f(statusLine, "result");
            // Pick the status line by priority
            if (statusOverride == null) {
                // An error wins only while no pane is set. With a pane present, the chain goes on
                // to checkNote and onPrompt.
                if (error != null && !hasPane) {
                    statusLine = error;
                } else if (checkNote == null) {
                    if (!z5.g_2.A(onPrompt)) {
                        statusLine = localText;
                    } else if (z5.g_2.A(statusLine) || hasPane || onSend != null) {
                        if (unknown) {
                            statusLine = "\u4e0a\u6b21\u64cd\u4f5c\u7684\u7ed3\u679c\u8fd8\u6ca1\u786e\u8ba4";
                        } else if (onCheck == null) {
                            if (onSend == null) {
                                // Example: result is blank, unknown is false, onCheck and onSend
                                // are null, and the latest label is outside the two-label list, so
                                // that label becomes the line. If the label is in the list, the
                                // line becomes null and nothing is drawn.
                                if (latestLabel != null && !t6.l_2.G(new String[]{"\u9001\u8fbe\u72b6\u6001\u5f85\u786e\u8ba4",
                                        "\u7535\u8111\u6ca1\u6536\u5230"}).contains(latestLabel)) {
                                    statusLine = latestLabel;
                                } else {
                                    statusLine = null;
                                }
                            } else {
                                statusLine = onSend;
                            }
                        } else {
                            statusLine = onCheck;
                        }
                    }
                } else {
                    statusLine = checkNote;
                }
            } else {
                statusLine = statusOverride;
            }
            boolean submitting = r5.k_2.b(statusLine, "\u63d0\u4ea4\u4e2d");
            t0.s0_2 empty = t0.n_2.a;
            // The timer replaces the line only when both the chosen line and the latest
            // submission's own label equal the submitting label. A submitting override with an
            // older submission leaves the text unchanged.
            if (submitting && latest != null) {
                long createdAt = latest.created;
                if (r5.k_2.b(latest.label, "\u63d0\u4ea4\u4e2d")) {
                    composer.a0(-1974606048);
                    Long now = System.currentTimeMillis();
                    Long start = createdAt;
                    Object cachedTicker = composer.O();
                    if (cachedTicker == empty) {
                        cachedTicker = new TimestampTicker(2, null, 1);
                        composer.k0(cachedTicker);
                    }
                    // The elapsed time is the value derived from now, start and the stored
                    // TimestampTicker, minus latest.created, then divided by 1000 with integer
                    // division. For example, created 10000 and a value of 15500 give 5 seconds.
                    long elapsedSeconds = (((Number) t0.b_2.v(now, start, (q5.e_2) cachedTicker, composer, 0)
                            .getValue()).longValue() - createdAt) / 1000;
                    // A negative elapsed time, when the current value is earlier than the creation
                    // time, is shown as 0 instead.
                    if (elapsedSeconds < 0L) {
                        elapsedSeconds = 0L;
                    }
                    // The agent is looked up in digest by the submission's app, and its name is
                    // localized with the device's default Locale.
                    AgentInfo agent = digest.findAgent(latest.app);
                    Locale locale = Locale.getDefault();
                    r5.k_2.e(locale, "getDefault(...)");
                    String agentName = agent.localizedName(locale);
                    // Under 2 seconds only the agent name and an ellipsis are shown. From 2
                    // seconds on, the whole-second count is appended, for example "…  5" plus the
                    // seconds unit.
                    statusLine = elapsedSeconds < 2L ? CommonUtils.concat3("\u6b63\u5728\u4ea4\u7ed9 ", agentName, "\u2026")
                            : "\u6b63\u5728\u4ea4\u7ed9 " + agentName + "\u2026 " + elapsedSeconds + " \u79d2";
                    composer.p(false);
                } else {
                    composer.a0(-756421248);
                    composer.p(false);
                }
            } else {
                composer.a0(-756421248);
                composer.p(false);
            }
            // When no statusOverride is set and either there is no error or a pane is present, the
            // line uses the accent colour. An override, or an error without a pane, uses
            // mutedText.
            long textColor = statusOverride == null && (workspace.error == null || pane != null)
                    ? colors.accent : colors.mutedText;
            // A null line ends the function without drawing the row, storing restart mode 1.
            if (statusLine == null) {
                scope = composer.t();
                if (scope != null) {
                    restart = new RenderActionStatusRestart(state, workspace, prompt, onPrompt, reason, onSend, local,
                            edited, onCheck, digest, changed, 1);
                    scope.d = restart;
                    return;
                }
                return;
            }
            boolean showOpen;
            // showOpen is true only when the chosen line is exactly onSend and the pending action
            // is not unknown. In that case the text may use 3 lines instead of 2.
            if (!unknown && onSend != null && statusLine.equals(onSend)) {
                showOpen = true;
            } else {
                showOpen = false;
            }
            float verticalPadding = 2;
            f1.r_2 rowModifier = androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0F), 10, verticalPadding, verticalPadding,
                    0.0F, 8);
            f1.i_2 centerVertically = f1.c_2.n;
            v.c1_2 rowPolicy = v.b1_2.a(v.h_2.a, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 materialized = f1.a_2.c(rowModifier, composer);
            f2.l_2.b.getClass();
            f2.j_2 constructor = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            t0.b_2.B(rowPolicy, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                CommonUtils.recordAndBind(hashCode, composer, hashCode, setHash);
            }
            t0.b_2.B(materialized, f2.k_2.d, composer);
            q2.n0_2 textStyle = ComposeLocals.sheetTextStyle((q0.o3_2) composer.j(q0.p3_2.a));
            int maxLines = showOpen ? 3 : 2;
            // The weight is the constant 1.0, so this guard never reports.
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            // The text takes the remaining row width, so the button after it keeps its own size at
            // the end of the row.
            f1.r_2 weightModifier = androidx.compose.foundation.layout.a_2.n(new LayoutWeightElement(1.0F, true), 0.0F,
                    4, 1);
            Object cachedSemantics = composer.O();
            if (cachedSemantics == empty) {
                cachedSemantics = new SemanticsSetter(12);
                composer.k0(cachedSemantics);
            }
            q0.l3_2.b(statusLine, n2.n_2.a(weightModifier, false, (q5.c_2) cachedSemantics), textColor, 0L, null, null,
                    0L, null, 0L, 2, false, maxLines, 0, textStyle, composer, 0, 384, 110584);
            ButtonStyle buttonStyle = ButtonStyle.Text;
            // The check button takes precedence, so the open button never appears while the
            // pending action is unknown.
            if (unknown) {
                composer.a0(929515247);
                ChatSessionManager manager = reason.sessionManager;
                boolean changedManager = composer.h(manager);
                Object cachedAction = composer.O();
                // The action bound to checkAction is recreated only when reason.sessionManager
                // changes. It is recreated the same way for openOnComputer below.
                if (changedManager || cachedAction == empty) {
                    ActionRunner2 runner = new ActionRunner2(0, manager, ChatSessionManager.class, "checkAction",
                            "checkAction()V", 0, 0, 9);
                    composer.k0(runner);
                    cachedAction = runner;
                }
                r5.h_2 checkReference = (r5.h_2) cachedAction;
                float buttonHeight = 32;
                // Checking is disabled while the workspace is busy or already checking. The open
                // button below is disabled only when busy.
                boolean enabled = !busy && !workspace.checking;
                UiComponentsKt.LabelButton("\u6838\u5bf9\u4e0a\u6b21\u64cd\u4f5c", (q5.a_2) checkReference, null,
                        buttonStyle, enabled, null, buttonHeight, null, composer, 1575942, 164);
                composer.p(false);
            } else {
                // The open button needs both showOpen and the `edited` flag.
                if (showOpen && edited) {
                    composer.a0(929675517);
                    ChatSessionManager manager = reason.sessionManager;
                    boolean changedManager = composer.h(manager);
                    Object cachedAction = composer.O();
                    if (changedManager || cachedAction == empty) {
                        ActionRunner2 runner = new ActionRunner2(0, manager, ChatSessionManager.class, "openOnComputer",
                                "openOnComputer()V", 0, 0, 10);
                        composer.k0(runner);
                        cachedAction = runner;
                    }
                    UiComponentsKt.LabelButton("\u7535\u8111\u4e0a\u6253\u5f00", (q5.a_2) (r5.h_2) cachedAction, null,
                            buttonStyle, !busy, null, 32, null, composer, 1575942, 164);
                } else {
                    composer.a0(907737933);
                }
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.U();
        }
        // Both the drawn path and the skipped path end here and store restart mode 2 with the
        // original `changed` value.
        scope = composer.t();
        if (scope == null) {
            return;
        }
        restart = new RenderActionStatusRestart(state, workspace, prompt, onPrompt, reason, onSend, local, edited,
                onCheck, digest, changed, 2);
        scope.d = restart;
    }
}
