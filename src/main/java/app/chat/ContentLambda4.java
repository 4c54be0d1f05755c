/*
 * Implements the three-argument callback of q5.f_2 with one body per value of kind, so a single
 * class serves as the content of many sheets, cards, menus and pages. Each branch casts the three
 * captured objects and the three call arguments (a scope, a composer and an int of change bits) to
 * the types it needs, checks the scope with r5.k_2.f, and then either emits rows, buttons or menu
 * items or calls composer.U when composer.R returns false. Click handlers follow one pattern: the
 * value read from composer.O is reused unless it equals t0.n_2.a or a tracked input reports a
 * change, and in that case a new handler object is built and handed to composer.k0. The handlers
 * keep references to the captured state holders, view models or session managers, so the real work
 * of each click runs in those classes. Every branch returns c5.o_2.a.
 */
package app.chat;

import app.actions.ActionTask;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.prisalin.teleply.NativeApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/** Composable content blocks sharing one class; {@code kind} selects which block runs. */
public final class ContentLambda4 implements q5.f_2 {
    /**
     * Selects the branch in e: 0 through 12 each have their own case, and any other value reaches
     * the default branch, which expects a state holder, a detail JSONObject and a
     * ChatSessionManager.
     */
    public final int kind;
    /**
     * What first, second and third hold depends on kind; kind 1 stores a ReaderState, ViewModelState
     * and ChatViewModel, and kind 3 stores a Message, a clipboard object and a dismiss callback.
     * If a caller pairs a kind with the wrong objects, the casts in e throw ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the captured objects in declaration order; the other constructors take the same four
     * values in different orders, so the one overload resolution picks decides which field each
     * argument lands in.
     */
    public ContentLambda4(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object e(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                t0.w0_2 nameState = (t0.w0_2) this.first;
                q5.a_2 onConfirm = (q5.a_2) this.third;
                t0.w0_2 sheetState = (t0.w0_2) this.second;
                v.t_2 scope = (v.t_2) p0;
                t0.r_2 composer = (t0.r_2) p1;
                int changed = (Integer) p2;
                r5.k_2.f(scope, "$this$TeleplySheet");
                // The second argument is false only when bits 0 and 4 of changed are 16 and 0
                // together: with changed = 16 it is false, and with changed = 17 or 0 it is true.
                if (composer.R(changed & 1, (changed & 17) != 16)) {
                    String name = (String) nameState.getValue();
                    // The text handler is rebuilt when composer.f reports nameState as changed or
                    // when no handler is stored yet, so the field always writes into the current
                    // state holder.
                    boolean nameChanged = composer.f(nameState);
                    Object onNameChange = composer.O();
                    t0.s0_2 empty = t0.n_2.a;
                    if (nameChanged || onNameChange == empty) {
                        onNameChange = new TextStateHandler(nameState, 0);
                        composer.k0(onNameChange);
                    }
                    // onConfirm is passed both to the text field and, below, to the confirm
                    // button, so either path triggers the same action.
                    AppComposables.LabeledTextField(name, (q5.c_2) onNameChange, "电脑名称", null, false, 0, 7, null, onConfirm, composer, 1573248, 184);
                    f1.r_2 rowModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0f), 0.0f, 8, 0.0f, 0.0f, 13);
                    v.c1_2 rowPolicy = v.b1_2.a(v.h_2.g(10), f1.c_2.m, composer, 6);
                    // Row node holding the cancel and confirm buttons
                    int keyHash = Long.hashCode(composer.T);
                    t0.j1_2 localMap = composer.l();
                    f1.r_2 rowContent = f1.a_2.c(rowModifier, composer);
                    f2.l_2.b.getClass();
                    f2.j_2 nodeFactory = f2.k_2.b;
                    // When composer.S is true, a new node is created from nodeFactory; otherwise
                    // n0 is called instead, and the group stays open until composer.p(true) at the
                    // end of this branch.
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    // The row policy, local map and modifier are each handed to t0.b_2.B with
                    // their own f2.k_2 key, and the order is kept the same on every pass.
                    t0.b_2.B(rowPolicy, f2.k_2.f, composer);
                    t0.b_2.B(localMap, f2.k_2.e, composer);
                    f2.i_2 setKeyHash = f2.k_2.g;
                    // The key hash is written when composer.S is set, or when the value from
                    // composer.O does not satisfy r5.k_2.b against keyHash.
                    if (composer.S || !r5.k_2.b(composer.O(), keyHash)) {
                        a1.c_2.s(keyHash, composer, keyHash, setKeyHash);
                    }
                    t0.b_2.B(rowContent, f2.k_2.d, composer);
                    // Only the empty marker is checked here, so the cancel handler built from
                    // sheetState is created once and reused even when sheetState itself is swapped
                    // for another holder.
                    Object onCancel = composer.O();
                    if (onCancel == empty) {
                        onCancel = new FlagToggleTask(sheetState, 3);
                        composer.k0(onCancel);
                    }
                    q5.a_2 cancelAction = (q5.a_2) onCancel;
                    if (!(1.0f > 0.0)) {
                        w.a_2.a("invalid weight; must be greater than zero");
                    }
                    UiComponentsKt.LabelButton("取消", cancelAction, new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), null, false, null, 0.0f, null, composer, 54, 248);
                    // The confirm button is enabled only when z5.g_2.A does not hold for the
                    // current name, and the value is read again on every pass.
                    boolean confirmEnabled = !z5.g_2.A((String) nameState.getValue());
                    float weight = 1.0f;
                    if (!(1.0f > 0.0)) {
                        w.a_2.a("invalid weight; must be greater than zero");
                    }
                    UiComponentsKt.LabelButton("确定", onConfirm, new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), ButtonStyle.Primary, confirmEnabled, null, 0.0f, null, composer, 3078, 224);
                    // Closes the row node opened before the buttons; without it the following
                    // content would be emitted inside the row.
                    composer.p(true);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            case 1:
                ReaderState chatState = (ReaderState) this.first;
                ViewModelState viewModelState = (ViewModelState) this.second;
                ChatViewModel chatViewModel = (ChatViewModel) this.third;
                v.t_2 scope1 = (v.t_2) p0;
                t0.r_2 composer1 = (t0.r_2) p1;
                int changed1 = (Integer) p2;
                r5.k_2.f(scope1, "$this$TeleplySheet");
                if (composer1.R(changed1 & 1, (changed1 & 17) != 16)) {
                    Chat parentChat = chatState.chat;
                    Iterable branches = null;
                    // The back-to-parent row is shown only when a chat exists and z5.g_2.A does
                    // not hold for its parent field; otherwise parentChat is set to null and that
                    // row is skipped.
                    if (parentChat == null || z5.g_2.A(parentChat.parent)) {
                        parentChat = null;
                    }
                    t0.s0_2 empty1 = t0.n_2.a;
                    if (parentChat == null) {
                        // Each branch opens its own a0 group with a distinct key and closes it
                        // with p(false), so switching between having and not having a parent keeps
                        // the groups separate.
                        composer1.a0(1983152431);
                        composer1.p(false);
                    } else {
                        composer1.a0(1983152432);
                        // The checks are joined with | rather than ||, so all four f/h calls run
                        // on every pass even after one has reported a change.
                        boolean parentChanged = composer1.f(viewModelState) | composer1.h(chatViewModel) | composer1.h(parentChat) | composer1.h(chatState);
                        Object onOpenParent = composer1.O();
                        if (parentChanged || onOpenParent == empty1) {
                            // The UpdateAction gets kind 0 for the parent row and kind 1 for
                            // branch rows below, with the same state, view model and chat state
                            // otherwise.
                            UpdateAction openParent = new UpdateAction(viewModelState, chatViewModel, parentChat, chatState, 0);
                            composer1.k0(openParent);
                            onOpenParent = openParent;
                        }
                        UiComponentsKt.SettingsRow("回到主对话", (q5.a_2) onOpenParent, parentChat.parentTitle, null, false, null, false, false, composer1, 6, 248);
                        composer1.p(false);
                    }
                    Chat current = chatState.chat;
                    if (current != null) {
                        branches = current.branches;
                    }
                    // branches stays null when chatState.chat is null or has no branch list, and
                    // then only an empty group is opened.
                    if (branches == null) {
                        composer1.a0(1983380529);
                    } else {
                        composer1.a0(1983380530);
                        for (Chat branch : (Iterable<Chat>) branches) {
                            String branchTitle = branch.title;
                            boolean branchChanged = composer1.f(viewModelState) | composer1.h(chatViewModel) | composer1.h(branch) | composer1.h(chatState);
                            Object onOpenBranch = composer1.O();
                            if (branchChanged || onOpenBranch == empty1) {
                                onOpenBranch = new UpdateAction(viewModelState, chatViewModel, branch, chatState, 1);
                                composer1.k0(onOpenBranch);
                            }
                            q5.a_2 openBranch = (q5.a_2) onOpenBranch;
                            // The subtitle is built from kind label, status label and step;
                            // entries for which z5.g_2.A holds are dropped, and the rest are
                            // joined with " · ", so three kept parts X, Y and Z read "X · Y · Z".
                            Iterable detailParts = t6.l_2.G(new String[]{JsonFields.kindLabel(branch.kind), ChatUi.statusLabel(branch.status), branch.step});
                            ArrayList<Object> parts = new ArrayList<>();
                            for (Object part : detailParts) {
                                if (!z5.g_2.A((String) part)) {
                                    parts.add(part);
                                }
                            }
                            UiComponentsKt.SettingsRow(branchTitle, openBranch, d5.n_2.q0(parts, " · ", null, null, null, 62), null, false, null, false, false, composer1, 0, 248);
                        }
                    }
                    // One p(false) closes the a0 group opened by whichever branches case ran
                    // above.
                    composer1.p(false);
                } else {
                    composer1.U();
                }
                return c5.o_2.a;
            case 2:
                WorkspaceState workspaceState = (WorkspaceState) this.second;
                ChatSessionManager sessionManager = (ChatSessionManager) this.third;
                v.t_2 scope2 = (v.t_2) p0;
                t0.r_2 composer2 = (t0.r_2) p1;
                int changed2 = (Integer) p2;
                r5.k_2.f(scope2, "$this$QuestionCard");
                if (composer2.R(changed2 & 1, (changed2 & 17) != 16)) {
                    ApprovalContent.showTitleWithSubtitle("计划与执行选项", null, composer2, 6, 2);
                    // first must be an Iterable of JSONObject options; each one becomes a
                    // full-width button under the title.
                    Iterator optionIterator = ((Iterable) this.first).iterator();
                    while (optionIterator.hasNext()) {
                        JSONObject option = (JSONObject) optionIterator.next();
                        // When z5.g_2.A holds for the "label" field, the "name" field is used as
                        // the button text instead.
                        String label = JsonFields.stringOf("label", option);
                        if (z5.g_2.A(label)) {
                            label = JsonFields.stringOf("name", option);
                        }
                        r5.k_2.e(label, "ifBlank(...)");
                        // A button is disabled while workspaceState.submitting is true or when
                        // a1.c_2.y holds for the option's "token" field.
                        boolean enabled = !workspaceState.busy && !a1.c_2.y("token", option, "string(...)");
                        f1.r_2 fullWidth = androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0f);
                        // The handler is rebuilt when either the session manager or the option
                        // object changes, so each button acts on its own option.
                        boolean optionChanged = composer2.h(sessionManager) | composer2.h(option);
                        Object onSelect = composer2.O();
                        if (optionChanged || onSelect == t0.n_2.a) {
                            onSelect = new ToolCallAction(sessionManager, option, 1);
                            composer2.k0(onSelect);
                        }
                        UiComponentsKt.LabelButton(label, (q5.a_2) onSelect, fullWidth, null, enabled, null, 0.0f, null, composer2, 384, 232);
                    }
                } else {
                    composer2.U();
                }
                return c5.o_2.a;
            case 3:
                Message message = (Message) this.first;
                g2.m1_2 clipboard = (g2.m1_2) this.second;
                q5.a_2 onDismiss = (q5.a_2) this.third;
                v.t_2 scope3 = (v.t_2) p0;
                t0.r_2 composer3 = (t0.r_2) p1;
                int changed3 = (Integer) p2;
                r5.k_2.f(scope3, "$this$TeleplySheet");
                if (composer3.R(changed3 & 1, (changed3 & 17) != 16)) {
                    String text = message.text;
                    f1.o_2 modifierCompanion = f1.o_2.a;
                    // The message text is rendered full width together with its files and file
                    // notes, ahead of the copy button.
                    MessageRenderer.renderMarkdown(text, androidx.compose.foundation.layout.d_2.b(modifierCompanion, 1.0f), true, null, 0L, 0L, true, message.files, message.fileNotes, composer3, 1573296, 56);
                    f1.r_2 copyModifier = androidx.compose.foundation.layout.d_2.b(modifierCompanion, 1.0f);
                    // onDismiss is checked with composer.f while clipboard and message use
                    // composer.h, and any change rebuilds the ActionTask that gets all three.
                    boolean copyChanged = composer3.h(clipboard) | composer3.h(message) | composer3.f(onDismiss);
                    Object onCopy = composer3.O();
                    if (copyChanged || onCopy == t0.n_2.a) {
                        onCopy = new ActionTask(clipboard, message, onDismiss, 7);
                        composer3.k0(onCopy);
                    }
                    UiComponentsKt.LabelButton("复制全部", (q5.a_2) onCopy, copyModifier, ButtonStyle.Primary, false, null, 0.0f, null, composer3, 3462, 240);
                } else {
                    composer3.U();
                }
                return c5.o_2.a;
            case 4:
                ReaderState chatState4 = (ReaderState) this.first;
                q5.a_2 onClose = (q5.a_2) this.third;
                ChatViewModel chatViewModel4 = (ChatViewModel) this.second;
                v.t_2 scope4 = (v.t_2) p0;
                t0.r_2 composer4 = (t0.r_2) p1;
                int changed4 = (Integer) p2;
                r5.k_2.f(scope4, "$this$CardSection");
                if (composer4.R(changed4 & 1, (changed4 & 17) != 16)) {
                    // Each search hit becomes a row, with a divider before every row except the
                    // first.
                    Iterator hitIterator = chatState4.hits.iterator();
                    int index = 0;
                    while (hitIterator.hasNext()) {
                        Object item = hitIterator.next();
                        int nextIndex = index + 1;
                        // index only grows from zero, so this branch is reached only if the count
                        // passes Integer.MAX_VALUE and wraps negative.
                        if (index < 0) {
                            t6.l_2.X();
                            throw null;
                        }
                        Message hit = (Message) item;
                        // The divider and no-divider paths use different a0 keys, and both are
                        // closed by the shared p(false) that follows.
                        if (index > 0) {
                            composer4.a0(26419886);
                            UiComponentsKt.RowDivider(0, composer4);
                        } else {
                            composer4.a0(728549633);
                        }
                        composer4.p(false);
                        String hitText = hit.text;
                        boolean hitChanged = composer4.f(onClose) | composer4.h(chatViewModel4) | composer4.h(hit);
                        Object onOpenHit = composer4.O();
                        if (hitChanged || onOpenHit == t0.n_2.a) {
                            // The handler gets onClose, the view model and the hit, and is rebuilt
                            // when any of the three changes.
                            onOpenHit = new ActionTask(onClose, chatViewModel4, hit, 2);
                            composer4.k0(onOpenHit);
                        }
                        q5.a_2 openHit = (q5.a_2) onOpenHit;
                        String author;
                        // A hit whose role is "user" shows "你" as its author; any other role shows
                        // the app name that AppUtils.appName gives for chatState4.catalog and
                        // chatState4.app.
                        if (r5.k_2.b(hit.role, "user")) {
                            author = "你";
                        } else {
                            String app = chatState4.app;
                            author = AppUtils.appName(chatState4.catalog, app);
                        }
                        UiComponentsKt.SettingsRow(hitText, openHit, author, null, false, null, false, false, composer4, 0, 248);
                        index = nextIndex;
                    }
                } else {
                    composer4.U();
                }
                return c5.o_2.a;
            case 5:
                ComposerState entry = (ComposerState) this.first;
                ChatViewModel chatViewModel5 = (ChatViewModel) this.second;
                Row3 messageKey = (Row3) this.third;
                ConfigHolder menuScope = (ConfigHolder) p0;
                t0.r_2 composer5 = (t0.r_2) p1;
                int changed5 = (Integer) p2;
                r5.k_2.f(menuScope, "$this$MenuRequest");
                // Record whether the menu scope changed since the last composition
                if ((changed5 & 6) == 0) {
                    changed5 |= ((changed5 & 8) == 0 ? composer5.f(menuScope) : composer5.h(menuScope)) ? 4 : 2;
                }
                // With changed5 = 0 and composer5.f false, changed5 becomes 2 and 2 & 19 = 2, so
                // the content is emitted; with changed5 = 18 the low bits are kept and 18 & 19 =
                // 18 gives false.
                if (composer5.R(changed5 & 1, (changed5 & 19) != 18)) {
                    // Recall is offered only when the entry's status is recallable and the entry
                    // has not been recalled yet; otherwise the item still shows but canRecall is
                    // false.
                    boolean canRecall = entry.control.enabled && !entry.submitting;
                    boolean recallChanged = composer5.h(chatViewModel5) | composer5.f(messageKey);
                    Object onRecall = composer5.O();
                    if (recallChanged || onRecall == t0.n_2.a) {
                        onRecall = new ActionCallback2(8, chatViewModel5, messageKey);
                        composer5.k0(onRecall);
                    }
                    // changed5 & 14 carries the scope's change bits into MenuItem together with
                    // the fixed flags.
                    UiComponentsKt.MenuItem(menuScope, "撤回这条", (q5.a_2) onRecall, null, null, null, 0, true, canRecall, false, composer5, 0xc00038 | changed5 & 14, 316);
                } else {
                    composer5.U();
                }
                return c5.o_2.a;
            case 6:
                Iterable computers = (List) this.first;
                ChatViewModel chatViewModel6 = (ChatViewModel) this.second;
                ReaderState chatState6 = (ReaderState) this.third;
                ConfigHolder menuScope6 = (ConfigHolder) p0;
                t0.r_2 composer6 = (t0.r_2) p1;
                int changed6 = (Integer) p2;
                r5.k_2.f(menuScope6, "$this$MenuRequest");
                // flags6 follows the same rule as the menu branch above: when bits 1 and 2 are
                // both clear, 4 is added if the menu scope changed and 2 if not.
                int flags6 = (changed6 & 6) == 0 ? changed6 | (((changed6 & 8) == 0 ? composer6.f(menuScope6) : composer6.h(menuScope6)) ? 4 : 2)
                        : changed6;
                if (composer6.R(flags6 & 1, (flags6 & 19) != 18)) {
                    // The a0 group wraps the whole computer loop and is closed by p(false) after
                    // it, so the number of items can change between passes.
                    composer6.a0(1349184339);
                    Iterator computerIterator = computers.iterator();
                    t0.s0_2 empty6 = t0.n_2.a;
                    while (computerIterator.hasNext()) {
                        Computer computer = (Computer) computerIterator.next();
                        String computerName = computer.label;
                        boolean online = computer.connectable;
                        boolean computerChanged = composer6.h(chatViewModel6) | composer6.f(computer);
                        Object onSwitch = composer6.O();
                        if (computerChanged || onSwitch == empty6) {
                            onSwitch = new ActionCallback2(13, chatViewModel6, computer);
                            composer6.k0(onSwitch);
                        }
                        q5.a_2 switchAction = (q5.a_2) onSwitch;
                        // The icon is read from ServiceRegistry.provider09 once per computer,
                        // inside the loop.
                        t1.f_2 icon = (t1.f_2) ServiceRegistry.provider09.getValue();
                        String currentId = null;
                        String offlineNote = online ? null : "电脑离线";
                        String computerId = computer.id;
                        // currentId stays null when the chat has no device, so no computer id that
                        // fails r5.k_2.b against null is marked.
                        Computer device = chatState6.device;
                        if (device != null) {
                            currentId = device.id;
                        }
                        // An item shows Checked when r5.k_2.b holds for its id and the current
                        // device id, and it is enabled only when the computer is online and the
                        // chat is not busy; offline computers also get a note.
                        UiComponentsKt.MenuItem(menuScope6, computerName, switchAction, icon, offlineNote, r5.k_2.b(computerId, currentId) ? TrailingIndicator.Checked : TrailingIndicator.None, 0, false, online && !chatState6.busy,
                                false, composer6, 8 | flags6 & 14, 352);
                    }
                    composer6.p(false);
                    int scopeBits = flags6 & 14;
                    // The divider and the accounts item follow every computer item, and both take
                    // the same scope bits.
                    UiComponentsKt.MenuDivider(menuScope6, composer6, 8 | scopeBits);
                    boolean accountsChanged = composer6.h(chatViewModel6);
                    Object onAccounts = composer6.O();
                    // The accounts handler depends only on the view model, so it is rebuilt only
                    // when composer6.h reports a new view model.
                    if (accountsChanged || onAccounts == empty6) {
                        onAccounts = new ChatActionRunner(chatViewModel6, 11);
                        composer6.k0(onAccounts);
                    }
                    UiComponentsKt.MenuItem(menuScope6, "账号与电脑", (q5.a_2) onAccounts, (t1.f_2) ServiceRegistry.provider12.getValue(), null, null, 0, false, false, false, composer6, 56 | scopeBits, 504);
                } else {
                    composer6.U();
                }
                return c5.o_2.a;
            case 7:
                ReaderState chatState7 = (ReaderState) this.first;
                PairingNavigator pairingNavigator = (PairingNavigator) this.second;
                ChatViewModel chatViewModel7 = (ChatViewModel) this.third;
                v.t_2 scope7 = (v.t_2) p0;
                t0.r_2 composer7 = (t0.r_2) p1;
                int changed7 = (Integer) p2;
                r5.k_2.f(scope7, "$this$PageFrame");
                if (composer7.R(changed7 & 1, (changed7 & 17) != 16)) {
                    // Each pair holds the stored theme key and its display label; the list is
                    // rebuilt on every pass and handed to ContentLambda8 along with the state,
                    // navigator and view model.
                    List themes = t6.l_2.G(new c5.g_2[]{new c5.g_2("system", "跟随系统"),
                            new c5.g_2("light", "浅色"), new c5.g_2("dark", "深色")});
                    UiComponentsKt.SectionCard(null, b1.j_2.d(576395345, new ContentLambda8(themes, chatState7, (AppColors) pairingNavigator, chatViewModel7), composer7), composer7, 48);
                } else {
                    composer7.U();
                }
                return c5.o_2.a;
            case 8:
                ReaderState chatState8 = (ReaderState) this.first;
                ChatViewModel chatViewModel8 = (ChatViewModel) this.second;
                NativeApplication nativeApplication = (NativeApplication) this.third;
                v.t_2 scope8 = (v.t_2) p0;
                t0.r_2 composer8 = (t0.r_2) p1;
                int changed8 = (Integer) p2;
                r5.k_2.f(scope8, "$this$PageFrame");
                if (composer8.R(changed8 & 1, (changed8 & 17) != 16)) {
                    // The page body is entirely AppUtils.SettingsContent; this branch only adds
                    // the change-bit check around it.
                    AppUtils.SettingsContent(chatState8, chatViewModel8, nativeApplication, composer8, 0);
                } else {
                    composer8.U();
                }
                return c5.o_2.a;
            case 9:
                ReaderState settingsState = (ReaderState) this.second;
                String notificationStatus = (String) this.third;
                t0.w0_2 dialogState = (t0.w0_2) this.first;
                v.t_2 scope9 = (v.t_2) p0;
                t0.r_2 composer9 = (t0.r_2) p1;
                int changed9 = (Integer) p2;
                r5.k_2.f(scope9, "$this$CardSection");
                if (composer9.R(changed9 & 1, (changed9 & 17) != 16)) {
                    Object onAppearance = composer9.O();
                    t0.s0_2 empty9 = t0.n_2.a;
                    // These handlers check only the empty marker, so each StateUpdater2 is created
                    // once per position and keeps the dialogState it first saw; kinds 25, 26 and
                    // 27 share that holder.
                    if (onAppearance == empty9) {
                        onAppearance = new StateUpdater2(dialogState, 25);
                        composer9.k0(onAppearance);
                    }
                    q5.a_2 appearanceAction = (q5.a_2) onAppearance;
                    String theme = settingsState.theme;
                    // The subtitle maps theme "light" and "dark" to their labels; any other value,
                    // null included, shows the follow-system label.
                    UiComponentsKt.SettingsRow("外观", appearanceAction, null,
                            r5.k_2.b(theme, "light") ? "浅色"
                            : r5.k_2.b(theme, "dark") ? "深色" : "跟随系统", true, null, false,
                            false, composer9, 24630, 228);
                    // Notification and voice-input rows appear only while a device is set, in
                    // their own a0 group closed after the if.
                    if (settingsState.device != null) {
                        composer9.a0(1918647896);
                        UiComponentsKt.RowDivider(0, composer9);
                        // The notification row is flagged as a warning only when
                        // notificationStatus equals "异常".
                        boolean notificationWarning = r5.k_2.b(notificationStatus, "异常");
                        Object onNotifications = composer9.O();
                        if (onNotifications == empty9) {
                            onNotifications = new StateUpdater2(dialogState, 26);
                            composer9.k0(onNotifications);
                        }
                        UiComponentsKt.SettingsRow("通知", (q5.a_2) onNotifications, null, notificationStatus, true, null, notificationWarning, false, composer9, 24630, 164);
                        UiComponentsKt.RowDivider(0, composer9);
                        Object onVoiceInput = composer9.O();
                        if (onVoiceInput == empty9) {
                            onVoiceInput = new StateUpdater2(dialogState, 27);
                            composer9.k0(onVoiceInput);
                        }
                        UiComponentsKt.SettingsRow("语音输入", (q5.a_2) onVoiceInput, null, null, true, null, false, false, composer9, 24630, 236);
                    } else {
                        composer9.a0(1892917834);
                    }
                    composer9.p(false);
                } else {
                    composer9.U();
                }
                return c5.o_2.a;
            case 10:
                Context context = (Context) this.third;
                t0.w0_2 pushState = (t0.w0_2) this.first;
                t0.w0_2 backgroundDialogState = (t0.w0_2) this.second;
                v.t_2 scope10 = (v.t_2) p0;
                t0.r_2 composer10 = (t0.r_2) p1;
                int changed10 = (Integer) p2;
                r5.k_2.f(scope10, "$this$CardSection");
                if (composer10.R(changed10 & 1, (changed10 & 17) != 16)) {
                    // The same holder is read twice: once as the switch value and once to decide
                    // whether the note shows, and the note appears only while push is on.
                    boolean pushEnabled = (Boolean) pushState.getValue();
                    String pushNote = ((Boolean) pushState.getValue()).booleanValue() ? "本地示例 · 不连接中转" : null;
                    Object onPushChange = composer10.O();
                    t0.s0_2 empty10 = t0.n_2.a;
                    if (onPushChange == empty10) {
                        onPushChange = new StateUpdateLambda(pushState, 2);
                        composer10.k0(onPushChange);
                    }
                    AppUtils.SwitchRow("推送通知", pushEnabled, false, pushNote, (q5.c_2) onPushChange, composer10, 24582, 4);
                    UiComponentsKt.RowDivider(0, composer10);
                    Object onBackground = composer10.O();
                    if (onBackground == empty10) {
                        onBackground = new StateResetAction(backgroundDialogState, 19);
                        composer10.k0(onBackground);
                    }
                    UiComponentsKt.SettingsRow("后台运行设置", (q5.a_2) onBackground, null, null, true, null, false, false, composer10, 24630, 236);
                    UiComponentsKt.RowDivider(0, composer10);
                    // The system-settings handler is rebuilt when the context changes, unlike the
                    // two handlers above, which are created once.
                    boolean contextChanged = composer10.h(context);
                    Object onSystemSettings = composer10.O();
                    if (contextChanged || onSystemSettings == empty10) {
                        onSystemSettings = new ContextAction(context, 6);
                        composer10.k0(onSystemSettings);
                    }
                    UiComponentsKt.SettingsRow("系统通知设置", (q5.a_2) onSystemSettings, null, null, true, null, false, false, composer10, 24582, 236);
                } else {
                    composer10.U();
                }
                return c5.o_2.a;
            case 11:
                VoiceDictionary voiceDictionary = (VoiceDictionary) this.third;
                t0.w0_2 selectionState = (t0.w0_2) this.first;
                t0.w0_2 expandedState = (t0.w0_2) this.second;
                v.t_2 scope11 = (v.t_2) p0;
                t0.r_2 composer11 = (t0.r_2) p1;
                int changed11 = (Integer) p2;
                r5.k_2.f(scope11, "$this$DropdownMenu");
                int optionIndex = 0;
                if (composer11.R(changed11 & 1, (changed11 & 17) != 16)) {
                    // options comes from t6.l_2.F("") and voiceDictionary.categories combined through
                    // d5.n_2.v0, so the menu always offers the empty string as one choice.
                    ArrayList options = d5.n_2.v0(t6.l_2.F(""), (Iterable) voiceDictionary.categories);
                    // The count is read once before the loop, and optionIndex is incremented
                    // before the item is used.
                    int optionCount = options.size();
                    while (optionIndex < optionCount) {
                        Object optionItem = options.get(optionIndex);
                        optionIndex++;
                        String optionText = (String) optionItem;
                        // The label is wrapped in a b1.j_2.d content object built from
                        // ActionDialog kind 7 for that option's text.
                        b1.d_2 optionLabel = b1.j_2.d(2020763111, new ActionDialog(optionText, 7), composer11);
                        boolean pickChanged = composer11.f(selectionState) | composer11.f(optionText);
                        Object onPick = composer11.O();
                        if (pickChanged || onPick == t0.n_2.a) {
                            // Picking an option builds an ActionTask with the text, the selection
                            // holder and the expanded holder, and it is rebuilt when the selection
                            // holder or the text changes.
                            onPick = new ActionTask(optionText, selectionState, expandedState, 25);
                            composer11.k0(onPick);
                        }
                        q0.l_2.b(optionLabel, (q5.a_2) onPick, null, false, null, null, composer11, 6);
                    }
                } else {
                    composer11.U();
                }
                return c5.o_2.a;
            case 12:
                ChatSessionManager sessionManager12 = (ChatSessionManager) this.second;
                ChatKey chatKey = (ChatKey) this.third;
                v.t_2 scope12 = (v.t_2) p0;
                t0.r_2 composer12 = (t0.r_2) p1;
                int changed12 = (Integer) p2;
                r5.k_2.f(scope12, "$this$CardSection");
                if (composer12.R(changed12 & 1, (changed12 & 17) != 16)) {
                    // first must be an Iterable of JSONObject entries; rows are separated by
                    // dividers in the same way as the search hits.
                    Iterator entryIterator = ((Iterable) this.first).iterator();
                    int entryIndex = 0;
                    while (entryIterator.hasNext()) {
                        Object entryItem = entryIterator.next();
                        int nextEntryIndex = entryIndex + 1;
                        String description = null;
                        // The index starts at zero and only grows, so this is reached only after
                        // an int overflow.
                        if (entryIndex < 0) {
                            t6.l_2.X();
                            throw null;
                        }
                        JSONObject entryJson = (JSONObject) entryItem;
                        if (entryIndex > 0) {
                            composer12.a0(1129114827);
                            UiComponentsKt.RowDivider(0, composer12);
                        } else {
                            composer12.a0(616655876);
                        }
                        composer12.p(false);
                        // When z5.g_2.A holds for the "name" field, the "title" field is shown
                        // instead.
                        String title = JsonFields.stringOf("name", entryJson);
                        if (z5.g_2.A(title)) {
                            title = JsonFields.stringOf("title", entryJson);
                        }
                        r5.k_2.e(title, "ifBlank(...)");
                        boolean entryChanged = composer12.h(sessionManager12) | composer12.h(entryJson) | composer12.f(chatKey);
                        Object onOpenEntry = composer12.O();
                        if (entryChanged || onOpenEntry == t0.n_2.a) {
                            // The handler gets the session manager, the entry JSON and the chat
                            // key, and is rebuilt when any of them changes.
                            onOpenEntry = new CatalogSessionAction(sessionManager12, entryJson, chatKey, 0);
                            composer12.k0(onOpenEntry);
                        }
                        q5.a_2 openEntry = (q5.a_2) onOpenEntry;
                        String descriptionText = JsonFields.stringOf("description", entryJson);
                        // The description stays null when z5.g_2.A holds for the "description"
                        // field, so no subtitle is shown.
                        if (!z5.g_2.A(descriptionText)) {
                            description = descriptionText;
                        }
                        UiComponentsKt.SettingsRow(title, openEntry, description, null, false, null, false, false, composer12, 0, 248);
                        entryIndex = nextEntryIndex;
                    }
                } else {
                    composer12.U();
                }
                return c5.o_2.a;
            default:
                JSONObject detail = (JSONObject) this.second;
                ChatSessionManager sessionManager13 = (ChatSessionManager) this.third;
                // The holder is cast to t0.w0_2 but used through t0.l2_2, and its value is read on
                // every pass and cast to WorkspaceState.
                t0.l2_2 workspace = (t0.w0_2) this.first;
                v.t_2 scope13 = (v.t_2) p0;
                t0.r_2 composer13 = (t0.r_2) p1;
                int changed13 = (Integer) p2;
                r5.k_2.f(scope13, "$this$DetailPage");
                if (composer13.R(changed13 & 1, (changed13 & 17) != 16)) {
                    // All of the detail page's content comes from AppUtils.renderBody with the
                    // session manager, the current workspace state and the detail JSON.
                    AppUtils.renderBody(0, sessionManager13, (WorkspaceState) workspace.getValue(), detail, composer13);
                } else {
                    composer13.U();
                }
                return c5.o_2.a;
        }
    }

    /**
     * Here the t0.w0_2 argument is third in the list but is stored in first, which matches the
     * branches that read first as a state holder.
     */
    public ContentLambda4(Object second, Object third, t0.w0_2 first, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * The q5.a_2 argument is second in the list and is stored in third, where the branches read
     * their callback.
     */
    public ContentLambda4(Object first, q5.a_2 third, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * The untyped argument is stored in third, while the two t0.w0_2 holders go to first and
     * second in that order.
     */
    public ContentLambda4(Object third, t0.w0_2 first, t0.w0_2 second, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }
}
