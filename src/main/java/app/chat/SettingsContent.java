/*
 * Renders one of three composable bodies chosen by kind. Kind 0 is a glass-screen column with a
 * dialog header above caller-supplied content. Kind 1 is a card of update, help, feedback, privacy
 * and licence rows. Kind 2 is a debug card with a timing toggle, a connection test and a
 * clear-records row. Each constructor fixes kind and fills the same untyped fields, and invoke
 * casts them back for that kind. Click handlers are cached through composer.O and k0, so
 * recomposition reuses them until their keyed inputs change. Kind 1's help row is followed by the
 * tips' reset (重新显示提示).
 */
package app.chat;

import android.content.Context;

import java.util.List;

import app.actions.ActionTask;
import app.actions.SwitchTask;
import app.util.CommonUtils;

public final class SettingsContent implements q5.Function3 {
    // Selects which composable body invoke renders.
    public final int kind;
    /**
     * The fields are shared slots whose meaning depends on the constructor. For example, owner is
     * the c3.c_2 host for kind 0, the AppUpdater for kind 1 and the Context for kind 2, so a cast
     * for the wrong kind throws ClassCastException.
     */
    public final Object owner;
    public final Object context;
    public final t0.MutableState state;
    public final Object callback;
    public final Object label;
    public final Object onAction;
    public final Object onSelect;

    /**
     * For kind 1, state selects the open sheet, onSelect feeds the licences action, and callback,
     * label and onAction build the feedback sheet content.
     */
    public SettingsContent(AppUpdater appUpdater, Context context, t0.MutableState mutableState, ReaderState readerState, String str, PairingNavigator pairingNavigator, t0.MutableState mutableState2) {
        this.kind = 1;
        this.owner = appUpdater;
        this.context = context;
        this.state = mutableState;
        this.callback = readerState;
        this.label = str;
        this.onAction = pairingNavigator;
        this.onSelect = mutableState2;
    }

    /**
     * For kind 2, onAction holds the timing toggle, state a Boolean checked before the connection
     * test, onSelect the record list, and label the b6.w_2 scope handed to the test action.
     */
    public SettingsContent(Context context, b6.w_2 scope, ChatViewModel chatViewModel, ReaderState readerState, t0.MutableState mutableState, t0.MutableState mutableState2, t0.MutableState mutableState3) {
        this.kind = 2;
        this.owner = context;
        this.label = scope;
        this.context = chatViewModel;
        this.callback = readerState;
        this.onAction = mutableState;
        this.state = mutableState2;
        this.onSelect = mutableState3;
    }

