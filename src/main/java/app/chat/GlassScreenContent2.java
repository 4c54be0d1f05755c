/*
 * Renders the chat screen inside a column. A header area holds the approval panel, an optional
 * link to the source session, the archived notice, notice text and status banners. A body area
 * follows with an optional floating button and the message list. State is read from the captured
 * holders on every pass. Each callback object is stored with composer.k0 and rebuilt only when the
 * checks just before it report a change or the stored value is the t0.n_2.a marker. Both areas
 * report layout through OffsetSizeUpdater with the shared navigator, using scope for the header
 * and flags for the body.
 */
package app.chat;

import java.util.List;

import app.chat.ChatActionRunner;
import app.util.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.json.JSONObject;

public final class GlassScreenContent2 implements Function3 {
    public final c3.c_2 navigator;
    public final t0.w0_2 scope;
    public final ReaderState app;
    public final ChatViewModel session;
    public final JSONObject payload;
    public final Function0 onSend;
    public final ViewModelState theme;
    public final t0.w0_2 state;
    public final t0.w0_2 flags;
    public final t0.w0_2 pending;
    public final b6.w_2 host;
    public final x.s_2 listState;
    public final List items;
    public final int limit;
    public final t0.w0_2 banner;

    public GlassScreenContent2(c3.c_2 navigator, t0.w0_2 scope, ReaderState app, ChatViewModel session, JSONObject payload, Function0 onSend, ViewModelState theme, t0.w0_2 state, t0.w0_2 flags, t0.w0_2 pending, b6.w_2 host, x.s_2 listState, List items, int limit, t0.w0_2 banner) {
        this.navigator = navigator;
        this.scope = scope;
        this.app = app;
        this.session = session;
        this.payload = payload;
        this.onSend = onSend;
        this.theme = theme;
        this.state = state;
        this.flags = flags;
        this.pending = pending;
        this.host = host;
        this.listState = listState;
        this.items = items;
        this.limit = limit;
        this.banner = banner;
    }

