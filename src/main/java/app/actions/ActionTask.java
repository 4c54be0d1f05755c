/*
 * Runs one of thirty small actions behind a single zero-argument callback. The integer passed at
 * construction picks the branch in a(), and three captured objects supply its inputs. Most
 * branches update shared chat state: composer and reader state flows, the session manager's
 * outgoing messages, clipboards, voice input and Compose mutable state. Each flow update rereads,
 * copies and retries until it is accepted. Every branch returns the unit value except case 0,
 * which returns a rectangle or null, and case 22, which returns a state object. Any throwable,
 * checked ones included, reaches the caller unchanged.
 */
package app.actions;

import app.actions.j_2;

import app.chat.AppUtils;
import app.chat.CacheSyncSuspendLambda;
import app.chat.Chat;
import app.chat.ChatBackend;
import app.chat.ChatJson;
import app.chat.ChatKey;
import app.chat.ChatSendController;
import app.chat.ChatSessionManager;
import app.chat.ChatViewModel;
import app.chat.Row3;
import app.chat.ComposeLambdas;
import app.chat.ComposerState;
import app.chat.FloatingPanelSpec;
import app.chat.LambdaDispatcher;
import app.chat.FileRef2;
import app.chat.LocaleHolder;
import app.chat.Message;
import app.chat.NewJob;
import app.chat.PairingScreensKt;
import app.chat.HitPosition;
import app.chat.ReaderState;
import app.chat.RequestController;
import app.chat.RetrySendTask;
import app.chat.ScopedModel;
import app.chat.SeenRecord;
import app.chat.Submission;
import app.chat.SyncTask;
import app.chat.TreeRow;
import app.chat.UiActionHandler;
import app.chat.ViewModelState;
import app.chat.VoiceDictionary;
import app.chat.VoiceInputController;
import app.chat.VoicePlacement;
import app.chat.VoiceTerm;
import app.chat.WorkspaceState;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.Toast;

import b6.w_2;
import b6.z_2;

import c3.l_2;

import c5.o_2;

import e6.c0_2;
import e6.o0_2;

import f2.k1_2;

import g2.m1_2;
import g2.q2_2;

import java.util.LinkedHashMap;
import java.util.NoSuchElementException;

import org.json.JSONObject;

import q2.m_2;
import q2.n_2;

import r.r_2;
import r.u_2;
import r.v_2;
import r.z2_2;

import r5.k_2;
import r5.y_2;

import t0.a0_2;
import t0.v0_2;
import t0.w0_2;
import t0.y1_2;

