/*
 * Builds the chat screen's UI pieces on a composer. OptionRow draws one tappable row.
 * renderChatPanel stacks three nested columns holding the header, workspace and session sections,
 * an optional pending-message row and the footer. renderProviderSettings fills a menu card with
 * rows chosen by the device's provider protocol. Each function packs a per-parameter change mask,
 * takes the composer.U() branch instead of drawing when composer.R returns false, and on every
 * exit stores a restart object holding its own arguments in the scope from composer.t(). Every a0
 * call is matched by one p(false) on each branch.
 */
package app.chat;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.MinimumInteractiveModifier;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import org.json.JSONObject;

/**
 * Holds only static members and is abstract, so it is never instantiated directly.
 */
public abstract class Dialogs {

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
                    selected ? colors.selectedText : muted ? colors.mutedText : colors.text);
            d2.m_2 themeDefaults = q0.m0_2.a;
            // The background is colors.selectedBackground only for selected rows, otherwise
            // m1.u_2.f. enabled and onClick go to the same call, so a disabled row gets the dimmed
            // colour above and the enabled flag here.
            f1.r_2 clickableModifier = androidx.compose.foundation.a_2.d(androidx.compose.foundation.a_2.b(t5.a_2.j(androidx.compose.foundation.layout.d_2.n(androidx.compose.foundation.layout.d_2.f(rowModifier.d(MinimumInteractiveModifier.a),
                    32, 0.0F, 2), 0.0F, 150, 1), c0.e_2.a), selected ? colors.selectedBackground : m1.u_2.f, m1.m0_2.a), enabled, null, new n2.i_2(0),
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
    public static final void renderChatPanel(Session s, ChatViewModel vm, Chat chat, WorkspaceState ws, JSONObject raw,
            List allPaths, q5.a_2 onAsk, t0.r_2 composer, int $changed) {
        r5.k_2.f(s, "s");
        r5.k_2.f(chat, "chat");
        r5.k_2.f(ws, "ws");
        String workspaceJson = ws.json;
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
            // The style decides two things: Backdrop.Draw is emitted inside the outer column, and
            // the inner panel gets colors.background. Any other style leaves both out and uses the
            // plain base modifier.
            int solid = composer.j(Backdrop.LocalStyle) == BackdropStyle.Solid ? 1 : 0;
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
                Backdrop.Draw(null, 0.0F, composer, 0);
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
            // marker. The resulting object is handed to both renderChatHeader and
            // renderChatFooter.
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
            String sessionId = s.id;
            ProviderRegistry providers = s.providers;
            // Each call's mask moves the caller's slots to the callee's argument positions. For
            // example, allPaths bits 16–17 shifted right by 9 land in 0x380, the third slot.
            // Arguments the caller does not track, such as sessionId, providers and workspace, get
            // no bits.
            int shifted6 = dirty << 6;
            renderChatHeader(sessionId, providers, allPaths, workspace, chat, vm, onAsk, composer,
                    dirty >> 9 & 0x380 | shifted6 & 0xe000 | dirty << 12 & 0x70000 | dirty & 0x380000);
            String sessionId2 = s.id;
            ProviderRegistry providers2 = s.providers;
            int shifted3 = dirty >> 3;
            // chat stays in slot three. raw moves from 0xe000 to 0x1c00, vm from 0x70 up to
            // 0xe000, and ws from 0x1c00 up to 0x70000.
            renderWorkspaceInfo(sessionId2, providers2, chat, raw, vm, ws, composer,
                    dirty & 0x380 | shifted3 & 0x1c00 | dirty << 9 & 0xe000 | shifted6 & 0x70000);
            // Despite its name, vmBits holds chat's slot, moved from 0x380 down to 0x70. chat is
            // the second argument of renderSessionInfo and renderPendingMessage.
            int vmBits = shifted3 & 0x70;
            renderSessionInfo(s, chat, raw, vm, composer, dirty & 0xe | vmBits | dirty >> 6 & 0x380 | shifted6 & 0x1c00);
            // Latest message that has not been removed.
            Iterator iterator = chat.messages.iterator();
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
            } while (r5.k_2.b(((Message) candidate).status, "\u5df2\u79fb\u9664"));
            Message latest = (Message) found;
            // The pending row needs all three conditions: a non-null latest, direction "send", and
            // status equal to the second constant.
            if (latest != null && r5.k_2.b(latest.direction, "send") && r5.k_2.b(latest.status, "\u672a\u63a5\u6536")) {
                composer.a0(-312727169);
                renderPendingMessage(latest, chat, vm, composer, dirty << 3 & 0x380 | vmBits);
            } else {
                composer.a0(-1111139810);
            }
            composer.p(false);
            // Called on every pass, including with a null latest; the mask places vm in the third
            // slot.
            renderMessageStatus(latest, chat, vm, composer, dirty << 3 & 0x380 | vmBits);
            // This p(true) pairs with the content column opened at 221, so the footer is emitted
            // in the padded panel column instead.
            composer.p(true);
            // The first five parameters share positions with this function's own, so dirty &
            // 0xfffe passes their slots (bits 1–15) through unchanged.
            renderChatFooter(s, vm, chat, ws, raw, workspace, composer, dirty & 0xfffe);
            // The remaining two p(true) calls pair with the panel and outer columns, in that
            // order.
            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ChatPanelRestart(s, vm, chat, ws, raw, allPaths, onAsk, $changed);
        }
    }

    /**
     * Lists the settings offered by the current device's provider protocol: mode options for
     * claude.v1, permissions read from the computer for deepseek.v1, execution mode for codex.v1.
     * Other protocols only show a note.
     */
    public static final void renderProviderSettings(MenuScope card, ChatViewModel vm, q5.c_2 onSettings, t0.r_2 composer,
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
        ProviderSettingsRestart restart;
        // Three slots: card 2/4, vm 16/32, onSettings 128/256. For example, 2+16+128 = 146 equals
        // dirty & 0x93 only when all are unchanged and bit 0 is clear.
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            t0.l2_2 chatState = j4.v_2.o(vm.chats.current, composer);
            t0.l2_2 workspaceState = j4.v_2.o(vm.workspace.state, composer);
            t0.l2_2 sessionState = j4.v_2.o(vm.session, composer);
            Device device = ((WorkspaceState) workspaceState.getValue()).device;
            String agent;
            // Without a device or agent nothing is drawn. The restart tagged 0 is stored and the
            // function returns before the protocol lookup, skipping the tag-2 restart at the end.
            if (device == null || (agent = device.agent) == null) {
                scope = composer.t();
                if (scope != null) {
                    restart = new ProviderSettingsRestart(card, vm, onSettings, $changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            String protocol = ((Session) sessionState.getValue()).providers.protocolOf(agent);
            WorkspaceStore store = vm.workspace;
            // Chat and workspace JSON are each reparsed only when their own string changes, or on
            // the marker from O(), so unrelated updates reuse the earlier objects.
            boolean chatJsonChanged = composer.f(((Chat) chatState.getValue()).info.json);
            Object rememberedChat = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (chatJsonChanged || rememberedChat == empty) {
                rememberedChat = parseJsonOrEmpty(((Chat) chatState.getValue()).info.json);
                composer.k0(rememberedChat);
            }
            JSONObject chatConfig = (JSONObject) rememberedChat;
            boolean workspaceJsonChanged = composer.f(((WorkspaceState) workspaceState.getValue()).json);
            Object rememberedWorkspace = composer.O();
            if (workspaceJsonChanged || rememberedWorkspace == empty) {
                rememberedWorkspace = parseJsonOrEmpty(((WorkspaceState) workspaceState.getValue()).json);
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
                            modeMapper = new ListMapper(25);
                            composer.k0(modeMapper);
                        }
                        List modes = JsonUtil.list(chatConfig, "mode_options", (q5.c_2) modeMapper);
                        if (modes.isEmpty()) {
                            composer.a0(1633424261);
                            MenuRows.Note(card, "\u6682\u65e0\u53ef\u9009\u6a21\u5f0f", composer, 0x38 | dirty & 0xe);
                        } else {
                            composer.a0(-959926609);
                        }
                        composer.p(false);
                        for (JSONObject mode : (List<JSONObject>) modes) {
                            // A mode row is current when the chat's settings "mode" equals that
                            // option's "name".
                            boolean current = r5.k_2.b(JsonUtil.string("mode", settings), JsonUtil.string("name", mode));
                            String label = JsonUtil.string("label", mode);
                            // When z5.g_2.A reports the label, the row falls back to the option's
                            // "name".
                            if (z5.g_2.A(label)) {
                                label = JsonUtil.string("name", mode);
                            }
                            r5.k_2.e(label, "ifBlank(...)");
                            // The click handler is rebuilt when the row's selection, the store or
                            // the option object changes, so a stale current flag is never
                            // captured.
                            boolean keysChanged = composer.g(current) | composer.h(store) | composer.h(mode);
                            Object click = composer.O();
                            if (keysChanged || click == empty) {
                                click = new ModeClick(5, store, mode, current);
                                composer.k0(click);
                            }
                            MenuRows.Option(card, label, (q5.a_2) click, null, null, selectionMark(current), 0, false, editable,
                                    false, composer, 8 | dirty & 0xe, 364);
                        }
                        composer.p(false);
                    } else {
                        composer.a0(1633479269);
                        MenuRows.Note(card, "\u6682\u65e0\u53ef\u9009\u8bbe\u7f6e", composer, 0x38 | dirty & 0xe);
                        composer.p(false);
                    }
                } else if (protocol.equals("deepseek.v1")) {
                    composer.a0(-903020777);
                    Device currentDevice = ((WorkspaceState) workspaceState.getValue()).device;
                    boolean storeChanged = composer.h(store);
                    Object effect = composer.O();
                    if (storeChanged || effect == empty) {
                        effect = new PermissionsEffect(store, null, 0);
                        composer.k0(effect);
                    }
                    // Reload the permissions whenever the device changes.
                    t0.b_2.i(currentDevice, (q5.e_2) effect, composer);
                    // The permissions JSON is kept apart from the workspace JSON and reparsed only
                    // when permissionsJson itself changes.
                    boolean permissionsChanged = composer.f(((WorkspaceState) workspaceState.getValue()).permissionsJson);
                    Object rememberedPermissions = composer.O();
                    if (permissionsChanged || rememberedPermissions == empty) {
                        rememberedPermissions = parseJsonOrEmpty(((WorkspaceState) workspaceState.getValue()).permissionsJson);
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
                            MenuRows.Note(card, error, composer, 8 | dirty & 0xe);
                            composer.p(false);
                            noteShown = c5.o_2.a;
                        }
                        if (noteShown == null) {
                            composer.a0(1633446221);
                            MenuRows.Loading(card, "\u6b63\u5728\u8bfb\u53d6\u7535\u8111\u4e0a\u7684\u6743\u9650\u2026", composer,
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
                            restart = new ProviderSettingsRestart(card, vm, onSettings, $changed, 1);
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
                        optionMapper = new ListMapper(26);
                        composer.k0(optionMapper);
                    }
                    for (JSONObject option : (List<JSONObject>) JsonUtil.list(permissions, "options", (q5.c_2) optionMapper)) {
                        // Unlike the claude.v1 rows, selection reads "permission" from the top
                        // level of the chat JSON, not from its settings object.
                        boolean current = r5.k_2.b(JsonUtil.string("permission", chatConfig), JsonUtil.string("value", option));
                        String name = JsonUtil.string("name", option);
                        r5.k_2.e(name, "string(...)");
                        // (dirty & 0x380) == 256 is true only when onSettings' slot holds the
                        // value from a true composer.h check.
                        boolean keysChanged = composer.g(current) | composer.h(option) | (dirty & 0x380) == 256 | composer.h(store);
                        Object click = composer.O();
                        if (keysChanged || click == empty) {
                            PermissionClick permissionClick = new PermissionClick(current, option, onSettings, store, 0);
                            composer.k0(permissionClick);
                            click = permissionClick;
                        }
                        q5.a_2 onClick = (q5.a_2) click;
                        String description = JsonUtil.string("description", option);
                        // A blank description becomes null, so the row shows no second line.
                        if (z5.g_2.A(description)) {
                            description = null;
                        }
                        MenuRows.Option(card, name, onClick, null, description, selectionMark(current), 0, false, editable,
                                false, composer, 8 | dirty & 0xe, 356);
                    }
                    composer.p(false);
                    int refreshing;
                    // Counts as refreshing only while the workspace is connected; a stale
                    // "refreshing" flag with no connection shows the error or nothing instead.
                    if (permissionsState.optBoolean("refreshing") && ((WorkspaceState) workspaceState.getValue()).connected) {
                        refreshing = 1;
                    } else {
                        refreshing = 0;
                    }
                    int cardBits = dirty & 0xe;
                    int rowChanged = 8 | cardBits;
                    MenuRows.Divider(card, composer, rowChanged);
                    if (refreshing != 0) {
                        composer.a0(1633471276);
                        MenuRows.Loading(card, "\u6b63\u5728\u7535\u8111\u4e0a\u91cd\u65b0\u8bfb\u53d6\u2026", composer, 0x38 | cardBits);
                        composer.p(false);
                    } else {
                        // The error note appears only when not refreshing, so the loading row and
                        // the error never show together.
                        if (((WorkspaceState) workspaceState.getValue()).error != null) {
                            composer.a0(1633473590);
                            String error = ((WorkspaceState) workspaceState.getValue()).error;
                            MenuRows.Note(card, error == null ? "" : error, composer, rowChanged);
                        } else {
                            composer.a0(-959926609);
                        }
                        composer.p(false);
                    }
                    boolean refreshStoreChanged = composer.h(store);
                    Object refresh = composer.O();
                    if (refreshStoreChanged || refresh == empty) {
                        refresh = new RefreshAction(store, 1);
                        composer.k0(refresh);
                    }
                    // The refresh row is enabled only when the workspace is not busy and no
                    // refresh is in progress. Its handler is rebuilt only when the store changes.
                    MenuRows.Option(card, "\u5237\u65b0\u5217\u8868", (q5.a_2) refresh, null, null, null, 0, false,
                            !busy && refreshing == 0, false, composer, 0x30000038 | cardBits, 124);
                    composer.p(false);
                } else {
                    composer.a0(1633479269);
                    MenuRows.Note(card, "\u6682\u65e0\u53ef\u9009\u8bbe\u7f6e", composer, 0x38 | dirty & 0xe);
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
                String mode = JsonUtil.string("mode", modeSettings);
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
                        ExecModeClick execModeClick = new ExecModeClick(mode, value, store, modeSettings, settings, 6);
                        composer.k0(execModeClick);
                        click = execModeClick;
                    }
                    MenuRows.Option(card, label, (q5.a_2) click, null, hint, selectionMark(mode.equals(value)), 0, false,
                            editable, false, composer, 8 | dirty & 0xe, 356);
                }
                composer.p(false);
            } else {
                composer.a0(1633479269);
                MenuRows.Note(card, "\u6682\u65e0\u53ef\u9009\u8bbe\u7f6e", composer, 0x38 | dirty & 0xe);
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
        restart = new ProviderSettingsRestart(card, vm, onSettings, $changed, 2);
        scope.d = restart;
    }
}
