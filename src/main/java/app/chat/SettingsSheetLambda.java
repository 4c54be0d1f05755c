/*
 * Draws several Compose sheet, list-item and menu bodies through one Function3 object. The branch
 * value, fixed by the constructor that was used, decides which body e draws. Each constructor puts
 * six captured values into the shared owner, group, third, fourth, fifth and sixth slots, often in
 * a different order than its parameter names suggest, and e casts them back per branch. Every
 * branch first runs a bit test on the flags argument and calls U() instead of drawing when R
 * rejects it. Callbacks are rebuilt only when O() returns the t0.n_2.a marker or a tracked input
 * reports a change. The bodies are an account-deletion confirmation, a request card, a grouped
 * chat row with expandable children, an email settings page, a four-item file menu and a workspace
 * sheet.
 */
package app.chat;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.actions.ActionTask;
import app.util.CommonUtils;

import c5.Unit;

import f1.Modifier;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import q5.Function0;
import q5.Function1;
import q5.Function3;

import r5.Intrinsics;

import t0.MutableState;
import t0.State;

import v.ColumnScope;

import x.LazyItemScope;

// Composable lambda bodies; branch selects which one runs.
public final class SettingsSheetLambda implements Function3 {
    /**
     * Set once by each constructor: 0 is the deletion sheet, 1 the request card, 2 a lazy item
     * wrapper, 3 the chat group row, 4 the settings page and 5 the file menu; 6 and any other
     * value reach the default branch.
     */
    public final int branch;
    /**
     * Untyped capture slots whose type and role depend on branch; each case casts them back, so
     * storing a value of another type under a branch would throw ClassCastException only when e
     * runs.
     */
    public final Object owner;
    public final Object group;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Branch 3: group is the parent chat whose children can expand, third is the key compared with
     * currentKey when highlighting children, fourth supplies the parent row's place text, and
     * sixth and fifth feed the click actions.
     */
    public SettingsSheetLambda(Chat group, ReaderState owner, String third, JSONObject fourth, Function0 sixth, ChatViewModel fifth) {
        this.branch = 3;
        this.group = group;
        this.owner = owner;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.fifth = fifth;
    }