    public SettingsContent(c3.c_2 host, t0.MutableState mutableState, String str, String str2, q5.Function0 function0, q5.Function3 callback, q5.Function3 callback2) {
        this.kind = 0;
        this.owner = host;
        this.state = mutableState;
        this.label = str;
        this.context = str2;
        this.callback = function0;
        this.onAction = callback;
        this.onSelect = callback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        c5.Unit unit = c5.Unit.a;
        switch (this.kind) {
            case 0:
                v.o_2 glassScope = (v.o_2) obj;
                t0.r_2 composer = (t0.r_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                r5.Intrinsics.f(glassScope, "$this$GlassScreen");
                // composer.R gets the low bit of intValue and whether (intValue & 17) != 16. With
                // intValue 16 that second value is false; with 0 or 17 it is true. When R returns
                // false, U is called and nothing is composed.
                if (composer.R(intValue & 1, (intValue & 17) != 16)) {
                    f1.Modifier fillWidth = androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0f);
                    c3.c_2 host = (c3.c_2) this.owner;
                    boolean hostChanged = composer.f(host);
                    Object layoutAction = composer.O();
                    // The layout callback is rebuilt when composer.f reports a different host or
                    // the slot holds the t0.n_2.a marker, so the cached LayoutStateAction always
                    // wraps the current host.
                    if (hostChanged || layoutAction == t0.n_2.a) {
                        layoutAction = new LayoutStateAction(host, this.state, 3);
                        composer.k0(layoutAction);
                    }
                    f1.Modifier modifier = androidx.compose.ui.layout.a_2.f(fillWidth, (q5.Function1) layoutAction);
                    v.s_2 measurePolicy = v.r_2.a(v.h_2.c, f1.c_2.p, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    t0.j1_2 localMap = composer.l();
                    f1.Modifier materialized = f1.a_2.c(modifier, composer);
                    f2.j_2 nodeFactory = f2.k_2.b;
                    // The column node is emitted in a fixed order. First d0, then k with the node
                    // factory if composer.S is set or n0 if not. Then the measure policy, local
                    // map, key hash and modifier are written, then the children, and p(true)
                    // closes the node.
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    t0.b_2.B(measurePolicy, f2.k_2.f, composer);
                    t0.b_2.B(localMap, f2.k_2.e, composer);
                    f2.i_2 setKeyHash = f2.k_2.g;
                    // The key hash is written only when composer.S is set or the stored slot
                    // differs from keyHash.
                    if (composer.S || !r5.Intrinsics.b(composer.O(), keyHash)) {
                        CommonUtils.recordAndBind(keyHash, composer, keyHash, setKeyHash);
                    }
                    t0.b_2.B(materialized, f2.k_2.d, composer);
                    // The header comes first and the caller's body second; the body is invoked
                    // with v.t_2.a as receiver and 6 as flags.
                    UiComponentsKt.DialogHeader((String) this.label, (String) this.context, (q5.Function0) this.callback, null, false, (q5.Function3) this.onAction, composer, 0);
                    ((q5.Function3) this.onSelect).invoke(v.t_2.a, composer, 6);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            case 1:
                v.t_2 columnScope = (v.t_2) obj;
                t0.r_2 composer2 = (t0.r_2) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                r5.Intrinsics.f(columnScope, "$this$CardSection");
                if (composer2.R(intValue3 & 1, (intValue3 & 17) != 16)) {
                    AppUpdater appUpdater = (AppUpdater) this.owner;
                    boolean updaterChanged = composer2.h(appUpdater);
                    Object checkAction = composer2.O();
                    t0.s0_2 empty = t0.n_2.a;
                    if (updaterChanged || checkAction == empty) {
                        checkAction = new SwitchTask(8, appUpdater);
                        composer2.k0(checkAction);
                    }
                    // One condition, an updater present with isOwnPackage true, feeds two boolean
                    // arguments. The subtitle appears only for a present updater whose
                    // isOwnPackage is false. A null updater gives no subtitle and both flags
                    // false.
                    UiComponentsKt.LabeledListItem("检查更新", (q5.Function0) checkAction, (appUpdater == null || appUpdater.isOwnPackage()) ? null : "开发版不检查更新", null, appUpdater != null && appUpdater.isOwnPackage(), null, false, appUpdater != null && appUpdater.isOwnPackage(), composer2, 6, 104);
                    UiComponentsKt.HorizontalDivider(0, composer2);
                    Context context = (Context) this.context;
                    boolean contextChanged = composer2.h(context);
                    Object helpAction = composer2.O();
                    if (contextChanged || helpAction == empty) {
                        helpAction = new ContextAction(context, 2);
                        composer2.k0(helpAction);
                    }
                    UiComponentsKt.LabeledListItem("使用帮助", (q5.Function0) helpAction, null, null, true, null, false, false, composer2, 24582, 236);
                    UiComponentsKt.HorizontalDivider(0, composer2);
                    // The tips' reset (ActionCallback2 17): every tip.<key> in the onboarding
                    // preferences goes, the onboarding steps' with them, and a toast says so.
                    Object tipsAction = composer2.O();
                    if (contextChanged || tipsAction == empty) {
                        tipsAction = new ActionCallback2(17, context, new q5.Function0() {
                            @Override
                            public Object invoke() {
                                android.widget.Toast.makeText(context, "提示已重置", 0).show();
                                return unit;
                            }
                        });
                        composer2.k0(tipsAction);
                    }
                    UiComponentsKt.LabeledListItem("重新显示提示", (q5.Function0) tipsAction, null, null, true, null, false, false, composer2, 24582, 236);
                    UiComponentsKt.HorizontalDivider(0, composer2);
                    // This Boolean state starts at false and is remembered once, then shared by
                    // the feedback action and the sheet content so both see the same flag.
                    Object remembered = composer2.O();
                    if (remembered == empty) {
                        remembered = t0.b_2.u(Boolean.FALSE);
                        composer2.k0(remembered);
                    }
                    t0.MutableState mutableState2 = (t0.MutableState) remembered;
                    t0.MutableState mutableState3 = this.state;
                    Object feedbackAction = composer2.O();
                    // Cached only on the empty marker and never keyed, so it keeps the state
                    // objects captured on first composition.
                    if (feedbackAction == empty) {
                        feedbackAction = new PlayerAction(mutableState2, mutableState3, 2);
                        composer2.k0(feedbackAction);
                    }
                    UiComponentsKt.LabeledListItem("反馈问题", (q5.Function0) feedbackAction, null, null, true, null, false, false, composer2, 24630, 236);
                    // The sheet is shown exactly while the selector equals the feedback row's
                    // title. Each branch opens a group with its own a0 key, and the single
                    // p(false) below closes whichever one opened.
                    if (r5.Intrinsics.b(mutableState3.getValue(), "反馈问题")) {
                        composer2.a0(1993906724);
                        Object dismissAction = composer2.O();
                        if (dismissAction == empty) {
                            dismissAction = new StateUpdater2(mutableState3, 22);
                            composer2.k0(dismissAction);
                        }
                        // Dismissal runs StateUpdater2 with code 22 on the selector. The sheet
                        // body wraps ChatSheetContent built from the reader state, label, context,
                        // navigator and the remembered flag.
                        SheetComponents.showPageSheet("反馈问题", (q5.Function0) dismissAction, null, null, b1.j_2.d(-880068349, new ChatSheetContent((ReaderState) this.callback, (String) this.label, context, (PairingNavigator) this.onAction, mutableState2), composer2), composer2, 24630, 12);
                    } else {
                        composer2.a0(1649288823);
                    }
                    composer2.p(false);
                    UiComponentsKt.HorizontalDivider(0, composer2);
                    boolean contextChanged2 = composer2.h(context);
                    Object privacyAction = composer2.O();
                    if (contextChanged2 || privacyAction == empty) {
                        privacyAction = new ContextAction(context, 3);
                        composer2.k0(privacyAction);
                    }
                    UiComponentsKt.LabeledListItem("隐私政策", (q5.Function0) privacyAction, null, null, true, null, false, false, composer2, 24582, 236);
                    UiComponentsKt.HorizontalDivider(0, composer2);
                    Object licensesAction = composer2.O();
                    if (licensesAction == empty) {
                        licensesAction = new StateUpdater2((t0.MutableState) this.onSelect, 23);
                        composer2.k0(licensesAction);
                    }
                    UiComponentsKt.LabeledListItem("开源组件", (q5.Function0) licensesAction, null, null, true, null, false, false, composer2, 24630, 236);
                } else {
                    composer2.U();
                }
                return unit;
            default:
                v.t_2 columnScope2 = (v.t_2) obj;
                t0.r_2 composer3 = (t0.r_2) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                r5.Intrinsics.f(columnScope2, "$this$CardSection");
                if (composer3.R(intValue4 & 1, (intValue4 & 17) != 16)) {
                    // The toggle reads onAction at each composition, so changing that state
                    // recomposes the row with the new value.
                    boolean booleanValue = ((Boolean) ((t0.State) this.onAction).getValue()).booleanValue();
                    Context context2 = (Context) this.owner;
                    boolean contextChanged3 = composer3.h(context2);
                    Object toggleAction = composer3.O();
                    t0.s0_2 empty2 = t0.n_2.a;
                    if (contextChanged3 || toggleAction == empty2) {
                        toggleAction = new UiActionHandler(context2, 1);
                        composer3.k0(toggleAction);
                    }
                    AppUtils.ToggleRow("显示操作耗时", booleanValue, false, null, (q5.Function1) toggleAction, composer3, 6, 12);
                    UiComponentsKt.HorizontalDivider(0, composer3);
                    // The non-short-circuit OR makes both composer.h checks always run, even when
                    // the first already reports a change.
                    boolean scopeChanged = composer3.h((b6.w_2) this.label) | composer3.h((ChatViewModel) this.context);
                    Object testAction = composer3.O();
                    if (scopeChanged || testAction == empty2) {
                        testAction = new ActionTask((b6.w_2) this.label, (t0.State) this.state, (ChatViewModel) this.context, 23);
                        composer3.k0(testAction);
                    }
                    // The final boolean is true only when the toggle is on, the state Boolean is
                    // false and the reader has a device. For example, toggle on with state true
                    // gives false.
                    UiComponentsKt.LabeledListItem("测一下连接", (q5.Function0) testAction, null, null, false, null, false, ((Boolean) ((t0.State) this.onAction).getValue()).booleanValue() && !((Boolean) ((t0.State) this.state).getValue()).booleanValue() && ((ReaderState) this.callback).device != null, composer3, 6, 124);
                    UiComponentsKt.HorizontalDivider(0, composer3);
                    Object clearAction = composer3.O();
                    if (clearAction == empty2) {
                        clearAction = new ValueSupplier(10);
                        composer3.k0(clearAction);
                    }
                    // The final boolean is true only while the list in onSelect has at least one
                    // entry.
                    UiComponentsKt.LabeledListItem("清空记录", (q5.Function0) clearAction, null, null, false, null, false, !((List) ((t0.State) this.onSelect).getValue()).isEmpty(), composer3, 54, 124);
                } else {
                    composer3.U();
                }
                return unit;
        }
    }
}
