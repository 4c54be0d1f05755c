/*
 * Renders one of three Compose bodies from a single callback object: a prompt sheet that lists
 * saved name/content pairs or edits one, a page frame with the app version, an optional caption
 * and a settings row, and a notification section with a push toggle and two settings items. Each
 * constructor fixes mode and fills the same ten fields, whose types differ by mode, and e casts
 * them back according to mode. Each body runs only when composer.R accepts the changed bits. A
 * callback is created only when composer.O() returns the t0.n_2.a marker or a tracked input
 * reports a change; otherwise the object O() returned is reused.
 */
package app.chat;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.util.CommonUtils;

import com.prisalin.teleply.NativeApplication;

import java.util.List;

/**
 * Composable bodies for the prompt sheet (mode 0), the version page frame (mode 1)
 * and the notification card section (mode 2).
 */
public final class TeleplyFormLambda implements q5.f_2 {
    /**
     * Set only by the constructors: 0 for the prompt sheet, 1 for the page frame, 2 for the
     * notification section; e sends every value other than 0 and 1 to the notification body.
     */
    public final int mode;
    /**
     * PairingNavigator in modes 0 and 1, whose contentColor colours the caption text; in mode 2 it
     * holds the toggle's current-value String. e casts by mode, so the stored type must match the
     * mode set beside it.
     */
    public final Object theme;
    /**
     * Mode 0: a List of c5.g_2 name/content pairs; mode 1: handed to ChatSheetContent; mode 2: a
     * Boolean read as the toggle's on value.
     */
    public final t0.w0_2 items;
    /**
     * Mode 0: a nullable Integer, null while the list is shown and non-null while the edit form is
     * shown; mode 1: a nullable String shown as a caption; mode 2: a Boolean whose negation
     * disables the toggle.
     */
    public final t0.w0_2 editingIndex;
    /**
     * ChatViewModel in mode 0, ReaderState in mode 1, NativeApplication in mode 2.
     */
    public final Object site;
    /**
     * A q5.a_2 callback in modes 0 and 2, but the label String in mode 1.
     */
    public final Object onBack;
    /**
     * Mode 0: text of the name field; mode 1: passed to SettingsContent; mode 2: passed to
     * SideEffectLambda.
     */
    public final t0.w0_2 nameInput;
    /**
     * Mode 0: text of the content field; mode 1: passed to SettingsContent; mode 2: given to
     * StateResetAction for the background-run item.
     */
    public final t0.w0_2 contentInput;
    /**
     * t0.w0_2 in mode 0, t0.b1_2 in mode 1, and b6.w_2 in mode 2, where it is one of the inputs
     * that force a new toggle callback.
     */
    public final Object draftState;
    public final Context context;

    public TeleplyFormLambda(
            PairingNavigator theme,
            t0.w0_2 items,
            t0.w0_2 editingIndex,
            ChatViewModel site,
            q5.a_2 onBack,
            t0.w0_2 nameInput,
            t0.w0_2 contentInput,
            t0.w0_2 draftState,
            Context context) {
        this.mode = 0;
        this.theme = theme;
        this.items = items;
        this.editingIndex = editingIndex;
        this.site = site;
        this.onBack = onBack;
        this.nameInput = nameInput;
        this.contentInput = contentInput;
        this.draftState = draftState;
        this.context = context;
    }

    /**
     * Page-frame constructor: the label String is kept in onBack and the t0.b1_2 in draftState.
     */
    public TeleplyFormLambda(Context context, t0.b1_2 draftState,
                             t0.w0_2 items, t0.w0_2 editingIndex,
                             PairingNavigator theme, t0.w0_2 nameInput,
                             ReaderState site, String label,
                             t0.w0_2 contentInput) {
        this.mode = 1;
        this.context = context;
        this.draftState = draftState;
        this.items = items;
        this.editingIndex = editingIndex;
        this.theme = theme;
        this.nameInput = nameInput;
        this.site = site;
        this.onBack = label;
        this.contentInput = contentInput;
    }

