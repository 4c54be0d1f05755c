/*
 * Draws the body of a timeline card that offers a new conversation or task. The title depends on
 * onComputer, followed by the summary and an optional explanation that expands and collapses
 * through expandedState. After that, exactly one footer is drawn. The footer is chosen in priority
 * order: an on-computer note, a "done:" status, a handled-on-computer note, or a full-width row
 * built by ChatSheetContent with an optional "error:" note below it. All inputs are captured once
 * by the constructor and re-read on every invoke. expandedState and loadingState are shared state
 * objects; loadingState is only forwarded.
 */
package app.chat;

public final class TimelineCardContent implements q5.Function3 {
    public final boolean onComputer;
    public final PairingNavigator item;
    public final String summary;
    public final String explanation;
    /**
     * Holds a Boolean that drives the explanation: true lifts the line limit and switches the
     * click label, and false keeps the collapsed form.
     */
    public final t0.MutableState expandedState;
    public final String status;
    /**
     * Only consulted when onComputer is false and status does not start with "done:".
     */
    public final boolean handledOnComputer;
    public final ChatViewModel viewModel;
    public final WorkspaceState actions;
    /**
     * Never read here; it is passed straight into ChatSheetContent for the action row.
     */
    public final t0.MutableState loadingState;

    public TimelineCardContent(boolean onComputer, PairingNavigator item, String summary, String explanation, t0.MutableState expandedState, String status, boolean handledOnComputer, ChatViewModel viewModel, WorkspaceState actions, t0.MutableState loadingState) {
        this.onComputer = onComputer;
        this.item = item;
        this.summary = summary;
        this.explanation = explanation;
        this.expandedState = expandedState;
        this.status = status;
        this.handledOnComputer = handledOnComputer;
        this.viewModel = viewModel;
        this.actions = actions;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        v.t_2 TimelineCard = (v.t_2) p1;
        t0.r_2 $composer = (t0.r_2) p2;
        int changed = (Integer) p3;
        r5.Intrinsics.f(TimelineCard, "$this$TimelineCard");
        // Bit 0 of changed and the 0x11 mask go to $composer.R; when it returns false, nothing
        // below runs and Unit is returned.
        if (!$composer.R(changed & 0x1, (changed & 0x11) != 16)) {
            $composer.U();
            return c5.Unit.a;
        }
        final var item = this.item;
        // onComputer picks the title wording, and it also decides the footer further down, so both
        // change together.
        var title = this.onComputer ? "Claude 问要不要新开一个对话" : "Claude 提议新开一个任务";
        t0.m2_2 typographyKey = q0.p3_2.a;
        var titleStyle = q2.n0_2.a(((q0.o3_2) $composer.j(typographyKey)).l, 0L, x1.c_2.B(12), null, null, 0L, 0L, null, 16777213);
        f1.o_2 modifierCompanion = f1.o_2.a;
        // The same 6 is reused as the padding under the title, the padding above the explanation,
        // and the argument to c0.e_2.a on the explanation modifier.
        float spacing = 6;
        q0.l3_2.b(title, androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0F, 0.0F, 0.0F, spacing, 7), item.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, $composer, 48, 0, 131064);
        var summary = this.summary;
        r5.Intrinsics.c(summary);
        var labelStyle = q2.n0_2.a(AppThemeKt.labelStyle((q0.o3_2) $composer.j(typographyKey)), 0L, 0L, u2.k_2.h, null, 0L, 0L, null, 16777211);
        Object summarySemantics = $composer.O();
        t0.s0_2 empty = t0.n_2.a;
        // JsonMapper(22) captures nothing, so it is built only when the stored value equals the
        // empty marker t0.n_2.a. Every later pass reuses that stored instance.
        if (summarySemantics == empty) {
            summarySemantics = new JsonMapper(22);
            $composer.k0(summarySemantics);
        }
        q0.l3_2.b(summary, n2.n_2.a(modifierCompanion, false, (q5.Function1) summarySemantics), item.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, $composer, 0, 0, 131064);
        var explanation = this.explanation;
        r5.Intrinsics.c(explanation);
        // The explanation block is drawn only when z5.g_2.A(explanation) is false. The else branch
        // opens a different keyed group with no content, and the single p(false) after the if/else
        // pairs with whichever branch ran.
        if (!z5.g_2.A(explanation)) {
            $composer.a0(358163570);
            var style = q2.n0_2.a(((q0.o3_2) $composer.j(typographyKey)).l, 0L, x1.c_2.B(13), null, null, 0L, x1.c_2.B(21), null, 16646141);
            long color = item.textSecondary;
            t0.MutableState expandedState = this.expandedState;
            // Collapsed explanations are limited to three lines.
            int maxLines = ((Boolean) expandedState.getValue()).booleanValue() ? Integer.MAX_VALUE : 3;
            f1.r_2 modifier = t5.a_2.j(androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0F, spacing, 0.0F, 0.0F, 13), c0.e_2.a(spacing));
            // The accessibility click label follows the same Boolean as maxLines, so the label and
            // the visible state stay in step.
            var clickLabel = ((Boolean) expandedState.getValue()).booleanValue() ? "收起说明" : "展开说明";
            n2.i_2 role = new n2.i_2(0);
            boolean clickChanged = $composer.f(expandedState);
            Object onClick = $composer.O();
            // StateAction(expandedState, 12) is rebuilt only when $composer.f reports a different
            // expandedState or nothing has been stored yet; otherwise the cached handler is
            // reused.
            if (clickChanged || onClick == empty) {
                onClick = new StateAction(expandedState, 12);
                $composer.k0(onClick);
            }
            f1.r_2 clickable = androidx.compose.foundation.a_2.d(modifier, false, clickLabel, role, (q5.Function0) onClick, 9);
            boolean semanticsChanged = $composer.f(expandedState);
            Object explanationSemantics = $composer.O();
            // SemanticsBlock(expandedState, 16) follows the same rule as the click handler: it is
            // cached, and recreated only when expandedState changes.
            if (semanticsChanged || explanationSemantics == empty) {
                explanationSemantics = new SemanticsBlock(expandedState, 16);
                $composer.k0(explanationSemantics);
            }
            q0.l3_2.b(explanation, n2.n_2.a(clickable, false, (q5.Function1) explanationSemantics), color, 0L, null, null, 0L, null, 0L, 2, false, maxLines, 0, style, $composer, 0, 384, 110584);
        } else {
            $composer.a0(347934934);
        }
        $composer.p(false);
        // onComputer wins over everything else: status and handledOnComputer are ignored when it
        // is true.
        if (this.onComputer) {
            $composer.a0(565760226);
            ControlParser.NoteLine("要在电脑上选「New session」或「Do it here」。", item.textSecondary, $composer, 6);
            $composer.p(false);
        } else {
            var status = this.status;
            // A status such as "done:Created" shows "Created" in the success colour. The third
            // argument false is passed to z5.n_2.m for the prefix test.
            if (status != null && z5.n_2.m(status, "done:", false)) {
                $composer.a0(565767292);
                ControlParser.NoteLine(z5.g_2.H(status, "done:"), item.success, $composer, 0);
                $composer.p(false);
            } else {
                // Reached when status is null or lacks the "done:" prefix.
                if (this.handledOnComputer) {
                    $composer.a0(565769595);
                    ControlParser.NoteLine("电脑上已经处理过了：开始了、在这里做了，或者关掉了。", item.textSecondary, $composer, 6);
                    $composer.p(false);
                } else {
                    $composer.a0(359088269);
                    // Fills the full width (1.0F) with 12 of top padding. The row below uses 8 for
                    // both spacing arguments.
                    var modifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.b(modifierCompanion, 1.0F), 0.0F, 12, 0.0F, 0.0F, 13);
                    float f = 8;
                    // ChatSheetContent receives status, viewModel, summary, actions and
                    // loadingState, so the actions inside the row see the same status that chose
                    // this branch.
                    v.b_2.b(modifier, v.h_2.g(f), v.h_2.g(f), null, 0, 0, b1.j_2.d(127946642, new ChatSheetContent(status, this.viewModel, summary, this.actions, this.loadingState), $composer), $composer, 1573302, 56);
                    // The row stays visible when an error exists. For example, "error:timeout"
                    // adds "timeout" in the error colour beneath it, while a status with neither
                    // prefix shows the row alone.
                    if (status != null && z5.n_2.m(status, "error:", false)) {
                        $composer.a0(565804892);
                        ControlParser.NoteLine(z5.g_2.H(status, "error:"), item.error, $composer, 0);
                    } else {
                        $composer.a0(347934934);
                    }
                    // The first p(false) pairs with the error-note branch's a0. The second pairs
                    // with the a0 that opened this row branch.
                    $composer.p(false);
                    $composer.p(false);
                }
            }
        }
        return c5.Unit.a;
    }
}
