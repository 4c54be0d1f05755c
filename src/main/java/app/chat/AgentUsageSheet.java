/*
 * Draws the per-agent usage sheet body: a header with a title and a refresh button, then optional
 * loading, error, status, submitting and retry lines, then the usage report held in selectedAgent.
 * All screen state lives in the t0.w0_2 holders passed to the constructor. The sheet reads them
 * with getValue() and passes the same holders to the callbacks it builds (ChatTaskRunnable,
 * LoadActionCallback, DispatchingLambda). A present report is drawn as a codex section, then a
 * claude section, then one usageRow for every other agent.
 */
package app.chat;

import androidx.compose.foundation.layout.LayoutWeightElement;

import b6.CoroutineScope;
import c5.Unit;
import f1.Modifier;
import q5.Function0;
import q5.Function1;
import q5.Function3;
import r5.Intrinsics;

import java.time.ZoneId;
import java.util.ArrayList;

/**
 * Function3 called with a v.t_2 scope, a t0.r_2 composer and an Integer change mask. Every field
 * is fixed at construction and read again on each invoke.
 */
public final class AgentUsageSheet implements Function3 {
    public final PairingNavigator colors;
    public final CoroutineScope actions;
    public final CodexErrorCodes repository;
    public final ChatViewModel agentHandler;
    public final t0.w0_2 isLoading;
    public final t0.w0_2 selectedAgent;
    public final t0.w0_2 errorText;
    public final t0.w0_2 isSubmitting;
    public final t0.w0_2 statusText;
    public final t0.w0_2 isHighlighted;
    public final t0.w0_2 isDimmed;
    public final t0.w0_2 showRetry;
    public final t0.w0_2 onRetry;
    public final ZoneId zone;
    public final t0.w0_2 sheetState;

    public AgentUsageSheet(PairingNavigator colors, CoroutineScope actions, CodexErrorCodes repository, ChatViewModel agentHandler, t0.w0_2 isLoading, t0.w0_2 selectedAgent, t0.w0_2 errorText, t0.w0_2 isSubmitting, t0.w0_2 statusText, t0.w0_2 isHighlighted, t0.w0_2 isDimmed, t0.w0_2 showRetry, t0.w0_2 onRetry, ZoneId zone, t0.w0_2 sheetState) {
        this.colors = colors;
        this.actions = actions;
        this.repository = repository;
        this.agentHandler = agentHandler;
        this.isLoading = isLoading;
        this.selectedAgent = selectedAgent;
        this.errorText = errorText;
        this.isSubmitting = isSubmitting;
        this.statusText = statusText;
        this.isHighlighted = isHighlighted;
        this.isDimmed = isDimmed;
        this.showRetry = showRetry;
        this.onRetry = onRetry;
        this.zone = zone;
        this.sheetState = sheetState;
    }

