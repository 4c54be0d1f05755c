/*
 * Each call of f runs one of fifteen composable bodies, chosen by kind, and casts the four Object
 * fields to the types that body expects. The typed constructors fix kind and place each argument
 * in a set field, so building with one constructor and reading with another kind's branch fails
 * with a ClassCastException. Branches that make callbacks keep them in the slot read by O() and
 * replace them only when a change check is true or the slot holds the empty sentinel. Kind 10 is
 * the largest: it builds the ApiSession, gets the ChatViewModel from the owner's store, wires
 * pending links and push opens, resolves dark mode and wraps the screen in AppTheme.
 */
package app.chat;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.api.ApiSession;

import com.prisalin.teleply.MainActivity;
import com.prisalin.teleply.NativeApplication;

import java.util.List;

import org.json.JSONObject;

// Each kind is a separate composable lambda sharing the four captured values.
public final class ScreenLambda2 implements q5.e_2 {
    /**
     * Picks the branch in f. Values 0 to 13 have their own cases, and any other value reaches the
     * default branch.
     */
    public final int kind;
    /**
     * The role of each field depends on kind. The typed constructors show which argument goes
     * where.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * General form: the arguments fill first to fourth in order, and i is the kind.
     */
    public ScreenLambda2(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Same layout as the five-argument form, but the last int is the kind.
     */
    public ScreenLambda2(Object obj, Object obj2, Object obj3, Object obj4, int i, int i7) {
        this.kind = i7;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Kind 5: menuState goes to fourth and the state holder to third, matching the casts in case
     * 5.
     */
    public ScreenLambda2(LoadCallback loadCallback, FloatingPanelSpec statusText, n.j0_2 menuState, t0.w0_2 stateFlowHolder) {
        this.kind = 5;
        this.first = loadCallback;
        this.second = statusText;
        this.fourth = menuState;
        this.third = stateFlowHolder;
    }

    /**
     * Kind 7: the state holder is in third, the view model in first, the submission in second and
     * the colours in fourth.
     */
    public ScreenLambda2(t0.w0_2 stateFlowHolder, ChatViewModel chatViewModel, Submission submission, AppColors appColors) {
        this.kind = 7;
        this.third = stateFlowHolder;
        this.first = chatViewModel;
        this.second = submission;
        this.fourth = appColors;
    }

    /**
     * Kind 9: the reader state is in second and the view model in first, as case 9 reads them.
     */
    public ScreenLambda2(ReaderState readerState, ChatViewModel chatViewModel, q5.a_2 function0, f1.r_2 modifier, int i) {
        this.kind = 9;
        this.second = readerState;
        this.first = chatViewModel;
        this.third = function0;
        this.fourth = modifier;
    }

    /**
     * Kind 6: the agent is in second, the view model in first, the JSON in fourth and the state
     * holder in third.
     */
    public ScreenLambda2(AgentInfo agentInfo, ChatViewModel chatViewModel, JSONObject jSONObject, t0.w0_2 stateFlowHolder) {
        this.kind = 6;
        this.third = stateFlowHolder;
        this.second = agentInfo;
        this.first = chatViewModel;
        this.fourth = jSONObject;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // empty is compared with every remembered slot, and unit is what every branch returns.
        t0.s0_2 empty = t0.n_2.a;
        c5.o_2 unit = c5.o_2.a;
        switch (this.kind) {
            case 0:
                ChatViewModel chatViewModel = (ChatViewModel) this.first;
                Computer deviceInfo = (Computer) this.second;
                t0.w0_2 stateFlowHolder = (t0.w0_2) this.third;
                AccountColors accountColors = (AccountColors) this.fourth;
                t0.r_2 composer = (t0.r_2) obj;
                if (composer.R(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // The checks are joined with |, not ||, so both h and f run on every call. The
                    // state holder is not checked, so a new holder alone keeps the old
                    // DeviceSelectAction.
                    boolean changed = composer.h(chatViewModel) | composer.f(deviceInfo);
                    Object remembered = composer.O();
                    if (changed || remembered == empty) {
                        remembered = new DeviceSelectAction(chatViewModel, deviceInfo, stateFlowHolder);
                        composer.k0(remembered);
                    }
                    // The remembered action is passed to q0.b2_2.d together with content from
                    // ComposeLambda2 kind 0 over the account colours.
                    q0.b2_2.d((q5.a_2) remembered, null, false, null, null, null, b1.j_2.d(1166436180, new ComposeLambda2(0, accountColors), composer), composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return unit;
            case 1:
                ArchiveUndo archiveUndo = (ArchiveUndo) this.first;
                q5.a_2 function0 = (q5.a_2) this.second;
                q5.c_2 function1 = (q5.c_2) this.third;
                f1.r_2 modifier = (f1.r_2) this.fourth;
                t0.r_2 composer2 = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                // A fixed E(9) is passed instead of a value derived from obj2.
                ArchivedChatComposables.showUndoSnackbar(archiveUndo, function0, function1, modifier, composer2, t0.b_2.E(9));
                return unit;
            case 2:
                ChatViewModel chatViewModel2 = (ChatViewModel) this.first;
                String str = (String) this.second;
                t0.w0_2 stateFlowHolder2 = (t0.w0_2) this.third;
                AppColors appColors = (AppColors) this.fourth;
                t0.r_2 composer3 = (t0.r_2) obj;
                if (composer3.R(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Same pattern as kind 0: TaskAction variant 0 is rebuilt when the view model
                    // or the string changes, or when the slot still holds empty. The state holder
                    // only rides along.
                    boolean changed2 = composer3.h(chatViewModel2) | composer3.f(str);
                    Object remembered2 = composer3.O();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new TaskAction(chatViewModel2, str, stateFlowHolder2, 0);
                        composer3.k0(remembered2);
                    }
                    // The colours are used only in the content lambda, ChatActionLambda2 kind 1,
                    // and never in the change check.
                    q0.b2_2.d((q5.a_2) remembered2, null, false, null, null, null, b1.j_2.d(800110675, new ChatActionLambda2(appColors, 1), composer3), composer3, 805306368, 510);
                } else {
                    composer3.U();
                }
                return unit;
            case 3:
                SentPicture sentPicture = (SentPicture) this.first;
                q5.f_2 callback = (q5.f_2) this.second;
                q5.a_2 function02 = (q5.a_2) this.third;
                q5.c_2 function12 = (q5.c_2) this.fourth;
                t0.r_2 composer4 = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                ApprovalContent.showChatItem(sentPicture, callback, function02, function12, composer4, t0.b_2.E(3073));
                return unit;
            case 4:
                // second is passed without a cast, so SegmentedOptions receives whatever object
                // was stored there. first must be a List.
                List list = (List) this.first;
                q5.c_2 function13 = (q5.c_2) this.third;
                f1.r_2 modifier2 = (f1.r_2) this.fourth;
                t0.r_2 composer5 = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                int flags = t0.b_2.E(1);
                UiComponentsKt.SegmentedOptions(list, this.second, function13, modifier2, composer5, flags);
                return unit;
            case 5:
                LoadCallback loadCallback = (LoadCallback) this.first;
                FloatingPanelSpec statusText = (FloatingPanelSpec) this.second;
                n.j0_2 menuState = (n.j0_2) this.fourth;
                t0.l2_2 stateFlowHolder3 = (t0.w0_2) this.third;
                t0.r_2 composer6 = (t0.r_2) obj;
                if (composer6.R(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Reads field a of the l1.b_2 value inside the state holder on each run, so
                    // MenuItemGroup always gets the holder's current value.
                    UiComponentsKt.MenuItemGroup(loadCallback, statusText, menuState, ((l1.b_2) stateFlowHolder3.getValue()).a, composer6, 6);
                } else {
                    composer6.U();
                }
                return unit;
            case 6:
                t0.w0_2 stateFlowHolder4 = (t0.w0_2) this.third;
                AgentInfo agentInfo = (AgentInfo) this.second;
                ChatViewModel chatViewModel3 = (ChatViewModel) this.first;
                JSONObject jSONObject = (JSONObject) this.fourth;
                t0.r_2 composer7 = (t0.r_2) obj;
                if (composer7.R(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // All four captured values take part in the change check, so a new
                    // ActionRunner is built whenever any one of them differs.
                    boolean changed4 = composer7.f(stateFlowHolder4) | composer7.h(agentInfo) | composer7.h(chatViewModel3) | composer7.h(jSONObject);
                    Object remembered3 = composer7.O();
                    if (changed4 || remembered3 == empty) {
                        remembered3 = new ActionRunner(agentInfo, chatViewModel3, jSONObject, stateFlowHolder4);
                        composer7.k0(remembered3);
                    }
                    // The fixed ControlParser.actionLabel is passed as the content, so this branch
                    // builds no content lambda.
                    q0.b2_2.d((q5.a_2) remembered3, null, false, null, null, null, ControlParser.actionLabel, composer7, 805306368, 510);
                } else {
                    composer7.U();
                }
                return unit;
            case 7:
                t0.w0_2 stateFlowHolder5 = (t0.w0_2) this.third;
                ChatViewModel chatViewModel4 = (ChatViewModel) this.first;
                Submission submission = (Submission) this.second;
                AppColors appColors2 = (AppColors) this.fourth;
                t0.r_2 composer8 = (t0.r_2) obj;
                if (composer8.R(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // ClearSendingTask variant 2 is rebuilt when the holder, the view model or the
                    // submission changes. The colours go only to ChatActionLambda2 kind 4.
                    boolean changed5 = composer8.f(stateFlowHolder5) | composer8.h(chatViewModel4) | composer8.f(submission);
                    Object remembered4 = composer8.O();
                    if (changed5 || remembered4 == empty) {
                        remembered4 = new ClearSendingTask(chatViewModel4, submission, stateFlowHolder5, 2);
                        composer8.k0(remembered4);
                    }
                    q0.b2_2.d((q5.a_2) remembered4, null, false, null, null, null, b1.j_2.d(-362145220, new ChatActionLambda2(appColors2, 4), composer8), composer8, 805306368, 510);
                } else {
                    composer8.U();
                }
                return unit;
            case 8:
                q5.a_2 function03 = (q5.a_2) this.first;
                q5.a_2 function04 = (q5.a_2) this.second;
                q5.a_2 function05 = (q5.a_2) this.third;
                q5.a_2 function06 = (q5.a_2) this.fourth;
                t0.r_2 composer9 = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                // The four callbacks are forwarded in stored order with E(1).
                PairingScreensKt.showOnboardingSteps(function03, function04, function05, function06, composer9, t0.b_2.E(1));
                return unit;
            case 9:
                ReaderState readerState = (ReaderState) this.second;
                ChatViewModel chatViewModel5 = (ChatViewModel) this.first;
                q5.a_2 function07 = (q5.a_2) this.third;
                f1.r_2 modifier3 = (f1.r_2) this.fourth;
                t0.r_2 composer10 = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                // The reader state from second comes first here, even though the view model is
                // stored in first.
                ChatUi.conversationItemMenu(readerState, chatViewModel5, function07, modifier3, composer10, t0.b_2.E(1));
                return unit;
            case 10:
                MainActivity mainActivity = (MainActivity) this.first;
                NativeApplication nativeApplication = (NativeApplication) this.second;
                ChatRepository2 chatRepository2 = (ChatRepository2) this.third;
                CredentialStore credentialStore = (CredentialStore) this.fourth;
                t0.r_2 composer11 = (t0.r_2) obj;
                int intValue = ((Integer) obj2).intValue();
                int instanceCount = MainActivity.instanceCount;
                if (composer11.R(intValue & 1, (intValue & 3) != 2)) {
                    // A new ApiSession is built each time this branch runs, and it is handed to
                    // the ViewModelProvider used for the lookup below as its factory.
                    ApiSession apiSession = new ApiSession(chatRepository2, credentialStore, nativeApplication);
                    // The owner comes from the g4.a_2.a local. If that is null,
                    // androidx.lifecycle.j0_2.e is tried with the current View. If the owner is
                    // still null, IllegalStateException is thrown.
                    androidx.lifecycle.t0_2 owner = (androidx.lifecycle.t0_2) composer11.j(g4.a_2.a);
                    if (owner == null) {
                        composer11.a0(1260197609);
                        owner = androidx.lifecycle.j0_2.e((View) composer11.j(AndroidCompositionLocals_androidKt.f));
                    } else {
                        composer11.a0(1260196493);
                    }
                    composer11.p(false);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    f4.b_2 extras;
                    // Extras come from the owner's d() only when the owner is an
                    // androidx.lifecycle.j_2; otherwise f4.a_2.b is used.
                    if (owner instanceof androidx.lifecycle.j_2) {
                        extras = ((c.p_2) (androidx.lifecycle.j_2) owner).d();
                    } else {
                        extras = f4.a_2.b;
                    }
                    r5.e_2 modelClass = r5.w_2.a(ChatViewModel.class);
                    androidx.lifecycle.s0_2 store = ((c.p_2) owner).e();
                    r5.k_2.f(extras, "extras");
                    androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(store, apiSession, extras);
                    // The lookup key is the DefaultKey prefix joined to the class name, so a null
                    // name stops here with IllegalArgumentException before any lookup.
                    String className = modelClass.b();
                    if (className == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    ChatViewModel chatViewModel6 = (ChatViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
                    // state follows chatViewModel6.state through j4.v_2.o, and every later read
                    // goes through state.getValue().
                    t0.w0_2 state = j4.v_2.o(chatViewModel6.state, composer11);
                    boolean changed7 = composer11.h(chatViewModel6) | composer11.h(mainActivity);
                    Object remembered5 = composer11.O();
                    if (changed7 || remembered5 == empty) {
                        // ActionCallback2 kind 15 over the view model and activity is passed to
                        // t0.b_2.k. It is rebuilt when either object changes.
                        remembered5 = new ActionCallback2(15, chatViewModel6, mainActivity);
                        composer11.k0(remembered5);
                    }
                    t0.b_2.k((q5.a_2) remembered5, composer11);
                    // The pending link, busy flag and account are passed to t0.b_2.g along with a
                    // BackgroundJob built over the activity, application, state and view model.
                    String str2 = (String) mainActivity.pendingLink.getValue();
                    Boolean bool = ((ReaderState) state.getValue()).busy;
                    Account account = ((ReaderState) state.getValue()).account;
                    boolean changed8 = composer11.h(mainActivity) | composer11.f(state) | composer11.h(nativeApplication) | composer11.h(chatViewModel6);
                    Object remembered6 = composer11.O();
                    if (changed8 || remembered6 == empty) {
                        remembered6 = new BackgroundJob(mainActivity, nativeApplication, state, chatViewModel6, null, 6);
                        composer11.k0(remembered6);
                    }
                    t0.b_2.g(str2, bool, account, (q5.e_2) remembered6, composer11);
                    PushOpenParams pushOpenParams = (PushOpenParams) mainActivity.pendingPush.getValue();
                    Boolean bool2 = ((ReaderState) state.getValue()).busy;
                    Account account2 = ((ReaderState) state.getValue()).account;
                    boolean changed9 = composer11.h(mainActivity) | composer11.f(state) | composer11.h(chatViewModel6);
                    Object remembered7 = composer11.O();
                    if (changed9 || remembered7 == empty) {
                        remembered7 = new UploadStateJob(mainActivity, chatViewModel6, state, null, 2);
                        composer11.k0(remembered7);
                    }
                    t0.b_2.g(pushOpenParams, bool2, account2, (q5.e_2) remembered7, composer11);
                    // Theme "dark" gives true. "system" follows the configuration's night bits,
                    // true when (uiMode & 48) == 32; for example, uiMode 33 gives 33 & 48 = 32, so
                    // dark. Any other theme leaves dark false.
                    boolean isDarkSetting = r5.k_2.b(((ReaderState) state.getValue()).theme, "dark");
                    boolean dark = false;
                    if (isDarkSetting) {
                        // Each branch opens with a0 and closes with p(false), and the nested
                        // system branch adds one more inner pair.
                        composer11.a0(1013927204);
                        composer11.p(false);
                        dark = true;
                    } else {
                        composer11.a0(1695276038);
                        if (!r5.k_2.b(((ReaderState) state.getValue()).theme, "system")) {
                            composer11.a0(1013974888);
                            composer11.p(false);
                        } else {
                            composer11.a0(1695276813);
                            if ((((Configuration) composer11.j(AndroidCompositionLocals_androidKt.a)).uiMode & 48) == 32) {
                                dark = true;
                            }
                            composer11.p(false);
                        }
                        composer11.p(false);
                    }
                    // MultiAction kind 0 gets the activity and the resolved dark flag. It is
                    // rebuilt when either changes and is passed to t0.b_2.k.
                    boolean changedTheme = composer11.h(mainActivity) | composer11.g(dark);
                    Object remembered8 = composer11.O();
                    if (changedTheme || remembered8 == empty) {
                        remembered8 = new MultiAction(0, mainActivity, dark);
                        composer11.k0(remembered8);
                    }
                    t0.b_2.k((q5.a_2) remembered8, composer11);
                    // ScreenContent kind 1 over the view model and state is wrapped by AppTheme,
                    // using the state's theme name and dynamic flag.
                    AppThemeKt.AppTheme(((ReaderState) state.getValue()).theme, ((ReaderState) state.getValue()).dynamic, b1.j_2.d(-1679734413, new ScreenContent(chatViewModel6, state, 1), composer11), composer11, 384);
                } else {
                    composer11.U();
                }
                return unit;
            case 11:
                ChatViewModel chatViewModel7 = (ChatViewModel) this.first;
                ChatKey chatKey = (ChatKey) this.second;
                JSONObject jSONObject2 = (JSONObject) this.third;
                WorkspaceState workspaceState = (WorkspaceState) this.fourth;
                t0.r_2 composer12 = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                // The four values are forwarded in stored order with E(1).
                AppUtils.showWorkspaceChat(chatViewModel7, chatKey, jSONObject2, workspaceState, composer12, t0.b_2.E(1));
                return unit;
            case 12:
                JSONObject jSONObject3 = (JSONObject) this.first;
                WorkspaceState workspaceState2 = (WorkspaceState) this.second;
                ChatSessionManager chatSessionManager = (ChatSessionManager) this.third;
                Context context = (Context) this.fourth;
                t0.r_2 composer13 = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                AppUtils.showSessionSettings(jSONObject3, workspaceState2, chatSessionManager, context, composer13, t0.b_2.E(1));
                return unit;
            case 13:
                q0.s_2 stateHolder = (q0.s_2) this.first;
                q0.f2_2 properties = (q0.f2_2) this.second;
                q0.o3_2 sheetState = (q0.o3_2) this.third;
                b1.d_2 content = (b1.d_2) this.fourth;
                t0.r_2 composer14 = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                // A fixed E(3505) is passed with the four values, in stored order.
                q0.n0_2.b(stateHolder, properties, sheetState, content, composer14, t0.b_2.E(3505));
                return unit;
            // Every kind not listed above reaches this branch and casts first to fourth for
            // y.z_2.a.
            default:
                q5.a_2 function08 = (q5.a_2) this.first;
                f1.r_2 modifier4 = (f1.r_2) this.second;
                y.l0_2 listState = (y.l0_2) this.third;
                y.e0_2 layout = (y.e0_2) this.fourth;
                t0.r_2 composer15 = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                y.z_2.a(function08, modifier4, listState, layout, composer15, t0.b_2.E(1));
                return unit;
        }
    }
}