    /**
     * Notification-section constructor: theme carries the current-value String, and items and
     * editingIndex must hold non-null Booleans, because e unboxes them directly and a null throws
     * NullPointerException.
     */
    public TeleplyFormLambda(String theme, b6.w_2 draftState,
                             NativeApplication site, q5.a_2 onBack,
                             Context context, t0.w0_2 items,
                             t0.w0_2 editingIndex,
                             t0.w0_2 nameInput,
                             t0.w0_2 contentInput) {
        this.mode = 2;
        this.theme = theme;
        this.draftState = draftState;
        this.site = site;
        this.onBack = onBack;
        this.context = context;
        this.items = items;
        this.editingIndex = editingIndex;
        this.nameInput = nameInput;
        this.contentInput = contentInput;
    }

    /**
     * obj is the receiver scope, composer2 the t0.r_2 composer and g the Integer changed bits;
     * every mode returns c5.o_2.a.
     */
    @Override
    public final Object e(Object obj, Object composer2, Object g) {
        switch (this.mode) {
            case 0: {
                int n = (Integer) g;
                v.t_2 sheetScope = (v.t_2) obj;
                r5.k_2.f(sheetScope, "$this$TeleplySheet");
                t0.r_2 composer = (t0.r_2) composer2;
                // The second argument is false only when bits 0 and 4 of n are exactly 0 and 1: n
                // = 16 gives false, while n = 0 or 17 gives true; when R returns false, the else
                // branch calls only U.
                if (composer.R(n & 1, (n & 17) != 16)) {
                    final PairingNavigator theme = (PairingNavigator) this.theme;
                    final t0.w0_2 items = this.items;
                    final t0.w0_2 editingIndex = this.editingIndex;
                    final ChatViewModel site = (ChatViewModel) this.site;
                    final q5.a_2 onBack = (q5.a_2) this.onBack;
                    final t0.w0_2 nameInput = this.nameInput;
                    final t0.w0_2 contentInput = this.contentInput;
                    final t0.w0_2 draftState = (t0.w0_2) this.draftState;
                    final Context context = this.context;

                    // The hint appears only when there are no prompts and no edit is open; an
                    // empty list with an open edit form skips it.
                    if (((List) items.getValue()).isEmpty() && (Integer) editingIndex.getValue() == null) {
                        // Both branches call a0, each with its own key, so either path reaches the
                        // shared p(false) that follows.
                        composer.a0(-1586798761);
                        q2.n0_2 backdrop = AppThemeKt.captionStyle(
                                (q0.o3_2) composer.j(q0.p3_2.a));
                        q0.l3_2.b(
                                "添加后，写消息时可直接插入提示语。", null, theme.contentColor,
                                0L, null, null, 0L, null, 0L, 0, false, 0, 0, backdrop, composer, 6, 0, 131066);
                    } else {
                        composer.a0(-1682546136);
                    }
                    composer.p(false);
                    Integer editing = (Integer) editingIndex.getValue();
                    f1.o_2 modifier = f1.o_2.a;
                    // A null editingIndex means list view, where each pair becomes a card followed
                    // by an add button; any non-null index shows the edit form instead.
                    if (editing == null) {
                        composer.a0(-1586656812);
                        composer.a0(-189729337);
                        List list = (List) items.getValue();
                        int i = 0;

                        for (Object item : list) {
                            int i1 = i + 1;
                            // i turns negative only after the counter overflows past
                            // Integer.MAX_VALUE; t6.l_2.X() then runs, and throw null raises a
                            // NullPointerException.
                            if (i < 0) {
                                t6.l_2.X();
                                throw null;
                            }
                            // pair.d is taken as the name and pair.e as the content; both are cast
                            // to String, so a pair holding other types fails here.
                            c5.g_2 pair = (c5.g_2) item;
                            String name = (String) pair.d;
                            final String content = (String) pair.e;
                            // A final copy, so that QuestionCard captures this iteration's
                            // position and not the running counter.
                            final int idx = i;
                            // Each card receives its position together with editingIndex, both
                            // input states and draftState, as well as theme, site and onBack.
                            ApprovalContent.PaddedColumn(
                                    null,
                                    b1.j_2.d(
                                            883528151,
                                            new QuestionCard(
                                                    theme, name, content, site, onBack,
                                                    idx, editingIndex, nameInput, contentInput, draftState),
                                            composer),
                                    composer, 48, 1);
                            i = i1;
                        }

                        // Matches the inner a0 called before the loop; the outer a0 of this branch
                        // is matched after the add button.
                        composer.p(false);

                        t1.f_2 icon = (t1.f_2) ServiceRegistry.provider13.getValue();
                        f1.r_2 fillWidth = androidx.compose.foundation.layout.d_2.b(modifier, 1.0f);
                        // The add callback depends on no tracked input, so after the first marker
                        // case the stored ResetAction keeps being returned.
                        Object onAdd = composer.O();
                        if (onAdd == t0.n_2.a) {
                            onAdd = new ResetAction(editingIndex, nameInput, contentInput, 1);
                            composer.k0(onAdd);
                        }
                        UiComponentsKt.LabelButton(
                                "添加提示语",
                                (q5.a_2) onAdd,
                                fillWidth,
                                null,
                                false,
                                icon,
                                0.0f,
                                null,
                                composer,
                                438,
                                216
                        );
                        composer.p(false);
                    } else {
                        composer.a0(-1585564062);
                        // Each field reads its text from its state holder and reports edits
                        // through an ErrorCallback over that same holder, created only on the
                        // marker and built with its own int tag (19 for name, 20 for content).
                        String nameValue = (String) nameInput.getValue();
                        Object onNameChange = composer.O();
                        if (onNameChange == t0.n_2.a) {
                            onNameChange = new ErrorCallback(nameInput, 19);
                            composer.k0(onNameChange);
                        }
                        UiComponentsKt.OutlinedInputField(
                                nameValue,
                                (q5.c_2) onNameChange,
                                "名称",
                                null,
                                null,
                                false,
                                0,
                                0,
                                false,
                                0,
                                null,
                                null,
                                composer,
                                432,
                                4088
                        );
                        String contentValue = (String) contentInput.getValue();
                        Object onContentChange = composer.O();
                        if (onContentChange == t0.n_2.a) {
                            onContentChange = new ErrorCallback(contentInput, 20);
                            composer.k0(onContentChange);
                        }
                        UiComponentsKt.OutlinedInputField(
                                contentValue,
                                (q5.c_2) onContentChange,
                                "内容",
                                null,
                                null,
                                false,
                                3,
                                8,
                                false,
                                0,
                                null,
                                null,
                                composer,
                                14352816,
                                3864
                        );

                        {
                            // Row with the save and cancel buttons
                            v.c1_2 measurePolicy = v.b1_2.a(v.h_2.g(8), f1.c_2.m, composer, 6);
                            // The save/cancel row is emitted inline; its composite key hash is
                            // taken from composer.T.
                            int compositeKeyHash = Long.hashCode(composer.T);
                            t0.j1_2 currentCompositeLocals = composer.l();
                            f1.r_2 s = f1.a_2.c(modifier, composer);

                            f2.j_2 factory = f2.k_2.b;
                            composer.d0();
                            // S decides between k(factory) and n0 before the measure policy, the
                            // locals and the modifier are applied with t0.b_2.B.
                            if (composer.S) {
                                composer.k(factory);
                            } else {
                                composer.n0();
                            }

                            t0.b_2.B(measurePolicy, f2.k_2.f, composer);
                            t0.b_2.B(currentCompositeLocals, f2.k_2.e, composer);
                            f2.i_2 setCompositeKeyHash = f2.k_2.g;

                            // The hash is written when S is set or when O() holds a value not
                            // equal to it, so an unchanged hash is not written again.
                            if (composer.S || !r5.k_2.b(
                                    composer.O(), compositeKeyHash)) {
                                CommonUtils.recordAndBind(
                                        compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                            }

                            f2.i_2 setModifier = f2.k_2.d;
                            t0.b_2.B(s, setModifier, composer);

                            final t0.w0_2 items_inner = items;
                            final t0.w0_2 editingIndex_inner = editingIndex;
                            final t0.w0_2 nameInput_inner = nameInput;
                            final t0.w0_2 contentInput_inner = contentInput;
                            final Context context_inner = context;

                            // The save callback is rebuilt when h(context) reports a change as
                            // well as on the marker; the captured states are not part of that
                            // check.
                            boolean changedContext = composer.h(context);
                            Object o = composer.O();
                            if (changedContext || o == t0.n_2.a) {
                                // The (Object, MutableState, ...) constructor: editingIndex goes to
                                // fifth and the list, name and content to second..fourth, as case 4 reads them.
                                final ChatTaskRunnable onDone = new ChatTaskRunnable(
                                        context_inner, editingIndex_inner, items_inner,
                                        nameInput_inner, contentInput_inner, 4);
                                composer.k0(onDone);
                                o = onDone;
                            }

                            q5.a_2 onDoneLambda = (q5.a_2) o;

                            // Save is enabled only when z5.g_2.A returns false for both the name
                            // text and the content text.
                            boolean canSave = !z5.g_2.A((String) nameInput.getValue())
                                    && !z5.g_2.A((String) contentInput.getValue());
                            UiComponentsKt.LabelButton(
                                    "保存",
                                    onDoneLambda,
                                    null,
                                    ButtonStyle.Primary,
                                    canSave,
                                    null,
                                    0.0f,
                                    null,
                                    composer,
                                    3078,
                                    228
                            );

                            // Cancel uses a FlagToggleTask over editingIndex alone, created only
                            // on the marker.
                            Object ox = composer.O();
                            if (ox == t0.n_2.a) {
                                ox = new FlagToggleTask(editingIndex, 24);
                                composer.k0(ox);
                            }
                            q5.a_2 onActionEnd = (q5.a_2) ox;

                            UiComponentsKt.LabelButton(
                                    "取消",
                                    onActionEnd,
                                    null,
                                    null,
                                    false,
                                    null,
                                    0.0f,
                                    null,
                                    composer,
                                    54,
                                    252
                            );

                            // p(true) matches the d0 that opened the row and p(false) matches the
                            // a0 of the edit-form branch; dropping either breaks the pairing.
                            composer.p(true);
                            composer.p(false);
                        }
                    }
                } else {
                    // With R false, nothing is laid out and only U is called.
                    composer.U();
                }
                return c5.o_2.a;
            }
            case 1: {
                final int g1 = (Integer) g;
                v.t_2 frameScope = (v.t_2) obj;
                r5.k_2.f(frameScope, "$this$PageFrame");
                t0.r_2 composer2_0 = (t0.r_2) composer2;
                // Same gate as mode 0, since 0x11 is 17: g1 = 16 skips the body.
                if (composer2_0.R(g1 & 1, (g1 & 0x11) != 16)) {
                    final PairingNavigator frameTheme = (PairingNavigator) this.theme;
                    final t0.w0_2 frameItems = this.items;
                    final t0.w0_2 frameEditingIndex = this.editingIndex;
                    final ReaderState frameSite = (ReaderState) this.site;
                    final String frameLabel = (String) this.onBack;
                    final t0.b1_2 frameDraftState = (t0.b1_2) this.draftState;
                    final Context frameContext = this.context;

                    // The application context comes from the Context returned for
                    // AndroidCompositionLocals_androidKt.b; if it is not a NativeApplication, both
                    // application and updater stay null.
                    Context applicationContext = ((Context) composer2_0.j(
                            AndroidCompositionLocals_androidKt.b)).getApplicationContext();
                    NativeApplication application = applicationContext instanceof NativeApplication
                            ? (NativeApplication) applicationContext : null;

                    final AppUpdater updater = application != null
                            ? (AppUpdater) application.appUpdater.getValue() : null;
                    // version is "1.0.27" passed through z5.g_2.R with '-', plus " 开发版" only when
                    // an updater exists and isOwnPackage() returns false; without an updater there
                    // is no suffix.
                    String version = z5.g_2.R("1.0.27", '-').concat(
                            updater != null && !updater.isOwnPackage() ? " 开发版" : "");

                    // The first row hosts ChatSheetContent with the version text, draftState,
                    // items and editingIndex.
                    UiComponentsKt.LeadingContentRow(
                            null,
                            b1.j_2.d(
                                    -839017644,
                                    new ChatSheetContent(
                                            frameContext, version, frameDraftState,
                                            frameItems, frameEditingIndex, 5),
                                    composer2_0),
                            composer2_0, 48);

                    // In this mode editingIndex holds a nullable String; when it is non-null it is
                    // shown between the two rows as a caption in theme.contentColor, and when it
                    // is null the a0 group is opened and closed empty.
                    String semanticsErr = (String) frameEditingIndex.getValue();
                    if (semanticsErr == null) {
                        composer2_0.a0(-1814023330);
                        composer2_0.p(false);
                    } else {
                        composer2_0.a0(-1814023329);
                        q2.n0_2 backdrop = AppThemeKt.captionStyle(
                                (q0.o3_2) composer2_0.j(q0.p3_2.a));
                        q0.l3_2.b(
                                semanticsErr, null, frameTheme.contentColor,
                                0L, null, null, 0L, null, 0L, 0, false, 0, 0, backdrop, composer2_0, 0, 0, 131066);
                        composer2_0.p(false);
                    }

                    // SettingsContent receives updater as it is, null included, along with both
                    // input states, site, label and theme.
                    UiComponentsKt.LeadingContentRow(
                            null,
                            b1.j_2.d(
                                    -721946741,
                                    new SettingsContent(
                                            updater, frameContext, this.nameInput, frameSite, frameLabel,
                                            frameTheme, this.contentInput),
                                    composer2_0),
                            composer2_0, 48);
                } else {
                    composer2_0.U();
                }
                return c5.o_2.a;
            }
            default: {
                final int g2 = (Integer) g;
                v.t_2 cardScope = (v.t_2) obj;
                r5.k_2.f(cardScope, "$this$CardSection");
                t0.r_2 composer3 = (t0.r_2) composer2;

                if (composer3.R(g2 & 1, (g2 & 0x11) != 16)) {
                    final String currentValue = (String) this.theme;
                    final b6.w_2 scope = (b6.w_2) this.draftState;
                    final NativeApplication application_inner = (NativeApplication) this.site;
                    final q5.a_2 onActionEnd = (q5.a_2) this.onBack;
                    final Context context_inner = this.context;
                    final t0.w0_2 items_inner = this.items;
                    final t0.w0_2 editingIndex_inner = this.editingIndex;
                    final t0.w0_2 nameInput_inner = this.nameInput;
                    final t0.w0_2 contentInput_inner = this.contentInput;

                    // Both unboxings throw NullPointerException on a null state; disabled is true
                    // when editingIndex holds false.
                    boolean value = ((Boolean) items_inner.getValue());
                    boolean disabled = !((Boolean) editingIndex_inner.getValue());

                    // Uses | rather than || so all three checks run every time; the toggle
                    // callback is rebuilt when scope, application or onActionEnd changes, or on
                    // the marker.
                    boolean changedDeps = composer3.h(scope)
                            | composer3.h(application_inner)
                            | composer3.f(onActionEnd);
                    Object o = composer3.O();
                    if (changedDeps || o == t0.n_2.a) {
                        o = new SideEffectLambda(scope, onActionEnd, editingIndex_inner, application_inner, nameInput_inner);
                        composer3.k0(o);
                    }

                    q5.c_2 onToggle = (q5.c_2) o;

                    String content = currentValue;
                    q5.c_2 typedOnToggle = onToggle;
                    AppUtils.notificationToggle(
                            "推送通知", value, disabled, content,
                            typedOnToggle,
                            composer3, 6, 0);

                    UiComponentsKt.HorizontalDivider(0, composer3);

                    // The background-run item's StateResetAction over contentInput is created only
                    // on the marker.
                    Object o2 = composer3.O();
                    if (o2 == t0.n_2.a) {
                        o2 = new StateResetAction(contentInput_inner, 20);
                        composer3.k0(o2);
                    }

                    q5.a_2 onClick2_1 = (q5.a_2) o2;
                    UiComponentsKt.LabeledListItem(
                            "后台运行设置", onClick2_1,
                            null, null, true, null, false, false,
                            composer3, 24630, 236);

                    UiComponentsKt.HorizontalDivider(0, composer3);

                    // The system-settings callback captures the context and is rebuilt whenever
                    // h(context) reports a change.
                    boolean changedContext = composer3.h(context_inner);
                    Object o3 = composer3.O();
                    if (changedContext || o3 == t0.n_2.a) {
                        o3 = new SystemNotificationSettings(context_inner, 7);
                        composer3.k0(o3);
                    }

                    q5.a_2 onClick3_1 = (q5.a_2) o3;
                    UiComponentsKt.LabeledListItem(
                            "系统通知设置", onClick3_1,
                            null, null, true, null, false, false,
                            composer3, 24582, 236);
                } else {
                    composer3.U();
                }
                return c5.o_2.a;
            }
        }
    }
}