public final class ActionTask implements q5.a_2 {
    /**
     * Selects the branch in a(); values 0 to 28 have their own case, and any other value,
     * including the 29 set by the second constructor, runs the default branch.
     */
    public final int caseId;
    /**
     * The three captured inputs are untyped, and each branch casts them to what it expects, so a
     * wrong type for a given caseId fails with ClassCastException only when a() runs.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * caseId is the last parameter even though it is stored first; callers must pass the captured
     * values in the order the chosen branch reads them.
     */
    public ActionTask(Object arg1, Object arg2, Object arg3, int caseId) {
        this.caseId = caseId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object a() {
        // The outer catch hands every throwable to sneakyThrow, so a JSONException from put() or
        // an exception from a callback propagates as itself rather than wrapped.
        try {
            int caseId = this.caseId;
            o_2 unit = o_2.a;
            // The local names run in reverse: obj3 holds arg1 and obj holds arg3, so each case's
            // first cast applies to obj3.
            Object obj = this.arg3;
            Object obj2 = this.arg2;
            Object obj3 = this.arg1;
            // Each case id selects one captured action body.
            switch (caseId) {
                case 0: {
                    j_2 node = (j_2) obj3;
                    // The rectangle from j_2.O0 decides everything; when it is null the case
                    // returns null without touching the responder.
                    l1.c_2 rect = j_2.O0(node, (k1_2) obj2, (q5.a_2) obj);
                    if (rect != null) {
                        v_2 responder = (v_2) node.r;
                        if (l_2.a(responder.z, 0L)) {
                            u.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.");
                        }
                        // Flipping both packed sign bits negates the offset.
                        return rect.i(responder.S0(rect, responder.z) ^ 0x8000000080000000L);
                    }
                    // A null result here lets the caller tell that no rectangle was available.
                    return null;
                }
                case 1: {
                    ChatViewModel chatViewModel = (ChatViewModel) obj3;
                    ComposerState composerState = (ComposerState) obj2;
                    WorkspaceState workspaceState = (WorkspaceState) obj;
                    Object parsed;
                    // A malformed control JSON must not abort the action, so the failure is
                    // captured as a value instead of thrown.
                    try {
                        String json = composerState.control.json;
                        parsed = new JSONObject(json);
                    } catch (Throwable e) {
                        parsed = t6.d_2.u(e);
                    }
                    JSONObject jSONObject = new JSONObject();
                    // If the parse result is a c5.i_2, an empty object is used instead, so a
                    // failed parse and a missing "settings" key both leave currentSettings as an
                    // empty object.
                    JSONObject optJSONObject = ((JSONObject) (parsed instanceof c5.i_2 ? jSONObject : parsed))
                            .optJSONObject("settings");
                    JSONObject currentSettings = optJSONObject == null ? new JSONObject() : optJSONObject;
                    Object savedParsed;
                    try {
                        String saved = workspaceState.saved;
                        savedParsed = new JSONObject(saved).optJSONObject("settings");
                    } catch (Throwable e) {
                        savedParsed = t6.d_2.u(e);
                    }
                    // Saved settings win when they parse and contain a "settings" object;
                    // otherwise the current composer settings are used as the base.
                    JSONObject optJSONObject2 = (JSONObject) (!(savedParsed instanceof c5.i_2) ? savedParsed : null);
                    JSONObject jSONObject2 = optJSONObject2 == null ? currentSettings : optJSONObject2;
                    ChatSessionManager chatSessionManager = chatViewModel.deviceController;
                    // Round-tripping through toString gives a separate object, so adding "mode" =
                    // "plan" never alters currentSettings, which is also passed unmodified as the
                    // second argument.
                    JSONObject put = new JSONObject(jSONObject2.toString()).put("mode", "plan");
                    chatSessionManager.applySettings(put, currentSettings);
                    ChatSendController sendController = chatViewModel.chatController;
                    o0_2 stateFlow = sendController.state;
                    Object value;
                    ComposerState composerState2;
                    // Reads the state, builds a copy with focus raised by one (for example 2
                    // becomes 3) and a fixed prompt text, and repeats with a fresh read until h
                    // accepts the pair.
                    do {
                        value = stateFlow.getValue();
                        composerState2 = (ComposerState) value;
                    } while (!stateFlow.h(value,
                            ComposerState.copy(composerState2, null, false, false, null, null, null, null, 0, 0,
                            composerState2.focus + 1, "写下需要调整的地方…", 0, null, null, null, null, null, false,
                            false, 1045503)));
                    return unit;
                }
                case 2: {
                    q5.a_2 function0 = (q5.a_2) obj3;
                    ChatViewModel chatViewModel2 = (ChatViewModel) obj2;
                    Message message = (Message) obj;
                    // The callback runs before the cache sync is dispatched, so whatever it
                    // changes is already in place when CacheSyncSuspendLambda is created.
                    function0.a();
                    chatViewModel2.dispatch(new CacheSyncSuspendLambda(chatViewModel2, message, null, 1));
                    return unit;
                }
                case 3: {
                    ChatViewModel chatViewModel3 = (ChatViewModel) obj3;
                    String str = (String) obj2;
                    q5.a_2 function02 = (q5.a_2) obj;
                    ChatSendController sendController2 = chatViewModel3.chatController;
                    // The draft is read from the state view before any change, so the combined
                    // text below is built from what the user currently sees.
                    String str2 = ((ComposerState) sendController2.stateView.d.getValue()).draft;
                    // When the draft fails the z5.g_2.A check, str is rebuilt by a1.c_2.j from the
                    // processed draft, a newline and the incoming text; otherwise str is used as
                    // given.
                    if (!z5.g_2.A(str2)) {
                        str = a1.c_2.j(z5.g_2.V(str2).toString(), "\n", str);
                    }
                    // The draft is only replaced while the composer is ready; when it is not, the
                    // incoming text is dropped, though the callback below still runs.
                    if (((ComposerState) sendController2.stateView.d.getValue()).ready) {
                        LinkedHashMap map = sendController2.editSpans;
                        ChatKey chatKey = sendController2.currentKey;
                        // Edit spans stored for the current key are removed before the text
                        // changes, so none are carried over onto the replaced draft.
                        y_2.b(map).remove(chatKey);
                        sendController2.onTextChanged(str);
                        o0_2 stateFlow2 = sendController2.state;
                        Object value2;
                        ComposerState composerState4;
                        // Raises draftReset by one through the same reread-and-retry loop, leaving
                        // the other fields as the copy defaults give them.
                        do {
                            value2 = stateFlow2.getValue();
                            composerState4 = (ComposerState) value2;
                        } while (!stateFlow2.h(value2,
                                ComposerState.copy(composerState4, null, false, false, null, null, null, null, 0,
                                composerState4.draftReset + 1, 0, null, 0, null, null, null, null, null, false, false,
                                1048063)));
                    }
                    // Runs whether or not the draft was updated.
                    function02.a();
                    return unit;
                }
                case 4: {
                    ViewModelState viewModelState = (ViewModelState) obj3;
                    Message message = (Message) obj2;
                    m1_2 clipboard = (m1_2) obj;
                    // Cases 4 and 5 render the same message and differ only in the handler: a
                    // LambdaDispatcher holding the clipboard here, a UiActionHandler holding the
                    // Context in case 5.
                    viewModelState.contentRenderer.invoke(message, new LambdaDispatcher(1, clipboard));
                    return unit;
                }
                case 5: {
                    ViewModelState viewModelState2 = (ViewModelState) obj3;
                    Message message2 = (Message) obj2;
                    Context context = (Context) obj;
                    viewModelState2.contentRenderer.invoke(message2, new UiActionHandler(context, 0));
                    return unit;
                }
                case 6: {
                    ChatViewModel chatViewModel4 = (ChatViewModel) obj3;
                    Chat chat = (Chat) obj2;
                    ReaderState readerState = (ReaderState) obj;
                    String str3 = chat.parent;
                    String str4 = chat.parentTitle;
                    String str5 = chat.parentApp;
                    // The app comes from the chat's parent app unless it fails the z5.g_2.A check,
                    // in which case the reader state's current app is used.
                    String app = z5.g_2.A(str5) ? readerState.app : str5;
                    // Only the parent id, title and app are copied into the new Chat; the
                    // remaining arguments are the defaults given here.
                    chatViewModel4.addChat(new Chat(str3, str4, null, null, null, app, 0L, null, null, null, null, 0, 2097116));
                    return unit;
                }
                case 7: {
                    m1_2 clipboard = (m1_2) obj3;
                    Message message3 = (Message) obj2;
                    q5.a_2 function03 = (q5.a_2) obj;
                    String text = message3.text;
                    // The plain message text is wrapped in a q2.g_2 before being handed to the
                    // clipboard object, and the callback runs only after that hand-off.
                    q2.g_2 annotatedText = new q2.g_2(text);
                    ((g2.i_2) clipboard).a(annotatedText);
                    function03.a();
                    return unit;
                }
                case 8: {
                    String str6 = (String) obj3;
                    ChatViewModel chatViewModel5 = (ChatViewModel) obj2;
                    Row3 option = (Row3) obj;
                    String str7 = option.id;
                    // The protocol string chooses the route: a match sends a choose message with
                    // the option token and a "steer" payload, and anything else queues a send
                    // carrying the option id.
                    if (str6.equals("claude.v1")) {
                        ChatSessionManager chatSessionManager2 = chatViewModel5.deviceController;
                        JSONObject put2 = new JSONObject().put("token", option.token);
                        JSONObject put3 = new JSONObject().put("what", "steer");
                        // The "item" key is added only when the option id passes the z5.g_2.A
                        // check, so an option without a usable id sends just {"what":"steer"}.
                        if (!z5.g_2.A(str7)) {
                            put3.put("item", str7);
                        }
                        ChatSessionManager.sendMessage(chatSessionManager2, "claude/choose", put2, put3, 4);
                    } else {
                        ChatSendController sendController3 = chatViewModel5.chatController;
                        // The option id is passed as the queued payload under the "queue-action"
                        // kind.
                        ChatSendController.enqueueSend(sendController3, "queue-action", false, str7, null, 18);
                    }
                    return unit;
                }
                case 9:
                    // Forwards the session manager, key and value straight to sendPreference, with
                    // the remaining parameters left to the defaults in the trailing arguments.
                    ChatSessionManager.sendPreference((ChatSessionManager) obj3, (String) obj2, (String) obj, null, 12);
                    return unit;
                case 10: {
                    ChatViewModel chatViewModel6 = (ChatViewModel) obj3;
                    ScopedModel scopedModel = (ScopedModel) obj2;
                    String str8 = (String) obj;
                    ChatSessionManager chatSessionManager3 = chatViewModel6.deviceController;
                    JSONObject jSONObject3 = new JSONObject();
                    // Builds the settings object; for a title "p" and effort "high" the message
                    // body becomes {"settings":{"provider":"p","model":<trimmed
                    // id>,"reasoningEffort":"high"}}.
                    JSONObject put4 = new JSONObject().put("provider", scopedModel.title).put("model", ChatJson.optTrimmedString("id", scopedModel.model));
                    // When the effort string fails the z5.g_2.A check, reasoningEffort is left out
                    // and the receiver gets only provider and model.
                    if (!z5.g_2.A(str8)) {
                        put4.put("reasoningEffort", str8);
                    }
                    JSONObject put5 = jSONObject3.put("settings", put4);
                    ChatSessionManager.sendMessage(chatSessionManager3, "deepseek/model", put5, null, 12);
                    return unit;
                }
                case 11: {
                    RequestController requestController = (RequestController) obj3;
                    LocaleHolder localeHolder = (LocaleHolder) obj2;
                    ChatSendController sendController4 = (ChatSendController) obj;
                    // With no request controller, nothing happens and no panel is built.
                    if (requestController != null) {
                        l1.c_2 anchorBounds = localeHolder.getState();
                        ComposeLambdas content = new ComposeLambdas(3, sendController4);
                        b1.d_2 composable = new b1.d_2(246049267, content, true);
                        HitPosition anchor = HitPosition.BelowEnd;
                        // The panel is anchored below the end of the bounds taken from
                        // localeHolder, and its content is built from the send controller through
                        // ComposeLambdas variant 3.
                        requestController.submit(new FloatingPanelSpec(anchorBounds, anchor, "发送方式", 260, false, 0.0f, composable, 112));
                    }
                    return unit;
                }
                case 12: {
                    ChatViewModel chatViewModel7 = (ChatViewModel) obj3;
                    Submission submission = (Submission) obj2;
                    JSONObject jSONObject4 = (JSONObject) obj;
                    ChatSendController sendController5 = chatViewModel7.chatController;
                    // optString yields an empty string for a missing key, so provider and model
                    // are always non-null when handed to RetrySendTask.
                    String optString = jSONObject4.optString("provider");
                    String optString2 = jSONObject4.optString("model");
                    c0_2 stateView = sendController5.stateView;
                    ChatKey chatKey2 = sendController5.currentKey;
                    // A retry needs both a current chat key and a backend; if either is missing
                    // the submission is ignored.
                    if (chatKey2 != null) {
                        ChatBackend chatBackend = sendController5.api;
                        if (chatBackend != null) {
                            Object parsedBody;
                            try {
                                String body = submission.body;
                                parsedBody = new JSONObject(body);
                            } catch (Throwable e) {
                                parsedBody = t6.d_2.u(e);
                            }
                            // A body that cannot be parsed is treated as null, which also skips
                            // the retry.
                            JSONObject bodyJson = (JSONObject) (parsedBody instanceof c5.i_2 ? null : parsedBody);
                            if (bodyJson != null) {
                                // All of these must hold before a retry starts: the submission
                                // belongs to the current chat, is a "send" with the fixed label,
                                // failed with the code "image_unsupported", the app reports
                                // warnings, the controller is connected, and the composer is ready
                                // and enabled.
                                if (chatKey2.equals(new ChatKey(submission.scope, submission.device, submission.chat, submission.app))
                                        && k_2.b(submission.action, "send")
                                        && k_2.b(submission.label, "未接收")
                                        && k_2.b(bodyJson.optString("_send_code"), "image_unsupported")
                                        && !sendController5.hasNoWarnings(chatKey2.app)
                                        && sendController5.connected
                                        && ((ComposerState) stateView.d.getValue()).ready
                                        && ((ComposerState) stateView.d.getValue()).control.enabled
                                        && sendController5.sendingKeys.add(chatKey2)) {
                                    // The key is checked again before the state update, so the
                                    // composer flag is only set while the same chat is still
                                    // current.
                                    if (k_2.b(sendController5.currentKey, chatKey2)) {
                                        o0_2 stateFlow3 = sendController5.state;
                                        Object value3;
                                        ComposerState composerState5;
                                        // Copies the composer state with the third flag set to
                                        // true through the reread-and-retry loop.
                                        do {
                                            value3 = stateFlow3.getValue();
                                            composerState5 = (ComposerState) value3;
                                        } while (!stateFlow3.h(value3,
                                                ComposerState.copy(composerState5, null, false, true, null, null, null,
                                                null, 0, 0, 0, null, 0, null, null, null, null, null, false, false,
                                                1048439)));
                                    }
                                    // The retry task gets the provider and model read above, along
                                    // with the backend, key, controller and submission; the
                                    // trailing arguments of z_2.u are left at their defaults.
                                    z_2.u(sendController5.scope, null, new RetrySendTask(optString, optString2, chatBackend, chatKey2, sendController5, submission, null), 3);
                                }
                            }
                        }
                    }
                    return unit;
                }
                case 13: {
                    q5.a_2 function04 = (q5.a_2) obj3;
                    ChatViewModel chatViewModel = (ChatViewModel) obj2;
                    Chat chat = (Chat) obj;
                    // The callback runs before the chat is added, matching case 2's order.
                    function04.a();
                    chatViewModel.addChat(chat);
                    return unit;
                }
                case 14: {
                    ChatViewModel chatViewModel8 = (ChatViewModel) obj3;
                    String str9 = (String) obj2;
                    JSONObject jSONObject5 = (JSONObject) obj;
                    // The map key pairs the given string with the trimmed "key" field, so the same
                    // key under two different strings is counted separately.
                    String optTrimmedString = ChatJson.optTrimmedString("key", jSONObject5);
                    LinkedHashMap map2 = chatViewModel8.sessionsById;
                    c5.g_2 pair = new c5.g_2(str9, optTrimmedString);
                    Integer num = (Integer) map2.get(pair);
                    // The stored number rises by 30 on each call, starting from 10 when absent:
                    // the first call stores 40, the next 70.
                    map2.put(pair, Integer.valueOf((num != null ? num.intValue() : 10) + 30));
                    // A refresh is scheduled after every bump, whether or not the pair was already
                    // present.
                    chatViewModel8.scheduleRefresh(true);
                    return unit;
                }
                case 15:
                    ((ChatViewModel) obj3).addChildChat((Chat) obj2, ((TreeRow) obj).parent);
                    return unit;
                case 16: {
                    Context context = (Context) obj3;
                    SeenRecord seenRecord = (SeenRecord) obj2;
                    q5.a_2 function05 = (q5.a_2) obj;
                    // Copies the record content to the system clipboard under a fixed label; a
                    // Toast duration of 0 is Toast.LENGTH_SHORT.
                    context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("退出记录", seenRecord.content));
                    // The callback runs after the toast is shown.
                    Toast.makeText(context, "已复制", 0).show();
                    function05.a();
                    return unit;
                }
                case 17: {
                    ChatViewModel chatViewModel9 = (ChatViewModel) obj3;
                    NewJob newJob = (NewJob) obj2;
                    ((w0_2) obj).setValue(Boolean.FALSE);
                    // The visible flag is cleared just before the job is removed from the job
                    // controller.
                    chatViewModel9.jobController.remove(newJob);
                    o0_2 readerStateFlow = chatViewModel9.stateFlow;
                    Object value;
                    // Rewrites the reader state with a copy, retrying until h accepts it; the copy
                    // uses the defaults selected by the trailing arguments.
                    while (!readerStateFlow.h(value = readerStateFlow.getValue(),
                            ReaderState.copy$default((ReaderState) value, null, null, null, null, null, null, false, null, null,
                            null, null, null, null, null, false, null, null, null, false, false, null, null, null,
                            false, false, false, null, null, false, null, null, null, null, 0, null, null, null, null,
                            false, null, null, null, null, null, null, null, false, null, false, null, null, null,
                            null, null, -1, 29360127))) {}
                    // The current chat is read after the reset above, so the comparison sees the
                    // state just written.
                    Chat current = ((ReaderState) chatViewModel9.state.d.getValue()).chat;
                    // Only when the open chat's id matches the job's draft key (compared with
                    // k_2.b) is a refresh needed; with no open chat, null is compared against that
                    // key.
                    if (k_2.b(current != null ? current.id : null, newJob.draftKey())) {
                        chatViewModel9.refresh();
                    }
                    return unit;
                }
                case 18: {
                    ChatSendController sendController6 = (ChatSendController) obj3;
                    VoiceInputController voiceInputController = (VoiceInputController) obj2;
                    String str10 = (String) obj;
                    ComposerState composerState6 = (ComposerState) sendController6.stateView.d.getValue();
                    ChatKey chatKey3 = composerState6.key;
                    String draft = composerState6.draft;
                    // Start and end are both the draft length, so the text is inserted at the end
                    // without replacing anything: with the draft "abc" the range is 3 to 3.
                    if (chatKey3 != null) {
                        sendController6.applyEdit(chatKey3, str10, draft.length(), draft.length());
                    }
                    // The notice is cleared even when there is no chat key and nothing was
                    // inserted.
                    voiceInputController.setNotice(null);
                    return unit;
                }
                case 19: {
                    VoiceInputController voiceInputController = (VoiceInputController) obj3;
                    ChatKey chatKey4 = (ChatKey) obj2;
                    VoicePlacement voicePlacement = (VoicePlacement) obj;
                    // Applies the placement's raw text for this key, then clears the notice as in
                    // case 18.
                    voiceInputController.applyEdit(chatKey4, voicePlacement, voicePlacement.raw);
                    voiceInputController.setNotice(null);
                    return unit;
                }
                case 20: {
                    ChatSessionManager chatSessionManager4 = (ChatSessionManager) obj3;
                    FileRef2 linkedFile = (FileRef2) obj2;
                    // The UI state is hidden before the file is marked linked.
                    AppUtils.setShown((w0_2) obj, false);
                    chatSessionManager4.markFileLinked(linkedFile);
                    return unit;
                }
                case 21: {
                    JSONObject item = (JSONObject) obj3;
                    ChatViewModel chatViewModel10 = (ChatViewModel) obj2;
                    Context context = (Context) obj;
                    // importFile runs only when the a1.c_2.y check on the item's "id" fails;
                    // otherwise the item is skipped.
                    if (!a1.c_2.y("id", item, "string(...)")) {
                        chatViewModel10.deviceController.importFile(context, item, true);
                    }
                    return unit;
                }
                case 22: {
                    SharedPreferences sharedPreferences = (SharedPreferences) obj3;
                    Context context2 = (Context) obj2;
                    ReaderState readerState2 = (ReaderState) obj;
                    // A stored "notice" flag of true makes the result false regardless of the
                    // notification settings.
                    boolean z2 = sharedPreferences.getBoolean("notice", false);
                    int notificationsOn;
                    // Notifications count as on only if the runtime permission exists and is
                    // granted (result 0, PackageManager.PERMISSION_GRANTED) or the API level is
                    // below 33, and notifications are enabled for the app.
                    if ((Build.VERSION.SDK_INT < 33
                            || t6.d_2.o(context2, "android.permission.POST_NOTIFICATIONS") == 0)
                            && new j3.f_2(context2).b.areNotificationsEnabled()) {
                        NotificationChannel notificationChannel = context2.getSystemService(NotificationManager.class)
                                .getNotificationChannel("teleply_notice");
                        // A missing channel counts as on; only an existing channel whose
                        // importance is 0 (NotificationManager.IMPORTANCE_NONE) turns it off.
                        if (notificationChannel == null || notificationChannel.getImportance() != 0) {
                            notificationsOn = 1;
                        } else {
                            notificationsOn = 0;
                        }
                    } else {
                        notificationsOn = 0;
                    }
                    boolean z3 = readerState2.fixture;
                    a0_2 tipsEnabledLocal = PairingScreensKt.tipsEnabledLocal;
                    // True only when the notice flag is off, notifications are off and the reader
                    // is not a fixture; for example API 34 with the permission denied, notice
                    // false and fixture false gives true.
                    return t0.b_2.u(!z2 && notificationsOn == 0 && !z3);
                }
                case 23: {
                    w_2 coroutineScope = (w_2) obj3;
                    w0_2 busy = (w0_2) obj2;
                    ChatViewModel chatViewModel11 = (ChatViewModel) obj;
                    // The busy flag guards against starting the sync twice.
                    if (!((Boolean) busy.getValue()).booleanValue()) {
                        // Setting busy before launching means a second call made before the task
                        // runs already sees true and does nothing.
                        busy.setValue(Boolean.TRUE);
                        z_2.u(coroutineScope, null, new SyncTask(chatViewModel11, busy, null, 5), 3);
                    }
                    return unit;
                }
                case 24: {
                    VoiceDictionary voiceDictionary = (VoiceDictionary) obj3;
                    w0_2 input = (w0_2) obj2;
                    w0_2 selected = (w0_2) obj;
                    // The input is cleared first, then the dictionary word becomes the selected
                    // value.
                    input.setValue("");
                    selected.setValue(voiceDictionary.text);
                    return unit;
                }
                case 25: {
                    String str11 = (String) obj3;
                    w0_2 term = (w0_2) obj2;
                    w0_2 open = (w0_2) obj;
                    // Replaces only the second field of the term with the given string, keeping
                    // the rest, then closes the picker.
                    term.setValue(VoiceTerm.copy((VoiceTerm) term.getValue(), null, str11, null, null, null, 29));
                    open.setValue(Boolean.FALSE);
                    return unit;
                }
                case 26: {
                    ChatSessionManager chatSessionManager5 = (ChatSessionManager) obj3;
                    JSONObject draftJson = (JSONObject) obj2;
                    ((w0_2) obj).setValue(null);
                    // The state is set to null before the draft is saved.
                    chatSessionManager5.saveDraft(draftJson);
                    return unit;
                }
                case 27: {
                    q2.e_2 range = (q2.e_2) obj2;
                    q2_2 handler = (q2_2) obj;
                    // Only the range's value is used; arg1 is not read in this case.
                    n_2 annotation = (n_2) range.a;
                    // Only annotations of type m_2 reach the handler; all others are ignored.
                    if (annotation instanceof m_2) {
                        try {
                            handler.a(((m_2) annotation).a);
                        } catch (IllegalArgumentException e) {
                            // Links the handler cannot open are ignored.
                        }
                    }
                    return unit;
                }
                case 28: {
                    v_2 node = (v_2) obj3;
                    z2_2 result = (z2_2) obj2;
                    r_2 scrollScope = (r_2) obj;
                    // Works through the pending requests from the newest (the last element) back
                    // toward the oldest.
                    r.o_2 requests = node.v;
                    while (true) {
                        v0.b_2 vector = requests.a_3;
                        int size = vector.f;
                        if (size == 0) {
                            break;
                        }
                        if (size == 0) {
                            throw new NoSuchElementException("MutableVector is empty.");
                        }
                        size--;
                        // The newest request's rectangle is recomputed each time through its
                        // stored function.
                        l1.c_2 rect = (l1.c_2) ((u_2) vector.d[size]).a.a();
                        // The loop stops at the first request whose rectangle is non-null and
                        // fails node.Q0; a null rectangle never stops it, so that request is
                        // removed.
                        if (rect == null ? false : !node.Q0(rect, node.z)) {
                            break;
                        }
                        // The last request is removed from the vector and its continuation is
                        // resumed with unit, so its waiting caller carries on.
                        v0.b_2 vector2 = requests.a_3;
                        ((u_2) vector2.k(vector2.f - 1)).b.i(unit);
                    }
                    // The x flag is cleared once node.Q0 accepts the rectangle from node.P0; a
                    // null rectangle leaves it set.
                    if (node.x) {
                        l1.c_2 rect = node.P0();
                        if (rect != null && node.Q0(rect, node.z)) {
                            node.x = false;
                        }
                    }
                    // The result is computed only after the queue has been drained, so it reflects
                    // the remaining requests.
                    result.e = v_2.O0(node, scrollScope);
                    return unit;
                }
                default: {
                    t0.r_2 composer = (t0.r_2) obj3;
                    u0.a_2 changes = (u0.a_2) obj2;
                    y1_2 scope = (y1_2) obj;
                    // The composer's change list, scope, o and v and the writer's flag e are
                    // swapped in one at a time, and each nested finally restores them in reverse
                    // order.
                    u0.b_2 changeWriter = composer.M;
                    u0.a_2 previousChanges = changeWriter.b;
                    try {
                        // The change list is replaced for the duration of the body and put back in
                        // the outermost finally, even if an inner step throws.
                        changeWriter.b = changes;
                        y1_2 previousScope = composer.G;
                        int[] previousArray = composer.o;
                        k.y_2 previousMap = composer.v;
                        // o and v are cleared while the body runs, so it never sees the values
                        // saved from the outer pass.
                        composer.o = null;
                        composer.v = null;
                        try {
                            composer.G = scope;
                            boolean previousFlag = changeWriter.e;
                            try {
                                changeWriter.e = false;
                                throw null;
                            } finally {
                                // Restores the writer flag before the scope and arrays are put
                                // back.
                                changeWriter.e = previousFlag;
                            }
                        } finally {
                            // The saved scope and both saved fields go back before the outer
                            // finally restores the change list.
                            composer.G = previousScope;
                            composer.o = previousArray;
                            composer.v = previousMap;
                        }
                    } finally {
                        changeWriter.b = previousChanges;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every case shares this single exit for exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets caseId to 29, which no case label matches, so a() runs the default branch; the captured
     * values follow that branch's order of composer, change list and scope.
     */
    public ActionTask(t0.r_2 composer, u0.a_2 changes, y1_2 scope, v0_2 unused) {
        this.caseId = 29;
        this.arg1 = composer;
        this.arg2 = changes;
        this.arg3 = scope;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown as it is;
        // the RuntimeException return type only lets a caller write "throw sneakyThrow(...)", and
        // no value is ever returned.
        throw (T) thrown;
    }
}
