/*
 * Renders two kinds of sheet body from a single Function3, chosen by the kind set in the
 * constructor. Kind 0 lists questions from a JSON list, shows each option as an OptionRow and
 * leftover answers in a free-text field, and enables submit only when every question has an
 * answer. Kind 1 builds saved and new-data JSON from WorkspaceState, optionally offers an app
 * choice, reports the state of the app list and hands everything to AppUtils.renderPanel. Both
 * kinds read busy and error from the shared WorkspaceState and route edits through
 * ChatSessionManager by way of remembered callback objects.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.CommonUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class QuestionSheet implements Function3 {
    public final int kind;
    /**
     * Shared by both kinds: busy disables inputs and error is shown as a caption. Kind 1 also
     * reads saved and newData from it.
     */
    public final WorkspaceState session;
    /**
     * For kind 0 this flag gates the submitted notice. For kind 1 it decides whether the JSON
     * comes from WorkspaceState or starts fresh, and whether the error is shown.
     */
    public final boolean pending;
    /**
     * The untyped fields hold different things per kind. For kind 0: draft is the question list,
     * ids the object holding pending_action, sources and answers are JSON objects, model a t0.w0_2
     * and resources a PairingNavigator. For kind 1: draft is a NewTarget, ids the app id list,
     * sources a ChatViewModel, answers a list, model a ReaderState and resources an
     * AgentCatalogSnapshot.
     */
    public final Object draft;
    public final Object ids;
    /**
     * Kind 0 passes this to the answer callbacks; kind 1 uses it as the current app id for the
     * chooser, app name and panel.
     */
    public final String title;
    public final ChatSessionManager state;
    public final Object sources;
    public final Object answers;
    public final Object model;
    public final Object resources;

    /**
     * Creates the kind 1 sheet; the type of each argument fixes the casts done in the default
     * branch.
     */
    public QuestionSheet(WorkspaceState workspaceState, boolean z, NewTarget newTarget, List list, String str, ChatSessionManager chatSessionManager, ChatViewModel chatViewModel, ArrayList arrayList, ReaderState readerState, AgentCatalogSnapshot agentCatalogSnapshot) {
        this.kind = 1;
        this.session = workspaceState;
        this.pending = z;
        this.draft = newTarget;
        this.ids = list;
        this.title = str;
        this.state = chatSessionManager;
        this.sources = chatViewModel;
        this.answers = arrayList;
        this.model = readerState;
        this.resources = agentCatalogSnapshot;
    }

    /**
     * The arguments are a v.t_2 column scope, a t0.r_2 composer and a boxed Integer mask. The
     * result is always Unit.INSTANCE unless a cast, null check or JSON step throws.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Wraps both branches so any Throwable, including a checked JSONException from new
        // JSONObject(String), leaves through rethrow unchanged.
        try {
            switch (this.kind) {
                case 0:
                    JSONObject jSONObject = (JSONObject) this.ids;
                    JSONObject jSONObject2 = (JSONObject) this.sources;
                    JSONObject jSONObject3 = (JSONObject) this.answers;
                    t0.w0_2 mutableState = (t0.w0_2) this.model;
                    PairingNavigator pairingNavigator = (PairingNavigator) this.resources;
                    v.t_2 columnScope = (v.t_2) obj;
                    t0.r_2 composer = (t0.r_2) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$QuestionCard");
                    // Same mask test as elsewhere: a mask of 16 gives false and leads to
                    // composer.U instead of drawing.
                    if (composer.R(intValue & 1, (intValue & 17) != 16)) {
                        ApprovalContent.showTitleWithSubtitle("Codex 想问你", null, composer, 6, 2);
                        // Each composer.a0 call in this method is matched by a later
                        // composer.p(false) on every path; keep the pairs balanced when editing a
                        // branch.
                        composer.a0(-1842832161);
                        Object obj4 = this.draft;
                        Iterator iterator = ((Iterable) obj4).iterator();
                        t0.s0_2 composerCompanion = t0.n_2.a;
                        while (iterator.hasNext()) {
                            JSONObject jSONObject4 = (JSONObject) iterator.next();
                            String optTrimmedString = ChatJson.optTrimmedString("id", jSONObject4);
                            // Reuses the stored object unless composer.O returns the t0.n_2.a
                            // marker, in which case a new MappingFunction(21) is created and given to
                            // composer.k0. The later callbacks follow the same pattern but are
                            // also rebuilt when an input changes.
                            Object rememberedValue = composer.O();
                            if (rememberedValue == composerCompanion) {
                                rememberedValue = new MappingFunction(21);
                                composer.k0(rememberedValue);
                            }
                            List parseList = ChatJson.parseList(jSONObject4, "options", (Function1) rememberedValue);
                            // A question without an id fails here in Intrinsics.checkNotNull
                            // before any answers are looked up.
                            Intrinsics.checkNotNull(optTrimmedString);
                            // Answers are looked up by question id in the answers object, so two
                            // questions sharing an id show the same selections.
                            List<String> answersFor = AppUtils.answersFor(optTrimmedString, jSONObject3);
                            String optTrimmedString2 = ChatJson.optTrimmedString("question", jSONObject4);
                            Intrinsics.checkNotNullExpressionValue(optTrimmedString2, "string(...)");
                            q0.o3_2 sheetState = (q0.o3_2) composer.j(q0.p3_2.a);
                            q2.n0_2 labelStyle = AppThemeKt.labelStyle(sheetState);
                            long j = pairingNavigator.textColor;
                            q0.l3_2.b(optTrimmedString2, null, j, 0L, u2.k_2.g, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 1572864, 0, 131002);
                            composer.a0(-1842819925);
                            Iterator it = parseList.iterator();
                            while (it.hasNext()) {
                                JSONObject jSONObject5 = (JSONObject) it.next();
                                String optTrimmedString3 = ChatJson.optTrimmedString("label", jSONObject5);
                                Intrinsics.checkNotNull(optTrimmedString3);
                                String optTrimmedString4 = ChatJson.optTrimmedString("description", jSONObject5);
                                // An option shows as selected when its label appears among the
                                // answers. Inputs are enabled only while the session is not busy.
                                boolean contains = answersFor.contains(optTrimmedString3);
                                boolean z = !this.session.busy;
                                boolean optBoolean = jSONObject4.optBoolean("isMultiple");
                                String selectLabel = "选择".concat(optTrimmedString3);
                                // Uses | rather than || so every composer.h and composer.f call
                                // runs on each pass. If any of them reports a change, a new
                                // SelectionPayloadUpdater is built from the current question,
                                // answers, label, manager, title and id.
                                boolean changedInstance = composer.h(jSONObject4) | composer.h(answersFor) | composer.f(optTrimmedString3) | composer.h(this.state) | composer.f(this.title) | composer.h(jSONObject3) | composer.f(optTrimmedString);
                                Object rememberedValue2 = composer.O();
                                if (changedInstance || rememberedValue2 == composerCompanion) {
                                    rememberedValue2 = new SelectionPayloadUpdater(jSONObject4, answersFor, optTrimmedString3, this.state, this.title, jSONObject3, optTrimmedString);
                                    composer.k0(rememberedValue2);
                                }
                                UiComponentsKt.ToggleSwitchRow(optTrimmedString3, optTrimmedString4, contains, z, optBoolean, selectLabel, (Function1) rememberedValue2, composer, 0, 64);
                            }
                            composer.p(false);
                            // Answers that match no option label are free-text answers
                            ArrayList arrayList = new ArrayList();
                            // For options A and B and answers [A, note], note matches no label and
                            // is kept, so the field shows note; several leftovers are joined with
                            // newlines by d5.n_2.q0.
                            for (Object obj5 : answersFor) {
                                String str = (String) obj5;
                                boolean matchesOption = false;
                                Iterator it2 = parseList.iterator();
                                while (it2.hasNext()) {
                                    if (Intrinsics.areEqual(ChatJson.optTrimmedString("label", (JSONObject) it2.next()), str)) {
                                        matchesOption = true;
                                        break;
                                    }
                                }
                                if (!matchesOption) {
                                    arrayList.add(obj5);
                                }
                            }
                            String joinToString = d5.n_2.q0(arrayList, "\n", null, null, null, 62);
                            boolean changedInstance2 = composer.h(jSONObject4) | composer.h(answersFor) | composer.h(parseList) | composer.h(this.state) | composer.f(this.title) | composer.h(jSONObject3) | composer.f(optTrimmedString);
                            Object rememberedValue3 = composer.O();
                            if (changedInstance2 || rememberedValue3 == composerCompanion) {
                                // Unlike the option callback, EffectAction also receives
                                // parseList, and it is rebuilt when that list changes.
                                rememberedValue3 = new EffectAction(jSONObject4, answersFor, this.state, this.title, jSONObject3, optTrimmedString, parseList);
                                composer.k0(rememberedValue3);
                            }
                            // The field is disabled while the session is busy, matching the option
                            // rows; the literal label text is its placeholder argument.
                            UiComponentsKt.OutlinedInputField(joinToString, (Function1) rememberedValue3, "自由回答", null, null, false, 0, 4, !this.session.busy, 0, null, null, composer, 12779904, 3672);
                        }
                        composer.p(false);
                        // The submitted notice appears only when pending is set and
                        // pending_action.status is exactly done. A missing pending_action yields
                        // null, which never equals done.
                        if (this.pending) {
                            JSONObject optJSONObject = jSONObject.optJSONObject("pending_action");
                            if (Intrinsics.areEqual(optJSONObject != null ? ChatJson.optTrimmedString("status", optJSONObject) : null, "done")) {
                                composer.a0(-1842777850);
                                ApprovalContent.showLabel("答案已提交，等 Codex 接着做", composer, 6);
                            } else {
                                composer.a0(-1355705989);
                            }
                        } else {
                            composer.a0(-1355705989);
                        }
                        composer.p(false);
                        // A non-null error is drawn in errorColor with the caption style. A null
                        // error draws nothing but still opens and closes an a0/p pair.
                        String str2 = this.session.error;
                        if (str2 == null) {
                            composer.a0(-1291483662);
                            composer.p(false);
                        } else {
                            composer.a0(-1291483661);
                            q2.n0_2 captionStyle = AppThemeKt.captionStyle((q0.o3_2) composer.j(q0.p3_2.a));
                            long j2 = pairingNavigator.errorColor;
                            q0.l3_2.b(str2, null, j2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                            composer.p(false);
                        }
                        // Submit is enabled only when the session is not busy, the question list
                        // is non-empty and every question id has at least one answer. For example,
                        // two questions where the second has no answer give false, and an empty
                        // list gives false too.
                        boolean z2 = this.session.busy;
                        List<? extends JSONObject> list = (List) obj4;
                        boolean z3 = false;
                        if (!z2 && !list.isEmpty()) {
                            boolean z4 = true;
                            if (!list.isEmpty()) {
                                for (JSONObject jSONObject6 : list) {
                                    String optTrimmedString5 = ChatJson.optTrimmedString("id", jSONObject6);
                                    Intrinsics.checkNotNullExpressionValue(optTrimmedString5, "string(...)");
                                    if (AppUtils.answersFor(optTrimmedString5, jSONObject3).isEmpty()) {
                                        z4 = false;
                                        break;
                                    }
                                }
                                z3 = z4;
                            } else {
                                z3 = true;
                            }
                        }
                        f1.r_2 fillElement = androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0f);
                        ChatSessionManager chatSessionManager = this.state;
                        // The submit callback is rebuilt when the manager, sources, answers or
                        // mutable state changes. ActionRunner is given the literal 4.
                        boolean changedInstance3 = composer.h(chatSessionManager) | composer.h(jSONObject2) | composer.h(jSONObject3) | composer.f(mutableState);
                        Object rememberedValue4 = composer.O();
                        if (changedInstance3 || rememberedValue4 == composerCompanion) {
                            rememberedValue4 = new ActionRunner(chatSessionManager, jSONObject2, jSONObject3, mutableState, 4);
                            composer.k0(rememberedValue4);
                        }
                        // Its enabled flag is the z3 result computed above, and its modifier comes
                        // from androidx.compose.foundation.layout.d_2.b with 1.0f.
                        UiComponentsKt.LabelButton("提交回答", (Function0) rememberedValue4, fillElement, ButtonStyle.Primary, z3, null, 0.0f, null, composer, 3462, 224);
                    } else {
                        composer.U();
                    }
                    return Unit.INSTANCE;
                default:
                    // Kind 1 (the new-chat sheet) is left out as a comment: nothing in the build makes it, and its
                    // AppUtils.renderPanel (the new-chat panel) is not written yet.
                    throw new IllegalStateException("QuestionSheet kind 1");
//                default:
//                    // Kind 1 recovers its typed inputs from the untyped fields set by the first
//                    // constructor.
//                    NewTarget newTarget = (NewTarget) this.draft;
//                    List list2 = (List) this.ids;
//                    ChatViewModel chatViewModel = (ChatViewModel) this.sources;
//                    List list3 = (List) this.answers;
//                    ReaderState readerState = (ReaderState) this.model;
//                    AgentCatalogSnapshot agentCatalogSnapshot = (AgentCatalogSnapshot) this.resources;
//                    v.t_2 columnScope2 = (v.t_2) obj;
//                    t0.r_2 composer2 = (t0.r_2) obj2;
//                    int intValue2 = ((Integer) obj3).intValue();
//                    Intrinsics.checkNotNullParameter(columnScope2, "$this$TeleplySheet");
//                    // When bits 1 and 2 of the mask are clear, 4 or 2 is ORed in depending on
//                    // composer2.f for the column scope. The intValue2 & 14 at the end forwards
//                    // these bits to renderPanel.
//                    if ((intValue2 & 6) == 0) {
//                        intValue2 |= composer2.f(columnScope2) ? 4 : 2;
//                    }
//                    if (composer2.R(intValue2 & 1, (intValue2 & 19) != 18)) {
//                        WorkspaceState workspaceState = this.session;
//                        String str3 = workspaceState.saved;
//                        String str4 = workspaceState.newData;
//                        // The draft JSON is rebuilt when saved, pending or newTarget changes. With
//                        // pending set it parses workspaceState.saved, which throws if that text is
//                        // not a JSON object. Otherwise it starts a new object whose first_message
//                        // is the target's text, or an empty string when there is no target or no
//                        // text.
//                        boolean changed = composer2.f(str3);
//                        boolean z5 = this.pending;
//                        changed = changed | composer2.g(z5) | composer2.f(newTarget);
//                        Object rememberedValue5 = composer2.O();
//                        Object obj6 = t0.n_2.a;
//                        if (changed || rememberedValue5 == obj6) {
//                            if (z5) {
//                                rememberedValue5 = new JSONObject(workspaceState.saved);
//                            } else {
//                                JSONObject jSONObject7 = new JSONObject();
//                                String firstMessage;
//                                if (newTarget != null) {
//                                    firstMessage = newTarget.text;
//                                } else {
//                                    firstMessage = null;
//                                }
//                                rememberedValue5 = jSONObject7.put("first_message", firstMessage == null ? "" : firstMessage);
//                            }
//                            composer2.k0(rememberedValue5);
//                        }
//                        JSONObject jSONObject8 = (JSONObject) rememberedValue5;
//                        // The new-data JSON is parsed from newData only when pending is set and is
//                        // empty otherwise. It is keyed on newData and pending, not on saved.
//                        boolean changed2 = composer2.f(str4) | composer2.g(z5);
//                        Object rememberedValue6 = composer2.O();
//                        if (changed2 || rememberedValue6 == obj6) {
//                            rememberedValue6 = z5 ? new JSONObject(str4) : new JSONObject();
//                            composer2.k0(rememberedValue6);
//                        }
//                        JSONObject jSONObject9 = (JSONObject) rememberedValue6;
//                        String str5 = this.title;
//                        // The app chooser appears only with two or more ids, and each entry pairs
//                        // an id with AppUtils.appName from the catalog. The selection goes through
//                        // ActionLambda5 with the title, pending flag, draft JSON, manager and view
//                        // model.
//                        if (list2.size() > 1) {
//                            composer2.a0(719306808);
//                            ArrayList arrayList2 = new ArrayList(d5.o_2.d0(list2));
//                            Iterator it3 = list2.iterator();
//                            while (it3.hasNext()) {
//                                String str6 = (String) it3.next();
//                                arrayList2.add(new Pair(str6, AppUtils.appName(agentCatalogSnapshot, str6)));
//                            }
//                            boolean changed3 = composer2.f(str5) | composer2.g(z5) | composer2.h(jSONObject8);
//                            ChatSessionManager chatSessionManager2 = this.state;
//                            boolean changedInstance4 = changed3 | composer2.h(chatSessionManager2) | composer2.h(chatViewModel);
//                            Object rememberedValue7 = composer2.O();
//                            if (changedInstance4 || rememberedValue7 == obj6) {
//                                rememberedValue7 = new ActionLambda5(str5, z5, jSONObject8, chatSessionManager2, chatViewModel);
//                                composer2.k0(rememberedValue7);
//                            }
//                            Widgets.SegmentedOptions(arrayList2, str5, (Function1) rememberedValue7, null, composer2, 0);
//                        } else {
//                            composer2.a0(815918494);
//                        }
//                        composer2.p(false);
//                        // The app-list status line is shown only when answers is null.
//                        if (list3 == null) {
//                            composer2.a0(824010672);
//                            SourceInfo sourceInfo = readerState.sources;
//                            // Failure mode needs a failed value and no load in progress. For
//                            // example, failed being set while loading is true still shows the
//                            // loading message.
//                            boolean z6 = (sourceInfo.failed == null || sourceInfo.loading) ? false : true;
//                            String appName = AppUtils.appName(agentCatalogSnapshot, str5);
//                            // Both messages embed the app name from AppUtils.appName. Failure mode
//                            // is drawn in secondaryColor and the loading message in mutedColor,
//                            // both read from AppThemeKt.LocalColors.
//                            String str7 = z6 ? CommonUtils.concat("读不到这台电脑上有哪些应用，先用 ", appName, "。点这里重试") : "正在读取这台电脑上的应用，先用 ".concat(appName);
//                            q0.o3_2 sheetState2 = (q0.o3_2) composer2.j(q0.p3_2.a);
//                            q2.n0_2 captionStyle2 = AppThemeKt.captionStyle(sheetState2);
//                            long j3;
//                            if (z6) {
//                                composer2.a0(719326794);
//                                j3 = ((PairingNavigator) composer2.j(AppThemeKt.LocalColors)).secondaryColor;
//                            } else {
//                                composer2.a0(719327849);
//                                j3 = ((PairingNavigator) composer2.j(AppThemeKt.LocalColors)).mutedColor;
//                            }
//                            composer2.p(false);
//                            f1.r_2 companion2 = f1.o_2.a;
//                            // Only the failure text gets the extra modifier, built around a
//                            // BackgroundTask2 tied to the view model's retrySources, so the
//                            // loading text has no action attached.
//                            if (z6) {
//                                composer2.a0(719330552);
//                                f1.r_2 shapedModifier = t5.a_2.j(companion2, c0.e_2.a(8));
//                                n2.i_2 role = new n2.i_2(0);
//                                boolean changedInstance5 = composer2.h(chatViewModel);
//                                Object rememberedValue8 = composer2.O();
//                                if (changedInstance5 || rememberedValue8 == obj6) {
//                                    rememberedValue8 = new BackgroundTask2(0, chatViewModel, ChatViewModel.class, "retrySources", "retrySources()V", 0, 0, 11);
//                                    composer2.k0(rememberedValue8);
//                                }
//                                companion2 = androidx.compose.foundation.a_2.d(shapedModifier, false, null, role, (Function0) ((r5.h_2) rememberedValue8), 11);
//                            } else {
//                                composer2.a0(719332364);
//                            }
//                            composer2.p(false);
//                            q0.l3_2.b(str7, companion2, j3, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle2, composer2, 0, 0, 131064);
//                        } else {
//                            composer2.a0(815918494);
//                        }
//                        composer2.p(false);
//                        // The session error is shown only for pending sheets; non-pending sheets
//                        // never show it here.
//                        if (z5) {
//                            composer2.a0(719337625);
//                            String str8 = this.session.error;
//                            if (str8 == null) {
//                                composer2.a0(824629896);
//                            } else {
//                                composer2.a0(824629897);
//                                q0.o3_2 sheetState3 = (q0.o3_2) composer2.j(q0.p3_2.a);
//                                q2.n0_2 captionStyle3 = AppThemeKt.captionStyle(sheetState3);
//                                long j4 = ((PairingNavigator) composer2.j(AppThemeKt.LocalColors)).errorColor;
//                                q0.l3_2.b(str8, null, j4, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle3, composer2, 0, 0, 131066);
//                            }
//                            composer2.p(false);
//                        } else {
//                            composer2.a0(815918494);
//                        }
//                        composer2.p(false);
//                        Intrinsics.checkNotNull(jSONObject8);
//                        // renderPanel receives the new-data JSON before the draft JSON, along with
//                        // the shared session, the pending flag and readerState.fixture. Only bits
//                        // 1 to 3 of the mask (& 14) are forwarded.
//                        AppUtils.renderPanel(columnScope2, chatViewModel, str5, agentCatalogSnapshot, jSONObject9, jSONObject8, this.session, z5, readerState.fixture, composer2, intValue2 & 14);
//                    } else {
//                        composer2.U();
//                    }
//                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw statement only ends the path and never runs.
            throw rethrow(throwable);
        }
    }

    /**
     * Creates the kind 0 sheet. Arguments go to differently named fields: the question list to
     * draft, the first JSONObject to ids, and the next two to sources and answers.
     */
    public QuestionSheet(List list, boolean z, JSONObject jSONObject, WorkspaceState workspaceState, ChatSessionManager chatSessionManager, JSONObject jSONObject2, JSONObject jSONObject3, t0.w0_2 mutableState, PairingNavigator pairingNavigator, String str) {
        this.kind = 0;
        this.draft = list;
        this.pending = z;
        this.ids = jSONObject;
        this.session = workspaceState;
        this.state = chatSessionManager;
        this.sources = jSONObject2;
        this.answers = jSONObject3;
        this.model = mutableState;
        this.resources = pairingNavigator;
        this.title = str;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable be thrown from a method declaring only T, so
        // it propagates with its original type and stack.
        throw (T) thrown;
    }
}
