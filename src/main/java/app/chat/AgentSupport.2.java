/*
 * Renders the chat composer: it reads the reader, workspace and composer state, the raw capability
 * JSON and the draft, and from them works out the send mode, whether sending is allowed and which
 * blocked or unavailable notice to show. It then lays out one column. The column holds the
 * notices, then either the attachments and text field or a recording panel, then a bottom row with
 * the attach action, selector chips, voice button and send button. Per-chat holders are rebuilt
 * when the chat key changes: the note, the selector dialog and the field value. The callbacks
 * built here close over the sender, so user actions flow back through viewModel.sender. A non-null
 * selector dialog value opens a dialog after the column closes.
 */
package app.chat;

import android.content.res.Configuration;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.actions.ActionTask;

/**
 * Holds only static members here: the permission mode pairs and the composer renderer.
 */
public abstract class AgentSupport {

    /** Permission mode keys paired with their display labels. */
    public static final Object permissionModes = d5.c0_2.W(new c5.g_2("auto", "Auto"), new c5.g_2("default", "Manual"),
            new c5.g_2("acceptEdits", "Accept edits"));

    /**
     * Renders the composer. It merges the caller's changed flags with per-argument flags into
     * dirty, and every child call later receives flags derived from dirty.
     */
    public static final void renderComposer(ReaderState reader, ChatViewModel viewModel, ComposerState composerState,
            WorkspaceState workspace, JSONObject raw, JSONObject draft, t0.r_2 composer, int changed) {
        composer.b0(790403470);
        // Each argument owns a three-bit field, and one of two bits in it is set depending on h.
        // For example, reader sets 4 or 2 and viewModel sets 32 or 16. If every h returns false,
        // dirty is changed | 2 | 16 | 128 | 1024 | 8192 | 65536.
        int dirty = changed | (composer.h(reader) ? 4 : 2) | (composer.h(viewModel) ? 32 : 16)
                | (composer.h(composerState) ? 256 : 128) | (composer.h(workspace) ? 2048 : 1024)
                | (composer.h(raw) ? 16384 : 8192) | (composer.h(draft) ? 131072 : 65536);
        // When R returns false, nothing below is rendered and the final else branch calls U
        // instead.
        if (composer.R(dirty & 1, (dirty & 0x12493) != 74898)) {
            AppColors colors = (AppColors) composer.j(AppThemeKt.LocalAppColors);
            ChatSendController sender = viewModel.chatController;
            LoadCallback popupHost = (LoadCallback) composer.j(AppPreviewItems.LocalLoadCallback);
            // Four popup anchors are created the first time the read-back slot equals the empty
            // marker: attach, model chip, mode chip and send menu. The same objects are then
            // reused for the attach action, the chips and the send menu.
            Object attachAnchorSlot = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (attachAnchorSlot == empty) {
                attachAnchorSlot = new PopupAnchor();
                composer.k0(attachAnchorSlot);
            }
            PopupAnchor attachAnchor = (PopupAnchor) attachAnchorSlot;
            Object modelAnchorSlot = composer.O();
            if (modelAnchorSlot == empty) {
                modelAnchorSlot = new PopupAnchor();
                composer.k0(modelAnchorSlot);
            }
            PopupAnchor modelAnchor = (PopupAnchor) modelAnchorSlot;
            Object modeAnchorSlot = composer.O();
            if (modeAnchorSlot == empty) {
                modeAnchorSlot = new PopupAnchor();
                composer.k0(modeAnchorSlot);
            }
            PopupAnchor modeAnchor = (PopupAnchor) modeAnchorSlot;
            Object sendAnchorSlot = composer.O();
            if (sendAnchorSlot == empty) {
                sendAnchorSlot = new PopupAnchor();
                composer.k0(sendAnchorSlot);
            }
            PopupAnchor sendAnchor = (PopupAnchor) sendAnchorSlot;
            // draftKey and chatKey both come from composerState.chatKey, so they always hold the
            // same value.
            ChatKey draftKey = composerState.chatKey;
            boolean editable = composerState.editable;
            String text = composerState.text;
            ChatKey chatKey = composerState.chatKey;
            boolean draftKeyChanged = composer.f(draftKey);
            Object noteSlot = composer.O();
            // The note holder starts as an empty string. It is rebuilt whenever f reports draftKey
            // as changed, so a note does not outlive its chat key.
            if (draftKeyChanged || noteSlot == empty) {
                noteSlot = t0.b_2.u("");
                composer.k0(noteSlot);
            }
            t0.w0_2 noteText = (t0.w0_2) noteSlot;
            ChatKey workspaceKey = workspace.chatKey;
            boolean selectorsLocked = workspace.locked;
            String optionsJson = workspace.optionsJson;
            boolean workspaceKeyChanged = composer.f(workspaceKey);
            Object dialogSlot = composer.O();
            // The selector dialog holder starts as null and is rebuilt when the workspace chat key
            // changes. A null value means the dialog at the end is not shown.
            if (workspaceKeyChanged || dialogSlot == empty) {
                dialogSlot = t0.b_2.u(null);
                composer.k0(dialogSlot);
            }
            t0.w0_2 selectorDialog = (t0.w0_2) dialogSlot;
            boolean noteChanged = composer.f(noteText);
            Object onNoteSlot = composer.O();
            if (noteChanged || onNoteSlot == empty) {
                // onNote closes over noteText and is handed to the attachment picker, so the
                // picker can write into the same note that renderNotices displays.
                onNoteSlot = new StateLambdas(noteText, 27);
                composer.k0(onNoteSlot);
            }
            q5.c_2 onNote = (q5.c_2) onNoteSlot;
            // shifted moves every argument field down by one slot. Masking with 0xe keeps
            // viewModel's bits, so 32 becomes 4 and 16 becomes 2.
            int shifted = dirty >> 3;
            int viewModelFlags = shifted & 0xe;
            AttachmentPicker attachmentPicker = rememberAttachmentPicker(viewModel, onNote, composer);
            VoiceRecorder voice = ComposerWidgets.rememberVoiceRecorder(viewModel, null, composer, viewModelFlags, 2);
            Object uploadsFilter = composer.O();
            if (uploadsFilter == empty) {
                uploadsFilter = new SimpleLambdas(6);
                composer.k0(uploadsFilter);
            }
            boolean hasAttachments;
            // Uploads are checked first. The references filter is only built and evaluated when
            // the filtered uploads list is empty.
            if (!JsonUtils.filterList(draft, "uploads", (q5.c_2) uploadsFilter).isEmpty()) {
                composer.a0(1899749141);
                composer.p(false);
                hasAttachments = true;
            } else {
                composer.a0(-631452934);
                Object referencesFilter = composer.O();
                if (referencesFilter == empty) {
                    referencesFilter = new SimpleLambdas(7);
                    composer.k0(referencesFilter);
                }
                hasAttachments = !JsonUtils.filterList(draft, "references", (q5.c_2) referencesFilter).isEmpty();
                composer.p(false);
            }
            ThreadInfo thread = reader.thread;
            String agentId = reader.agentId;
            AgentCatalog agentCatalog = reader.agentCatalog;
            boolean creating = ComposerWidgets.isCreating(thread);
            boolean chatKeyChanged = composer.f(chatKey);
            Object fieldSlot = composer.O();
            if (chatKeyChanged || fieldSlot == empty) {
                // The field value is seeded from composerState.text and rebuilt only when chatKey
                // changes. Later edits live in fieldValue until the sync effect or the change
                // lambda updates it.
                fieldSlot = t0.b_2.u(new v2.w_2(text, 0L, 6));
                composer.k0(fieldSlot);
            }
            t0.w0_2 fieldValue = (t0.w0_2) fieldSlot;
            Integer textVersion = composerState.textVersion;
            // The sync effect is rebuilt when the sender, the state or the field holder changes.
            // It is then launched against chatKey and textVersion, so a new text version pushes
            // text into the field.
            boolean syncKeysChanged = composer.h(sender) | composer.h(composerState) | composer.f(fieldValue);
            Object syncSlot = composer.O();
            if (syncKeysChanged || syncSlot == empty) {
                syncSlot = new TextSyncEffect(sender, composerState, fieldValue, null, 1);
                composer.k0(syncSlot);
            }
            t0.b_2.h(chatKey, textVersion, (q5.e_2) syncSlot, composer);
            Object sourceSlot = composer.O();
            t.k_2 interactionSource = (t.k_2) (sourceSlot == empty ? a1.c_2.r(composer) : sourceSlot);
            t0.l2_2 focused = x1.c_2.i(interactionSource, composer, 6);
            Object requesterSlot = composer.O();
            if (requesterSlot == empty) {
                requesterSlot = new k1.p_2();
                composer.k0(requesterSlot);
            }
            k1.p_2 focusRequester = (k1.p_2) requesterSlot;
            g2.n2_2 keyboard = (g2.n2_2) composer.j(g2.q1_2.p);
            Integer focusRequest = composerState.focusRequest;
            // The focus effect captures the focus requester and keyboard, and is run against
            // composerState.focusRequest.
            boolean focusKeysChanged = composer.h(composerState) | composer.f(keyboard);
            Object focusSlot = composer.O();
            if (focusKeysChanged || focusSlot == empty) {
                focusSlot = new ComposerEffect(composerState, focusRequester, keyboard, null, 0);
                composer.k0(focusSlot);
            }
            t0.b_2.i(focusRequest, (q5.e_2) focusSlot, composer);
            // Animates toward 1 while the field is focused and toward 0 otherwise. The solid
            // surface shadow below reads this progress.
            t0.l2_2 focusProgress = n.e_2.b(((Boolean) focused.getValue()).booleanValue() ? 1.0F : 0.0F, null,
                    "composer-focus", composer, 3072, 22);
            AgentInfo agentInfo = agentCatalog.agent(agentId);
            Capabilities defaults = agentInfo.defaults;
            Capabilities capabilities = agentCatalog.capabilities(agentId, raw);
            List selectors = capabilities.selectors;
            List sendModes = capabilities.sendModes;
            String modelId = agentInfo.model.id;
            SendState sendState = composerState.sendState;
            boolean running = sendState.running;
            // Queueing needs both the agent capability and the per-send queue switch. Having
            // "queue" in sendModes alone is not enough.
            boolean queueAllowed = capabilities.queueSupported && sendState.queueEnabled;
            boolean canSteer = sendModes.contains("steer");
            boolean canSend = sendModes.contains("send");
            boolean canQueue = sendModes.contains("queue") && queueAllowed;
            // While a reply is running, prefer steering, then queueing; a menu is offered when both apply.
            SendButtonSpec sendSpec;
            // When no reply is running, the mode is always plain send without a menu, whatever
            // sendModes holds. When a reply is running and none of the modes apply, it also falls
            // back to plain send. Example: running with modes [steer, queue] and queue allowed
            // gives Steer with a menu, and the same modes with queue disabled give Steer without
            // one.
            if (!running) {
                sendSpec = new SendButtonSpec(SendMode.Send, "\u53d1\u9001", false);
            } else if (canSteer && canQueue) {
                sendSpec = new SendButtonSpec(SendMode.Steer, "\u53d1\u9001\uff08\u63d2\u8bdd\uff09", true);
            } else if (canSteer) {
                sendSpec = new SendButtonSpec(SendMode.Steer, "\u53d1\u9001\uff08\u63d2\u8bdd\uff09", false);
            } else if (canQueue) {
                sendSpec = new SendButtonSpec(SendMode.Queue, "\u53d1\u9001\u5e76\u6392\u961f", false);
            } else if (canSend) {
                sendSpec = new SendButtonSpec(SendMode.Send, "\u53d1\u9001", false);
            } else {
                sendSpec = new SendButtonSpec(SendMode.Send, "\u53d1\u9001", false);
            }
            // Availability is decided by ordinal. Ordinal 0 needs "send" in sendModes, ordinal 1
            // needs "steer" or "send", ordinal 2 is always available, and any other ordinal throws
            // b6.q_2.
            int ordinal = sendSpec.mode.ordinal();
            boolean modeAvailable;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new b6.q_2();
                    }
                    modeAvailable = true;
                } else if (!sendModes.contains("steer") && !sendModes.contains("send")) {
                    modeAvailable = false;
                } else {
                    modeAvailable = true;
                }
            } else {
                modeAvailable = sendModes.contains("send");
            }
            ThreadInfo activeThread = reader.activeThread();
            boolean checkingSideChat;
            // Set only while the active thread's kind is checked against "side_chat". In that case
            // it also needs either a chat key id that differs from the active thread's id, or raw
            // with no keys at all. The second activeThread call is made only after the kind check.
            if (r5.k_2.b(activeThread != null ? activeThread.kind : null, "side_chat")
                    && (!r5.k_2.b(chatKey != null ? chatKey.id() : null, reader.activeThread().id) || raw.length() == 0)) {
                checkingSideChat = true;
            } else {
                checkingSideChat = false;
            }
            JSONObject capabilitiesNow = raw.optJSONObject("capabilities_now");
            JSONArray liveSendModes;
            boolean readOnly;
            // Read-only only when capabilities_now carries a send_modes array and that array is
            // empty. A missing object or a missing array leaves readOnly false.
            if (capabilitiesNow != null && (liveSendModes = capabilitiesNow.optJSONArray("send_modes")) != null
                    && liveSendModes.length() == 0) {
                readOnly = true;
            } else {
                readOnly = false;
            }
            String sendBlockedReason;
            // Precedence is side-chat check first, then read-only, then an empty sendModes list.
            // In the read-only case, a denied reason for which A holds is replaced by a fixed
            // message. In the empty-modes case it becomes null, so no reason is shown.
            if (checkingSideChat) {
                sendBlockedReason = "\u6b63\u5728\u6838\u5bf9\u4fa7\u8fb9\u5bf9\u8bdd\u7684\u53d1\u9001\u6743\u9650\u2026";
            } else if (readOnly) {
                String app = reader.app();
                sendBlockedReason = AgentCatalog.deniedReason(app, raw, "send");
                if (z5.g_2.A(sendBlockedReason)) {
                    sendBlockedReason = "\u6b64\u5bf9\u8bdd\u53ea\u8bfb";
                }
            } else if (sendModes.isEmpty()) {
                String app = reader.app();
                sendBlockedReason = AgentCatalog.deniedReason(app, raw, "send");
                if (z5.g_2.A(sendBlockedReason)) {
                    sendBlockedReason = null;
                }
            } else {
                sendBlockedReason = null;
            }
            boolean protocolAllowed;
            // With an unrestricted send state, any protocol is allowed. Otherwise only the app
            // whose protocol is checked against "claude.v1" passes.
            if (!composerState.sendState.unrestricted) {
                String app = reader.app();
                AgentCatalog catalog = reader.catalog();
                if (!r5.k_2.b(catalog.protocolOf(app), "claude.v1")) {
                    protocolAllowed = false;
                } else {
                    protocolAllowed = true;
                }
            } else {
                protocolAllowed = true;
            }
            boolean canSubmit;
            // Every condition must hold at once. The text checks use composerState.text rather
            // than the field value, and the length limit compares U(text) with
            // agentInfo.limits.maxTextLength.
            if (editable && !checkingSideChat && modeAvailable && protocolAllowed && !composerState.sending
                    && ((v2.w_2) fieldValue.getValue()).c == null && (!z5.g_2.A(text) || hasAttachments)
                    && z5.g_2.U(text).toString().length() <= agentInfo.limits.maxTextLength) {
                canSubmit = true;
            } else {
                canSubmit = false;
            }
            // onSend captures canSubmit and sendSpec, so it is rebuilt whenever either of them or
            // the sender changes.
            boolean sendKeysChanged = composer.g(canSubmit) | composer.h(sender) | composer.f(sendSpec);
            Object sendSlot = composer.O();
            if (sendKeysChanged || sendSlot == empty) {
                sendSlot = new SendLambdas(6, sender, sendSpec, canSubmit);
                composer.k0(sendSlot);
            }
            q5.a_2 onSend = (q5.a_2) sendSlot;
            t0.a0_2 localConfiguration = AndroidCompositionLocals_androidKt.a;
            boolean compact;
            // Compact chips are used below 370 dp of screen width. A 360 dp phone is compact,
            // while a 400 dp one is not.
            if (((Configuration) composer.j(localConfiguration)).screenWidthDp < 370) {
                compact = true;
            } else {
                compact = false;
            }
            c0.d_2 shape = ComposerShapes.composerShape();
            Object surfaceStyle = composer.j(SurfaceStyles.localSurfaceStyle());
            SurfaceStyle solid = SurfaceStyle.Solid;
            f1.o_2 base = f1.o_2.a;
            f1.r_2 surfaceModifier;
            // The solid style draws a base shadow plus a focus shadow, and adds a border only when
            // colors.bordered is set. Other styles use cardSurface clipped to the same shape.
            if (surfaceStyle == solid) {
                composer.a0(1902707327);
                composer.s();
                s1.d_2[] shadows = new s1.d_2[2];
                shadows[0] = Shadows.baseShadow();
                float progress = ((Number) focusProgress.getValue()).floatValue();
                // Focus deepens the second shadow; its offset packs x = 0 and y into one long.
                shadows[1] = new s1.d_2(8 * progress + 24, m1.u_2.b(0.05F * progress + 0.09F, Shadows.shadowColor),
                        (long) Float.floatToRawIntBits(0) << 32 | Float.floatToRawIntBits(4 * progress + 8) & 0xffffffffL);
                surfaceModifier = androidx.compose.foundation.a_2
                        .b(t5.a_2.j(AppThemeKt.withDropShadow(base, shape, colors, shadows), shape), colors.surface, m1.m0_2.a)
                        .d(colors.bordered ? x1.c_2.h(base, 1, colors.border, shape) : base);
            } else {
                composer.a0(1902950739);
                surfaceModifier = t5.a_2.j(SurfaceStyles.cardSurface(base, shape, SurfaceKind.Card, 0L, null, 0L, composer, 390, 28),
                        shape);
                composer.s();
            }
            // The field may grow to 30% of the screen height. On an 800 dp tall screen that is
            // 240.
            float maxFieldHeight = ((Configuration) composer.j(localConfiguration)).screenHeightDp * 0.3F;
            f1.r_2 filled = androidx.compose.foundation.layout.d_2.c(base).d(surfaceModifier);
            float padding = 6;
            float gap = 4;
            // The column gets 6 for the first three edges and the 4 gap for the last.
            f1.r_2 columnModifier = androidx.compose.foundation.layout.a_2.o(filled, padding, padding, padding, gap);
            v.s_2 columnPolicy = v.r_2.a(v.h_2.c, f1.c_2.p, composer, 0);
            int columnHash = Long.hashCode(t0.b_2.r(composer));
            t0.j1_2 columnLocals = composer.y();
            f1.r_2 columnMaterialized = f1.a_2.c(columnModifier, composer);
            f2.j_2 columnFactory = f2.k_2.a();
            // Each d0 here is matched by a later r: the box's r after the text field, the selector
            // row's r at its end, and the row's then the column's r just before the dialog. Keep
            // these pairs and their order in step.
            composer.d0();
            if (composer.C()) {
                composer.k(columnFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(columnPolicy, f2.k_2.c(), composer);
            t0.b_2.B(columnLocals, f2.k_2.e(), composer);
            f2.i_2 setColumnHash = f2.k_2.b();
            if (composer.C() || !r5.k_2.b(composer.O(), columnHash)) {
                a1.c_2.s(columnHash, composer, columnHash, setColumnHash);
            }
            t0.b_2.B(columnMaterialized, f2.k_2.d(), composer);
            Hints.show("voice",
                    "\u6309\u4f4f\u9ea6\u514b\u98ce\u8bf4\u8bdd\uff0c\u677e\u624b\u540e\u6587\u5b57\u4f1a\u653e\u8fdb\u8f93\u5165\u6846\u3002",
                    composer, 54);
            String note = (String) noteText.getValue();
            String app = reader.app();
            AgentCatalog catalog = reader.catalog();
            String protocol = catalog.protocolOf(app);
            // An unavailable reason is only considered when raw says available is false. That also
            // needs either a protocol other than "claude.v1" or an app that needs the desktop.
            boolean hasAvailability = raw.has("available");
            String unavailableReason = null;
            if (hasAvailability && !raw.optBoolean("available")
                    && (!r5.k_2.b(protocol, "claude.v1") || needsDesktop(app, raw, catalog))) {
                String reason = JsonUtils.optString("reason", raw);
                // When the raw reason is one A holds for, a fixed desktop message is used, but
                // only for non-"deepseek.v1" protocols whose app passes the catalog check.
                // Otherwise no reason is shown.
                if (z5.g_2.A(reason)) {
                    if (!r5.k_2.b(protocol, "deepseek.v1") && catalog.supports(app, new SimpleLambdas(14))) {
                        unavailableReason = "\u7535\u8111\u4e0a\u6ca1\u6709\u6253\u5f00\u8fd9\u4e2a\u5bf9\u8bdd\uff1b\u70b9\u300c\u7535\u8111\u4e0a\u6253\u5f00\u300d\u540e\u518d\u53d1";
                    }
                } else {
                    unavailableReason = reason;
                }
            }
            renderNotices(composerState, workspace, draft, note, viewModel, unavailableReason,
                    (VoiceStatus) voice.status.getValue(), defaults.desktopOpenable, sendBlockedReason, reader.catalog(),
                    composer, dirty << 9 & 0xe000 | (dirty >> 9 & 0x380 | dirty >> 6 & 0x7e));
            // Attachments are hidden while recording, and the recording panel takes the field's
            // place instead.
            if (!voice.isRecording()) {
                composer.a0(-2034014949);
                renderAttachments(draft, viewModel, reader.app(), raw, workspace, composer,
                        shifted & 0x1c00 | (dirty >> 15 & 0xe | dirty & 0x70) | dirty << 3 & 0xe000, 0);
            } else {
                composer.a0(1339800222);
            }
            composer.s();
            if (voice.isRecording()) {
                composer.a0(-2034008501);
                ComposerWidgets.recordingPanel(voice, androidx.compose.foundation.layout.a_2.m(base, 10, 8), composer, 48, 0);
                composer.s();
            } else {
                composer.a0(-2034004707);
                f1.r_2 boxModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.c(base),
                        10, 8);
                d2.q0_2 boxPolicy = v.l_2.d(f1.c_2.d, false);
                int boxHash = Long.hashCode(t0.b_2.r(composer));
                t0.j1_2 boxLocals = composer.y();
                f1.r_2 boxMaterialized = f1.a_2.c(boxModifier, composer);
                f2.j_2 boxFactory = f2.k_2.a();
                composer.d0();
                if (composer.C()) {
                    composer.k(boxFactory);
                } else {
                    composer.n0();
                }
                t0.b_2.B(boxPolicy, f2.k_2.c(), composer);
                t0.b_2.B(boxLocals, f2.k_2.e(), composer);
                f2.i_2 setBoxHash = f2.k_2.b();
                if (composer.C() || !r5.k_2.b(composer.O(), boxHash)) {
                    a1.c_2.s(boxHash, composer, boxHash, setBoxHash);
                }
                t0.b_2.B(boxMaterialized, f2.k_2.d(), composer);
                // The placeholder is drawn only while the field text is empty. Creating threads
                // get a fixed prompt, and otherwise composerState.placeholder is used, falling
                // back to a fixed prompt when A holds.
                if (((v2.w_2) fieldValue.getValue()).a.e.length() == 0) {
                    composer.a0(672009913);
                    String placeholder;
                    if (creating) {
                        placeholder = "\u53ef\u4ee5\u5148\u5199\u4e0b\u4e00\u6761\uff0c\u521b\u5efa\u5b8c\u6210\u540e\u53d1\u9001";
                    } else {
                        placeholder = composerState.placeholder;
                        if (z5.g_2.A(placeholder)) {
                            placeholder = "\u8f93\u5165\u6d88\u606f\u2026";
                        }
                    }
                    q2.n0_2 placeholderStyle = ((q0.o3_2) composer.j(q0.p3_2.a)).j;
                    q0.l3_2.b(placeholder, null, colors.mutedText(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            placeholderStyle, composer, 0, 0, 131066);
                } else {
                    composer.a0(641364925);
                }
                composer.s();
                v2.w_2 currentValue = (v2.w_2) fieldValue.getValue();
                // The field height is bounded by 24 and maxFieldHeight, the field carries the
                // "composer" tag, and it is tied to focusRequester so the focus effect can target
                // it.
                f1.r_2 fieldModifier = androidx.compose.ui.focus.a_2.a(androidx.compose.ui.platform.a_2.a(
                        androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.c(base), 24,
                                maxFieldHeight),
                        "composer"), focusRequester);
                Object semanticsSlot = composer.O();
                if (semanticsSlot == empty) {
                    semanticsSlot = new SimpleLambdas(8);
                    composer.k0(semanticsSlot);
                }
                f1.r_2 semanticModifier = n2.n_2.b(fieldModifier, (q5.c_2) semanticsSlot);
                boolean onSendChanged = composer.f(onSend);
                Object keySlot = composer.O();
                if (onSendChanged || keySlot == empty) {
                    // Routes key events to onSend, so a key press can send with the same canSubmit
                    // check as the button.
                    keySlot = new KeyLambdas(0, onSend);
                    composer.k0(keySlot);
                }
                f1.r_2 keyModifier = androidx.compose.ui.input.key.a_2.b(semanticModifier, (q5.c_2) keySlot);
                boolean fieldEnabled;
                // A non-editable state disables the field, and so does a pending side-chat check.
                // A read-only chat disables it only when the active thread is a side chat, so
                // read-only regular chats keep the field enabled.
                if (editable) {
                    ThreadInfo current = reader.activeThread();
                    if ((!r5.k_2.b(current != null ? current.kind : null, "side_chat") || !readOnly) && !checkingSideChat) {
                        fieldEnabled = true;
                    } else {
                        fieldEnabled = false;
                    }
                } else {
                    fieldEnabled = false;
                }
                q2.n0_2 textStyle = q2.n0_2.a(((q0.o3_2) composer.j(q0.p3_2.a)).j, colors.text, 0L, null, null, 0L, 0L,
                        null, 16777214);
                m1.s0_2 cursorBrush = new m1.s0_2(colors.cursor);
                d0.x0_2 keyboardOptions = new d0.x0_2(0, 1, 119);
                boolean changeKeys = composer.f(fieldValue) | composer.h(sender);
                Object changeSlot = composer.O();
                if (changeKeys || changeSlot == empty) {
                    // Edits go through a lambda that holds both the sender and fieldValue, so each
                    // change can update the holder and reach the sender.
                    changeSlot = new ValueChangeLambdas(10, sender, fieldValue);
                    composer.k0(changeSlot);
                }
                d0.n_2.b(currentValue, (q5.c_2) changeSlot, keyModifier, fieldEnabled, textStyle, keyboardOptions, null, 0,
                        0, null, null, interactionSource, cursorBrush, null, composer, 1572864);
                composer.r();
                composer.s();
            }
            f1.r_2 rowModifier = androidx.compose.foundation.layout.d_2.c(base);
            f1.i_2 centerVertically = f1.c_2.n;
            v.c1_2 rowPolicy = v.b1_2.a(v.h_2.a, centerVertically, composer, 48);
            int rowHash = Long.hashCode(t0.b_2.r(composer));
            t0.j1_2 rowLocals = composer.y();
            f1.r_2 rowMaterialized = f1.a_2.c(rowModifier, composer);
            f2.j_2 rowFactory = f2.k_2.a();
            composer.d0();
            if (composer.C()) {
                composer.k(rowFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(rowPolicy, f2.k_2.c(), composer);
            t0.b_2.B(rowLocals, f2.k_2.e(), composer);
            f2.i_2 setRowHash = f2.k_2.b();
            if (composer.C() || !r5.k_2.b(composer.O(), rowHash)) {
                a1.c_2.s(rowHash, composer, rowHash, setRowHash);
            }
            t0.b_2.B(rowMaterialized, f2.k_2.d(), composer);
            boolean recording = voice.isRecording();
            v.e1_2 rowScope = v.e1_2.a;
            // The left part of the bottom row is one of three things: the recording indicator
            // while recording, a weighted filler while the thread is being created, or the attach
            // action and selector chips.
            if (recording) {
                composer.a0(-2106488308);
                ComposerWidgets.recordingIndicator(voice, v.d1_2.b(rowScope, 1.0F), composer, 0);
                composer.s();
            } else if (creating) {
                composer.a0(-2106482237);
                v.b_2.d(v.d1_2.b(rowScope, 1.0F), composer);
                composer.s();
            } else {
                composer.a0(-876286424);
                // The attach action appears only when the agent defaults allow attachments or
                // references.
                if (!defaults.attachments && !defaults.references) {
                    composer.a0(-908409926);
                    composer.s();
                } else {
                    composer.a0(-876310170);
                    t1.f_2 attachIcon = (t1.f_2) AppIcons.attach.getValue();
                    f1.r_2 attachModifier = UiComponentsKt.onAnchorPositioned(base, attachAnchor);
                    long iconTint = colors.mutedText();
                    boolean loading = workspace.loading;
                    boolean attachKeys = composer.f(popupHost) | composer.h(reader) | composer.h(workspace)
                            | composer.f(attachmentPicker) | composer.h(viewModel);
                    Object attachSlot = composer.O();
                    if (attachKeys || attachSlot == empty) {
                        attachSlot = new AttachMenuClick(popupHost, attachAnchor, reader, workspace, attachmentPicker, viewModel);
                        composer.k0(attachSlot);
                    }
                    q5.a_2 onAttach = (q5.a_2) attachSlot;
                    IconStyle plain = IconStyle.Plain;
                    AppPreviewItems.iconAction(attachIcon, "\u6dfb\u52a0\u9644\u4ef6\u6216\u5f15\u7528", onAttach,
                            attachModifier, plain, loading, iconTint, null, 0L, composer, 24624, 384);
                    composer.s();
                }
                f1.r_2 selectorRowModifier = t6.l_2.R(v.d1_2.b(rowScope, 1.0F), t6.l_2.O(composer), false);
                v.c1_2 selectorPolicy = v.b1_2.a(v.h_2.g(gap), centerVertically, composer, 54);
                int selectorHash = Long.hashCode(t0.b_2.r(composer));
                t0.j1_2 selectorLocals = composer.y();
                f1.r_2 selectorMaterialized = f1.a_2.c(selectorRowModifier, composer);
                f2.j_2 selectorFactory = f2.k_2.a();
                composer.d0();
                if (composer.C()) {
                    composer.k(selectorFactory);
                } else {
                    composer.n0();
                }
                t0.b_2.B(selectorPolicy, f2.k_2.c(), composer);
                t0.b_2.B(selectorLocals, f2.k_2.e(), composer);
                f2.i_2 setSelectorHash = f2.k_2.b();
                if (composer.C() || !r5.k_2.b(composer.O(), selectorHash)) {
                    a1.c_2.s(selectorHash, composer, selectorHash, setSelectorHash);
                }
                t0.b_2.B(selectorMaterialized, f2.k_2.d(), composer);
                if (!agentInfo.fixedSelectors) {
                    composer.a0(610091133);
                    ArrayList visibleSelectors = new ArrayList<>();
                    Iterator iterator = selectors.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        String selectorName = (String) item;
                        // Only "model" and "permission" are kept, in the order capabilities lists
                        // them. Other selector names never get a chip.
                        if (!r5.k_2.b(selectorName, "model") && !r5.k_2.b(selectorName, "permission")) {
                            continue;
                        }
                        visibleSelectors.add(item);
                    }
                    ChatKey selectorsKey = workspace.chatKey;
                    Boolean selectorsLoading = workspace.loading;
                    boolean effectKeys = composer.h(workspace) | composer.h(composerState) | composer.h(visibleSelectors)
                            | composer.h(viewModel);
                    Object effectSlot = composer.O();
                    if (effectKeys || effectSlot == empty) {
                        ComposerEffect effect = new ComposerEffect(workspace, composerState, visibleSelectors, viewModel, null);
                        composer.k0(effect);
                        effectSlot = effect;
                    }
                    // The selector effect is run against the workspace key, its loading flag and
                    // the visible selector list. It reruns when loading finishes or the list
                    // changes.
                    t0.b_2.g(selectorsKey, selectorsLoading, visibleSelectors, (q5.e_2) effectSlot, composer);
                    boolean optionsChanged = composer.f(optionsJson);
                    Object optionsSlot = composer.O();
                    if (optionsChanged || optionsSlot == empty) {
                        // optionsJson is parsed only when it changes, not on every pass.
                        optionsSlot = parseSelectorOptions(optionsJson);
                        composer.k0(optionsSlot);
                    }
                    JSONObject options = (JSONObject) optionsSlot;
                    int size = visibleSelectors.size();
                    int index = 0;
                    while (index < size) {
                        Object entry = visibleSelectors.get(index);
                        index++;
                        String selectorName = (String) entry;
                        JSONObject option = options.optJSONObject(selectorName);
                        // Selectors with no entry in the parsed options are skipped. Any other
                        // selector name than "model" is given the permission title and the mode
                        // anchor.
                        if (option != null) {
                            String title;
                            if (r5.k_2.b(selectorName, "model")) {
                                title = "\u6a21\u578b";
                            } else {
                                title = "\u6743\u9650";
                            }
                            String currentLabel = JsonUtils.optString("current_label", option);
                            if (z5.g_2.A(currentLabel)) {
                                currentLabel = title;
                            }
                            PopupAnchor anchor;
                            if (r5.k_2.b(selectorName, "model")) {
                                anchor = modelAnchor;
                            } else {
                                anchor = modeAnchor;
                            }
                            boolean openKeys = composer.f(popupHost) | composer.f(anchor) | composer.f(title)
                                    | composer.f(selectorName) | composer.h(option) | composer.h(viewModel)
                                    | composer.f(selectorDialog);
                            Object openSlot = composer.O();
                            if (openKeys || openSlot == empty) {
                                openSlot = new SelectorClick(popupHost, anchor, title, selectorName, option, viewModel,
                                        selectorDialog);
                                composer.k0(openSlot);
                            }
                            q5.a_2 onOpen = (q5.a_2) openSlot;
                            String description = a1.c_2.j(title, "\uff1a", currentLabel);
                            f1.r_2 chipModifier = UiComponentsKt.onAnchorPositioned(base, anchor);
                            // These chips stay enabled only when the chat is not read-only and the
                            // workspace does not lock selectors.
                            renderSelectorChip(currentLabel, onOpen, compact, false, description, chipModifier, false,
                                    !readOnly && !selectorsLocked, composer, 0, 72);
                        }
                    }
                    composer.s();
                } else if (needsDesktop(reader.app(), raw, reader.catalog())) {
                    composer.a0(611303884);
                    if (defaults.desktopOpenable) {
                        composer.a0(2097937287);
                        DesktopBridge bridge = viewModel.desktopBridge;
                        boolean bridgeChanged = composer.h(bridge);
                        Object desktopSlot = composer.O();
                        if (bridgeChanged || desktopSlot == empty) {
                            desktopSlot = new DesktopOpenClick(bridge);
                            composer.k0(desktopSlot);
                        }
                        renderSelectorChip("\u7535\u8111\u4e0a\u6253\u5f00", (q5.a_2) desktopSlot, compact, false,
                                "\u7535\u8111\u4e0a\u6253\u5f00\u8fd9\u4e2a\u5bf9\u8bdd", null, true, !selectorsLocked,
                                composer, 1597446, 40);
                    } else {
                        composer.a0(577401106);
                    }
                    composer.s();
                    composer.s();
                } else {
                    composer.a0(611722508);
                    // The labels triple is read as model label, mode label and a warning flag for
                    // the mode chip.
                    c5.m_2 labels = describeSelectors(reader.app(), raw, draft, reader.catalog());
                    String modelLabel = (String) labels.d;
                    String modeLabel = (String) labels.e;
                    boolean modeWarning = (Boolean) labels.f;
                    boolean hasModel = selectors.contains("model");
                    boolean hasMode = SelectorRules.showsModeSelector(capabilities, modelId,
                            raw.optJSONObject("capabilities_now") != null);
                    String modeTitle;
                    // The title is the permission title only when "permission" is present without
                    // "mode", and the mode title otherwise.
                    if (selectors.contains("permission") && !selectors.contains("mode")) {
                        modeTitle = "\u6743\u9650";
                    } else {
                        modeTitle = "\u6a21\u5f0f";
                    }
                    if (hasModel) {
                        composer.a0(612153842);
                        boolean modelKeys = composer.f(popupHost) | composer.h(viewModel);
                        Object modelSlot = composer.O();
                        if (modelKeys || modelSlot == empty) {
                            modelSlot = new ModelMenuClick(popupHost, modelAnchor, viewModel, 0);
                            composer.k0(modelSlot);
                        }
                        renderSelectorChip(modelLabel, (q5.a_2) modelSlot, compact, false,
                                a1.c_2.z("\u6a21\u578b\uff1a", modelLabel), UiComponentsKt.onAnchorPositioned(base, modelAnchor),
                                false, false, composer, 0, 200);
                    } else {
                        composer.a0(577401106);
                    }
                    composer.s();
                    if (hasMode) {
                        composer.a0(612537839);
                        boolean modeKeys = composer.f(popupHost) | composer.f(modeTitle) | composer.h(viewModel)
                                | composer.f(selectorDialog);
                        Object modeSlot = composer.O();
                        if (modeKeys || modeSlot == empty) {
                            ModeMenuClick modeClick = new ModeMenuClick(popupHost, modeAnchor, modeTitle, viewModel,
                                    selectorDialog);
                            composer.k0(modeClick);
                            modeSlot = modeClick;
                        }
                        renderSelectorChip(modeLabel, (q5.a_2) modeSlot, compact, modeWarning,
                                a1.c_2.j(modeTitle, "\uff1a", modeLabel), UiComponentsKt.onAnchorPositioned(base, modeAnchor),
                                false, false, composer, 0, 192);
                    } else {
                        composer.a0(577401106);
                    }
                    composer.s();
                    composer.s();
                }
                composer.r();
                composer.s();
            }
            boolean fieldChanged = composer.f(fieldValue);
            Object clearSlot = composer.O();
            if (fieldChanged || clearSlot == empty) {
                // The field-reset lambda and the note-writing lambda are both passed to the voice
                // button, so recorded text can change the field and the note.
                clearSlot = new StateResetLambdas(fieldValue, 1);
                composer.k0(clearSlot);
            }
            q5.a_2 clearField = (q5.a_2) clearSlot;
            boolean noteTextChanged = composer.f(noteText);
            Object voiceTextSlot = composer.O();
            if (noteTextChanged || voiceTextSlot == empty) {
                voiceTextSlot = new StateLambdas(noteText, 28);
                composer.k0(voiceTextSlot);
            }
            ComposerWidgets.voiceButton(viewModel, voice, reader, clearField, null, false, (q5.c_2) voiceTextSlot, composer,
                    viewModelFlags | dirty << 6 & 0x380, 48);
            if (!voice.isRecording()) {
                composer.a0(-2106363084);
                boolean sending = composerState.sending;
                q5.a_2 onSendMenu = null;
                // The send menu callback exists only when the send spec asks for a menu. Otherwise
                // onSendMenu stays null.
                if (sendSpec.hasMenu) {
                    composer.a0(-872624859);
                    boolean menuKeys = composer.f(popupHost) | composer.h(sender);
                    Object menuSlot = composer.O();
                    if (menuKeys || menuSlot == empty) {
                        menuSlot = new ActionTask(popupHost, sendAnchor, sender, 11);
                        composer.k0(menuSlot);
                    }
                    onSendMenu = (q5.a_2) menuSlot;
                    composer.s();
                } else {
                    composer.a0(-872474603);
                    composer.s();
                }
                f1.r_2 sendModifier = UiComponentsKt.onAnchorPositioned(base, sendAnchor);
                renderSendButton(sendSpec.label, canSubmit, sending, onSend, onSendMenu, sendModifier, composer, 0, 0);
            } else {
                composer.a0(-908409926);
            }
            composer.s();
            composer.r();
            composer.r();
            // A non-null selector dialog value opens the dialog with that JSON. The dismiss lambda
            // is rebuilt whenever the holder changes.
            JSONObject openSelector = (JSONObject) selectorDialog.getValue();
            if (openSelector == null) {
                composer.a0(1909252108);
                composer.s();
            } else {
                composer.a0(1909252109);
                boolean dialogChanged = composer.f(selectorDialog);
                Object dismissSlot = composer.O();
                if (dialogChanged || dismissSlot == empty) {
                    dismissSlot = new StateResetLambdas(selectorDialog, 2);
                    composer.k0(dismissSlot);
                }
                q0.b2_2.a((q5.a_2) dismissSlot,
                        b1.j_2.d(684107118, new SelectorDialogContent(agentInfo, viewModel, openSelector, selectorDialog),
                                composer),
                        null, b1.j_2.d(-1757350672, new DialogLambdas(selectorDialog, 7), composer),
                        b1.j_2.d(96158834, new DialogTexts(openSelector, 0), composer),
                        b1.j_2.d(1022913587, new DialogTexts(openSelector, 1), composer), null, 0L, 0L, 0L, 0L, 0.0F,
                        null, composer, 1772592, 16276);
                composer.s();
            }
        } else {
            // Reached only when R returned false, in which case the whole composer body is passed
            // over.
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            // The restart lambda receives the original changed flags, not dirty, so a rerun
            // recomputes the argument flags from scratch.
            scope.d = new RestartLambdas(reader, viewModel, composerState, workspace, raw, draft, changed, 4);
        }
    }
}
