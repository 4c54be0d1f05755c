/*
 * Builds the chat screen's UI pieces on a composer. OptionRow draws one tappable row.
 * renderChatPanel stacks three nested columns holding the header, workspace and session sections,
 * an optional pending-message row and the footer. renderProviderSettings fills a menu card with
 * rows chosen by the device's provider protocol. Each function packs a per-parameter change mask,
 * takes the composer.U() branch instead of drawing when composer.R returns false, and on every
 * exit stores a restart object holding its own arguments in the scope from composer.t(). Every a0
 * call is matched by one p(false) on each branch.
 *
 * Renders a model and reasoning-effort picker for the chat that the workspace state currently
 * points at, plus a small titled dialog. modelPicker reads three state holders from the view model
 * and parses the control, settings and catalog JSON strings into JSONObjects that are cached
 * between calls. It starts a load task and a launcher keyed on the chat, then branches on the
 * provider id found for that chat. Each of the codex.v1, deepseek.v1 and claude.v1 branches builds
 * (value, label) pairs and a selected value and hands them to showEffortPicker with a selection
 * callback and a footer. Every exit path registers an UpdateWrapper with the composer's scope so
 * that the same card, view model and flags can be replayed. saveModelSettings builds and sends a
 * deepseek/model settings command.
 *
 * Turns an agent session's JSON into the labels shown for its model, effort and mode, normalizes
 * effort strings, parses JSON leniently, and builds the input handlers for a chat screen.
 * describeSettings picks a branch from catalog.capabilityNote(app) and fills a Triple of model
 * text, mode text and a plan flag, using the permissionModes and reasoningEffortLevels lookups.
 * normalizeEffort passes a value through codexEffortLevels and then reasoningEffortLevels.
 * rememberInputHandlers keeps one pending image draft and one mode value in composer slots and
 * shares them among three pick launchers and the returned InputHandlers.
 *
 * Builds three Compose pieces for the chat screen from JSON and view-model state: a settings
 * picker listing options and their effort variants, a one-row banner for the first pending card,
 * and an attachment menu whose entries depend on agent capabilities. Each function folds
 * per-argument checks into a flag word and runs its body only when composer.R accepts a test built
 * from that word; otherwise composer.U runs instead. Click handlers are cached and rebuilt only
 * when a captured input changes. Every exit path, including the pending card's early return,
 * stores an object holding the original arguments and flags.
 */
package app.chat;

import app.util.JsonArrayFilter;
import app.actions.ActionTask;
import app.util.CommonUtils;
import chat.ChatTheme;
import android.content.Context;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.MinimumInteractiveModifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

/**
 * Holds only static members and is abstract, so it is never instantiated directly.
 */
public abstract class Dialogs {

    /** Display labels keyed by reasoning effort level. */
    public static final Object reasoningEffortLevels = d5.c0_2.W(new c5.g_2("none", "\u65e0"), new c5.g_2("minimal", "\u6700\u4f4e"),
            new c5.g_2("low", "\u4f4e"), new c5.g_2("medium", "\u4e2d"), new c5.g_2("high", "\u9ad8"),
            new c5.g_2("xhigh", "\u6781\u9ad8"), new c5.g_2("max", "\u6700\u9ad8"), new c5.g_2("ultra", "Ultra"));

    /** Permission mode values with their display labels. */
    public static final Object permissionModes = d5.c0_2.W(new c5.g_2("auto", "Auto"), new c5.g_2("default", "Manual"),
            new c5.g_2("acceptEdits", "Accept edits"));

    /**
     * One clickable option row: a label filling the row, tinted by the selected / muted / enabled
     * state, with a trailing icon unless the row is muted.
     */
    public static final void OptionRow(String label, q5.a_2 onClick, boolean compact, boolean selected, String description,
            f1.r_2 modifier, boolean muted, boolean enabled, t0.r_2 composer, int $changed, int $default) {
        composer.b0(866340133);
        // Packs three bits per parameter above bit 0: label in 2/4, onClick in 16/32, compact in
        // 128/256. The larger value is used when the composer check returns true. If ($changed &
        // 6) is already nonzero, label's slot is taken from $changed unchanged.
        int dirty = (($changed & 6) == 0 ? (composer.f(label) ? 4 : 2) | $changed : $changed)
                | (composer.h(onClick) ? 32 : 16) | (composer.g(compact) ? 256 : 128);
        // Bit 8 of $default means no selected argument was given. The slot is then filled with
        // both bits (0xc00), and the drawing branch later sets selected to false.
        int selectedDefault = $default & 8;
        int dirtyWithSelected;
        if (selectedDefault != 0) {
            dirtyWithSelected = dirty | 0xc00;
        } else {
            dirtyWithSelected = dirty | (composer.g(selected) ? 2048 : 1024);
        }
        // The description slot is computed only when $changed leaves it empty; otherwise the
        // caller's bits stand.
        if (($changed & 0x6000) == 0) {
            dirtyWithSelected |= composer.f(description) ? 16384 : 8192;
        }
        int modifierDefault = $default & 0x20;
        int dirtyWithModifier;
        f1.r_2 rowModifier;
        if (modifierDefault != 0) {
            dirtyWithModifier = dirtyWithSelected | 0x30000;
            rowModifier = modifier;
        } else {
            rowModifier = modifier;
            dirtyWithModifier = dirtyWithSelected | (composer.f(modifier) ? 131072 : 65536);
        }
        int mutedDefault = $default & 0x40;
        if (mutedDefault != 0) {
            dirtyWithModifier |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            dirtyWithModifier |= composer.g(muted) ? 1048576 : 524288;
        }
        int enabledDefault = $default & 0x80;
        int dirtyAll;
        if (enabledDefault != 0) {
            dirtyAll = dirtyWithModifier | 0xc00000;
        } else {
            dirtyAll = dirtyWithModifier | (composer.g(enabled) ? 8388608 : 4194304);
        }
        // The second argument is false only when every slot holds its low value and bit 0 is
        // clear. For example, with all checks false and no defaults:
        // 2+16+128+1024+8192+65536+524288+4194304 = 4793490. Masking with 0x492493 keeps exactly
        // those bits, so the comparison fails. A defaulted slot's 0xc00 also masks down to 1024,
        // so it counts the same as an unchanged argument.
        if (composer.R(dirtyAll & 1, (dirtyAll & 0x492493) != 4793490)) {
            // Defaults are resolved here rather than at the top, so the U branch below keeps the
            // raw arguments. Resolved values: selected false, modifier f1.o_2.a, muted false,
            // enabled true.
            if (selectedDefault != 0) {
                selected = false;
            }
            f1.r_2 base = f1.o_2.a;
            if (modifierDefault != 0) {
                rowModifier = base;
            }
            if (mutedDefault != 0) {
                muted = false;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            AppColors colors = (AppColors) composer.j(AppTheme.LocalColors);
            // Disabled rows are drawn at reduced opacity.
            long textColor = m1.u_2.b(enabled ? 1.0F : 0.45F,
                    selected ? colors.selectedColor : muted ? colors.secondaryText : colors.text);
            d2.m_2 themeDefaults = q0.m0_2.a;
            // The background is colors.selectedBackground only for selected rows, otherwise
            // m1.u_2.f. enabled and onClick go to the same call, so a disabled row gets the dimmed
            // colour above and the enabled flag here.
            f1.r_2 clickableModifier = androidx.compose.foundation.a_2.d(androidx.compose.foundation.a_2.b(t5.a_2.j(androidx.compose.foundation.layout.d_2.n(androidx.compose.foundation.layout.d_2.f(rowModifier.d(MinimumInteractiveModifier.a),
                    32, 0.0F, 2), 0.0F, 150, 1), c0.e_2.a), selected ? colors.primaryContainer : m1.u_2.f, m1.m0_2.a), enabled, null, new n2.i_2(0),
                    onClick, 10);
            // Compares whole slots, not single bits. For example, selected's slot must equal 2048
            // exactly and description's must equal 16384. A defaulted selected (0xc00) or a
            // description slot copied from $changed therefore does not count as changed.
            int semanticsChanged = ((dirtyAll & 0x1c00) == 2048 ? 1 : 0) | ((0xe000 & dirtyAll) == 16384 ? 1 : 0);
            Object semantics = composer.O();
            // RowSemantics is rebuilt only when selected or description changed, or composer.O()
            // returns the t0.n_2.a marker. Otherwise the object from O() is reused.
            if (semanticsChanged != 0 || semantics == t0.n_2.a) {
                semantics = new RowSemantics(description, selected, 1);
                composer.k0(semantics);
            }
            f1.r_2 contentModifier = androidx.compose.foundation.layout.a_2.n(n2.n_2.a(clickableModifier, true, (q5.c_2) semantics), 10, 0.0F, 2);
            f1.i_2 centerVertically = f1.c_2.n;
            v.c1_2 rowPolicy = v.b1_2.a(v.h_2.a, centerVertically, composer, 48);
            // Long.hashCode folds the long composer.T into an int by XOR-ing its high and low 32
            // bits.
            int compositeKey = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 materialized = f1.a_2.c(contentModifier, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            // When composer.S is true the row node is created from nodeFactory; otherwise n0 is
            // called. Both paths then run the same B calls for policy, locals, key and modifier.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(rowPolicy, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setCompositeKey = f2.k_2.g;
            // a1.c_2.s runs when composer.S is set or when composer.O() differs from the key just
            // computed.
            if (composer.S || !r5.k_2.b(composer.O(), compositeKey)) {
                a1.c_2.s(compositeKey, composer, compositeKey, setCompositeKey);
            }
            t0.b_2.B(materialized, f2.k_2.d, composer);
            // Only the size argument changes between modes: 11 when compact, 12 otherwise.
            q2.n0_2 textStyle = q2.n0_2.a(((q0.o3_2) composer.j(q0.p3_2.a)).n, 0L, compact ? x1.c_2.B(11) : x1.c_2.B(12), null, null, 0L,
                    0L, null, 16777213);
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            // The weight element of 1.0 lets the label take the row's free width, leaving the icon
            // at the end. dirtyAll & 0xe forwards label's slot as the first slot.
            q0.l3_2.b(label, new LayoutWeightElement(1.0F, false), textColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, textStyle,
                    composer, dirtyAll & 0xe, 24960, 110584);
            // Muted rows get no trailing icon. The two branches pass different keys to a0, and
            // both are matched by the p(false) below.
            if (!muted) {
                composer.a0(1013406460);
                q0.j0_2.b((t1.f_2) AppIcons.trailingIcon.getValue(), null,
                        androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.a_2.p(base, 2, 0.0F,
                        0.0F, 0.0F, 14), 12), textColor, composer, 432);
            } else {
                composer.a0(973749369);
            }
            // p(false) matches the a0 from the icon branch; p(true) then pairs with the d0 that
            // opened the row node.
            composer.p(false);
            composer.p(true);
        } else {
            composer.U();
        }
        // The restart object holds the resolved values when the row was drawn and the raw
        // arguments when it was skipped, plus the original $changed and $default.
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new OptionRowRestart(label, onClick, compact, selected, description, rowModifier, muted, enabled,
                    $changed, $default);
        }
    }

