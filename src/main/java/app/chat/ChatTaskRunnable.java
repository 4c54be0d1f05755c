/*
 * Runs one of fifteen actions chosen by mode (0 to 13 plus a default). Its five untyped slots,
 * first to fifth, mean different things per mode, and each constructor fills them in its own
 * order. Most branches send JSON through ChatSessionManager, update MutableState values, submit a
 * FloatingPanelSpec to a RequestController, or start a background job on a CoroutineScope. Every
 * branch returns Unit. Any Throwable, including the checked JSONException that org.json may raise,
 * is rethrown unchanged through sneakyThrow so that invoke needs no throws clause.
 */
package app.chat;

import android.content.Context;

import app.util.CommonUtils;
import com.prisalin.teleply.NativeApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import b6.CoroutineScope;
import c5.Pair;
import c5.Unit;
import q5.Function0;
import q5.Function1;
import r5.Intrinsics;
import t0.MutableState;
import t0.State;

public final class ChatTaskRunnable implements Function0 {
    /**
     * Set once by the constructor and read only by the switch in invoke; values above 13 all run
     * the default branch.
     */
    public final int mode;
    public final Object second;
    public final Object third;
    public final Object first;
    public final Object fourth;
    public final Object fifth;

    /**
     * Mode 8 constructor: second is the controller, third the anchor row, first the panel title,
     * fourth the view model and fifth the state passed to ItemLambda.
     */
    public ChatTaskRunnable(RequestController requestController, ChatRow chatRow, String str, ChatViewModel chatViewModel, MutableState mutableState) {
        this.mode = 8;
        this.second = requestController;
        this.third = chatRow;
        this.first = str;
        this.fourth = chatViewModel;
        this.fifth = mutableState;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.mode) {
                case 0: {
                    String action = (String) this.first;
                    ChatViewModel controller = (ChatViewModel) this.fourth;
                    String title = (String) this.second;
                    String callId = (String) this.third;
                    MutableState pendingDelete = (MutableState) this.fifth;
                    // Only the exact string "dismiss" takes this path: it sets pendingDelete to
                    // true and sends nothing. Any other action launches a task instead.
                    if (Intrinsics.areEqual(action, "dismiss")) {
                        pendingDelete.setValue(Boolean.TRUE);
                    } else {
                        ChatSessionManager deviceController = controller.deviceController;
                        // For example, action "ok" with title "Build" launches with the key that
                        // CommonUtils.concatPair builds from "task:" and "Build", the info
                        // {"title":"Build","button":"ok"} and the given callId.
                        String taskKey = CommonUtils.concatPair("task:", title);
                        JSONObject info = new JSONObject().put("title", title).put("button", action);
                        Intrinsics.checkNotNullExpressionValue(info, "put(...)");
                        deviceController.launchTask(taskKey, "claude/task", info, callId);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    ArrayList events = (ArrayList) this.first;
                    ChatSessionManager chatSessionManager = (ChatSessionManager) this.second;
                    JSONObject request = (JSONObject) this.third;
                    JSONObject answers = (JSONObject) this.fifth;
                    // Find the event whose request carries the same call id.
                    int size = events.size();
                    int index = 0;
                    Object match;
                    JSONObject eventRequest;
                    // Linear scan: the loop stops at the first event whose request has a callId
                    // equal to the one in request. match stays null when no event matches. An
                    // event without a request object is compared as null.
                    do {
                        if (index >= size) {
                            match = null;
                            break;
                        }
                        match = events.get(index);
                        index++;
                        eventRequest = ((JSONObject) match).optJSONObject("request");
                    } while (!Intrinsics.areEqual(eventRequest != null ? ChatJson.optTrimmedString("callId", eventRequest) : null, ChatJson.optTrimmedString("callId", request)));
                    JSONObject event = (JSONObject) match;
                    // With no matching event, event_id is put as null, and org.json removes that
                    // key instead of storing a value.
                    JSONObject reply = new JSONObject().put("call_id", ChatJson.optTrimmedString("callId", request))
                            .put("event_id", event != null ? ChatJson.optTrimmedString("eventId", event) : null);
                    Object questions = this.fourth;
                    // Builds one answer object per question, in the iteration order of the fourth
                    // slot.
                    ArrayList arrayList = new ArrayList(d5.o_2.d0((Iterable) questions));
                    for (Iterator iterator = ((Iterable) questions).iterator(); iterator.hasNext();) {
                        JSONObject question = (JSONObject) iterator.next();
                        JSONObject jSONObjectPut = new JSONObject().put("id", ChatJson.optTrimmedString("id", question));
                        String id2 = ChatJson.optTrimmedString("id", question);
                        Intrinsics.checkNotNullExpressionValue(id2, "string(...)");
                        // Each answer holds the question id, a selected array from
                        // AppUtils.selectedAnswers, and the custom text read from answers under
                        // "custom:" plus the id; for id "q1" that key is "custom:q1".
                        arrayList.add(jSONObjectPut.put("selected", new JSONArray(AppUtils.selectedAnswers(id2, answers))).put("custom", ChatJson.optTrimmedString("custom:" + ChatJson.optTrimmedString("id", question), answers)));
                    }
                    JSONObject jSONObjectPut2 = reply.put("answers", new JSONArray(arrayList));
                    Intrinsics.checkNotNullExpressionValue(jSONObjectPut2, "put(...)");
                    // The reply is sent on the "deepseek/answer" channel.
                    ChatSessionManager.sendMessage(chatSessionManager, "deepseek/answer", jSONObjectPut2, null, 12);
                    break;
                }
                case 2: {
                    CoroutineScope scope = (CoroutineScope) this.first;
                    MutableState running = (MutableState) this.fifth;
                    q5.f_2 callback = (q5.f_2) this.second;
                    SentPicture content = (SentPicture) this.third;
                    Function1 onResult = (Function1) this.fourth;
                    // running is set to true before the job is launched, and the same state is
                    // also handed to BackgroundJob.
                    running.setValue(Boolean.TRUE);
                    b6.z_2.u(scope, null, new BackgroundJob(callback, content, onResult, running, null, 4), 3);
                    break;
                }
                case 3: {
                    ReaderState readerState = (ReaderState) this.first;
                    ChatViewModel chatViewModel = (ChatViewModel) this.fourth;
                    CoroutineScope scope = (CoroutineScope) this.second;
                    MutableState followState = (MutableState) this.fifth;
                    x.s_2 listState = (x.s_2) this.third;
                    // The follow state is reset before either branch runs. A reader with newer
                    // content dispatches a ChatSessionStep; otherwise a TaskCoroutine is launched
                    // on the list state.
                    followState.setValue(new ReadingFollowState(true, false));
                    if (readerState.newer) {
                        chatViewModel.dispatch(new ChatSessionStep(chatViewModel, null, 3));
                    } else {
                        b6.z_2.u(scope, null, new TaskCoroutine(listState, null, 1), 3);
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    Context context = (Context) this.first;
                    MutableState editingIndex = (MutableState) this.fifth;
                    MutableState prompts = (MutableState) this.second;
                    State titleState = (State) this.third;
                    State contentState = (State) this.fourth;
                    Integer num = (Integer) editingIndex.getValue();
                    // A null editing index becomes -1, which means append. An index of 0 or more
                    // replaces that entry; for example, index 2 overwrites the third pair, and
                    // list.set fails when the index is not below the list size.
                    int iIntValue = num != null ? num.intValue() : -1;
                    List list;
                    if (iIntValue >= 0) {
                        list = d5.n_2.F0((List) prompts.getValue());
                        String title = z5.g_2.U((String) titleState.getValue()).toString();
                        String content = (String) contentState.getValue();
                        list.set(iIntValue, new Pair(title, content));
                    } else {
                        List current = (List) prompts.getValue();
                        String title = z5.g_2.U((String) titleState.getValue()).toString();
                        String content = (String) contentState.getValue();
                        list = d5.n_2.w0(current, new Pair(title, content));
                    }
                    // The new list is stored before saving, so savePromptLibrary reads back
                    // exactly the list just set. The index is cleared afterwards, so the next save
                    // appends unless an index is set again.
                    prompts.setValue(list);
                    ApprovalContent.savePromptLibrary(context, (List) prompts.getValue());
                    editingIndex.setValue(null);
                    break;
                }
                case 5: {
                    RequestController requestController = (RequestController) this.first;
                    // Mode 5 opens its panel below the end of the row, and only when a controller
                    // is present.
                    if (requestController != null) {
                        requestController.submitRequest(new FloatingPanelSpec(((ChatRow) this.second).bounds(), HitPosition.BelowEnd, "排队消息", 220, false, 0.0F, new b1.d_2(-2107628121, new ContentLambda4((ComposerState) this.third, (ChatViewModel) this.fourth, (Row3) this.fifth, 5), true), 112));
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    String current = (String) this.first;
                    String selected = (String) this.second;
                    // Nothing happens when the selected value equals the current one. Otherwise
                    // the settings are re-parsed from their string form, so the put of "mode"
                    // changes only the copy and not the settings object in the fourth slot.
                    if (!Intrinsics.areEqual(current, selected)) {
                        ChatSessionManager sessionManager = (ChatSessionManager) this.third;
                        JSONObject settings = (JSONObject) this.fourth;
                        JSONObject payload = (JSONObject) this.fifth;
                        String string3 = settings.toString();
                        JSONObject jSONObjectPut3 = new JSONObject(string3).put("mode", selected);
                        Intrinsics.checkNotNullExpressionValue(jSONObjectPut3, "put(...)");
                        sessionManager.applySettings(jSONObjectPut3, payload);
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    JSONObject json = (JSONObject) this.third;
                    // When confirm is true, the JSON goes to the callback in fourth. Otherwise a
                    // preference is sent with first and second, and checkNotNull throws if second
                    // is null.
                    if (json.optBoolean("confirm")) {
                        ((Function1) this.fourth).invoke(json);
                    } else {
                        String id3 = (String) this.second;
                        Intrinsics.checkNotNull(id3);
                        ChatSessionManager.sendPreference((ChatSessionManager) this.fifth, (String) this.first, id3, null, 12);
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    RequestController requestController2 = (RequestController) this.second;
                    if (requestController2 != null) {
                        requestController2.submitRequest(new FloatingPanelSpec(((ChatRow) this.third).bounds(), HitPosition.BelowStart, (String) this.first, 280, false, 0.0F, new b1.d_2(1764147, new ItemLambda((ChatViewModel) this.fourth, (MutableState) this.fifth, 0), true), 112));
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    ((Function0) this.second).invoke();
                    ChatViewModel chatViewModel2 = (ChatViewModel) this.fourth;
                    ChatSession chatSession = (ChatSession) this.third;
                    ChatSession current = (ChatSession) this.fifth;
                    String title = (String) this.first;
                    // first is the fallback title, replaced by chatSession.title when z5.g_2.A
                    // returns false for it.
                    String sessionTitle = chatSession.title;
                    if (!z5.g_2.A(sessionTitle)) {
                        title = sessionTitle;
                    }
                    Intrinsics.checkNotNullExpressionValue(title, "ifBlank(...)");
                    // Adds a copy of chatSession that carries the chosen title and the app of the
                    // current session.
                    chatViewModel2.addChat(new ChatSession(chatSession.id, title, chatSession.folder, chatSession.preview, chatSession.status, current.app));
                    break;
                }
                case 10: {
                    ChatViewModel chatViewModel3 = (ChatViewModel) this.fourth;
                    String key = (String) this.first;
                    List pairs = (List) this.second;
                    State filterField = (State) this.fifth;
                    State readerStateHolder = (State) this.third;
                    // The filter field decides which applyFilters$default argument receives key:
                    // "status", "sort" and "group" each use their own slot. The hash switch is
                    // followed by equals, so a colliding string still falls through.
                    String str3 = (String) filterField.getValue();
                    if (str3 != null) {
                        switch (str3.hashCode()) {
                            case -892481550:
                                if (str3.equals("status")) {
                                    ChatViewModel.applyFilters$default(chatViewModel3, null, null, key, null, 27);
                                    return Unit.INSTANCE;
                                }
                                break;
                            case 3536286:
                                if (str3.equals("sort")) {
                                    ChatViewModel.applyFilters$default(chatViewModel3, null, key, null, null, 29);
                                    return Unit.INSTANCE;
                                }
                                break;
                            case 98629247:
                                if (str3.equals("group")) {
                                    ChatViewModel.applyFilters$default(chatViewModel3, null, null, null, key, 23);
                                    return Unit.INSTANCE;
                                }
                                break;
                        }
                    }
                    // A null or unrecognised field comes here. key goes in as the first argument,
                    // first resolved through ControlParser.resolveFilter against the reader's list
                    // source when the catalog lists its apps together (multiList). A null pairs
                    // list is replaced by d5.w_2.d.
                    ChatViewModel.applyFilters$default(chatViewModel3, ((ReaderState) readerStateHolder.getValue()).catalog.multiList
                            ? ControlParser.resolveFilter(((ReaderState) readerStateHolder.getValue()).listSource, key, pairs == null ? d5.w_2.d : pairs, true) : key, null, null, null,
                            30);
                    return Unit.INSTANCE;
                }
                case 11: {
                    RequestController controller3 = (RequestController) this.first;
                    ChatRow chatRow = (ChatRow) this.second;
                    // Unlike modes 5 and 8, this branch checks nothing and calls the controller
                    // directly.
                    controller3.submitRequest(new FloatingPanelSpec(chatRow.bounds(), HitPosition.BelowStart, "切换电脑", 0.0F, false, 0.0F, new b1.d_2(1833804135, new ContentLambda4((List) this.third, (ChatViewModel) this.fourth, (ReaderState) this.fifth, 6), true), 120));
                    break;
                }
                case 12: {
                    MutableState recording = (MutableState) this.fifth;
                    KeyEntry keyEntry = (KeyEntry) this.first;
                    MutableState voiceState = (MutableState) this.second;
                    State onMessage = (State) this.third;
                    MutableState requested = (MutableState) this.fourth;
                    // While recording, the recording is cancelled through cancelRecording and a
                    // fixed message is passed to the onMessage callback. Otherwise only the
                    // requested flag is set to true.
                    if ((Boolean) recording.getValue()) {
                        AppUtils.cancelRecording(keyEntry, voiceState, recording);
                        ((Function1) onMessage.getValue()).invoke("语音已取消，草稿保留。");
                    } else {
                        requested.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    CoroutineScope launchScope = (CoroutineScope) this.first;
                    MutableState busy = (MutableState) this.fifth;
                    MutableState flagState = (MutableState) this.second;
                    MutableState resultState = (MutableState) this.third;
                    NativeApplication application = (NativeApplication) this.fourth;
                    // busy is set, the flag is set to false and the old result is cleared before
                    // the job starts, so no result from an earlier run is visible while this one
                    // runs.
                    AppUtils.setBusy(busy, true);
                    flagState.setValue(Boolean.FALSE);
                    resultState.setValue(null);
                    b6.z_2.u(launchScope, null, new BackgroundJob(application, flagState, resultState, busy, null, 10), 3);
                    break;
                }
                default:
                    // Reached for mode 14 and for any other mode not listed above.
                    AppUtils.launchUpdate((CoroutineScope) this.first, (MutableState) this.fifth, (MutableState) this.second, (MutableState) this.third, (ChatViewModel) this.fourth);
                    break;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's flow
            // check.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mode 3 constructor: first holds the reader state, second the scope, third the list state,
     * fourth the view model and fifth the follow state.
     */
    public ChatTaskRunnable(ReaderState readerState, ChatViewModel chatViewModel, CoroutineScope coroutineScope, MutableState mutableState, x.s_2 listState) {
        this.mode = 3;
        this.first = readerState;
        this.fourth = chatViewModel;
        this.second = coroutineScope;
        this.fifth = mutableState;
        this.third = listState;
    }

    /**
     * Mode 10 constructor: first holds the key, second the pairs list, third the reader-state
     * holder, fourth the view model and fifth the filter field.
     */
    public ChatTaskRunnable(ChatViewModel chatViewModel, String str, List list, MutableState mutableState, MutableState mutableState2) {
        this.mode = 10;
        this.fourth = chatViewModel;
        this.first = str;
        this.second = list;
        this.fifth = mutableState;
        this.third = mutableState2;
    }

    /**
     * Generic constructor: the caller passes the mode, and the five objects go to first through
     * fifth in order.
     */
    public ChatTaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int mode) {
        this.mode = mode;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * Like the generic constructor, but the second argument goes to fifth and obj2 to obj4 move to
     * second through fourth.
     */
    public ChatTaskRunnable(Object obj, MutableState mutableState, Object obj2, Object obj3, Object obj4, int mode) {
        this.mode = mode;
        this.first = obj;
        this.fifth = mutableState;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Mode 0 constructor: first holds the action, second the title, third the callId, fourth the
     * view model and fifth the pending-delete state.
     */
    public ChatTaskRunnable(String action, ChatViewModel chatViewModel, String title, String callId, MutableState mutableState) {
        this.mode = 0;
        this.first = action;
        this.fourth = chatViewModel;
        this.second = title;
        this.third = callId;
        this.fifth = mutableState;
    }

    /**
     * Mode 7 constructor: third holds the JSON, fourth the confirm callback, fifth the session
     * manager, and first and second the two preference strings.
     */
    public ChatTaskRunnable(JSONObject jSONObject, Function1 function1, ChatSessionManager chatSessionManager, String str, String str2) {
        this.mode = 7;
        this.third = jSONObject;
        this.fourth = function1;
        this.fifth = chatSessionManager;
        this.first = str;
        this.second = str2;
    }

    /**
     * Mode 9 constructor: second holds the callback run first, third the session to copy, fifth
     * the current session and first the fallback title.
     */
    public ChatTaskRunnable(Function0 function0, ChatViewModel chatViewModel, ChatSession chatSession, ChatSession current, String str) {
        this.mode = 9;
        this.second = function0;
        this.fourth = chatViewModel;
        this.third = chatSession;
        this.fifth = current;
        this.first = str;
    }

    /**
     * Mode 12 constructor: fifth holds the recording flag, first the key entry, second the voice
     * state, third the onMessage holder and fourth the requested flag.
     */
    public ChatTaskRunnable(MutableState mutableState, KeyEntry keyEntry, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.mode = 12;
        this.fifth = mutableState;
        this.first = keyEntry;
        this.second = mutableState2;
        this.third = mutableState3;
        this.fourth = mutableState4;
    }

    // Rethrows checked exceptions from the JSON calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