    @Override
    public final Object e(Object scope, Object composer, Object flags) {
        switch (this.branch) {
            case 0: {
                ReaderState owner = (ReaderState) this.owner;
                AppColors group = (AppColors) this.group;
                Function0 sixth = (Function0) this.sixth;
                MutableState fourth = (MutableState) this.fourth;
                State fifth = (MutableState) this.fifth;
                Function0 third = (Function0) this.third;
                ColumnScope columnScope = (ColumnScope) scope;
                t0.r_2 composer2 = (t0.r_2) composer;
                int flagsValue = (Integer) flags;
                Intrinsics.f(columnScope, "$this$TeleplySheet");
                // flag is false only when bit 4 is set and bit 0 is clear; for example flags 16
                // gives 16 & 17 = 16, while flags 0 or 17 give a different value. Bit 0 and flag
                // both go to R, whose result picks between drawing and U().
                int maskParam = flagsValue & 1;
                int maskCheck = flagsValue & 17;
                boolean flag = maskCheck != 16;
                if (composer2.R(maskParam, flag)) {
                    f1.o_2 fill = f1.o_2.a;
                    // A full-width progress bar of height 2 in the accent colors appears only
                    // while owner.busy is true. Both paths open with a0 using different keys and
                    // share the p(false) that follows, so every a0 stays paired.
                    if (owner.busy) {
                        composer2.a0(659762356);
                        q0.z1_2.c(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.b(fill, 1.0f), 2), group.accent, group.accentTrack, 0, 0.0f, composer2, 6);
                    } else {
                        composer2.a0(-1047291246);
                    }
                    composer2.p(false);
                    t0.m2_2 textStyleKey = q0.p3_2.a;
                    // Body style is the k style read through textStyleKey, overriding two of its
                    // values with ones built from 14 and 22.
                    q2.n0_2 textStyle = q2.n0_2.a(((q0.o3_2) composer2.j(textStyleKey)).k, 0L, x1.c_2.B(14), null, null, 0L, x1.c_2.B(22), null, 16646141);
                    // Warning text: the account, linked email, bound computers and notification
                    // settings are deleted and cannot be restored, while files and conversations
                    // on the computer are unaffected.
                    q0.l3_2.b("账号、关联的邮箱、绑定的电脑和通知设置都会删除，不能恢复。电脑上的文件和对话不受影响。", null, group.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer2, 6, 0, 131066);
                    String value = (String) fourth.getValue();
                    // The password field's change handler is a TextStateHandler over fourth. It is
                    // created only when O() returns the marker, and no input is tracked, so the
                    // first handler is reused on every later pass.
                    Object key = composer2.O();
                    t0.s0_2 companion = t0.n_2.a;
                    if (key == companion) {
                        key = new TextStateHandler(fourth, 3);
                        composer2.k0(key);
                    }
                    Function1 onChange = (Function1) key;
                    // Second reference to the password state, read again below to decide whether
                    // the delete button is enabled.
                    State fourthHolder = fourth;
                    // Label reads "current password"; sixth is passed as the field's action and is
                    // the same callback the delete button runs.
                    AppComposables.LabeledTextField(value, onChange, "当前密码", null, true, 0, 7, null, sixth, composer2, 1597872, 168);
                    String value1 = (String) fifth.getValue();
                    // fifth holds an optional error message. Null draws nothing, while a non-null
                    // value is shown in group.error with the caption style, under a modifier built
                    // once with a JsonMapper.
                    if (value1 == null) {
                        composer2.a0(-1021802706);
                    } else {
                        composer2.a0(-1021802705);
                        Object key2 = composer2.O();
                        if (key2 == companion) {
                            key2 = new JsonMapper(1);
                            composer2.k0(key2);
                        }
                        Modifier modifier1 = n2.n_2.a(fill, false, (Function1) key2);
                        q2.n0_2 textStyle1 = AppThemeKt.captionStyle((q0.o3_2) composer2.j(textStyleKey));
                        q0.l3_2.b(value1, modifier1, group.error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle1, composer2, 0, 0, 131064);
                    }
                    composer2.p(false);
                    // Button row: full width, top padding 8, and 10 between its children.
                    Modifier modifier2 = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.b(fill, 1.0f), 0.0f, 8, 0.0f, 0.0f, 13);
                    v.c1_2 policy = v.b1_2.a(v.h_2.g(10), f1.c_2.m, composer2, 6);
                    // Layout node sequence: the node is created with factory when S is true and
                    // with n0 otherwise, then policy, locals and modifier are applied through the
                    // f2.k_2 setters. The key hash goes through applyCompositeKeyHash only when S
                    // is true or the value from O() differs, and p(true) after the buttons closes
                    // the node.
                    int compositeKeyHash = Long.hashCode(composer2.T);
                    t0.j1_2 locals = composer2.l();
                    Modifier modifier3 = f1.a_2.c(modifier2, composer2);
                    f2.l_2.b.getClass();
                    f2.j_2 factory = f2.k_2.b;
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(factory);
                    } else {
                        composer2.n0();
                    }
                    f2.i_2 setPolicy = f2.k_2.f;
                    t0.b_2.B(policy, setPolicy, composer2);
                    f2.i_2 setComposerLocals = f2.k_2.e;
                    t0.b_2.B(locals, setComposerLocals, composer2);
                    f2.i_2 updateCompositeKey = f2.k_2.g;
                    if (composer2.S || !Intrinsics.b(composer2.O(), compositeKeyHash)) {
                        CommonUtils.recordAndBind(compositeKeyHash, composer2, compositeKeyHash, updateCompositeKey);
                    }
                    f2.i_2 setModifier = f2.k_2.d;
                    t0.b_2.B(modifier3, setModifier, composer2);
                    // Both buttons use weight 1.0, which passes the positive check and stays below
                    // Float.MAX_VALUE, so cancel and delete each take half the row.
                    boolean maskInvalidWeight = 1.0f > 0.0d;
                    if (!maskInvalidWeight) {
                        w.a_2.a("invalid weight; must be greater than zero");
                    }
                    float clampedMax = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
                    LayoutWeightElement element = new LayoutWeightElement(clampedMax, true);
                    // The cancel label runs third, which the branch 0 constructor received as its
                    // last parameter.
                    UiKit.ActionButton("取消", third, element, null, false, null, 0.0f, null, composer2, 6, 248);
                    // Delete is enabled only when the password text is non-empty and owner.busy is
                    // false, so an empty field or a running request disables it.
                    boolean enabled = ((String) fourthHolder.getValue()).length() > 0 && !owner.busy;
                    float clampedWeight = 1.0f;
                    if (!(clampedWeight > 0.0d)) {
                        w.a_2.a("invalid weight; must be greater than zero");
                    }
                    float clampedMax2 = clampedWeight > Float.MAX_VALUE ? Float.MAX_VALUE : clampedWeight;
                    LayoutWeightElement element2 = new LayoutWeightElement(clampedMax2, true);
                    // Danger style marks the destructive button; its callback sixth is the one the
                    // branch 0 constructor received as its third parameter.
                    UiKit.ActionButton("删除", sixth, element2, ButtonStyle.Danger, enabled, null, 0.0f, null, composer2, 3078, 224);
                    composer2.p(true);
                } else {
                    composer2.U();
                }
                return Unit.a;
            }
            case 1: {
                // Branch 1 passes all captures to MenuRequestContent along with a done callback.
                ReaderState owner2 = (ReaderState) this.owner;
                ChatViewModel group2 = (ChatViewModel) this.group;
                ComposerState third2 = (ComposerState) this.third;
                ViewModelState fourth2 = (ViewModelState) this.fourth;
                LoadCallback fifth2 = (LoadCallback) this.fifth;
                Function0 sixth2 = (Function0) this.sixth;
                ConfigHolder card = (ConfigHolder) scope;
                t0.r_2 composer2 = (t0.r_2) composer;
                int flagsValue2 = (Integer) flags;
                Intrinsics.f(card, "$this$MenuRequest");
                int flagsValue3 = flagsValue2;
                // When the bits in mask 6 are clear, the card's change state is folded in: bit 8
                // chooses f or h for the test, and the result adds 4 if changed or 2 if not. For
                // example, flags 0 with a changed card become 4, and 4 & 19 = 4 is not 18, so
                // drawing proceeds; incoming flags 18 skip the folding and give 18, which fails
                // the test.
                if ((flagsValue2 & 6) == 0) {
                    if ((flagsValue2 & 8) == 0) {
                        boolean maskChanged = composer2.f(card);
                        flagsValue3 |= maskChanged ? 4 : 2;
                    } else {
                        boolean maskChanged2 = composer2.h(card);
                        flagsValue3 |= maskChanged2 ? 4 : 2;
                    }
                }
                if (composer2.R(flagsValue3 & 1, (flagsValue3 & 19) != 18)) {
                    // The RequestUpdater is rebuilt when f reports a change in fifth2 or sixth2 or
                    // on the first pass, so onDone wraps the current controller and callback.
                    boolean changed = composer2.f(fifth2) | composer2.f(sixth2);
                    Object key3 = composer2.O();
                    if (changed || key3 == t0.n_2.a) {
                        RequestUpdater action = new RequestUpdater(fifth2, sixth2, 0);
                        key3 = action;
                        composer2.k0(key3);
                    }
                    Function0 onDone = (Function0) key3;
                    // The card's change bits (flags & 14) are combined with 8 to form
                    // MenuRequestContent's own flags.
                    ApprovalContent.MenuRequestContent(card, owner2, group2, third2, fourth2, onDone, composer2, 8 | flagsValue3 & 14);
                } else {
                    composer2.U();
                }
                return Unit.a;
            }
            case 2: {
                // Branch 2 hands all six captures to ContentLambda3, wrapped with b1.j_2.d under a
                // fixed key and drawn inside LayoutWithSpacer.
                List group3 = (List) this.group;
                ReaderState owner3 = (ReaderState) this.owner;
                JSONObject sixth3 = (JSONObject) this.sixth;
                JSONObject third3 = (JSONObject) this.third;
                ChatViewModel fifth3 = (ChatViewModel) this.fifth;
                MutableState fourth3 = (MutableState) this.fourth;
                LazyItemScope item = (LazyItemScope) scope;
                t0.r_2 composer2 = (t0.r_2) composer;
                int flagsValue4 = (Integer) flags;
                Intrinsics.f(item, "$this$item");
                if (composer2.R(flagsValue4 & 1, (flagsValue4 & 17) != 16)) {
                    ApprovalContent.LayoutWithSpacer(b1.j_2.d(-371690283, new ContentLambda3(group3, owner3, sixth3, third3, fifth3, fourth3), composer2), composer2, 6);
                } else {
                    composer2.U();
                }
                return Unit.a;
            }
            case 3: {
                Chat group4 = (Chat) this.group;
                ReaderState owner4 = (ReaderState) this.owner;
                String third4 = (String) this.third;
                JSONObject fourth4 = (JSONObject) this.fourth;
                Function0 sixth4 = (Function0) this.sixth;
                ChatViewModel fifth4 = (ChatViewModel) this.fifth;
                LazyItemScope item2 = (LazyItemScope) scope;
                t0.r_2 composer2 = (t0.r_2) composer;
                int flagsValue5 = (Integer) flags;
                Intrinsics.f(item2, "$this$item");
                int flagsValue6 = flagsValue5;
                // Same folding as branch 1, but always tested with f on the item scope.
                if ((flagsValue5 & 6) == 0) {
                    boolean maskChanged3 = composer2.f(item2);
                    flagsValue6 |= maskChanged3 ? 4 : 2;
                }
                if (composer2.R(flagsValue6 & 1, (flagsValue6 & 19) != 18)) {
                    // The expander count is the larger of the stored count and the loaded list
                    // size. For example, childCount 5 with 2 loaded children shows 5, and
                    // childCount 0 with 3 children shows 3.
                    int childCount = Math.max(group4.childCount, group4.children.size());
                    List list = group4.children;
                    boolean activeChild = !list.isEmpty();
                    // Expanded by default when a child is the current chat or still running/waiting
                    boolean groupIsBusy = false;
                    // The scan stops at the first child that is the current chat while currentKey
                    // equals third4, or whose status is running or waiting. An empty list leaves
                    // groupIsBusy false, so the group starts collapsed.
                    if (activeChild) {
                        Iterator it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Chat group5 = (Chat) it.next();
                            String groupId = group5.id;
                            Chat q = owner4.chat;
                            String currentGroupId = q != null ? q.id : null;
                            // The current-chat test needs both a matching id and currentKey equal
                            // to third4; if either differs, the child is judged by its status
                            // instead.
                            if (!Intrinsics.b(groupId, currentGroupId) || !Intrinsics.b(owner4.app, third4)) {
                                // The status list is rebuilt for each child, and a null status
                                // matches neither entry.
                                java.util.Set activeStatuses = d5.g0_2.b0(new String[]{"running", "waiting"});
                                if (activeStatuses.contains(group5.status)) {
                                    groupIsBusy = true;
                                    break;
                                }
                            } else {
                                groupIsBusy = true;
                                break;
                            }
                        }
                    }
                    boolean maskCleanup = groupIsBusy;
                    // When changed2 is true, a new state seeded with groupIsBusy replaces the
                    // stored one, so an earlier toggle is discarded when the busy result flips.
                    // Otherwise the object from O() is reused.
                    boolean changed2 = composer2.g(maskCleanup);
                    Object key4 = composer2.O();
                    t0.s0_2 companion3 = t0.n_2.a;
                    if (changed2 || key4 == companion3) {
                        key4 = t0.b_2.u(maskCleanup);
                        composer2.k0(key4);
                    }
                    MutableState expanded = (MutableState) key4;
                    // Outer column node for the whole group item, using itemModifier from the lazy
                    // item scope. It follows the same create, apply and close sequence as the
                    // button row in branch 0.
                    Modifier modifier4 = ChatRows.itemModifier(item2);
                    v.s_2 policy2 = v.r_2.a(v.h_2.c, f1.c_2.p, composer2, 0);
                    int compositeKeyHash2 = Long.hashCode(composer2.T);
                    t0.j1_2 locals2 = composer2.l();
                    Modifier modifier5 = f1.a_2.c(modifier4, composer2);
                    f2.l_2.b.getClass();
                    f2.j_2 factory2 = f2.k_2.b;
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(factory2);
                    } else {
                        composer2.n0();
                    }
                    f2.i_2 setPolicy2 = f2.k_2.f;
                    t0.b_2.B(policy2, setPolicy2, composer2);
                    f2.i_2 updateNode = f2.k_2.e;
                    t0.b_2.B(locals2, updateNode, composer2);
                    f2.i_2 updateCompositeKey2 = f2.k_2.g;
                    boolean h = composer2.S || !Intrinsics.b(composer2.O(), compositeKeyHash2);
                    if (h) {
                        CommonUtils.recordAndBind(compositeKeyHash2, composer2, compositeKeyHash2, updateCompositeKey2);
                    }
                    f2.i_2 setModifier2 = f2.k_2.d;
                    t0.b_2.B(modifier5, setModifier2, composer2);
                    // Inner row node holding the parent row and the expander button; it reuses the
                    // factory and setters of the outer node.
                    v.c1_2 policy3 = v.b1_2.a(v.h_2.a, f1.c_2.n, composer2, 48);
                    int hashCode = Long.hashCode(composer2.T);
                    t0.j1_2 locals3 = composer2.l();
                    f1.o_2 fill2 = f1.o_2.a;
                    Modifier modifier6 = f1.a_2.c(fill2, composer2);
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(factory2);
                    } else {
                        composer2.n0();
                    }
                    t0.b_2.B(policy3, setPolicy2, composer2);
                    t0.b_2.B(locals3, updateNode, composer2);
                    boolean needsMeasure = composer2.S || !Intrinsics.b(composer2.O(), hashCode);
                    if (needsMeasure) {
                        CommonUtils.recordAndBind(hashCode, composer2, hashCode, updateCompositeKey2);
                    }
                    t0.b_2.B(modifier6, setModifier2, composer2);
                    // Subtitle of the parent row is the "place" string read from fourth4.
                    String place = ChatJson.getString("place", fourth4);
                    Intrinsics.e(place, "string(...)");
                    String groupId2 = group4.id;
                    Chat q2 = owner4.chat;
                    String currentKey = owner4.app;
                    String currentGroupId2 = q2 != null ? q2.id : null;
                    // The parent is highlighted only when its id matches currentChat's id and its
                    // own key equals currentKey. With no current chat its id is compared against
                    // null.
                    boolean z = Intrinsics.b(groupId2, currentGroupId2) && Intrinsics.b(group4.app, currentKey);
                    // Weight 1 gives the parent row the width left beside the expander button.
                    float clampedMax3 = 1.0f;
                    if (!(clampedMax3 > 0.0d)) {
                        w.a_2.a("invalid weight; must be greater than zero");
                    }
                    if (clampedMax3 > Float.MAX_VALUE) {
                        clampedMax3 = Float.MAX_VALUE;
                    }
                    LayoutWeightElement element3 = new LayoutWeightElement(clampedMax3, true);
                    // Click action is an ActionTask with code 13, rebuilt when sixth4, fifth4 or
                    // group4 change or on the first pass.
                    boolean changed3 = composer2.f(sixth4) | composer2.h(fifth4) | composer2.h(group4);
                    Object key5 = composer2.O();
                    if (changed3 || key5 == companion3) {
                        ActionTask action2 = new ActionTask(sixth4, fifth4, group4, 13);
                        key5 = action2;
                        composer2.k0(key5);
                    }
                    ChatRows.ChatRow(group4, place, z, element3, null, (Function0) key5, composer2, 8, 16);
                    // The expander button appears only when childCount > 0. Its label pairs ▾
                    // (expanded) or ▸ (collapsed) with the count, and its click is a StateUpdater2
                    // bound to expanded.
                    if (childCount > 0) {
                        composer2.a0(-141306535);
                        String label = r5.i_2.c(((Boolean) expanded.getValue()).booleanValue() ? "▾ " : "▸ ", childCount);
                        boolean changed5 = composer2.f(expanded);
                        Object key6 = composer2.O();
                        if (changed5 || key6 == companion3) {
                            key6 = new StateUpdater2(expanded, 7);
                            composer2.k0(key6);
                        }
                        UiKit.ActionButton(label, (Function0) key6, null, ButtonStyle.Text, false, null, 0.0f, null, composer2, 3072, 244);
                    } else {
                        composer2.a0(-92817745);
                    }
                    // The first p(false) closes the a0 group opened by the expander choice;
                    // p(true) then closes the inner row node.
                    composer2.p(false);
                    composer2.p(true);
                    // Children are listed only while expanded. Each is indented 16 at the start,
                    // titled by task.title and labelled by formatKind of its kind.
                    if (((Boolean) expanded.getValue()).booleanValue()) {
                        composer2.a0(-1621443682);
                        for (Chat task : (Iterable<Chat>) list) {
                            String taskName = task.title;
                            String taskGroupId = task.id;
                            Chat q3 = owner4.chat;
                            String currentGroupId3 = q3 != null ? q3.id : null;
                            // The child highlight compares the child's id with currentChat and
                            // compares third4, not the child's own key, with currentKey, so every
                            // child uses the same key test.
                            boolean z3 = Intrinsics.b(taskGroupId, currentGroupId3) && Intrinsics.b(third4, currentKey);
                            Modifier modifier7 = androidx.compose.foundation.layout.a_2.p(fill2, 16, 0.0f, 0.0f, 0.0f, 14);
                            String kindLabel = ChatJson.formatKind(task.kind);
                            // ChatTaskRunnable captures the callback, view model, child, parent
                            // and key, and is rebuilt when any of them changes.
                            boolean changed4 = composer2.f(sixth4) | composer2.h(fifth4) | composer2.h(task) | composer2.f(third4) | composer2.h(group4);
                            Object key7 = composer2.O();
                            if (changed4 || key7 == companion3) {
                                ChatTaskRunnable action3 = new ChatTaskRunnable(sixth4, fifth4, task, group4, third4);
                                key7 = action3;
                                composer2.k0(key7);
                            }
                            ChatRows.ChatRow(task, taskName, z3, modifier7, kindLabel, (Function0) key7, composer2, 3080, 0);
                        }
                    } else {
                        composer2.a0(-1628947573);
                    }
                    composer2.p(false);
                    // The last two closes end the children group and the outer column node, in
                    // reverse order of opening.
                    composer2.p(true);
                } else {
                    composer2.U();
                }
                return Unit.a;
            }
            case 4: {
                // Branch 4 builds a settings page: a main card, an optional sent notice, an
                // optional message dialog and an optional extra card.
                AppColors group6 = (AppColors) this.group;
                ReaderState owner5 = (ReaderState) this.owner;
                ChatViewModel sixth5 = (ChatViewModel) this.sixth;
                MutableState fourth5 = (MutableState) this.fourth;
                MutableState fifth5 = (MutableState) this.fifth;
                MutableState third5 = (MutableState) this.third;
                ColumnScope columnScope2 = (ColumnScope) scope;
                t0.r_2 composer2 = (t0.r_2) composer;
                int flagsValue7 = (Integer) flags;
                Intrinsics.f(columnScope2, "$this$PageFrame");
                if (composer2.R(flagsValue7 & 1, (flagsValue7 & 17) != 16)) {
                    // Main card content is ContentLambda8 over owner5, sixth5, fourth5 and fifth5,
                    // so that card can set the sent flag and the message that drive the parts
                    // below.
                    UiKit.SectionCard(null, b1.j_2.d(88348239, new ContentLambda8(owner5, sixth5, fourth5, fifth5, 8), composer2), composer2, 48);
                    // While fourth5 is true, a caption says the verification email was sent and
                    // asks the user to check their mail.
                    if (((Boolean) fourth5.getValue()).booleanValue()) {
                        composer2.a0(113031967);
                        q2.n0_2 textStyle2 = AppThemeKt.captionStyle((q0.o3_2) composer2.j(q0.p3_2.a));
                        q0.l3_2.b("验证邮件已发送，请查收邮件", null, group6.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer2, 6, 0, 131066);
                    } else {
                        composer2.a0(84582988);
                    }
                    composer2.p(false);
                    // fifth5 holds a dialog message. Null closes its group at once, while non-null
                    // opens MessageDialog with a StateResetAction over fifth5 as dismiss and a
                    // PlayerAction over fourth5 and fifth5 as confirm, both built only on the
                    // first pass.
                    String value2 = (String) fifth5.getValue();
                    if (value2 == null) {
                        composer2.a0(113127322);
                        composer2.p(false);
                    } else {
                        MutableState fourth6 = fourth5;
                        composer2.a0(113127323);
                        Object key8 = composer2.O();
                        t0.s0_2 companion4 = t0.n_2.a;
                        if (key8 == companion4) {
                            StateResetAction action4 = new StateResetAction(fifth5, 9);
                            key8 = action4;
                            composer2.k0(key8);
                        }
                        Function0 dismiss = (Function0) key8;
                        Object key9 = composer2.O();
                        if (key9 == companion4) {
                            PlayerAction action5 = new PlayerAction(fourth6, fifth5, 1);
                            composer2.k0(action5);
                            key9 = action5;
                        }
                        Function0 confirm = (Function0) key9;
                        AppComposables.PasswordChangeDialog(value2, owner5, sixth5, dismiss, confirm, composer2, 27648);
                        composer2.p(false);
                    }
                    // The extra card, drawn from SectionLambda2 over third5, shows unless
                    // owner5.extraSectionHidden is set.
                    if (!owner5.fixture) {
                        composer2.a0(113238117);
                        UiKit.SectionCard(null, b1.j_2.d(336845345, new SectionLambda2(third5, 0), composer2), composer2, 48);
                    } else {
                        composer2.a0(84582988);
                    }
                    composer2.p(false);
                } else {
                    composer2.U();
                }
                return Unit.a;
            }
            case 5: {
                // Branch 5 fills a dropdown menu with four items whose labels come from
                // ControlParser fields in fixed order.
                FileRef2 file = (FileRef2) this.owner;
                d.g_2 group7 = (d.g_2) this.group;
                ChatSessionManager manager = (ChatSessionManager) this.sixth;
                Context context = (Context) this.third;
                MutableState fourth7 = (MutableState) this.fourth;
                MutableState fifth6 = (MutableState) this.fifth;
                ColumnScope columnScope3 = (ColumnScope) scope;
                t0.r_2 composer2 = (t0.r_2) composer;
                int flagsValue8 = (Integer) flags;
                Intrinsics.f(columnScope3, "$this$DropdownMenu");
                if (composer2.R(flagsValue8 & 1, (flagsValue8 & 17) != 16)) {
                    b1.d_2 firstLabel = ControlParser.firstMenuItem;
                    // Only file and group7 are tracked here. The ActionRunner with code 14 also
                    // captures fourth7 and fifth6, but those states alone do not rebuild it.
                    boolean changed5 = composer2.h(file) | composer2.h(group7);
                    Object key10 = composer2.O();
                    t0.s0_2 companion5 = t0.n_2.a;
                    if (changed5 || key10 == companion5) {
                        ActionRunner runner = new ActionRunner((Object) file, (Object) group7, (Object) fourth7, (Object) fifth6, 14);
                        composer2.k0(runner);
                        key10 = runner;
                    }
                    Function0 action6 = (Function0) key10;
                    q0.l_2.b(firstLabel, action6, null, false, null, null, composer2, 6);
                    b1.d_2 secondLabel = ControlParser.secondMenuItem;
                    // The second and third items both use ReloadAction with modes 0 and 1, each
                    // rebuilt when manager, context or file changes.
                    boolean changed6 = composer2.h(manager) | composer2.h(context) | composer2.h(file);
                    Object key11 = composer2.O();
                    if (changed6 || key11 == companion5) {
                        ReloadAction reloadAction = new ReloadAction(manager, context, file, fourth7, 0);
                        key11 = reloadAction;
                        composer2.k0(key11);
                    }
                    Function0 action7 = (Function0) key11;
                    q0.l_2.b(secondLabel, action7, null, false, null, null, composer2, 6);
                    b1.d_2 thirdLabel = ControlParser.thirdMenuItem;
                    boolean changed7 = composer2.h(manager) | composer2.h(context) | composer2.h(file);
                    Object key12 = composer2.O();
                    if (changed7 || key12 == companion5) {
                        ReloadAction reloadAction2 = new ReloadAction(manager, context, file, fourth7, 1);
                        key12 = reloadAction2;
                        composer2.k0(key12);
                    }
                    Function0 action8 = (Function0) key12;
                    q0.l_2.b(thirdLabel, action8, null, false, null, null, composer2, 6);
                    b1.d_2 fourthLabel = ControlParser.fourthMenuItem;
                    // The fourth item runs an ActionTask with code 20 over manager, file and
                    // fourth7, rebuilt when manager or file changes.
                    boolean changed8 = composer2.h(manager) | composer2.h(file);
                    Object key13 = composer2.O();
                    if (changed8 || key13 == companion5) {
                        ActionTask task = new ActionTask(manager, file, fourth7, 20);
                        key13 = task;
                        composer2.k0(key13);
                    }
                    Function0 action9 = (Function0) key13;
                    q0.l_2.b(fourthLabel, action9, null, false, null, null, composer2, 6);
                } else {
                    composer2.U();
                }
                return Unit.a;
            }
            default: {
                // Default branch: a sheet header from the manager, workspace state and owner6
                // JSON, then a body given the scope, captured values and fields of the same
                // workspace state.
                JSONObject owner6 = (JSONObject) this.owner;
                ChatSessionManager group8 = (ChatSessionManager) this.group;
                String third6 = (String) this.sixth;
                ChatKey fourth8 = (ChatKey) this.third;
                JSONObject fifth7 = (JSONObject) this.fifth;
                State fourth9 = (MutableState) this.fourth;
                ColumnScope columnScope4 = (ColumnScope) scope;
                t0.r_2 composer2 = (t0.r_2) composer;
                int flagsValue9 = (Integer) flags;
                Intrinsics.f(columnScope4, "$this$TeleplySheet");
                int flagsValue10 = flagsValue9;
                // Same folding as branch 3, here on the column scope; flagsValue10 & 14 forwards
                // the scope's change bits to SheetBody.
                if ((flagsValue9 & 6) == 0) {
                    boolean maskChanged5 = composer2.f(columnScope4);
                    flagsValue10 |= maskChanged5 ? 4 : 2;
                }
                if (composer2.R(flagsValue10 & 1, (flagsValue10 & 19) != 18)) {
                    AppUtils.SheetHeader(0, group8, (WorkspaceState) fourth9.getValue(), owner6, composer2);
                    // The boolean argument is true exactly when the workspace failure is non-null,
                    // and details is passed as read.
                    AppUtils.SheetBody(columnScope4, third6, fourth8, fifth7, group8, ((WorkspaceState) fourth9.getValue()).data, ((WorkspaceState) fourth9.getValue()).error != null, composer2, flagsValue10 & 14);
                } else {
                    composer2.U();
                }
                return Unit.a;
            }
        }
    }

    /**
     * Branch 5: manager goes into sixth and context into third, matching the casts in that case.
     */
    public SettingsSheetLambda(FileRef2 file, d.g_2 group, ChatSessionManager manager, Context context, MutableState fourth, MutableState fifth) {
        this.branch = 5;
        this.owner = file;
        this.group = group;
        this.sixth = manager;
        this.third = context;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Branch 0: the parameter named third is stored in sixth, which serves as both the password
     * action and the delete action. The parameter named sixth is stored in third and runs the
     * cancel button.
     */
    public SettingsSheetLambda(ReaderState owner, AppColors group, Function0 third, MutableState fourth, MutableState fifth, Function0 sixth) {
        this.branch = 0;
        this.owner = owner;
        this.group = group;
        this.sixth = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = sixth;
    }

    /**
     * Branch 6: owner gets the header JSON, sixth the String passed as third, third the ChatKey
     * passed as fifth, fifth the JSONObject passed as sixth, and fourth the workspace state.
     */
    public SettingsSheetLambda(JSONObject fourth, ChatSessionManager group, String third, ChatKey fifth, JSONObject sixth, MutableState fourth2) {
        this.branch = 6;
        this.owner = fourth;
        this.group = group;
        this.sixth = third;
        this.third = fifth;
        this.fifth = sixth;
        this.fourth = fourth2;
    }

    /**
     * Branch 1: each slot matches its parameter name.
     */
    public SettingsSheetLambda(ReaderState owner, ChatViewModel group, ComposerState third, ViewModelState fourth, RequestController fifth, Function0 sixth) {
        this.branch = 1;
        this.owner = owner;
        this.group = group;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Branch 2: the slots are only forwarded together to ContentLambda3, so their order matters
     * only to that constructor's parameter order.
     */
    public SettingsSheetLambda(List group, ReaderState owner, JSONObject sixth, JSONObject third, ChatViewModel fifth, MutableState fourth) {
        this.branch = 2;
        this.group = group;
        this.owner = owner;
        this.sixth = sixth;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
    }

    /**
     * Branch 4: fourth is the sent flag, fifth the dialog message, third the extra card's state,
     * and sixth the view model given to the card and the dialog.
     */
    public SettingsSheetLambda(AppColors group, ReaderState owner, ChatViewModel sixth, MutableState fourth, MutableState fifth, MutableState third) {
        this.branch = 4;
        this.group = group;
        this.owner = owner;
        this.sixth = sixth;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
    }
}