    /**
     * The chat panel: header, workspace and session sections, the state of the latest message that
     * is not removed, and the footer.
     */
    public static final void renderChatPanel(ReaderState s, ChatViewModel vm, ComposerState chat, WorkspaceState ws, JSONObject raw,
            List allPaths, q5.a_2 onAsk, t0.r_2 composer, int $changed) {
        r5.k_2.f(s, "s");
        r5.k_2.f(chat, "chat");
        r5.k_2.f(ws, "ws");
        String workspaceJson = ws.saved;
        r5.k_2.f(raw, "raw");
        r5.k_2.f(onAsk, "onAsk");
        composer.b0(941405478);
        // Seven slots, one per tracked parameter in argument order. For example, s uses 2/4, vm
        // 16/32, chat 128/256, ws 1024/2048, raw 8192/16384, allPaths 65536/131072 and onAsk
        // 524288/1048576.
        int dirty = $changed | (composer.h(s) ? 4 : 2) | (composer.h(vm) ? 32 : 16) | (composer.h(chat) ? 256 : 128)
                | (composer.h(ws) ? 2048 : 1024) | (composer.h(raw) ? 16384 : 8192)
                | (composer.h(allPaths) ? 131072 : 65536) | (composer.h(onAsk) ? 1048576 : 524288);
        // With every check false and bit 0 clear, dirty & 0x92493 equals 599186, so the
        // composer.U() branch is taken.
        if (composer.R(dirty & 1, (0x92493 & dirty) != 599186)) {
            AppColors colors = (AppColors) composer.j(AppTheme.LocalColors);
            // The style decides two things: GlassKt.EdgeGradient is emitted inside the outer column, and
            // the inner panel gets colors.background. Any other style leaves both out and uses the
            // plain base modifier.
            int solid = composer.j(GlassKt.LocalGlassStyle) == GlassStyle.Solid ? 1 : 0;
            f1.o_2 base = f1.o_2.a;
            f1.r_2 outerModifier = androidx.compose.foundation.layout.d_2.b(base, 1.0F);
            v.c_2 top = v.h_2.c;
            f1.h_2 start = f1.c_2.p;
            v.s_2 outerPolicy = v.r_2.a(top, start, composer, 0);
            int outerKey = Long.hashCode(composer.T);
            t0.j1_2 outerLocals = composer.l();
            f1.r_2 outerMaterialized = f1.a_2.c(outerModifier, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            f2.i_2 setMeasurePolicy = f2.k_2.f;
            t0.b_2.B(outerPolicy, setMeasurePolicy, composer);
            f2.i_2 setLocals = f2.k_2.e;
            t0.b_2.B(outerLocals, setLocals, composer);
            f2.i_2 setCompositeKey = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), outerKey)) {
                a1.c_2.s(outerKey, composer, outerKey, setCompositeKey);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(outerMaterialized, setModifier, composer);
            if (solid != 0) {
                composer.a0(-2076681316);
                GlassKt.EdgeGradient(null, 0.0F, composer, 0);
            } else {
                composer.a0(41851922);
            }
            composer.p(false);
            f1.r_2 panelModifier = v.b_2.j(androidx.compose.foundation.layout.d_2.b(base, 1.0F)
                    .d(solid != 0 ? androidx.compose.foundation.a_2.b(base, colors.background, m1.m0_2.a) : base));
            WeakHashMap insetsCache = v.k1_2.v_3;
            f1.r_2 insetModifier = v.b_2.p(panelModifier, v.h0_2.e(composer).e);
            float horizontal = 12;
            f1.r_2 paddedModifier = androidx.compose.foundation.layout.a_2.p(insetModifier, horizontal, 0.0F, horizontal, 8, 2);
            v.s_2 panelPolicy = v.r_2.a(top, start, composer, 0);
            int panelKey = Long.hashCode(composer.T);
            t0.j1_2 panelLocals = composer.l();
            f1.r_2 panelMaterialized = f1.a_2.c(paddedModifier, composer);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(panelPolicy, setMeasurePolicy, composer);
            t0.b_2.B(panelLocals, setLocals, composer);
            if (composer.S || !r5.k_2.b(composer.O(), panelKey)) {
                a1.c_2.s(panelKey, composer, panelKey, setCompositeKey);
            }
            t0.b_2.B(panelMaterialized, setModifier, composer);
            // parseJsonOrEmpty runs only when composer.f reports a new ws.json or O() returns the
            // marker. The resulting object is handed to both renderPendingActionCard and
            // renderComposer.
            boolean workspaceChanged = composer.f(workspaceJson);
            Object remembered = composer.O();
            if (workspaceChanged || remembered == t0.n_2.a) {
                remembered = parseJsonOrEmpty(workspaceJson);
                composer.k0(remembered);
            }
            JSONObject workspace = (JSONObject) remembered;
            f1.r_2 animatedModifier = androidx.compose.animation.b_2.a(androidx.compose.foundation.layout.d_2.b(base, 1.0F));
            v.s_2 contentPolicy = v.r_2.a(top, start, composer, 0);
            int contentKey = Long.hashCode(composer.T);
            t0.j1_2 contentLocals = composer.l();
            f1.r_2 contentMaterialized = f1.a_2.c(animatedModifier, composer);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(contentPolicy, setMeasurePolicy, composer);
            t0.b_2.B(contentLocals, setLocals, composer);
            if (composer.S || !r5.k_2.b(composer.O(), contentKey)) {
                a1.c_2.s(contentKey, composer, contentKey, setCompositeKey);
            }
            t0.b_2.B(contentMaterialized, setModifier, composer);
            String sessionId = s.app;
            AgentCatalogSnapshot providers = s.catalog;
            // Each call's mask moves the caller's slots to the callee's argument positions. For
            // example, allPaths bits 16–17 shifted right by 9 land in 0x380, the third slot.
            // Arguments the caller does not track, such as sessionId, providers and workspace, get
            // no bits.
            int shifted6 = dirty << 6;
            renderPendingActionCard(sessionId, providers, allPaths, workspace, chat, vm, onAsk, composer,
                    dirty >> 9 & 0x380 | shifted6 & 0xe000 | dirty << 12 & 0x70000 | dirty & 0x380000);
            String sessionId2 = s.app;
            AgentCatalogSnapshot providers2 = s.catalog;
            int shifted3 = dirty >> 3;
            // chat stays in slot three. raw moves from 0xe000 to 0x1c00, vm from 0x70 up to
            // 0xe000, and ws from 0x1c00 up to 0x70000.
            ChatPanels.renderPanel(sessionId2, providers2, chat, raw, vm, ws, composer,
                    dirty & 0x380 | shifted3 & 0x1c00 | dirty << 9 & 0xe000 | shifted6 & 0x70000);
            // Despite its name, vmBits holds chat's slot, moved from 0x380 down to 0x70. chat is
            // the second argument of renderWaitingStep and renderPendingMessage.
            int vmBits = shifted3 & 0x70;
            AgentSupport.renderWaitingStep(s, chat, raw, vm, composer, dirty & 0xe | vmBits | dirty >> 6 & 0x380 | shifted6 & 0x1c00);
            // Latest message that has not been removed.
            Iterator iterator = chat.submissions.iterator();
            Object candidate;
            Object found;
            // The scan takes the first element, in iteration order, whose status is not the
            // compared constant. An empty list, or one where every status matches, leaves latest
            // null.
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = candidate = iterator.next();
            } while (r5.k_2.b(((Submission) candidate).label, "\u5df2\u79fb\u9664"));
            Submission latest = (Submission) found;
            // The pending row needs all three conditions: a non-null latest, direction "send", and
            // status equal to the second constant.
            if (latest != null && r5.k_2.b(latest.action, "send") && r5.k_2.b(latest.label, "\u672a\u63a5\u6536")) {
                composer.a0(-312727169);
                ChatPanels.renderPendingMessage(latest, chat, vm, composer, dirty << 3 & 0x380 | vmBits);
            } else {
                composer.a0(-1111139810);
            }
            composer.p(false);
            // Called on every pass, including with a null latest; the mask places vm in the third
            // slot.
            AgentSupport.renderMessageStatus(latest, chat, vm, composer, dirty << 3 & 0x380 | vmBits);
            // This p(true) pairs with the content column opened at 221, so the footer is emitted
            // in the padded panel column instead.
            composer.p(true);
            // The first five parameters share positions with this function's own, so dirty &
            // 0xfffe passes their slots (bits 1–15) through unchanged.
            AgentSupport.renderComposer(s, vm, chat, ws, raw, workspace, composer, dirty & 0xfffe);
            // The remaining two p(true) calls pair with the panel and outer columns, in that
            // order.
            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ModelPickerRenderer(s, vm, chat, ws, raw, allPaths, onAsk, $changed);
        }
    }

    /**
     * Lists the settings offered by the current device's provider protocol: mode options for
     * claude.v1, permissions read from the computer for deepseek.v1, execution mode for codex.v1.
     * Other protocols only show a note.
     */
    public static final void renderProviderSettings(ConfigHolder card, ChatViewModel vm, q5.c_2 onSettings, t0.r_2 composer,
            int $changed) {
        composer.b0(-901092621);
        int dirty;
        // When bit 8 of $changed is clear, card is checked with composer.f, otherwise with
        // composer.h. Either way the result sets card's slot to 4 or 2.
        if (($changed & 6) == 0) {
            dirty = ((($changed & 8) == 0 ? composer.f(card) : composer.h(card)) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.h(vm) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.h(onSettings) ? 256 : 128;
        }
        t0.o1_2 scope;
        ScreenLambda restart;
        // Three slots: card 2/4, vm 16/32, onSettings 128/256. For example, 2+16+128 = 146 equals
        // dirty & 0x93 only when all are unchanged and bit 0 is clear.
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            t0.l2_2 chatState = j4.v_2.o(vm.chatController.stateView, composer);
            t0.l2_2 workspaceState = j4.v_2.o(vm.deviceController.stateView, composer);
            t0.l2_2 sessionState = j4.v_2.o(vm.state, composer);
            ChatKey device = ((WorkspaceState) workspaceState.getValue()).key;
            String agent;
            // Without a device or agent nothing is drawn. The restart tagged 0 is stored and the
            // function returns before the protocol lookup, skipping the tag-2 restart at the end.
            if (device == null || (agent = device.app) == null) {
                scope = composer.t();
                if (scope != null) {
                    restart = new ScreenLambda(card, vm, onSettings, $changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            String protocol = ((ReaderState) sessionState.getValue()).catalog.label(agent);
            ChatSessionManager store = vm.deviceController;
            // Chat and workspace JSON are each reparsed only when their own string changes, or on
            // the marker from O(), so unrelated updates reuse the earlier objects.
            boolean chatJsonChanged = composer.f(((ComposerState) chatState.getValue()).control.json);
            Object rememberedChat = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (chatJsonChanged || rememberedChat == empty) {
                rememberedChat = parseJsonOrEmpty(((ComposerState) chatState.getValue()).control.json);
                composer.k0(rememberedChat);
            }
            JSONObject chatConfig = (JSONObject) rememberedChat;
            boolean workspaceJsonChanged = composer.f(((WorkspaceState) workspaceState.getValue()).saved);
            Object rememberedWorkspace = composer.O();
            if (workspaceJsonChanged || rememberedWorkspace == empty) {
                rememberedWorkspace = parseJsonOrEmpty(((WorkspaceState) workspaceState.getValue()).saved);
                composer.k0(rememberedWorkspace);
            }
            JSONObject workspaceConfig = (JSONObject) rememberedWorkspace;
            boolean busy = ((WorkspaceState) workspaceState.getValue()).busy;
            boolean editable = !busy;
            JSONObject chatSettings = chatConfig.optJSONObject("settings");
            // Falls back to an empty object, so the mode lookups below never receive a null
            // settings object.
            JSONObject settings = chatSettings == null ? new JSONObject() : chatSettings;
            int protocolHash = protocol.hashCode();
            c5.o_2 noteShown = null;
            // Dispatches by string hash, then confirms with equals on the matching literal. A
            // different protocol whose hash collides with one of the three constants gets the same
            // note as an unknown one.
            if (protocolHash != -866961634) {
                if (protocolHash != -245785787) {
                    if (protocolHash == 34153163 && protocol.equals("claude.v1")) {
                        composer.a0(-903535780);
                        Object modeMapper = composer.O();
                        // The mapper has no key, so it is created once, when O() returns the
                        // marker.
                        if (modeMapper == empty) {
                            modeMapper = new JsonArrayFilter(25);
                            composer.k0(modeMapper);
                        }
                        List modes = ChatJson.list(chatConfig, "mode_options", (q5.c_2) modeMapper);
                        if (modes.isEmpty()) {
                            composer.a0(1633424261);
                            UiComponentsKt.ReceiverSubtitle(card, "\u6682\u65e0\u53ef\u9009\u6a21\u5f0f", composer, 0x38 | dirty & 0xe);
                        } else {
                            composer.a0(-959926609);
                        }
                        composer.p(false);
                        for (JSONObject mode : (List<JSONObject>) modes) {
                            // A mode row is current when the chat's settings "mode" equals that
                            // option's "name".
                            boolean current = r5.k_2.b(ChatJson.string("mode", settings), ChatJson.string("name", mode));
                            String label = ChatJson.string("label", mode);
                            // When z5.g_2.A reports the label, the row falls back to the option's
                            // "name".
                            if (z5.g_2.A(label)) {
                                label = ChatJson.string("name", mode);
                            }
                            r5.k_2.e(label, "ifBlank(...)");
                            // The click handler is rebuilt when the row's selection, the store or
                            // the option object changes, so a stale current flag is never
                            // captured.
                            boolean keysChanged = composer.g(current) | composer.h(store) | composer.h(mode);
                            Object click = composer.O();
                            if (keysChanged || click == empty) {
                                click = new DeferredAction(5, store, mode, current);
                                composer.k0(click);
                            }
                            UiComponentsKt.SelectableItemRow(card, label, (q5.a_2) click, null, null, AgentSupport.checkState(current), 0, false, editable,
                                    false, composer, 8 | dirty & 0xe, 364);
                        }
                        composer.p(false);
                    } else {
                        composer.a0(1633479269);
                        UiComponentsKt.ReceiverSubtitle(card, "\u6682\u65e0\u53ef\u9009\u8bbe\u7f6e", composer, 0x38 | dirty & 0xe);
                        composer.p(false);
                    }
                } else if (protocol.equals("deepseek.v1")) {
                    composer.a0(-903020777);
                    ChatKey currentDevice = ((WorkspaceState) workspaceState.getValue()).key;
                    boolean storeChanged = composer.h(store);
                    Object effect = composer.O();
                    if (storeChanged || effect == empty) {
                        effect = new RefreshCoroutine(store, null, 0);
                        composer.k0(effect);
                    }
                    // Reload the lists (the catalog with the permissions) whenever the chat key changes.
                    t0.b_2.i(currentDevice, (q5.e_2) effect, composer);
                    // The permissions JSON is kept apart from the workspace JSON and reparsed only
                    // when the catalog JSON (choices) itself changes.
                    boolean permissionsChanged = composer.f(((WorkspaceState) workspaceState.getValue()).choices);
                    Object rememberedPermissions = composer.O();
                    if (permissionsChanged || rememberedPermissions == empty) {
                        rememberedPermissions = parseJsonOrEmpty(((WorkspaceState) workspaceState.getValue()).choices);
                        composer.k0(rememberedPermissions);
                    }
                    JSONObject permissionsState = (JSONObject) rememberedPermissions;
                    JSONObject permissions = permissionsState.optJSONObject("permissions");
                    // No "permissions" object yet. If WorkspaceState.error is set it is shown as a
                    // note and noteShown becomes non-null; otherwise a loading row is shown
                    // instead.
                    if (permissions == null) {
                        composer.a0(-902830251);
                        String error = ((WorkspaceState) workspaceState.getValue()).error;
                        if (error == null) {
                            composer.a0(-902798694);
                            composer.p(false);
                        } else {
                            composer.a0(-902798693);
                            UiComponentsKt.ReceiverSubtitle(card, error, composer, 8 | dirty & 0xe);
                            composer.p(false);
                            noteShown = c5.o_2.a;
                        }
                        if (noteShown == null) {
                            composer.a0(1633446221);
                            UiComponentsKt.ReceiverLabeledRow(card, "\u6b63\u5728\u8bfb\u53d6\u7535\u8111\u4e0a\u7684\u6743\u9650\u2026", composer,
                                    0x38 | dirty & 0xe);
                        } else {
                            composer.a0(1633444950);
                        }
                        composer.p(false);
                        // These p(false) calls match the a0 calls at 397 and 378. They are needed
                        // because the return below skips the p(false) at 485.
                        composer.p(false);
                        composer.p(false);
                        // This path stores the restart tagged 1.
                        scope = composer.t();
                        if (scope != null) {
                            restart = new ScreenLambda(card, vm, onSettings, $changed, 1);
                            scope.d = restart;
                            return;
                        }
                        return;
                    }
                    composer.a0(-959926609);
                    composer.p(false);
                    composer.a0(1633450284);
                    Object optionMapper = composer.O();
                    if (optionMapper == empty) {
                        optionMapper = new JsonArrayFilter(26);
                        composer.k0(optionMapper);
                    }
                    for (JSONObject option : (List<JSONObject>) ChatJson.list(permissions, "options", (q5.c_2) optionMapper)) {
                        // Unlike the claude.v1 rows, selection reads "permission" from the top
                        // level of the chat JSON, not from its settings object.
                        boolean current = r5.k_2.b(ChatJson.string("permission", chatConfig), ChatJson.string("value", option));
                        String name = ChatJson.string("name", option);
                        r5.k_2.e(name, "string(...)");
                        // (dirty & 0x380) == 256 is true only when onSettings' slot holds the
                        // value from a true composer.h check.
                        boolean keysChanged = composer.g(current) | composer.h(option) | (dirty & 0x380) == 256 | composer.h(store);
                        Object click = composer.O();
                        if (keysChanged || click == empty) {
                            PermissionRequest permissionClick = new PermissionRequest(current, option, onSettings, store, 0);
                            composer.k0(permissionClick);
                            click = permissionClick;
                        }
                        q5.a_2 onClick = (q5.a_2) click;
                        String description = ChatJson.string("description", option);
                        // A blank description becomes null, so the row shows no second line.
                        if (z5.g_2.A(description)) {
                            description = null;
                        }
                        UiComponentsKt.SelectableItemRow(card, name, onClick, null, description, AgentSupport.checkState(current), 0, false, editable,
                                false, composer, 8 | dirty & 0xe, 356);
                    }
                    composer.p(false);
                    int refreshing;
                    // Counts as refreshing only while the workspace is connected; a stale
                    // "refreshing" flag with no connection shows the error or nothing instead.
                    if (permissionsState.optBoolean("refreshing") && ((WorkspaceState) workspaceState.getValue()).ready) {
                        refreshing = 1;
                    } else {
                        refreshing = 0;
                    }
                    int cardBits = dirty & 0xe;
                    int rowChanged = 8 | cardBits;
                    UiComponentsKt.ReceiverDivider(card, composer, rowChanged);
                    if (refreshing != 0) {
                        composer.a0(1633471276);
                        UiComponentsKt.ReceiverLabeledRow(card, "\u6b63\u5728\u7535\u8111\u4e0a\u91cd\u65b0\u8bfb\u53d6\u2026", composer, 0x38 | cardBits);
                        composer.p(false);
                    } else {
                        // The error note appears only when not refreshing, so the loading row and
                        // the error never show together.
                        if (((WorkspaceState) workspaceState.getValue()).error != null) {
                            composer.a0(1633473590);
                            String error = ((WorkspaceState) workspaceState.getValue()).error;
                            UiComponentsKt.ReceiverSubtitle(card, error == null ? "" : error, composer, rowChanged);
                        } else {
                            composer.a0(-959926609);
                        }
                        composer.p(false);
                    }
                    boolean refreshStoreChanged = composer.h(store);
                    Object refresh = composer.O();
                    if (refreshStoreChanged || refresh == empty) {
                        refresh = new ChatActions(store, 1);
                        composer.k0(refresh);
                    }
                    // The refresh row is enabled only when the workspace is not busy and no
                    // refresh is in progress. Its handler is rebuilt only when the store changes.
                    UiComponentsKt.SelectableItemRow(card, "\u5237\u65b0\u5217\u8868", (q5.a_2) refresh, null, null, null, 0, false,
                            !busy && refreshing == 0, false, composer, 0x30000038 | cardBits, 124);
                    composer.p(false);
                } else {
                    composer.a0(1633479269);
                    UiComponentsKt.ReceiverSubtitle(card, "\u6682\u65e0\u53ef\u9009\u8bbe\u7f6e", composer, 0x38 | dirty & 0xe);
                    composer.p(false);
                }
            } else if (protocol.equals("codex.v1")) {
                composer.a0(-904038228);
                // Mode comes from the workspace's "settings" when present, otherwise from the
                // chat's settings.
                JSONObject modeSettings = workspaceConfig.optJSONObject("settings");
                if (modeSettings == null) {
                    modeSettings = settings;
                }
                String mode = ChatJson.string("mode", modeSettings);
                // A blank or missing mode is treated as "default". For example, {"mode":""} marks
                // the first row as selected.
                if (z5.g_2.A(mode)) {
                    mode = "default";
                }
                // Each triple is value, label and hint; only the "plan" entry has a hint, shown as
                // the row description.
                for (c5.m_2 option : (List<c5.m_2>) t6.l_2.G(new c5.m_2[]{new c5.m_2("default", "\u666e\u901a\u6267\u884c",
                        null),
                        new c5.m_2("plan", "\u8ba1\u5212",
                        "\u5148\u51fa\u8ba1\u5212\uff0c\u4f60\u786e\u8ba4\u540e\u518d\u6267\u884c")})) {
                    String value = (String) option.d;
                    String label = (String) option.e;
                    String hint = (String) option.f;
                    // Keys include mode and both settings objects, so a handler built for one mode
                    // is not reused after the mode changes.
                    boolean keysChanged = composer.f(mode) | composer.f(value) | composer.h(store) | composer.h(modeSettings)
                            | composer.h(settings);
                    Object click = composer.O();
                    if (keysChanged || click == empty) {
                        ChatTaskRunnable execModeClick = new ChatTaskRunnable(mode, value, store, modeSettings, settings, 6);
                        composer.k0(execModeClick);
                        click = execModeClick;
                    }
                    UiComponentsKt.SelectableItemRow(card, label, (q5.a_2) click, null, hint, AgentSupport.checkState(mode.equals(value)), 0, false,
                            editable, false, composer, 8 | dirty & 0xe, 356);
                }
                composer.p(false);
            } else {
                composer.a0(1633479269);
                UiComponentsKt.ReceiverSubtitle(card, "\u6682\u65e0\u53ef\u9009\u8bbe\u7f6e", composer, 0x38 | dirty & 0xe);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        // Reached both after drawing and from the U branch; the restart stored here is tagged 2.
        scope = composer.t();
        if (scope == null) {
            return;
        }
        restart = new ScreenLambda(card, vm, onSettings, $changed, 2);
        scope.d = restart;
    }


    /**
     * Draws the picker for the card's current chat. The branch is chosen from the provider id that
     * the reader state maps the chat id to. Each early return and the normal end set an
     * UpdateWrapper on the scope, using the tags 2, 3, 5 and 4 respectively.
     */
    public static final void modelPicker(ConfigHolder card, ChatViewModel viewModel, t0.r_2 composer, int changed) {
        try {
            composer.b0(1292018046);
            int i5;
            // Bits 1 to 3 of changed describe card and bits 4 to 5 describe viewModel. When the
            // caller left a slot at zero, it is filled here with 4 or 32 on a positive check and
            // with 2 or 16 otherwise; bit 8 picks which of the two checks is used for card.
            if ((changed & 6) == 0) {
                i5 = changed | (((changed & 8) == 0 ? composer.f(card) : composer.h(card)) ? 4 : 2);
            } else {
                i5 = changed;
            }
            if ((changed & 48) == 0) {
                i5 |= composer.h(viewModel) ? 32 : 16;
            }
            // Worked example: with changed = 0 and both checks negative, i5 = 2 | 16 = 18, so (i5
            // & 19) == 18 and the second argument is false. Any positive check, or bit 0 of
            // changed being set, makes it true.
            if (composer.R(i5 & 1, (i5 & 19) != 18)) {
                // The three holders are the chat controller flow, the device controller view and
                // the view model's own state. Every getValue below reads the current snapshot from
                // one of them.
                t0.l2_2 worldState = j4.v_2.o(viewModel.chatController.stateView, composer);
                t0.w0_2 deviceState = j4.v_2.o(viewModel.deviceController.stateView, composer);
                t0.l2_2 readerState = j4.v_2.o(viewModel.state, composer);
                ChatKey chatKey = ((WorkspaceState) deviceState.getValue()).key;
                String chatId = chatKey != null ? chatKey.chat : null;
                // Without a key id there is no chat to look up, so nothing is drawn. The restart
                // hook still receives tag 2 so the call can be repeated once a key appears.
                if (chatId == null) {
                    t0.o1_2 scope = composer.t();
                    if (scope != null) {
                        scope.d = new UpdateWrapper(card, viewModel, changed, 2);
                    }
                    return;
                }
                String providerId = ((ReaderState) readerState.getValue()).catalog.label(chatKey.app);
                ChatSessionManager sessionManager = viewModel.deviceController;
                // Each of the three JSON blobs follows the same caching pattern. The parsed object
                // is rebuilt only when the flag for its source string is true or when nothing has
                // been stored yet, so an unchanged string is not parsed again on every pass.
                boolean modelChanged = composer.f(((ComposerState) worldState.getValue()).control.json);
                Object rememberedModel = composer.O();
                t0.s0_2 empty = t0.n_2.a;
                if (modelChanged || rememberedModel == empty) {
                    rememberedModel = parseJsonOrEmpty(((ComposerState) worldState.getValue()).control.json);
                    composer.k0(rememberedModel);
                }
                JSONObject dcModel = (JSONObject) rememberedModel;
                // The workspace settingsJson becomes arguments, which only the codex.v1 branch
                // reads. The catalogJson cached next becomes available, which the deepseek.v1 and
                // claude.v1 branches read.
                boolean argumentsChanged = composer.f(((WorkspaceState) deviceState.getValue()).saved);
                Object rememberedArguments = composer.O();
                if (argumentsChanged || rememberedArguments == empty) {
                    rememberedArguments = parseJsonOrEmpty(((WorkspaceState) deviceState.getValue()).saved);
                    composer.k0(rememberedArguments);
                }
                JSONObject arguments = (JSONObject) rememberedArguments;
                boolean availableChanged = composer.f(((WorkspaceState) deviceState.getValue()).choices);
                Object rememberedAvailable = composer.O();
                if (availableChanged || rememberedAvailable == empty) {
                    rememberedAvailable = parseJsonOrEmpty(((WorkspaceState) deviceState.getValue()).choices);
                    composer.k0(rememberedAvailable);
                }
                JSONObject available = (JSONObject) rememberedAvailable;
                JSONObject modelSettings = dcModel.optJSONObject("settings");
                // Falls back to an empty object when the control JSON has no "settings", so the
                // later getString calls on selector always receive a non-null object.
                JSONObject selector = modelSettings == null ? new JSONObject() : modelSettings;
                ChatKey currentKey = ((WorkspaceState) deviceState.getValue()).key;
                // The load task is recreated whenever the session manager or the selector object
                // changes. It then runs keyed on the chat id and the current key, which ties it to
                // the chat being shown.
                boolean taskInvalid = composer.h(sessionManager) | composer.h(selector);
                Object loadTask = composer.O();
                if (taskInvalid || loadTask == empty) {
                    loadTask = new TaskContinuation(sessionManager, selector, null, 1);
                    composer.k0(loadTask);
                }
                t0.b_2.h(chatId, currentKey, (Function2) loadTask, composer);
                ChatKey providerKey = ((WorkspaceState) deviceState.getValue()).key;
                // The launcher is rebuilt when the provider id or the session manager changes. It
                // is registered with chatId, providerKey and providerId as keys.
                boolean launcherInvalid = composer.f(providerId) | composer.h(sessionManager);
                Object launcher = composer.O();
                if (launcherInvalid || launcher == empty) {
                    launcher = new ChoiceLauncher(providerId, sessionManager);
                    composer.k0(launcher);
                }
                t0.b_2.c(chatId, providerKey, providerId, (Function1) launcher, composer);
                // Selection is enabled only while the workspace is not busy. The same flag is
                // passed on to every picker and footer below.
                boolean canLazySend = !((WorkspaceState) deviceState.getValue()).busy;
                // efforts starts as the shared default list from d5.w_2.d. Each branch may replace
                // it with provider data, and otherwise this default is used as-is.
                List efforts = d5.w_2.d;
                // The hash only narrows the candidates; the equals check inside each case confirms
                // the id. An id that merely shares a hash falls through to the "暂无可选模型" subtitle,
                // the same one the default case shows.
                switch (providerId.hashCode()) {
                    case -866961634:
                        if (providerId.equals("codex.v1")) {
                            composer.a0(-986338356);
                            // Prefers the workspace-level settings and otherwise uses the model
                            // control's settings. The chosen object supplies the selected "model"
                            // and "effort".
                            JSONObject codexSettings = arguments.optJSONObject("settings");
                            if (codexSettings == null) {
                                codexSettings = selector;
                            }
                            JSONObject modelCatalog = dcModel.optJSONObject("catalog");
                            List models;
                            // A missing "catalog" leaves models null, and the check below then
                            // swaps in the default efforts list so the search still has a list to
                            // iterate.
                            if (modelCatalog == null) {
                                composer.a0(-986244210);
                                composer.p(false);
                                models = null;
                            } else {
                                composer.a0(383827667);
                                Object modelMapper = composer.O();
                                if (modelMapper == empty) {
                                    modelMapper = new JsonArrayFilter(23);
                                    composer.k0(modelMapper);
                                }
                                models = ChatJson.mapArray(modelCatalog, "models", (Function1) modelMapper);
                                composer.p(false);
                            }
                            if (models == null) {
                                models = efforts;
                            }
                            // Linear search for the first model whose "id" equals the settings'
                            // "model". If nothing matches, found ends as null and the default
                            // efforts list is kept.
                            Iterator iterator = models.iterator();
                            Object found;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                            } while (!Intrinsics.areEqual(ChatJson.getString("id", (JSONObject) found),
                                    ChatJson.getString("model", codexSettings)));
                            JSONObject selectedModel = (JSONObject) found;
                            List effortIds;
                            if (selectedModel != null) {
                                effortIds = ChatUi.stringList("efforts", selectedModel);
                            } else {
                                effortIds = null;
                            }
                            // A model's own "efforts" list replaces the default only when the
                            // selected model was found and the list could be read.
                            if (effortIds != null) {
                                efforts = effortIds;
                            }
                            // Each effort id is paired with its display label from reasoningEffortLevels,
                            // falling back to the id itself. For example, ["low","high"] with a
                            // label only for "low" yields ("low", its label) and ("high","high").
                            ArrayList options = new ArrayList<>(d5.o_2.d0(efforts));
                            for (String effortId : (List<String>) efforts) {
                                String label = (String) ((Map) reasoningEffortLevels).get(effortId);
                                if (label == null) {
                                    label = effortId;
                                }
                                options.add(new Pair(effortId, label));
                            }
                            String selectedEffort = ChatJson.getString("effort", codexSettings);
                            // The callback captures codexSettings and selector, so it is rebuilt
                            // when either of them or the session manager changes, which keeps an
                            // edit from being written against a stale settings object.
                            boolean selectInvalid = composer.h(sessionManager) | composer.h(codexSettings)
                                    | composer.h(selector);
                            Object onSelect = composer.O();
                            if (selectInvalid || onSelect == empty) {
                                onSelect = new ConversationUpdate(sessionManager, codexSettings, selector, 1);
                                composer.k0(onSelect);
                            }
                            // The codex.v1 picker has no header, so null is passed for it. The low
                            // bits taken from i5 forward the card's change state to the callee.
                            AgentSupport.showEffortPicker(card, options, selectedEffort, canLazySend, (Function1) onSelect, null,
                                    b1.j_2.d(930071015,
                                            new ContentLambda6(models, card, codexSettings, sessionManager, selector,
                                                    canLazySend),
                                            composer),
                                    composer, 0x180008 | i5 & 14, 16);
                            composer.p(false);
                        } else {
                            composer.a0(384004144);
                            UiComponentsKt.ReceiverSubtitle(card, "暂无可选模型", composer, (i5 & 14) | 56);
                            composer.p(false);
                        }
                        break;
                    case -245785787:
                        if (providerId.equals("deepseek.v1")) {
                            composer.a0(-982955016);
                            // The deepseek.v1 catalog lives under "source_catalog" in the cached
                            // catalogJson, which is not the control JSON the codex.v1 branch
                            // reads.
                            JSONObject catalog = available.optJSONObject("source_catalog");
                            if (catalog == null) {
                                composer.a0(-982920854);
                                String error = ((WorkspaceState) deviceState.getValue()).choicesError;
                                Unit shown = Unit.INSTANCE;
                                // When no catalog is present, a catalog error is shown if one
                                // exists and a loading row is shown otherwise. The shown sentinel
                                // records which of the two was drawn.
                                if (error == null) {
                                    composer.a0(-982889297);
                                    composer.p(false);
                                    shown = null;
                                } else {
                                    composer.a0(-982889296);
                                    UiComponentsKt.ReceiverSubtitle(card, error, composer, (i5 & 14) | 8);
                                    composer.p(false);
                                }
                                if (shown == null) {
                                    composer.a0(383936664);
                                    UiComponentsKt.ReceiverLabeledRow(card, "正在读取电脑上的模型…", composer, (i5 & 14) | 56);
                                } else {
                                    composer.a0(383935393);
                                }
                                // These three calls close the groups opened for the error choice,
                                // the missing-catalog case and the provider branch before the
                                // early return. Tag 3 is then registered so the picker is retried
                                // once the catalog arrives.
                                composer.p(false);
                                composer.p(false);
                                composer.p(false);
                                t0.o1_2 scope = composer.t();
                                if (scope != null) {
                                    scope.d = new UpdateWrapper(card, viewModel, changed, 3);
                                }
                                return;
                            }
                            composer.a0(-1035862716);
                            composer.p(false);
                            Object groupMapper = composer.O();
                            if (groupMapper == empty) {
                                groupMapper = new JsonArrayFilter(22);
                                composer.k0(groupMapper);
                            }
                            // Groups are mapped first, and then each group's "models" array is
                            // mapped with a reducer that captures that group, appending every
                            // result into one flat models list.
                            List groups = ChatJson.mapArray(catalog, "groups", (Function1) groupMapper);
                            composer.a0(383941518);
                            ArrayList models = new ArrayList<>();
                            for (JSONObject group : (List<JSONObject>) groups) {
                                boolean groupChanged = composer.h(group);
                                Object modelMapper = composer.O();
                                // The per-group mapper is cached against its own group object, so
                                // a changed group rebuilds only its own mapper.
                                if (groupChanged || modelMapper == empty) {
                                    modelMapper = new JsonStateReducer(group, 1);
                                    composer.k0(modelMapper);
                                }
                                d5.t_2.f0(ChatJson.mapArray(group, "models", (Function1) modelMapper), models);
                            }
                            composer.p(false);
                            int size = models.size();
                            int index = 0;
                            Object found;
                            // Index-based search for the first model whose json "id" equals the
                            // selector's "model". selectedModel stays null when none matches, and
                            // that null is also what the select callback receives.
                            do {
                                if (index >= size) {
                                    found = null;
                                    break;
                                }
                                found = models.get(index);
                                index++;
                            } while (!Intrinsics.areEqual(ChatJson.getString("id", ((ScopedModel) found).model),
                                    ChatJson.getString("model", selector)));
                            ScopedModel selectedModel = (ScopedModel) found;
                            ArrayList effortOptions;
                            if (selectedModel != null) {
                                // Efforts come from the selected model's reasoning.efforts when
                                // present and from the default list otherwise. Each one becomes a
                                // pair of its "id" and its "name".
                                JSONObject reasoning = selectedModel.model.optJSONObject("reasoning");
                                Iterable effortItems;
                                if (reasoning != null) {
                                    effortItems = ChatJson.mapArray(reasoning, "efforts", new JsonArrayFilter(27));
                                } else {
                                    effortItems = null;
                                }
                                if (effortItems == null) {
                                    effortItems = efforts;
                                }
                                effortOptions = new ArrayList<>(d5.o_2.d0(effortItems));
                                for (JSONObject effort : (Iterable<JSONObject>) effortItems) {
                                    String effortId = ChatJson.getString("id", effort);
                                    String name = ChatJson.getString("name", effort);
                                    // A name that passes the z5.g_2.A test is replaced by the
                                    // effort's id, so the label falls back to the raw id.
                                    if (z5.g_2.A(name)) {
                                        name = ChatJson.getString("id", effort);
                                    }
                                    effortOptions.add(new Pair(effortId, name));
                                }
                            } else {
                                effortOptions = null;
                            }
                            if (effortOptions != null) {
                                efforts = effortOptions;
                            }
                            // The refreshing indicator needs both the catalog's "refreshing" flag
                            // and a live connection. A refresh flag left over while disconnected
                            // therefore shows nothing.
                            boolean refreshing = available.optBoolean("refreshing")
                                    && ((WorkspaceState) deviceState.getValue()).ready;
                            b1.d_2 header = b1.j_2.d(-437019949,
                                    new RefreshSectionContent(card, refreshing, sessionManager, canLazySend, deviceState),
                                    composer);
                            // The preselected effort is read from the selector's "reasoningEffort"
                            // key, while the codex.v1 branch reads "effort".
                            String selectedEffort = ChatJson.getString("reasoningEffort", selector);
                            boolean selectInvalid = composer.h(selectedModel) | composer.h(sessionManager);
                            Object onSelect = composer.O();
                            if (selectInvalid || onSelect == empty) {
                                // The callback closes over the model that was found, so it is
                                // rebuilt whenever that model or the session manager changes.
                                onSelect = new DispatchingLambda(9, selectedModel, sessionManager);
                                composer.k0(onSelect);
                            }
                            AgentSupport.showEffortPicker(card, efforts, selectedEffort, canLazySend, (Function1) onSelect, header,
                                    b1.j_2.d(1597683183,
                                            new ModelListRenderer(models, groups, card, selectedModel, sessionManager,
                                                    selector, canLazySend),
                                            composer),
                                    composer, 0x1b0008 | i5 & 14, 0);
                            composer.p(false);
                        } else {
                            composer.a0(384004144);
                            UiComponentsKt.ReceiverSubtitle(card, "暂无可选模型", composer, (i5 & 14) | 56);
                            composer.p(false);
                        }
                        break;
                    case 34153163:
                        if (providerId.equals("claude.v1")) {
                            composer.a0(-985296477);
                            // claude.v1 reads the same "source_catalog" object and handles a
                            // missing catalog the same way, showing its own loading text and
                            // registering restart tag 5.
                            JSONObject catalog = available.optJSONObject("source_catalog");
                            if (catalog == null) {
                                composer.a0(-985261509);
                                String error = ((WorkspaceState) deviceState.getValue()).choicesError;
                                Unit shown = Unit.INSTANCE;
                                if (error == null) {
                                    composer.a0(-985125265);
                                    composer.p(false);
                                    shown = null;
                                } else {
                                    composer.a0(-985125264);
                                    UiComponentsKt.ReceiverSubtitle(card, error, composer, (i5 & 14) | 8);
                                    composer.p(false);
                                }
                                if (shown == null) {
                                    composer.a0(383864538);
                                    UiComponentsKt.ReceiverLabeledRow(card, "首次读取电脑上的模型列表…", composer, (i5 & 14) | 56);
                                } else {
                                    composer.a0(383863267);
                                }
                                composer.p(false);
                                composer.p(false);
                                composer.p(false);
                                t0.o1_2 scope = composer.t();
                                if (scope != null) {
                                    scope.d = new UpdateWrapper(card, viewModel, changed, 5);
                                }
                                return;
                            }
                            composer.a0(-1035862716);
                            composer.p(false);
                            // The catalog's "model_id" is captured by both the select callback and
                            // the footer, so both act on the model the catalog was read for.
                            String modelId = ChatJson.getString("model_id", catalog);
                            boolean refreshing = available.optBoolean("refreshing")
                                    && ((WorkspaceState) deviceState.getValue()).ready;
                            b1.d_2 header = b1.j_2.d(496334388,
                                    new ModelListLambda2(card, catalog, refreshing, sessionManager, selector,
                                            canLazySend, deviceState),
                                    composer);
                            Object effortMapper = composer.O();
                            if (effortMapper == empty) {
                                effortMapper = new JsonArrayFilter(24);
                                composer.k0(effortMapper);
                            }
                            // Effort entries come from the catalog's "effort" array. The single
                            // item chosen by d5.n_2.y0 decides between a numeric range and a list
                            // of named levels.
                            List effortItems = ChatJson.mapArray(catalog, "effort", (Function1) effortMapper);
                            JSONObject rangeItem = (JSONObject) d5.n_2.y0(effortItems);
                            c5.m_2 choices;
                            resolve: {
                                if (rangeItem != null) {
                                    // The numeric path is taken only when that item has a "range"
                                    // object; otherwise the named-levels path below runs.
                                    if (rangeItem.optJSONObject("range") == null) {
                                        rangeItem = null;
                                    }
                                    if (rangeItem != null) {
                                        // Numeric range: up to 20 steps from min, kept while not above max.
                                        JSONObject range = rangeItem.getJSONObject("range");
                                        double min = range.optDouble("min", 0.0);
                                        // With no "max" the value is NaN, and every step <= NaN
                                        // comparison is false, so the filtered list ends up empty.
                                        double max = range.optDouble("max", Double.NaN);
                                        double step = range.optDouble("step", 0.0);
                                        Object rawValue = range.opt("value");
                                        Number number;
                                        // Only a numeric "value" counts as the current level. A
                                        // string or a missing value leaves current null, and then
                                        // no level is preselected.
                                        if (rawValue instanceof Number) {
                                            number = (Number) rawValue;
                                        } else {
                                            number = null;
                                        }
                                        Double current;
                                        if (number != null) {
                                            current = number.doubleValue();
                                        } else {
                                            current = null;
                                        }
                                        // The step must be positive, and both step and min must be
                                        // finite, because NaN and infinities fail the <= MAX_VALUE
                                        // checks. If any check fails, the default efforts list is
                                        // kept.
                                        if (step > 0.0 && Math.abs(step) <= Double.MAX_VALUE
                                                && Math.abs(min) <= Double.MAX_VALUE) {
                                            w5.b_2 stepIndices = a.a_2.W(0, 20);
                                            ArrayList steps = new ArrayList<>(d5.o_2.d0(stepIndices));
                                            Iterator stepIndexIterator = stepIndices.iterator();
                                            while (true) {
                                                w5.c_2 stepIterator = (w5.c_2) stepIndexIterator;
                                                if (!stepIterator.f) {
                                                    break;
                                                }
                                                steps.add(Double.valueOf(stepIterator.nextInt() * step + min));
                                            }
                                            ArrayList inRange = new ArrayList<>();
                                            int stepCount = steps.size();
                                            int stepIndex = 0;
                                            while (stepIndex < stepCount) {
                                                Object stepValue = steps.get(stepIndex);
                                                stepIndex++;
                                                // Example: min 1, step 1, max 3 keeps 1.0, 2.0 and
                                                // 3.0 and drops every later step.
                                                if (((Number) stepValue).doubleValue() <= max) {
                                                    inRange.add(stepValue);
                                                }
                                            }
                                            efforts = inRange;
                                        }
                                        // Each level is turned into a pair whose value is its
                                        // decimal text and whose label comes from "labels", the
                                        // range "label", or an ordinal built from the level's
                                        // position.
                                        ArrayList levels = new ArrayList<>(d5.o_2.d0(efforts));
                                        Iterator levelIterator = efforts.iterator();
                                        int position = 0;
                                        while (levelIterator.hasNext()) {
                                            Object level = levelIterator.next();
                                            int next = position + 1;
                                            if (position < 0) {
                                                t6.l_2.X();
                                                throw null;
                                            }
                                            double doubleValue = ((Number) level).doubleValue();
                                            JSONObject labels = range.optJSONObject("labels");
                                            String label;
                                            if (labels != null) {
                                                // The labels object is keyed by the level truncated
                                                // to an integer, so 2.0 looks up "2", and 2.5 also
                                                // looks up "2".
                                                label = ChatJson.getString(String.valueOf((int) doubleValue), labels);
                                            } else {
                                                label = null;
                                            }
                                            String fallback = "";
                                            if (label == null) {
                                                label = "";
                                            }
                                            // When no per-level label is usable, the range-wide
                                            // "label" is applied only to the level that equals the
                                            // current value; every other level gets an empty
                                            // label.
                                            if (z5.g_2.A(label)) {
                                                String rangeLabel = ChatJson.getString("label", range);
                                                if (current == null || doubleValue != current.doubleValue()) {
                                                    rangeLabel = null;
                                                }
                                                if (rangeLabel != null) {
                                                    fallback = rangeLabel;
                                                }
                                                label = fallback;
                                            }
                                            // Values and the current selection are both formatted
                                            // through String.valueOf(double), so a current value
                                            // of 2 and a level of 2.0 both become "2.0" and match.
                                            String value = String.valueOf(doubleValue);
                                            // An unusable label falls back to text built from the
                                            // 1-based position next and the two fixed fragments,
                                            // for example position 3 for the third level.
                                            String text = !z5.g_2.A(label) ? normalizeEffort(label)
                                                    : r5.i_2.b(next, "第 ", " 档");
                                            levels.add(new Pair(value, text));
                                            position = next;
                                        }
                                        // Bundles the levels, the current value's text and the
                                        // range item. These are read back below as options,
                                        // selectedValue and rangeSpec.
                                        choices = new c5.m_2(levels,
                                                current != null ? String.valueOf(current.doubleValue()) : null,
                                                rangeItem);
                                        break resolve;
                                    }
                                }
                                // Named-levels path: items are reduced to their "name", names that
                                // pass the A test are dropped, and each remaining name is paired
                                // with its normalizeEffort text.
                                ArrayList names = new ArrayList<>(d5.o_2.d0(effortItems));
                                Iterator itemIterator = effortItems.iterator();
                                while (itemIterator.hasNext()) {
                                    names.add(ChatJson.getString("name", (JSONObject) itemIterator.next()));
                                }
                                ArrayList nonBlank = new ArrayList<>();
                                int nameCount = names.size();
                                int nameIndex = 0;
                                while (nameIndex < nameCount) {
                                    Object entry = names.get(nameIndex);
                                    nameIndex++;
                                    String name = (String) entry;
                                    if (!z5.g_2.A(name)) {
                                        nonBlank.add(entry);
                                    }
                                }
                                ArrayList options = new ArrayList<>(d5.o_2.d0(nonBlank));
                                int optionCount = nonBlank.size();
                                int optionIndex = 0;
                                while (optionIndex < optionCount) {
                                    Object entry = nonBlank.get(optionIndex);
                                    optionIndex++;
                                    String name = (String) entry;
                                    String text = normalizeEffort(name);
                                    options.add(new Pair(name, text));
                                }
                                // The preselected level is the first item flagged "selected". If
                                // none is flagged, selectedName is null. rangeSpec is null on this
                                // path, which the select callback receives as well.
                                Iterator selectedIterator = effortItems.iterator();
                                Object selectedEntry;
                                do {
                                    if (!selectedIterator.hasNext()) {
                                        selectedEntry = null;
                                        break;
                                    }
                                    selectedEntry = selectedIterator.next();
                                } while (!((JSONObject) selectedEntry).optBoolean("selected"));
                                JSONObject selectedItem = (JSONObject) selectedEntry;
                                String selectedName = selectedItem != null ? ChatJson.getString("name", selectedItem) : null;
                                choices = new c5.m_2(options, selectedName, null);
                            }
                            JSONObject rangeSpec = (JSONObject) choices.f;
                            ArrayList options = (ArrayList) choices.d;
                            String selectedValue = (String) choices.e;
                            // The callback is rebuilt when the range spec, the session manager or
                            // the model id changes, because it captures all three.
                            boolean selectInvalid = composer.h(rangeSpec) | composer.h(sessionManager)
                                    | composer.f(modelId);
                            Object onSelect = composer.O();
                            if (selectInvalid || onSelect == empty) {
                                onSelect = new AnswerSubmitter(rangeSpec, sessionManager, modelId);
                                composer.k0(onSelect);
                            }
                            AgentSupport.showEffortPicker(card, options, selectedValue, canLazySend, (Function1) onSelect, header,
                                    b1.j_2.d(-1763929776,
                                            new ModelListLambda(catalog, card, sessionManager, modelId, canLazySend),
                                            composer),
                                    composer, 0x1b0008 | i5 & 14, 0);
                            composer.p(false);
                        } else {
                            composer.a0(384004144);
                            UiComponentsKt.ReceiverSubtitle(card, "暂无可选模型", composer, (i5 & 14) | 56);
                            composer.p(false);
                        }
                        break;
                    // An unknown provider id shows the same "暂无可选模型" subtitle that the hash
                    // collisions fall back to.
                    default:
                        composer.a0(384004144);
                        UiComponentsKt.ReceiverSubtitle(card, "暂无可选模型", composer, (i5 & 14) | 56);
                        composer.p(false);
                }
            } else {
                // Reached when the flag check above returns false; none of the state is read on
                // this pass.
                composer.U();
            }
            t0.o1_2 endRestartGroup = composer.t();
            if (endRestartGroup == null) {
                return;
            }
            // Tag 4 marks the normal end of the function, as opposed to the early returns, which
            // use tags 2, 3 and 5.
            endRestartGroup.d = new UpdateWrapper(card, viewModel, changed, 4);
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /**
     * Builds {"settings":{"provider":..., "model":<json id>}} from the model's provider and its
     * json "id", adds "reasoningEffort" when one is given, and sends the object as a
     * deepseek/model command.
     */
    public static final void saveModelSettings(ChatSessionManager sessionManager, ScopedModel modelLabel, String effortValue) {
        try {
            JSONObject message = new JSONObject();
            JSONObject put = new JSONObject().put("provider", modelLabel.title)
                    .put("model", ChatJson.getString("id", modelLabel.model));
            // A null effort, or one that passes the A test, leaves the key out entirely instead of
            // sending it with an empty value.
            if (effortValue != null && !z5.g_2.A(effortValue)) {
                put.put("reasoningEffort", effortValue);
            }
            JSONObject settings = message.put("settings", put);
            ChatSessionManager.sendMessage(sessionManager, "deepseek/model", settings, null, 12);
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /**
     * Shows a dialog whose content depends on text loaded for the title. onClose is used for
     * dismissal and is also handed to the content slot.
     */
    public static final void modelDialog(String title, Function0 onClose, t0.r_2 composer, int changed) {
        composer.b0(1233316499);
        int i$iv = changed | (composer.f(title) ? 4 : 2);
        if (composer.R(i$iv & 1, (i$iv & 19) != 18)) {
            // True only when bits 1 to 3 equal exactly 4. That happens when the title check
            // returned true and changed contributed no other bits there, and it forces a new
            // loader for the new title.
            boolean titleChanged = (i$iv & 14) == 4;
            Object it$iv = composer.O();
            if (titleChanged || it$iv == t0.n_2.a) {
                it$iv = new DialogTextLoader(title, null, 0);
                composer.k0(it$iv);
            }
            // (i$iv << 3) & 112 moves the title's bits up into the next slot; for example 4
            // becomes 32. The low 6 is combined with it in the flags passed along.
            t0.w0_2 mutableState = t0.b_2.v(null, title, (Function2) it$iv, composer, i$iv << 3 & 112 | 6);

            // The content slot captures onClose and the loaded state, so the dialog body can both
            // read the loaded text and close itself.
            t6.l_2.b(onClose, new g3.r_2(3),
                    b1.j_2.d(233420188, new ComposeSlotLambda(7, onClose, mutableState), composer), composer, 438);
        } else {
            composer.U();
        }
        t0.o1_2 recomposeScope = composer.t();
        if (recomposeScope == null) {
            return;
        }
        // The restart hook keeps the original changed value with title and onClose, so a repeated
        // call rebuilds the same flags.
        recomposeScope.d = new ComposeSlotLambda(changed, 8, title, onClose);
    }



    /**
     * Read only by normalizeEffort, where keys are lower-cased inputs and values are looked up
     * again in reasoningEffortLevels. Only "extra" differs from its value, becoming "xhigh".
     */
    public static final Object codexEffortLevels = d5.c0_2.W(
            new Pair<>("low", "low"),
            new Pair<>("medium", "medium"),
            new Pair<>("high", "high"),
            new Pair<>("extra", "xhigh"),
            new Pair<>("max", "max")
    );

    /**
     * Returns (model text, mode text, plan flag). Every branch returns a Triple, falling back to
     * placeholder labels such as "模型" (model) when the JSON lacks a value.
     */
    public static final Triple<String, String, Boolean> describeSettings(String app, JSONObject raw, JSONObject saved, AgentCatalogSnapshot catalog) {
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(raw, "raw");
        Intrinsics.checkNotNullParameter(saved, "saved");
        Intrinsics.checkNotNullParameter(catalog, "catalog");
        // These base settings come from raw, not saved; only the codex.v1 branch consults saved. A
        // missing object becomes an empty one so the later lookups still run.
        JSONObject savedSettings = raw.optJSONObject("settings");
        if (savedSettings == null) {
            savedSettings = new JSONObject();
        }
        // Any value other than the three listed cases takes the generic default branch.
        String agentId = catalog.label(app);
        switch (agentId) {
            case "claude.v1": {
                String modelLabel = JsonFields.optTrimmedString("model_label", raw);
                String recordedLabel = JsonFields.optTrimmedString("recorded_label", raw);
                String savedModel = JsonFields.optTrimmedString("model", savedSettings);
                // First non-blank of the candidate model labels.
                String model = null;
                Iterator iterator = t6.l_2.G(new String[]{modelLabel, recordedLabel, savedModel}).iterator();
                while (iterator.hasNext()) {
                    String candidate = (String) iterator.next();
                    Intrinsics.checkNotNull(candidate);
                    if (!z5.g_2.A(candidate)) {
                        model = candidate;
                        break;
                    }
                }
                // A stored effort key is replaced by its reasoningEffortLevels label when one
                // exists, else kept as is. When the stored effort fails the z5.g_2.A check, raw's
                // effort_label is used instead.
                String effort = JsonFields.optTrimmedString("effort", savedSettings);
                Intrinsics.checkNotNull(effort);
                if (!z5.g_2.A(effort)) {
                    String effortLabel = (String) ((Map) reasoningEffortLevels).get(effort);
                    if (effortLabel != null) {
                        effort = effortLabel;
                    }
                } else {
                    effort = JsonFields.optTrimmedString("effort_label", raw);
                }
                String modeName = JsonFields.optTrimmedString("mode_label", raw);
                Intrinsics.checkNotNull(modeName);
                // The plan flag prefers raw's mode_label. It falls back to an exact "plan" match
                // on the stored mode only when that label fails the check.
                boolean planMode;
                if (!z5.g_2.A(modeName)) {
                    planMode = z5.n_2.m(modeName, "plan", true);
                } else {
                    planMode = Intrinsics.areEqual(JsonFields.optTrimmedString("mode", savedSettings), "plan");
                }
                // Plan mode overrides any label with "计划模式". Otherwise a usable mode_label is
                // kept, and only a rejected one is looked up in permissionModes: stored
                // "acceptEdits" gives "Accept edits", and an unmapped value gives "普通执行".
                if (planMode) {
                    modeName = "计划模式";
                } else if (z5.g_2.A(modeName)) {
                    String planned = (String) ((Map) permissionModes).get(JsonFields.optTrimmedString("mode", savedSettings));
                    modeName = planned == null ? "普通执行" : planned;
                }
                // With no model found, the text is the bare placeholder and the effort is dropped.
                // With a model, an effort that fails the check shows as "默认", e.g. "m1 · 默认".
                String modelText = model != null
                        ? model + " · " + (z5.g_2.A(effort) ? "默认" : effort)
                        : "模型";
                return new Triple<>(modelText, modeName, planMode);
            }
            // Unlike the other branches, this one reads the effort under "reasoningEffort" and
            // never reports plan mode. Its mode text comes only from raw's permission_name,
            // defaulting to "权限".
            case "deepseek.v1": {
                String model = JsonFields.optTrimmedString("model", savedSettings);
                if (z5.g_2.A(model)) {
                    model = "模型";
                }
                String effort = JsonFields.optTrimmedString("reasoningEffort", savedSettings);
                Intrinsics.checkNotNullExpressionValue(effort, "string(...)");
                String effortLabel = (String) ((Map) reasoningEffortLevels).get(effort);
                if (effortLabel != null) {
                    effort = effortLabel;
                }
                String modelText = !z5.g_2.A(effort) ? a1.c_2.j(model, " · ", effort) : model;
                String permissionName = JsonFields.optTrimmedString("permission_name", raw);
                String modeName = z5.g_2.A(permissionName) ? "权限" : permissionName;
                return new Triple<>(modelText, modeName, Boolean.FALSE);
            }
            case "codex.v1": {
                // Saved settings take precedence over the raw ones when present.
                JSONObject codexSettings = saved.optJSONObject("settings");
                if (codexSettings != null) {
                    savedSettings = codexSettings;
                }
                String savedModel = JsonFields.optTrimmedString("model", savedSettings);
                // The display name comes from the catalog entry whose trimmed id equals the stored
                // model. With no catalog, no match, or a missing or rejected name, the stored
                // model id is shown instead, or "模型" when that also fails the check.
                JSONObject catalogData = raw.optJSONObject("catalog");
                String displayName;
                if (catalogData != null) {
                    List<JSONObject> models = JsonFields.parseList(catalogData, "models", new JsonArrayFilter(21));
                    JSONObject selected = null;
                    // The first match wins, so duplicate ids in the catalog resolve to the earlier
                    // entry.
                    for (Object candidate : models) {
                        if (Intrinsics.areEqual(JsonFields.optTrimmedString("id", (JSONObject) candidate), savedModel)) {
                            selected = (JSONObject) candidate;
                            break;
                        }
                    }
                    JSONObject selectedModel = selected;
                    if (selectedModel != null) {
                        String name = JsonFields.optTrimmedString("name", selectedModel);
                        if (name != null) {
                            displayName = z5.g_2.A(name) ? null : name;
                            if (displayName == null) {
                                displayName = z5.g_2.A(savedModel) ? "模型" : savedModel;
                            }
                        } else {
                            displayName = z5.g_2.A(savedModel) ? "模型" : savedModel;
                        }
                    } else {
                        String fallback = z5.g_2.A(savedModel) ? "模型" : savedModel;
                        displayName = fallback;
                    }
                } else {
                    String fallback = z5.g_2.A(savedModel) ? "模型" : savedModel;
                    displayName = fallback;
                }
                String effort = JsonFields.optTrimmedString("effort", savedSettings);
                Intrinsics.checkNotNullExpressionValue(effort, "string(...)");
                String effortLabel = (String) ((Map) reasoningEffortLevels).get(effort);
                if (effortLabel != null) {
                    effort = effortLabel;
                }
                // Plan mode here depends only on an exact "plan" in the chosen settings. The mode
                // text is the shorter "计划" rather than the claude.v1 label.
                boolean planMode = Intrinsics.areEqual(JsonFields.optTrimmedString("mode", savedSettings), "plan");
                String modelText = !z5.g_2.A(effort) ? a1.c_2.j(displayName, " · ", effort) : displayName;
                return new Triple<>(modelText, planMode ? "计划" : "普通执行", planMode);
            }
            // The model comes from raw's model_label, then the stored model. The mode comes from
            // mode_label, permission_name, then the stored mode. Each takes the first candidate
            // that passes the check, and the plan flag is always false.
            default: {
                String model = null;
                Iterator iterator = t6.l_2.G(new String[]{JsonFields.optTrimmedString("model_label", raw), JsonFields.optTrimmedString("model", savedSettings)}).iterator();
                while (iterator.hasNext()) {
                    String candidate = (String) iterator.next();
                    Intrinsics.checkNotNull(candidate);
                    if (!z5.g_2.A(candidate)) {
                        model = candidate;
                        break;
                    }
                }
                if (model == null) {
                    model = "模型";
                }
                String modeName = null;
                Iterator modeIterator = t6.l_2.G(new String[]{JsonFields.optTrimmedString("mode_label", raw), JsonFields.optTrimmedString("permission_name", raw), JsonFields.optTrimmedString("mode", savedSettings)}).iterator();
                while (modeIterator.hasNext()) {
                    String candidate = (String) modeIterator.next();
                    Intrinsics.checkNotNull(candidate);
                    if (!z5.g_2.A(candidate)) {
                        modeName = candidate;
                        break;
                    }
                }
                if (modeName == null) {
                    modeName = "模式";
                }
                return new Triple<>(model, modeName, Boolean.FALSE);
            }
        }
    }

    /**
     * Lower-cases with Locale.ROOT so lookups do not vary with the device locale. A
     * codexEffortLevels key is translated twice: "Extra" becomes "extra", then "xhigh", then its
     * reasoningEffortLevels label if it has one, otherwise "xhigh" itself. Any other value is
     * returned with its original case.
     */
    public static final String normalizeEffort(String value) {
        String cleaned = z5.g_2.R(z5.g_2.U(value).toString(), ' ');
        String lower = cleaned.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
        String codexAlias = (String) ((Map) codexEffortLevels).get(lower);
        if (codexAlias != null) {
            String mapped = (String) ((Map) reasoningEffortLevels).get(codexAlias);
            return mapped != null ? mapped : codexAlias;
        }
        return cleaned;
    }

    /**
     * Any Throwable from the JSONObject constructor, including one caused by malformed text, is
     * caught and passed to t6.d_2.u. A Result.Failure result is swapped for a new empty
     * JSONObject, so parse errors do not reach callers.
     */
    public static final JSONObject parseJsonOrEmpty(String text) {
        Object result;
        try {
            result = new JSONObject(text);
        } catch (Throwable th) {
            result = t6.d_2.u(th);
        }
        JSONObject fallback = new JSONObject();
        return (JSONObject) (result instanceof Result.Failure ? fallback : result);
    }

    /**
     * Each value below is first read from composer. It is rebuilt and stored via k0 only when the
     * read equals t0.n_2.a or one of its inputs is reported changed; otherwise the read value is
     * reused.
     */
    public static final InputHandlers rememberInputHandlers(ChatViewModel vm, q5.c_2 onNote, t0.r_2 composer) {
        Intrinsics.checkNotNullParameter(vm, "vm");
        Intrinsics.checkNotNullParameter(onNote, "onNote");
        Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.getLocalContext());
        Object draftSlot = composer.O();
        t0.s0_2 empty = t0.n_2.a;
        if (draftSlot == empty) {
            draftSlot = t0.b_2.u(null);
            composer.k0(draftSlot);
        }
        // This draft holder is shared by both UriPickHandler callbacks, the ActionLambda6 callback
        // and the AuthActionHandler, so all of them work on one pending draft.
        final t0.w0_2 pendingImageDraft$delegate = (t0.w0_2) draftSlot;
        Object[] inputs = new Object[0];
        Object modeFactory = composer.O();
        if (modeFactory == empty) {
            modeFactory = new DefaultValueFactory(21);
            composer.k0(modeFactory);
        }
        final t0.w0_2 pendingImageMode$delegate = (t0.w0_2) c1.j_2.e(inputs, (q5.a_2) modeFactory, composer, 48);

        g.a_2 imageContract = new g.a_2(2);
        // The non-short-circuit | makes every composer.h call run on each pass, even when an
        // earlier one already returned true.
        boolean imageChanged = composer.h(vm) | composer.h(context);
        Object rememberTarget = composer.O();
        if (imageChanged || rememberTarget == empty) {
            rememberTarget = new UriPickHandler(vm, context, pendingImageDraft$delegate, 0);
            composer.k0(rememberTarget);
        }
        d.g_2 imageLauncher = x1.c_2.O(imageContract, (q5.c_2) rememberTarget, composer);

        g.a_2 secondContract = new g.a_2(1);
        boolean secondChanged = composer.h(vm) | composer.h(context);
        Object rememberTarget2 = composer.O();
        if (secondChanged || rememberTarget2 == empty) {
            rememberTarget2 = new UriPickHandler(vm, context, pendingImageDraft$delegate, 1);
            composer.k0(rememberTarget2);
        }
        d.g_2 secondLauncher = x1.c_2.O(secondContract, (q5.c_2) rememberTarget2, composer);

        g.a_2 thirdContract = new g.a_2(5);
        // The third callback also depends on the pending mode holder. It is therefore rebuilt when
        // composer.f reports that holder changed, as well as when vm or context change.
        boolean thirdChanged = composer.f(pendingImageMode$delegate) | composer.h(vm) | composer.h(context);
        Object rememberTarget3 = composer.O();
        if (thirdChanged || rememberTarget3 == empty) {
            rememberTarget3 = new ActionLambda6(vm, context, pendingImageMode$delegate, pendingImageDraft$delegate, 3);
            composer.k0(rememberTarget3);
        }
        d.g_2 launcher3 = x1.c_2.O(thirdContract, (q5.c_2) rememberTarget3, composer);

        // The handler bundle is rebuilt whenever vm, context, onNote or any of the three launchers
        // is reported changed, so its PickLauncher and ActionRunner wrap the launchers built on this pass.
        boolean handlersChanged = composer.f(vm) | composer.f(imageLauncher) | composer.f(secondLauncher) | composer.f(launcher3)
                | composer.h(context) | composer.h(onNote);
        Object handlers = composer.O();
        if (handlersChanged || handlers == empty) {
            InputHandlers created = new InputHandlers(
                    new AuthActionHandler(vm, pendingImageDraft$delegate, 5),
                    new PickLauncher(imageLauncher, 0),
                    new PickLauncher(secondLauncher, 1),
                    new ActionRunner(context, launcher3, pendingImageMode$delegate, onNote, 8)
            );
            composer.k0(created);
            handlers = created;
        }
        return (InputHandlers) handlers;
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lists the choices in jSONObject for the setting named by str inside card. A "permission"
     * setting shows one item per option; any other shows one item per option or, when the option
     * has an "efforts" list, one item per effort. An item's check state comes from comparing its
     * id, and its effort, with the "current" and "effort" fields. Only the permission handler is
     * given function1.
     */
    public static final void renderSettingsPicker(ConfigHolder card, String str, JSONObject jSONObject, ChatSessionManager chatViewModel2, Function1 function1, t0.r_2 composer, int i) {
        composer.b0(-1198507538);
        // Collect which parameters changed since the last composition.
        int i2;
        // Each argument owns a group of bits in the flag word. When the caller already filled that
        // group in i, the check is skipped and the caller's bits are kept. For card the result is
        // 4 or 2, for str 32 or 16, then 256/128, 2048/1024 and 16384/8192 for the remaining
        // arguments.
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composer.f(card) : composer.h(card)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.f(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.h(jSONObject) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.h(chatViewModel2) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.h(function1) ? 16384 : 8192;
        }
        // 9363 keeps bit 0 and the lower bit of each argument's pair, and 9362 is that mask minus
        // bit 0. The test is therefore false only when bit 0 is clear and all five checks produced
        // their lower values (2, 16, 128, 1024, 8192).
        if (composer.R(i2 & 1, (i2 & 9363) != 9362)) {
            String strI = JsonFields.string("current", jSONObject);
            // If JsonFields.string yields null for "current", this throws instead of treating the
            // setting as having no selection.
            Intrinsics.checkNotNull(strI);
            boolean currentBlank = z5.g_2.A(strI);
            t0.s0_2 empty = t0.n_2.a;
            // The fixed first entry, wired to ActionTask code 9 with an empty value, appears only when
            // z5.g_2.A returns false for the current value.
            if (!currentBlank) {
                composer.a0(-714498261);
                // (i2 & 112) == 32 holds only when str's check produced 32. Together with the
                // view-model check, it decides whether the cached handler must be rebuilt; the
                // empty sentinel covers the first pass.
                boolean zO = composer.h(chatViewModel2) | (i2 & 112) == 32;
                Object objO2 = composer.O();
                if (zO || objO2 == empty) {
                    objO2 = new ActionTask(chatViewModel2, str, "", 9);
                    composer.k0(objO2);
                }
                // 56 sets bits 3–5 and i2 & 14 copies card's bits 1–3. The label here is a
                // literal, while later items with computed labels pass 8 instead.
                UiComponentsKt.SelectableItemRow(card, "\u8ddf\u7535\u8111\u8bbe\u7f6e", (Function0) objO2, null, null, null, 0, false, false, false, composer,
                        56 | i2 & 14, 508);
            } else {
                composer.a0(-711737100);
            }
            // Both branches above start with an a0 call under their own key, and this single
            // p(false) follows whichever one ran.
            composer.p(false);
            // The option mapper captures nothing, so it is built once, when the sentinel is read
            // back, and reused afterwards.
            Object optionsMapper = composer.O();
            if (optionsMapper == empty) {
                optionsMapper = new JsonArrayFilter(30);
                composer.k0(optionsMapper);
            }
            // Each entry of "options" is turned into a JSONObject by JsonArrayFilter(30). An empty
            // list adds no items beyond the optional first entry.
            for (JSONObject jSONObject2 : (List<JSONObject>) JsonFields.list(jSONObject, "options", (Function1) optionsMapper)) {
                boolean isPermission = Intrinsics.areEqual(str, "permission");
                TrailingIndicator unchecked = TrailingIndicator.None;
                TrailingIndicator checked = TrailingIndicator.Checked;
                if (isPermission) {
                    composer.a0(-674453865);
                    String strI2 = JsonFields.string("value", jSONObject2);
                    String strI3 = JsonFields.string("name", jSONObject2);
                    Intrinsics.checkNotNullExpressionValue(strI3, "string(...)");
                    // 57344 masks bits 13–15, so (i2 & 57344) == 16384 means function1's check
                    // produced 16384. The handler is also rebuilt when the option object, view
                    // model, str or the option's value changes.
                    boolean zO2 = composer.h(jSONObject2) | (i2 & 57344) == 16384 | composer.h(chatViewModel2) | (i2 & 112) == 32 | composer.f(strI2);
                    Object objO3 = composer.O();
                    if (zO2 || objO3 == empty) {
                        // ChatTaskRunnable is the only handler given function1, together with the
                        // option, view model, setting key and value.
                        objO3 = new ChatTaskRunnable(jSONObject2, function1, chatViewModel2, str, strI2);
                        composer.k0(objO3);
                    }
                    // The option's "description" goes into the fifth argument. The state is
                    // Checked only when "current" equals this option's "value", and None
                    // otherwise.
                    UiComponentsKt.SelectableItemRow(card, strI3, (Function0) objO3, null, JsonFields.string("description", jSONObject2), strI.equals(strI2) ? checked : unchecked, 0, false,
                            false, false, composer, 8 | i2 & 14, 484);
                    composer.p(false);
                    continue;
                }
                composer.a0(-674090793);
                String strI4 = JsonFields.string("id", jSONObject2);
                String strI5 = JsonFields.string("label", jSONObject2);
                // When z5.g_2.A returns true for the label, the id is used in its place, so the
                // option is still listed by its id.
                if (z5.g_2.A(strI5)) {
                    strI5 = strI4;
                }
                Object effortsMapper = composer.O();
                if (effortsMapper == empty) {
                    effortsMapper = new JsonArrayFilter(31);
                    composer.k0(effortsMapper);
                }
                List listH3 = JsonFields.list(jSONObject2, "efforts", (Function1) effortsMapper);
                // An option with no efforts becomes one item keyed by its id. With efforts, only
                // the per-effort items below are added, and this branch emits nothing but an empty
                // a0/p pair.
                if (listH3.isEmpty()) {
                    composer.a0(-714475804);
                    Intrinsics.checkNotNull(strI5);
                    boolean zO3 = composer.h(chatViewModel2) | (i2 & 112) == 32 | composer.f(strI4);
                    Object objO4 = composer.O();
                    if (zO3 || objO4 == empty) {
                        // ActionTask receives the view model, setting key, option id and code 9.
                        objO4 = new ActionTask(chatViewModel2, str, strI4, 9);
                        composer.k0(objO4);
                    }
                    UiComponentsKt.SelectableItemRow(card, strI5, (Function0) objO4, null, null, strI.equals(strI4) ? checked : unchecked, 0, false, false, false, composer,
                            8 | i2 & 14, 492);
                    composer.p(false);
                } else {
                    composer.a0(-711737100);
                    composer.p(false);
                }
                // Skipped when the efforts list is empty, so an option never yields both a plain
                // item and effort items.
                for (JSONObject jSONObject3 : (List<JSONObject>) listH3) {
                    String strI6 = JsonFields.string("id", jSONObject3);
                    // The item label joins the option label, or its id fallback, and the effort's
                    // own "label" with the separator string.
                    String str3 = CommonUtils.joinWith(strI5, " \u00b7 ", JsonFields.string("label", jSONObject3));
                    // ActionRunner with code 6 carries both the option id and the effort id, and
                    // is rebuilt when either id, str or the view model changes.
                    boolean zO4 = composer.h(chatViewModel2) | (i2 & 112) == 32 | composer.f(strI4) | composer.f(strI6);
                    Object objO5 = composer.O();
                    if (zO4 || objO5 == empty) {
                        objO5 = new ActionRunner(chatViewModel2, str, strI4, strI6, 6);
                        composer.k0(objO5);
                    }
                    // Both tests must pass. With current "m1" and "effort" "high", only the m1
                    // item whose effort id is "high" is checked; the other m1 efforts stay
                    // unchecked.
                    UiComponentsKt.SelectableItemRow(card, str3, (Function0) objO5, null, null,
                            strI.equals(strI4) && Intrinsics.areEqual(JsonFields.string("effort", jSONObject), strI6) ? checked : unchecked, 0, false, false, false,
                            composer, 8 | i2 & 14, 492);
                }
                composer.p(false);
            }
        } else {
            composer.U();
        }
        t0.o1_2 recomposeScope = composer.t();
        if (recomposeScope != null) {
            // The KindedInvoker keeps every argument and the caller's original i, not the derived
            // i2.
            recomposeScope.d = new KindedInvoker(card, str, jSONObject, chatViewModel2, function1, i);
        }
    }

    /**
     * Renders one clickable row for the pending card taken from list by d5.n_2.m0, or nothing when
     * that returns null. The title, action text and click handler come from a Triple chosen by the
     * agent's layout, the card's kind and the pending_action object in jSONObject; most choices
     * hand clicks to function0. A dot with a halo leads the row, and the weighted title takes the
     * width the action text leaves.
     */
    public static final void renderPendingActionCard(String str, AllowList agentCatalogSnapshot, List list, JSONObject jSONObject, ComposerState appState, ChatViewModel chatViewModel, Function0 function0, t0.r_2 composer,
            int i) {
        composer.b0(1361272710);
        // Here the caller's bits are consulted only for the list group (384) and the view-model
        // group (196608). The other checks always run and are OR'ed over i.
        int i2 = (composer.f(str) ? 4 : 2) | i | (composer.f(agentCatalogSnapshot) ? 32 : 16);
        int i3 = ((i & 384) == 0 ? i2 | (composer.h(list) ? 256 : 128) : i2) | (composer.h(jSONObject) ? 2048 : 1024);
        int i4 = ((196608 & i) == 0 ? i3 | (composer.h(chatViewModel) ? 131072 : 65536) : i3) | (composer.h(function0) ? 1048576 : 524288);
        t0.o1_2 recomposeScope;
        ScreenContentRenderer renderer;
        // 590995 covers bit 0 and the lower bit of the str, snapshot, list, jSONObject, view-model
        // and function0 groups (1+2+16+128+1024+65536+524288). The appState group is not part of
        // the test.
        if (composer.R(i4 & 1, (590995 & i4) != 590994)) {
            AppColors appColors = (AppColors) composer.j(ChatTheme.LocalColors);
            PendingCard pendingCard = (PendingCard) d5.n_2.m0(list);
            // With no card, nothing is drawn, and the ScreenContentRenderer is stored with variant
            // 0 before returning early.
            if (pendingCard == null) {
                recomposeScope = composer.t();
                if (recomposeScope != null) {
                    renderer = new ScreenContentRenderer(str, agentCatalogSnapshot, list, jSONObject, appState, chatViewModel, function0, i, 0);
                    recomposeScope.d = renderer;
                    return;
                }
                return;
            }
            String str2 = pendingCard.progress;
            String str3 = pendingCard.kind;
            String str4 = pendingCard.summary;
            // The tip appears only for approval cards, with fixed text and the key "approval".
            if (str3.equals("approval")) {
                composer.a0(-1781942100);
                PairingScreensKt.showTipOnce("approval", "\u770b\u6e05\u52a9\u624b\u8981\u505a\u7684\u4e8b\uff0c\u518d\u70b9\u6279\u51c6\u3002",
                        composer, 54);
            } else {
                composer.a0(580886300);
            }
            composer.p(false);
            // The layout string returned here is compared with "codex.v1", "deepseek.v1" and
            // "claude.v1" to pick the title and action text.
            String strE = agentCatalogSnapshot.label(str);
            boolean isCodex = Intrinsics.areEqual(strE, "codex.v1");
            t0.s0_2 empty = t0.n_2.a;
            JSONObject pendingAction;
            Triple triple;
            // A Codex card is overridden only when pending_action exists, its "route" is
            // "codex/answer" and its "status" is "done". In that case the row shows a fixed
            // message, and clicking runs ChatActionRunner code 9 instead of function0.
            if (isCodex && (pendingAction = jSONObject.optJSONObject("pending_action")) != null
                    && Intrinsics.areEqual(JsonFields.string("route", pendingAction), "codex/answer") && Intrinsics.areEqual(JsonFields.string("status", pendingAction), "done")) {
                composer.a0(-1781932181);
                boolean zO = composer.h(chatViewModel);
                Object objO = composer.O();
                if (zO || objO == empty) {
                    objO = new ChatActionRunner(chatViewModel, 9);
                    composer.k0(objO);
                }
                Function0 refresh = (Function0) objO;
                triple = new Triple("\u7b54\u6848\u5df2\u63d0\u4ea4\uff0c\u7b49 Codex \u63a5\u7740\u505a",
                        "\u5237\u65b0 \u203a", refresh);
                composer.p(false);
            } else {
                boolean isDeepseek = Intrinsics.areEqual(strE, "deepseek.v1");
                // The empty string is the suffix used when there is nothing to append.
                String noSuffix = "";
                if (isDeepseek) {
                    composer.a0(-1781928799);
                    composer.p(false);
                    int count = pendingCard.count;
                    // The count suffix is added only for more than one item. A count of 3 appends
                    // what r5.i_2.b builds from 3 and the two fixed pieces, while a count of 1
                    // leaves the title unchanged.
                    triple = new Triple(CommonUtils.concat(str4, count > 1 ? r5.i_2.b(count, "\uff08\u5171 ", " \u9879\uff09") : noSuffix),
                            "\u53bb\u5904\u7406 \u203a", function0);
                } else if (Intrinsics.areEqual(strE, "claude.v1")) {
                    composer.a0(-1781924788);
                    composer.p(false);
                    // The detail is wrapped in the two fixed strings and appended only when
                    // z5.g_2.A returns false for it.
                    triple = new Triple(CommonUtils.concat(str4, !z5.g_2.A(str2) ? CommonUtils.wrap("\uff08", str2, "\uff09") : noSuffix),
                            "\u53bb\u9009\u62e9 \u203a", function0);
                } else if (str3.equals("approval")) {
                    composer.a0(-1781920405);
                    composer.p(false);
                    // For other layouts, approval cards use the same action text as the deepseek
                    // case, and every other kind uses the same text as the claude case.
                    triple = new Triple(str4, "\u53bb\u5904\u7406 \u203a", function0);
                } else {
                    composer.a0(-1781918677);
                    composer.p(false);
                    triple = new Triple(str4, "\u53bb\u9009\u62e9 \u203a", function0);
                }
            }
            // From here all cases share one row; only these three values differ.
            String str5 = (String) triple.getFirst();
            String str6 = (String) triple.getSecond();
            Function0 function02 = (Function0) triple.getThird();
            f1.o_2 modifierCompanion = f1.o_2.a;
            f1.r_2 modifierB = androidx.compose.foundation.layout.d_2.b(modifierCompanion, 1.0F);
            float f = 8;
            // The card shape from AppTheme, the cardBackground colour and the chosen handler
            // function02 are chained onto the full-width base before the semantics step.
            f1.r_2 modifierJ = t5.a_2.j(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.a_2.p(modifierB,
                    0.0F, 0.0F, 0.0F, f, 7), 44, 0.0F, 2), AppTheme.cardShape);
            long j = appColors.cardBackground;
            long j2 = appColors.accent;
            m1.l0_2 rectangle = m1.m0_2.a;
            f1.r_2 modifierD = androidx.compose.foundation.a_2.d(androidx.compose.foundation.a_2.b(modifierJ, j, rectangle), false, null,
                    new n2.i_2(0), function02, 11);
            // LabelledAction is built from the title and action text and rebuilt whenever either
            // changes; n2.n_2.a then attaches it to the clickable modifier.
            boolean zO2 = composer.f(str5) | composer.f(str6);
            Object objO2 = composer.O();
            if (zO2 || objO2 == empty) {
                objO2 = new LabelledAction(0, str5, str6);
                composer.k0(objO2);
            }
            f1.r_2 modifierA = n2.n_2.a(modifierD, true, (Function1) objO2);
            float f3 = 14;
            f1.r_2 modifierN2 = androidx.compose.foundation.layout.a_2.n(modifierA, f3, 0.0F, 2);
            f1.i_2 verticalAlignment = f1.c_2.n;
            v.c1_2 rowPolicy = v.b1_2.a(v.h_2.a, verticalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            t0.j1_2 localMap = composer.l();
            f1.r_2 modifierC = f1.a_2.c(modifierN2, composer);
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            // The row goes through the same sequence the halo box repeats below. Node setup
            // branches on composer.S, then measure policy, local map, key hash and modifier are
            // applied through t0.b_2.B with the shared setter objects.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            f2.i_2 setMeasurePolicy = f2.k_2.f;
            t0.b_2.B(rowPolicy, setMeasurePolicy, composer);
            f2.i_2 setLocalMap = f2.k_2.e;
            t0.b_2.B(localMap, setLocalMap, composer);
            f2.i_2 setKeyHash = f2.k_2.g;
            // The key hash is written only when composer.S is set or the stored value differs from
            // keyHash.
            if (composer.S || !Intrinsics.areEqual(composer.O(), keyHash)) {
                CommonUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(modifierC, setModifier, composer);
            // Dot with a translucent halo in front of the title.
            f1.r_2 modifierI = androidx.compose.foundation.layout.d_2.i(modifierCompanion, 16);
            d2.q0_2 boxPolicy = v.l_2.d(f1.c_2.h, false);
            int keyHash2 = Long.hashCode(composer.T);
            t0.j1_2 localMap2 = composer.l();
            f1.r_2 modifierC2 = f1.a_2.c(modifierI, composer);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(boxPolicy, setMeasurePolicy, composer);
            t0.b_2.B(localMap2, setLocalMap, composer);
            if (composer.S || !Intrinsics.areEqual(composer.O(), keyHash2)) {
                CommonUtils.updateCompositeKeyHash(keyHash2, composer, keyHash2, setKeyHash);
            }
            t0.b_2.B(modifierC2, setModifier, composer);
            // The halo is the 14-unit circle filled with the accent passed through m1.u_2.b with
            // 0.22. The 8-unit circle in full accent follows it, and both sit in the 16-unit box
            // aligned by f1.c_2.h.
            f1.r_2 haloModifier = androidx.compose.foundation.layout.d_2.i(modifierCompanion, f3);
            c0.d_2 circle = c0.e_2.a;
            v.l_2.a(androidx.compose.foundation.a_2.b(t5.a_2.j(haloModifier, circle), m1.u_2.b(0.22F, j2), rectangle), composer, 0);
            v.l_2.a(androidx.compose.foundation.a_2.b(t5.a_2.j(androidx.compose.foundation.layout.d_2.i(modifierCompanion, f), circle), j2,
                    rectangle), composer, 0);
            composer.p(true);
            v.b_2.d(androidx.compose.foundation.layout.d_2.m(modifierCompanion, 10), composer);
            t0.m2_2 localTypography = q0.p3_2.a;
            q2.n0_2 titleStyle = ChatTheme.bodyStyle((q0.o3_2) composer.j(localTypography));
            long j3 = appColors.text;
            // The weight is the constant 1.0, so this guard never fires. LayoutWeightElement with
            // fill set gives the title the width left after the action text.
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            q0.l3_2.b(str5, new LayoutWeightElement(1.0F, true), j3, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle,
                    composer, 0, 24960, 110584);
            // The action text uses the body style changed only by u2.k_2.h, and is coloured with
            // actionText instead of text.
            q2.n0_2 actionStyle = q2.n0_2.a(ChatTheme.bodyStyle((q0.o3_2) composer.j(localTypography)), 0L, 0L, u2.k_2.h, null, 0L, 0L, null, 16777211);
            long j4 = appColors.actionText;
            q0.l3_2.b(str6, androidx.compose.foundation.layout.a_2.p(modifierCompanion, f, 0.0F, 0.0F, 0.0F, 14), j4, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, actionStyle, composer, 48, 0, 131064);
            composer.p(true);
        } else {
            composer.U();
        }
        // Reaching here stores the renderer with variant 1, unlike the empty-list path, which uses
        // variant 0.
        recomposeScope = composer.t();
        if (recomposeScope == null) {
            return;
        }
        renderer = new ScreenContentRenderer(str, agentCatalogSnapshot, list, jSONObject, appState, chatViewModel, function0, i, 1);
        recomposeScope.d = renderer;
    }

    /**
     * Fills card with attachment entries and, when allowed, a skills entry; each entry receives z
     * in the same argument position. The attachment entries depend on the catalog's fixed
     * capabilities for app str. The skills entry depends on capabilities resolved against the
     * stored settings and on the layout.
     */
    public static final void renderAttachmentMenu(ConfigHolder card, String str, boolean z, InputHandlers inputHandlers, ChatViewModel chatViewModel, AgentCatalogSnapshot agentCatalogSnapshot, t0.r_2 composer, int i) {
        // Kotlin's checkNotNullParameter throws on a null card, app, pickers or view model;
        // agentCatalogSnapshot is not checked.
        Intrinsics.checkNotNullParameter(card, "<this>");
        Intrinsics.checkNotNullParameter(str, "app");
        Intrinsics.checkNotNullParameter(inputHandlers, "pickers");
        Intrinsics.checkNotNullParameter(chatViewModel, "vm");
        composer.b0(1224698773);
        int i2;
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composer.f(card) : composer.h(card)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.f(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.g(z) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.f(inputHandlers) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.h(chatViewModel) ? 16384 : 8192;
        }
        // 196608 is the catalog snapshot's group, whose check sets 131072 or 65536. With the other
        // groups it forms the 74899 mask below (1+2+16+128+1024+8192+65536).
        int i3 = (196608 & i) == 0 ? i2 | (composer.f(agentCatalogSnapshot) ? 131072 : 65536) : i2;
        boolean z3 = true;
        if (composer.R(i3 & 1, (74899 & i3) != 74898)) {
            composer.W();
            if ((i & 1) != 0 && !composer.A()) {
                composer.U();
            }
            composer.q();
            // agentCapabilitiesG comes from the catalog entry alone and decides the attachment
            // items. agentCapabilitiesD, resolved below, also sees the settings and decides only
            // the skills item.
            AgentCapabilities agentCapabilitiesG = agentCatalogSnapshot.findAgent(str).caps;
            String strE = agentCatalogSnapshot.label(str);
            Object settings;
            try {
                // settings is typed Object because it holds either the parsed JSONObject or what
                // t6.d_2.u returns for the caught Throwable.
                settings = new JSONObject(((WorkspaceState) chatViewModel.deviceController.stateView.getValue()).saved);
            } catch (Throwable th) {
                settings = t6.d_2.u(th);
            }
            JSONObject emptySettings = new JSONObject();
            // Fall back to empty settings when the stored JSON cannot be parsed.
            AgentCapabilities agentCapabilitiesD = agentCatalogSnapshot.capabilitiesNow(str, (JSONObject) (settings instanceof c5.i_2 ? emptySettings : settings));
            boolean supportsAttachments = agentCapabilitiesG.attachments;
            t0.s0_2 empty = t0.n_2.a;
            if (supportsAttachments) {
                composer.a0(-745557194);
                PairingScreensKt.showTipOnce("image", "\u70b9\u624b\u673a\u7167\u7247\u5c31\u80fd\u52a0\u56fe\u7247\u3002", composer, 54);
                // 7168 masks the pickers group. Each picker handler is rebuilt only when that
                // group equals 2048, the higher value of its check, or on the first pass.
                int pickersChanged = i3 & 7168;
                boolean cameraChanged = pickersChanged == 2048;
                Object objO = composer.O();
                if (cameraChanged || objO == empty) {
                    // Each picker handler pairs inputHandlers with InputHandlers.class, a method
                    // name and its signature, such as "camera" and "camera()V", plus a distinct
                    // trailing number: 5, 6 or 7.
                    objO = new ActionRunner2(0, inputHandlers, InputHandlers.class, "camera", "camera()V", 0, 0, 5);
                    composer.k0(objO);
                }
                Function0 function0 = (Function0) (r5.h_2) objO;
                t1.f_2 cameraIcon = (t1.f_2) AppIcons.camera.getValue();
                // i3 << 18 moves z's bits 7–9 up to bits 25–27, which 234881024 keeps. If z's
                // check set 256, the shifted value is 67108864. 56 and i3 & 14 fill the label and
                // card bits as in the settings picker.
                int flags = 56 | i3 & 14 | i3 << 18 & 234881024;
                UiComponentsKt.SelectableItemRow(card, "\u62cd\u7167", function0, cameraIcon, null, null, 0, false, z, false, composer, flags, 376);
                boolean photoChanged = pickersChanged == 2048;
                Object objO3 = composer.O();
                if (photoChanged || objO3 == empty) {
                    objO3 = new ActionRunner2(0, inputHandlers, InputHandlers.class, "photo", "photo()V", 0, 0, 6);
                    composer.k0(objO3);
                }
                UiComponentsKt.SelectableItemRow(card, "\u624b\u673a\u7167\u7247", (Function0) (r5.h_2) objO3, (t1.f_2) AppIcons.photo.getValue(), null, null, 0,
                        false, z, false, composer, flags, 376);
                boolean fileChanged = pickersChanged == 2048;
                Object objO4 = composer.O();
                if (fileChanged || objO4 == empty) {
                    objO4 = new ActionRunner2(0, inputHandlers, InputHandlers.class, "file", "file()V", 0, 0, 7);
                    composer.k0(objO4);
                }
                UiComponentsKt.SelectableItemRow(card, "\u624b\u673a\u6587\u4ef6", (Function0) (r5.h_2) objO4, (t1.f_2) AppIcons.file.getValue(), null, null, 0,
                        false, z, false, composer, flags, 376);
                // The desktop-file and quote entries need only the view model. They use
                // ChatActionRunner codes 6 and 7 and are rebuilt only when the view model changes.
                boolean zO4 = composer.h(chatViewModel);
                Object objO5 = composer.O();
                if (zO4 || objO5 == empty) {
                    objO5 = new ChatActionRunner(chatViewModel, 6);
                    composer.k0(objO5);
                }
                UiComponentsKt.SelectableItemRow(card, "\u4ece\u7535\u8111\u9009\u62e9\u6587\u4ef6", (Function0) objO5, (t1.f_2) AppIcons.desktopFile.getValue(), null,
                        null, 0, false, z, false, composer, flags, 376);
                boolean zO5 = composer.h(chatViewModel);
                Object objO6 = composer.O();
                if (zO5 || objO6 == empty) {
                    objO6 = new ChatActionRunner(chatViewModel, 7);
                    composer.k0(objO6);
                }
                UiComponentsKt.SelectableItemRow(card, "\u5f15\u7528\u5bf9\u8bdd", (Function0) objO6, (t1.f_2) AppIcons.quoteConversation.getValue(), null, null, 0, false, z,
                        false, composer, flags, 376);
                composer.p(false);
            } else {
                composer.a0(-806419091);
                composer.p(false);
            }
            // Throws if label returned null, so the deepseek comparison below always sees a
            // string.
            Intrinsics.checkNotNullParameter(strE, "layout");
            // A non-null skills override decides alone, even for "deepseek.v1" or an agent without
            // slashCommands. Otherwise the entry stays on unless skills are unsupported or the
            // layout is "deepseek.v1". Worked cases: null override, slashCommands true and
            // "claude.v1" shows it; the same with "deepseek.v1" hides it.
            Boolean skillsOverride = agentCapabilitiesD.skills;
            if (skillsOverride != null) {
                z3 = skillsOverride;
            } else if (!agentCapabilitiesD.slashCommands || strE.equals("deepseek.v1")) {
                z3 = false;
            }
            if (z3) {
                composer.a0(114514065);
                boolean zO6 = composer.h(chatViewModel);
                Object objO7 = composer.O();
                if (zO6 || objO7 == empty) {
                    // Code 8 here is the skills entry's handler; code 9 of the same runner serves
                    // the pending card's Codex refresh.
                    objO7 = new ChatActionRunner(chatViewModel, 8);
                    composer.k0(objO7);
                }
                // The flag word is recomputed with the same expression as the attachment items,
                // because flags exists only inside that branch.
                UiComponentsKt.SelectableItemRow(card, "\u5f15\u7528\u6280\u80fd", (Function0) objO7, (t1.f_2) AppIcons.skill.getValue(), null, null, 0, false, z,
                        false, composer, 56 | i3 & 14 | i3 << 18 & 234881024, 376);
            } else {
                composer.a0(-806419091);
            }
            composer.p(false);
        } else {
            composer.U();
        }
        t0.o1_2 recomposeScope = composer.t();
        if (recomposeScope != null) {
            // Variant 0 of ChoiceLambda keeps every argument and the caller's original i.
            recomposeScope.d = new ChoiceLambda(card, str, z, inputHandlers, chatViewModel, agentCatalogSnapshot, i, 0);
        }
    }
}