    @Override
    public final Object invoke(Object obj, Object arg1, Object arg2) {
        v.o_2 column = (v.o_2) obj;
        t0.r_2 composer = (t0.r_2) arg1;
        int changed = ((Integer) arg2).intValue();
        Intrinsics.checkNotNullParameter(column, "$this$GlassScreen");
        // When the caller passed no bits under mask 6 for the column, they are computed here: 4
        // when composer.f(column) is true, otherwise 2.
        if ((changed & 6) == 0) {
            changed |= composer.f(column) ? 4 : 2;
        }
        // The screen is emitted only when composer.R returns true; otherwise only composer.U runs.
        if (composer.R(changed & 1, (changed & 19) != 18)) {
            f1.o_2 companion = f1.o_2.a;
            f1.r_2 fillWidth = androidx.compose.foundation.layout.d_2.b(companion, 1.0f);
            c3.c_2 navigator = this.navigator;
            boolean navigatorChanged = composer.f(navigator);
            Object headerCallback = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (navigatorChanged || headerCallback == empty) {
                headerCallback = new OffsetSizeUpdater(navigator, this.scope, 0);
                composer.k0(headerCallback);
            }
            f1.r_2 header = androidx.compose.ui.layout.a_2.f(fillWidth, (Function1) headerCallback);
            v.c_2 arrangement = v.h_2.c;
            v.s_2 measurePolicy = v.r_2.a(arrangement, f1.c_2.p, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 modifier = f1.a_2.c(header, composer);
            f2.l_2.b.getClass();
            f2.j_2 factory = f2.k_2.b;
            // Starts the header node. The factory is passed only when composer.S is set, otherwise
            // composer.n0 runs. The measure policy, locals, hash and modifier are then written in
            // that order.
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            t0.b_2.B(measurePolicy, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            // The hash is written again when composer.S is set or the stored value no longer
            // equals hashCode.
            if (composer.S || !Intrinsics.areEqual(composer.O(), Integer.valueOf(hashCode))) {
                CommonUtils.recordAndBind(hashCode, composer, hashCode, f2.k_2.g);
            }
            t0.b_2.B(modifier, f2.k_2.d, composer);
            ComposerState value = (ComposerState) this.state.getValue();
            ReaderState chatState = this.app;
            ChatViewModel chatViewModel = this.session;
            JSONObject payloadJson = this.payload;
            ApprovalContent.approvalPanel(chatState, chatViewModel, value, payloadJson, this.onSend, this.theme, composer, 0);
            ChatSession reference = chatState.sourceSession;
            // The source link appears only for a session with a non-blank title and non-empty
            // preview text; every other case takes the null branch.
            if (reference == null || StringsKt.isBlank(reference.title) || ChatJson.asText(reference.preview).length() <= 0) {
                reference = null;
            }
            if (reference == null) {
                composer.a0(-1226022187);
                composer.p(false);
            } else {
                composer.a0(-1226022186);
                String str = ChatJson.asText(reference.preview);
                String label = reference.label;
                // Built from the preview text, a fixed middle part and the label, or the title
                // when the label is blank. For example, preview "hi", a blank label and title
                // "Main" give "hi", the fixed text, then "Main".
                String subtitle = str + " · 来自「" + (StringsKt.isBlank(label) ? reference.title : label) + "」›";
                boolean invalid = composer.h(chatViewModel) | composer.h(reference) | composer.h(chatState);
                Object openSource = composer.O();
                if (invalid || openSource == empty) {
                    // Tapping the link runs ChatActionRunner with argument 6. The runner is
                    // rebuilt when the session, the referenced session or the chat state changes.
                    openSource = new ChatActionRunner(chatViewModel, reference, chatState, 6);
                    composer.k0(openSource);
                }
                UiComponentsKt.linkText(subtitle, (Function0) openSource, null, null, false, null, false, false, composer, 0, 252);
                composer.p(false);
            }
            String archived = chatState.archivedText;
            boolean sessionChanged = composer.h(chatViewModel);
            Object onArchived = composer.O();
            if (sessionChanged || onArchived == empty) {
                onArchived = new SessionAction(chatViewModel, 5);
                composer.k0(onArchived);
            }
            ArchivedChatComposables.showNoticeDialog(archived, (Function0) onArchived, null, composer, 0);
            UiComponentsKt.noticeText(chatState.notice, 0L, composer, 0, 2);
            // Each branch opens its own composer.a0 group key, and the shared composer.p(false)
            // after the if closes whichever was opened.
            if (chatState.fixture) {
                composer.a0(-1286462063);
                UiComponentsKt.statusBanner("示例模式，未连接电脑", StatusKind.Info, null, null, false, null, composer, 54, 60);
            } else {
                composer.a0(-1245816523);
            }
            composer.p(false);
            AppUtils.statusBar(chatState, chatViewModel, false, composer, 0, 4);
            // The connection banner appears only when the connection text contains either of two
            // fixed substrings.
            if (StringsKt.contains(((ComposerState) this.state.getValue()).connection, "中断", false) || StringsKt.contains(((ComposerState) this.state.getValue()).connection, "失效", false)) {
                composer.a0(-1286456998);
                UiComponentsKt.statusBanner(((ComposerState) this.state.getValue()).connection, StatusKind.Connection, null, null, false, null, composer, 48, 60);
            } else {
                composer.a0(-1245816523);
            }
            composer.p(false);
            // Closes the header node. The body node below repeats the same setup, with its own
            // measure policy and a layout callback over flags.
            composer.p(true);
            f1.r_2 weighted = androidx.compose.foundation.layout.d_2.b(column.a(f1.c_2.k), 1.0f);
            boolean navigatorChanged2 = composer.f(navigator);
            Object bodyCallback = composer.O();
            if (navigatorChanged2 || bodyCallback == empty) {
                bodyCallback = new OffsetSizeUpdater(navigator, this.flags, 1);
                composer.k0(bodyCallback);
            }
            f1.r_2 body = androidx.compose.ui.layout.a_2.f(weighted, (Function1) bodyCallback);
            v.s_2 measurePolicy2 = v.r_2.a(arrangement, f1.c_2.q, composer, 48);
            int hashCode2 = Long.hashCode(composer.T);
            t0.j1_2 locals2 = composer.l();
            f1.r_2 modifier2 = f1.a_2.c(body, composer);
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            t0.b_2.B(measurePolicy2, f2.k_2.f, composer);
            t0.b_2.B(locals2, f2.k_2.e, composer);
            if (composer.S || !Intrinsics.areEqual(composer.O(), Integer.valueOf(hashCode2))) {
                CommonUtils.recordAndBind(hashCode2, composer, hashCode2, f2.k_2.g);
            }
            t0.b_2.B(modifier2, f2.k_2.d, composer);
            t0.w0_2 followState = this.pending;
            // The button shows only when hasNew is true and atBottom is false; any other pair of
            // values skips it.
            if (!((ReadingFollowState) followState.getValue()).hasNew || ((ReadingFollowState) followState.getValue()).atBottom) {
                composer.a0(-1728965364);
            } else {
                composer.a0(-1708225868);
                // ChatTaskRunnable is rebuilt when any of its five captured inputs changes, so it
                // works on the current list state.
                boolean invalid2 = composer.f(followState) | composer.h(chatState) | composer.h(chatViewModel) | composer.h(this.host) | composer.f(this.listState);
                Object scrollToBottom = composer.O();
                if (invalid2 || scrollToBottom == empty) {
                    scrollToBottom = new ChatTaskRunnable(chatState, chatViewModel, this.host, followState, this.listState);
                    composer.k0(scrollToBottom);
                }
                UiComponentsKt.floatingButton((Function0) scrollToBottom, androidx.compose.foundation.layout.a_2.p(companion, 0.0F, 0.0F, 0.0F, 8, 7), (t1.f_2) ServiceRegistry.provider07.getValue(), "有新消息，回到底部", 0L, 0L, false, composer, 24966);
            }
            composer.p(false);
            ComposerState appState = (ComposerState) this.state.getValue();
            ChatScrollInfo scrollInfo = (ChatScrollInfo) this.banner.getValue();
            b6.w_2 hostScope = this.host;
            x.s_2 chatListState = this.listState;
            // NextStepAction captures limit, so a new limit forces a new callback. messageList
            // receives that callback together with the current ComposerState and scroll info.
            boolean invalid3 = composer.h(hostScope) | composer.f(chatListState) | composer.h(chatState) | composer.d(this.limit);
            Object nextStep = composer.O();
            if (invalid3 || nextStep == empty) {
                nextStep = new NextStepAction(hostScope, chatListState, chatState, this.limit);
                composer.k0(nextStep);
            }
            AgentSupport.messageList(chatState, chatViewModel, appState, scrollInfo, payloadJson, this.items, (Function0) nextStep, composer, 0);
            // Closes the body node. The two composer.p(true) calls pair with the two node starts
            // above.
            composer.p(true);
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