    @Override // q5.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        v.t_2 columnScope = (v.t_2) obj;
        t0.r_2 composer = (t0.r_2) obj2;
        int changed = (Integer) obj3;
        Intrinsics.f(columnScope, "$this$TeleplySheet");
        // The second argument is false only when bit 4 of changed is set and bit 0 is clear. For
        // example, changed = 16 gives 16 & 17 == 16, so false, while 17 gives true. When
        // composer.R returns false, the else branch calls composer.U() and nothing is drawn.
        if (composer.R(changed & 1, (changed & 17) != 16)) {
            // The same snapshot gives the title text here and the label used further down to keep
            // codex and claude agents out of the generic list.
            AgentCatalogSnapshot agentCatalogSnapshot = (AgentCatalogSnapshot) composer.j(ChatDefaults.defaultStyle);
            Modifier fillModifier = androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0f);
            f1.i_2 alignment = f1.c_2.n;
            v.c1_2 rowPolicy = v.b1_2.a(v.h_2.a, alignment, composer, 48);
            int key = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            Modifier modifier = f1.a_2.c(fillModifier, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            // composer.S chooses between composer.k(nodeFactory) and composer.n0(). The policy,
            // locals and modifier are then applied through t0.b_2.B. The key goes through a1.c_2.s
            // only when composer.S is set or the stored value differs from it.
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(rowPolicy, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setKey = f2.k_2.g;
            if (composer.S || !Intrinsics.b(composer.O(), key)) {
                a1.c_2.s(key, composer, key, setKey);
            }
            t0.b_2.B(modifier, f2.k_2.d, composer);
            String usageTitle = agentCatalogSnapshot.usageTitle("各助手的用量");
            t0.m2_2 typographyKey = q0.p3_2.a;
            q2.n0_2 titleStyle = ((q0.o3_2) composer.j(typographyKey)).k;
            if (!(1.0f > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            // The title gets a weight of 1.0 with fill true, so it takes the width the refresh
            // button leaves.
            q0.l3_2.b(usageTitle, new LayoutWeightElement(1.0f, true), this.colors.i, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131064);
            // The refresh callback is reused from composer.O() unless actions or agentHandler
            // changed or the slot holds t0.n_2.a. In those cases a new ChatTaskRunnable (kind 14)
            // is built and stored with k0.
            boolean refreshChanged = composer.h(this.actions) | composer.h(this.agentHandler);
            Object refreshAction = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (refreshChanged || refreshAction == empty) {
                Function0 chatTaskRunnable = new ChatTaskRunnable(this.actions, this.isLoading, this.selectedAgent, this.errorText, this.agentHandler, 14);
                composer.k0(chatTaskRunnable);
                refreshAction = chatTaskRunnable;
            }
            Function0 function0 = (Function0) refreshAction;
            // Refresh is disabled while either flag is on. For example, isLoading false and
            // isSubmitting true gives false; both false gives true.
            boolean refreshEnabled = (((Boolean) this.isLoading.getValue()) || ((Boolean) this.isSubmitting.getValue())) ? false : true;
            float f = 36;
            UiComponentsKt.LabelButton("刷新", function0, null, ButtonStyle.Text, refreshEnabled, null, f, null, composer, 1575942, 164);
            composer.p(true);
            // The loading line appears only before any report exists. A reload while selectedAgent
            // already holds a report keeps showing the old report without this line.
            if (((Boolean) this.isLoading.getValue()) && this.selectedAgent.getValue() == null) {
                // Each branch of every optional block calls a0 with its own key, and the
                // composer.p(false) after the if/else closes it. A new branch needs the same
                // pairing.
                composer.a0(1239317121);
                q0.l3_2.b("读取中…", null, this.colors.i, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, AppThemeKt.captionStyle((q0.o3_2) composer.j(typographyKey)), composer, 6, 0, 131066);
            } else {
                composer.a0(1234760741);
            }
            composer.p(false);
            // The error line is drawn in colors.p and only when z5.g_2.A returns false for
            // errorText.
            if (!z5.g_2.A((String) this.errorText.getValue())) {
                composer.a0(1239417282);
                q0.l3_2.b((String) this.errorText.getValue(), null, this.colors.p, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, AppThemeKt.captionStyle((q0.o3_2) composer.j(typographyKey)), composer, 0, 0, 131066);
            } else {
                composer.a0(1234760741);
            }
            composer.p(false);
            if (!z5.g_2.A((String) this.statusText.getValue())) {
                composer.a0(1239518621);
                String value = (String) this.statusText.getValue();
                q2.n0_2 statusStyle = AppThemeKt.captionStyle((q0.o3_2) composer.j(typographyKey));
                // Highlighted wins over dimmed. For example, highlighted true gives colors.p
                // whatever isDimmed holds; highlighted false with dimmed true gives colors.i; both
                // false gives colors.h.
                long statusColor;
                if ((Boolean) this.isHighlighted.getValue()) {
                    statusColor = this.colors.p;
                } else {
                    statusColor = ((Boolean) this.isDimmed.getValue()) ? this.colors.i : this.colors.h;
                }
                q0.l3_2.b(value, null, statusColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131066);
            } else {
                composer.a0(1234760741);
            }
            composer.p(false);
            if ((Boolean) this.isSubmitting.getValue()) {
                composer.a0(1239704001);
                q0.l3_2.b("正在用…", null, this.colors.i, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, AppThemeKt.captionStyle((q0.o3_2) composer.j(typographyKey)), composer, 6, 0, 131066);
            } else {
                composer.a0(1234760741);
            }
            composer.p(false);
            if ((Boolean) this.showRetry.getValue()) {
                composer.a0(1239798148);
                // Retry stays clickable only while no submission is running, so it cannot start a
                // second one over a running one.
                boolean retryEnabled = !(Boolean) this.isSubmitting.getValue();
                Modifier retryModifier = androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0f);
                // The retry callback is rebuilt only when actions, repository or agentHandler
                // change. The twelve state holders it receives are not part of this check.
                boolean retryChanged = composer.h(this.actions) | composer.h(this.repository) | composer.h(this.agentHandler);
                Object retryAction = composer.O();
                if (retryChanged || retryAction == empty) {
                    retryAction = new LoadActionCallback(this.onRetry, this.actions, this.isSubmitting, this.statusText, this.isHighlighted, this.isDimmed, this.showRetry, this.repository, this.agentHandler, this.selectedAgent, this.isLoading, this.errorText);
                    composer.k0(retryAction);
                }
                UiComponentsKt.LabelButton("再试一次（不会多用）", (Function0) retryAction, retryModifier, null, retryEnabled, null, 0.0f, null, composer, 390, 232);
            } else {
                composer.a0(1234760741);
            }
            composer.p(false);
            // With no report, the block opens with a0 and closes at once with p(false), so nothing
            // below is drawn.
            UsageReport value2 = (UsageReport) this.selectedAgent.getValue();
            if (value2 == null) {
                composer.a0(1239921806);
                composer.p(false);
            } else {
                composer.a0(1239921807);
                CodexUsage codexUsage = value2.codex;
                long now = value2.now;
                boolean booleanValue = (Boolean) this.isSubmitting.getValue();
                ZoneId zoneId = this.zone;
                Intrinsics.c(zoneId);
                Object usageCallback = composer.O();
                // Unlike the other callbacks, this DispatchingLambda (kind 21 over onRetry and
                // sheetState) has no change check. It is built only when composer.O() returns
                // t0.n_2.a.
                if (usageCallback == empty) {
                    Function1 dispatchingLambda = new DispatchingLambda(21, this.onRetry, this.sheetState);
                    composer.k0(dispatchingLambda);
                    usageCallback = dispatchingLambda;
                }
                AppUtils.codexSection(codexUsage, now, booleanValue, zoneId, (Function1) usageCallback, composer, 24584);
                AppUtils.claudeSection(value2.claude, composer, 8);
                composer.a0(1564028537);
                Iterable iterable = (Iterable) value2.agents.values();
                ArrayList arrayList = new ArrayList();
                for (Object obj4 : iterable) {
                    // An agent is dropped when its catalog label is "codex.v1" or "claude.v1",
                    // because those two are drawn by the dedicated sections above. Any other label
                    // gets a usageRow, in the iteration order of agents.values().
                    if (!d5.g0_2.b0(new String[]{"codex.v1", "claude.v1"}).contains(agentCatalogSnapshot.label(((AgentUsage) obj4).id))) {
                        arrayList.add(obj4);
                    }
                }
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    AgentUsage agentUsage = (AgentUsage) arrayList.get(i);
                    // Every row uses the report's single now value and the same zone, so all rows
                    // are timed against one instant.
                    AppUtils.usageRow(AppUtils.agentTitle(agentCatalogSnapshot, agentUsage.id), agentUsage, value2.now, zoneId, composer, 64);
                }
                // The first p(false) closes the a0(1564028537) group and the second closes the
                // a0(1239921807) branch.
                composer.p(false);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        return Unit.a;
    }
}
