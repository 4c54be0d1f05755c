/*
 * Runs one of twenty small UI actions, chosen by the branch field, over four captured values. Each
 * constructor fills the fields in its own order. Every case casts owner, first, second and third
 * to the types its branch expects, so a constructor and its branch must agree on which value sits
 * in which field. The actions read and write t0.w0_2 state holders, dispatch controller tasks,
 * send session messages, or show popups. Each returns c5.o_2.a. Any exception, checked ones
 * included, is passed through unchanged by sneakyThrow.
 */
package app.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

/* Runs one of several UI callbacks, selected by branch, over the captured values. */
public final class ActionRunner implements q5.a_2 {
    /**
     * Selects the case in a(); values 0 to 19 pick a named case, and any other value, such as the
     * 20 set by the selection constructor, falls to the default case.
     */
    public final int branch;
    /**
     * The four value fields are untyped; each branch gives them its own meaning, so the same field
     * can hold a controller in one case and a string in another.
     */
    public final Object first;
    public final Object second;
    public final Object owner;
    public final Object third;

    /**
     * Builds the permission action, branch 7: the backend is in first, the controller in owner,
     * the chosen option in third and the state to clear in second.
     */
    public ActionRunner(AgentInfo backend, ChatViewModel controller, JSONObject option, t0.w0_2 visibleState) {
        branch = 7;
        this.first = backend;
        owner = controller;
        this.third = option;
        this.second = visibleState;
    }

    /**
     * Casting a field to a type its branch does not expect throws ClassCastException. That
     * exception leaves through the catch below unchanged.
     */
    @Override // q5.a_2
    public final Object a() {
        try {
            switch (branch) {
                case 0:
                    {
                        ChatViewModel controller = (ChatViewModel) owner;
                        Computer target = (Computer) first;
                        t0.l2_2 labelState = (t0.w0_2) second;
                        t0.w0_2 errorState = (t0.w0_2) third;
                        // The label task is sent only when z5.g_2.A does not hold for the label;
                        // otherwise nothing changes, and any shown error stays.
                        if (!z5.g_2.A((String) labelState.getValue())) {
                            // The old error is cleared before dispatch, so a failure the new task
                            // reports is not hidden behind a stale message.
                            errorState.setValue(null);
                            String value = (String) labelState.getValue();
                            r5.k_2.f(value, "label");
                            // AccountTask's rename (5) takes the label, controller and the
                            // computer to rename.
                            controller.dispatch(new AccountTask(value, controller, target, null, 5));
                        }
                        return c5.o_2.a;
                    }
                case 1:
                    {
                        LoadCallback host = (LoadCallback) first;
                        LocaleHolder anchor = (LocaleHolder) second;
                        ChatViewModel controller = (ChatViewModel) owner;
                        q5.a_2 onDismiss = (q5.a_2) third;
                        // With no popup host, nothing is shown and the action does nothing.
                        if (host != null) {
                            // The panel is placed from the anchor's current bounds, read at click
                            // time rather than at construction.
                            l1.c_2 bounds = anchor.getState();
                            MenuContent content = new MenuContent(0, controller, onDismiss);
                            b1.d_2 composable = new b1.d_2(1106470741, content, true);
                            HitPosition position = HitPosition.BelowEnd;
                            host.show(new FloatingPanelSpec(bounds, position, "账号菜单", 240, false, 0.0F, composable, 112));
                        }
                        return c5.o_2.a;
                    }
                case 2:
                    {
                        ReaderState state = (ReaderState) first;
                        ChatViewModel controller = (ChatViewModel) owner;
                        t0.l2_2 passwordState = (t0.w0_2) second;
                        t0.w0_2 errorState = (t0.w0_2) third;
                        // An empty password, or a state marked busy, makes this a no-op, so a
                        // second tap while a request is running sends nothing.
                        if (((String) passwordState.getValue()).length() > 0 && !state.busy) {
                            errorState.setValue(null);
                            String value = (String) passwordState.getValue();
                            // The delete task gets the same errorState that was just cleared, so
                            // a failed deletion writes its message back into that holder.
                            r5.k_2.f(value, "password");
                            controller.dispatch(new AccountTask(controller, value, errorState, null, 4));
                        }
                        return c5.o_2.a;
                    }
                case 3:
                    {
                        // Here the host is in owner and the anchor in first, the reverse of branch
                        // 1; the two constructors that feed these branches must keep that
                        // placement.
                        LoadCallback host = (LoadCallback) owner;
                        LocaleHolder anchor = (LocaleHolder) first;
                        q5.a_2 firstAction = (q5.a_2) second;
                        q5.a_2 secondAction = (q5.a_2) third;
                        if (host != null) {
                            l1.c_2 bounds = anchor.getState();
                            MenuContent content = new MenuContent(1, firstAction, secondAction, false);
                            b1.d_2 composable = new b1.d_2(-1844864626, content, true);
                            HitPosition position = HitPosition.BelowEnd;
                            host.show(new FloatingPanelSpec(bounds, position, "电脑操作", 200, false, 0.0F, composable, 112));
                        }
                        return c5.o_2.a;
                    }
                case 4:
                    {
                        ChatSessionManager manager = (ChatSessionManager) owner;
                        JSONObject question = (JSONObject) first;
                        JSONObject answers = (JSONObject) third;
                        t0.w0_2 visibleState = (t0.w0_2) second;
                        // The answer payload carries the question's id and answer_revision as
                        // trimmed strings next to the answers object, so the receiver can match
                        // the answers to the question revision they reply to.
                        JSONObject object = new JSONObject().put("question_id", ChatJson.optTrimmedString("id", question))
                                .put("answer_revision", ChatJson.optTrimmedString("answer_revision", question)).put("answers", answers);
                        r5.k_2.e(object, "put(...)");
                        ChatSessionManager.sendMessage(manager, "codex/answer", object, null, 8);
                        // The question is hidden only after the send call returns; if building or
                        // sending throws, it stays visible.
                        visibleState.setValue(Boolean.FALSE);
                        break;
                    }
                case 5:
                    {
                        String key = (String) owner;
                        String value = (String) first;
                        q5.a_2 onDone = (q5.a_2) third;
                        t0.w0_2 state = (t0.w0_2) second;
                        // Writes the value, passed through t6.l_2.F, under key into the state
                        // holder, then calls onDone only after that write has been made.
                        r5.k_2.c(key);
                        ApprovalContent.writeStringList(state, key, t6.l_2.F(value));
                        onDone.a();
                        break;
                    }
                case 6:
                    {
                        ChatSessionManager manager = (ChatSessionManager) owner;
                        String name = (String) first;
                        String value = (String) second;
                        String extra = (String) third;
                        // name and extra are forwarded as they are; only value is checked before
                        // the preference is sent.
                        r5.k_2.c(value);
                        ChatSessionManager.sendPreference(manager, name, value, extra, 8);
                        break;
                    }
                case 7:
                    {
                        AgentInfo backend = (AgentInfo) first;
                        ChatSessionManager manager = ((ChatViewModel) owner).deviceController;
                        JSONObject option = (JSONObject) third;
                        ((t0.w0_2) second).setValue(null);
                        // Agents without preset permission options (caps.createPermissionOptions)
                        // get a plain "permission" preference holding the option's value. Preset
                        // agents get a "deepseek/permission" message that names the preset and
                        // marks it confirmed.
                        if (!(backend.caps != null && backend.caps.createPermissionOptions)) {
                            String value = ChatJson.optTrimmedString("value", option);
                            r5.k_2.e(value, "string(...)");
                            ChatSessionManager.sendPreference(manager, "permission", value, null, 4);
                        } else {
                            JSONObject object = new JSONObject().put("preset", ChatJson.optTrimmedString("value", option)).put("confirmed", true);
                            r5.k_2.e(object, "put(...)");
                            ChatSessionManager.sendMessage(manager, "deepseek/permission", object, null, 12);
                        }
                        return c5.o_2.a;
                    }
                case 8:
                    {
                        Context context = (Context) owner;
                        d.g_2 launcher = (d.g_2) first;
                        t0.w0_2 uriState = (t0.w0_2) second;
                        q5.c_2 onError = (q5.c_2) third;
                        Object result;
                        try {
                            // The URI is stored in uriState before the launcher starts, so the
                            // result handler can find where the capture was written.
                            result = AppUtils.createCaptureUri(context);
                            uriState.setValue(result);
                            launcher.d0(result);
                        } catch (Throwable error) {
                            // A failure from creating the URI or from launching is kept in result
                            // instead of being thrown, and is handled by the check below.
                            result = t6.d_2.u(error);
                        }
                        // When the check on result is non-null, the failure path was taken: the
                        // stored URI is cleared so no stale target remains, and onError receives a
                        // fixed message about the camera.
                        if (c5.j_2.a(result) != null) {
                            uriState.setValue(null);
                            onError.j("这台手机没有可用的相机");
                        }
                        return c5.o_2.a;
                    }
                case 9:
                    {
                        ChatViewModel controller = (ChatViewModel) owner;
                        ReaderState state = (ReaderState) first;
                        String query = (String) second;
                        List selected = (List) third;
                        // A null selection is replaced by d5.w_2.d before parsing. The parsed
                        // filters are applied with the remaining arguments left to the defaults
                        // chosen by mask 30.
                        ChatViewModel.applyFilters$default(controller,
                                ControlParser.parse(state.listSource, query, selected == null ? d5.w_2.d : selected, state.catalog.items),
                                null, null, null, 30);
                        break;
                    }
                case 10:
                    {
                        ChatViewModel controller = (ChatViewModel) owner;
                        String value = (String) first;
                        t0.w0_2 openState = (t0.w0_2) second;
                        t0.w0_2 selectedState = (t0.w0_2) third;
                        // The controller's error is cleared and the picker closed before the new
                        // value is stored, so the fresh selection never shows next to an old
                        // error.
                        controller.clearError();
                        openState.setValue(Boolean.FALSE);
                        selectedState.setValue(value);
                        break;
                    }
                case 11:
                    {
                        Context context = (Context) owner;
                        t0.b1_2 tapCount = (t0.b1_2) first;
                        t0.w0_2 unlockedState = (t0.w0_2) second;
                        t0.w0_2 messageState = (t0.w0_2) third;
                        // Counts taps in tapCount. On the fifth tap the counter goes back to 0 and
                        // the developer flag flips. On taps three and four a hint with the
                        // remaining count is shown, and on earlier taps the message is cleared.
                        int taps = tapCount.g() + 1;
                        if (taps >= 5) {
                            // Example: tapCount at 4 gives taps 5, so the count is reset to 0, the
                            // flag is inverted, and the new value is saved under
                            // "developer_unlocked" in the "teleply_ui" preferences so it outlasts
                            // the process.
                            tapCount.h(0);
                            boolean unlocked = (Boolean) unlockedState.getValue();
                            boolean toggled = !unlocked;
                            unlockedState.setValue(toggled);
                            context.getSharedPreferences("teleply_ui", 0).edit().putBoolean("developer_unlocked", toggled).apply();
                            messageState.setValue(!unlocked ? "已开启开发者选项" : "已隐藏开发者选项");
                        } else {
                            tapCount.h(taps);
                            // Example: tapCount at 2 gives taps 3, so the hint shows 5 - 3 = 2
                            // more taps, and its wording follows whether the options are now
                            // unlocked.
                            messageState.setValue(taps >= 3
                                    ? "再点 " + (5 - taps) + " 次"
                                    + (((Boolean) unlockedState.getValue()).booleanValue() ? "隐藏" : "开启")
                                    + "开发者选项" : null);
                        }
                        return c5.o_2.a;
                    }
                case 12:
                    {
                        ReaderState state = (ReaderState) owner;
                        String notificationStatus = (String) first;
                        Context context = (Context) third;
                        t0.w0_2 copiedState = (t0.w0_2) second;
                        String version = state.serverVersion;
                        Pattern pattern = Pattern.compile("[0-9]{1,3}(?:\\.[0-9]{1,3}){1,2}(?:-dev\\.[0-9]{1,5})?");
                        r5.k_2.e(pattern, "compile(...)");
                        // serverVersion must be non-null here; a null fails the check before the
                        // pattern runs.
                        r5.k_2.f(version, "input");
                        if (!pattern.matcher(version).matches()) {
                            version = null;
                        }
                        String relay = version == null ? "未知" : version;
                        String release = Build.VERSION.RELEASE;
                        String model = Build.MODEL;
                        String notifications = notificationStatus == null ? "未知" : notificationStatus;
                        // The last HTTP status is appended through append(Object), so a stored
                        // number prints as is and a missing one prints as a fixed placeholder.
                        Object lastStatus = state.lastHttpStatus;
                        Object status = lastStatus == null ? "无" : lastStatus;
                        StringBuilder builder = a1.c_2.p("App 1.0.27\nAndroid ", release, "\n设备 ", model,
                                "\n中转 ");
                        a1.c_2.x(builder, relay, "\n通知 ", notifications, "\n最近 HTTP 错误码 ");
                        String summary = builder.append(status).toString();
                        // The summary goes to the system clipboard as plain text under a fixed
                        // label. The copied flag is set only after the clip is stored, so a
                        // failure leaves it false.
                        context.getSystemService(ClipboardManager.class)
                                .setPrimaryClip(ClipData.newPlainText("遥应诊断摘要", summary));
                        copiedState.setValue(Boolean.TRUE);
                        break;
                    }
                case 13:
                    {
                        ChatViewModel controller = (ChatViewModel) owner;
                        // Preferences are restored into the two state holders first. The
                        // controller is then reset before the "fixture" load is dispatched, so the
                        // load starts from a cleared controller.
                        AppUtils.restorePreferences((SharedPreferences) first, (t0.w0_2) second, (t0.w0_2) third);
                        controller.reset();
                        ActionLambdaBodies callback = new ActionLambdaBodies(6);
                        controller.dispatch(new LoginTask("fixture", "fixture", controller, callback, null));
                        break;
                    }
                case 14:
                    {
                        FileRef2 fileRef = (FileRef2) owner;
                        d.g_2 launcher = (d.g_2) first;
                        t0.w0_2 menuState = (t0.w0_2) second;
                        t0.w0_2 selectedState = (t0.w0_2) third;
                        // The menu closes and the file is recorded before the launcher runs, so
                        // the picked file is already set when its result arrives.
                        menuState.setValue(Boolean.FALSE);
                        selectedState.setValue(fileRef);
                        String name = fileRef.name;
                        // The file name is passed to the launcher, or a fixed fallback word when
                        // z5.g_2.A holds for the name.
                        launcher.d0(z5.g_2.A(name) ? "图片" : name);
                        break;
                    }
                case 15:
                    {
                        VoiceTerm voiceTerm = (VoiceTerm) owner;
                        t0.w0_2 queryState = (t0.w0_2) second;
                        t0.w0_2 wordState = (t0.w0_2) third;
                        t0.w0_2 termState = (t0.w0_2) first;
                        String word = voiceTerm.word;
                        // The query is emptied and both the word and the full term are stored, so
                        // the chosen voice term replaces the search.
                        queryState.setValue("");
                        wordState.setValue(word);
                        termState.setValue(voiceTerm);
                        break;
                    }
                case 16:
                    {
                        SuggestedTerm suggestedTerm = (SuggestedTerm) owner;
                        t0.w0_2 queryState = (t0.w0_2) second;
                        t0.w0_2 wordState = (t0.w0_2) third;
                        t0.w0_2 termState = (t0.w0_2) first;
                        String word = suggestedTerm.word;
                        // A suggestion only has a word, so it is wrapped in a new VoiceTerm.
                        // Unlike branch 15, the word holder is cleared instead of set.
                        VoiceTerm voiceTerm = new VoiceTerm(word, 30);
                        queryState.setValue("");
                        wordState.setValue(null);
                        termState.setValue(voiceTerm);
                        break;
                    }
                case 17:
                    {
                        ChatSessionManager manager = (ChatSessionManager) owner;
                        Context context = (Context) first;
                        String artifactUri = (String) second;
                        // The file's name comes from the JSON's "name" field and is used only to
                        // choose the MIME type. The URI string is parsed as it is.
                        String name = ChatJson.optTrimmedString("name", (JSONObject) third);
                        r5.k_2.e(name, "string(...)");
                        manager.getClass();
                        r5.k_2.f(context, "context");
                        r5.k_2.f(artifactUri, "uri");
                        try {
                            // A chooser is always shown, and flag 1 on the intent grants the
                            // chosen app read access to the URI.
                            context.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW")
                                    .setDataAndType(Uri.parse(artifactUri), AppUtils.mimeTypeFor(name)).addFlags(1),
                                    "打开已保存的文件"));
                        } catch (Exception error) {
                            // When no app can open the file, the current session's state gets a
                            // notice that the file was saved but nothing can open it.
                            ChatKey session = manager.session;
                            if (session != null && session.equals(session)) {
                                e6.o0_2 stateFlow = manager.stateFlow;
                                Object oldValue;
                                WorkspaceState sessionState;
                                // Reads the current state and builds a copy that changes only the
                                // transfer notice, chosen by mask 4193279. The loop repeats until
                                // stateFlow.h accepts that copy against the value just read, so a
                                // change made in the meantime is not overwritten.
                                do {
                                    Object value;
                                    oldValue = value = stateFlow.getValue();
                                    sessionState = (WorkspaceState) value;
                                    r5.k_2.f(sessionState, "it");
                                } while (!stateFlow.h(oldValue,
                                        WorkspaceState.copy(sessionState, false, null, false, null, null, null, null, null, null,
                                        "文件已保存，手机上暂时没有可用的打开应用",
                                        false, null, null, false, null, null, null, null, false, false, null, 4193279)));
                            }
                        }
                        return c5.o_2.a;
                    }
                case 18:
                    {
                        String modelId = (String) owner;
                        String currentModel = (String) first;
                        ChatSessionManager manager = (ChatSessionManager) second;
                        JSONObject modelMetadata = (JSONObject) third;
                        // Nothing changes when the chosen model equals the current one, so picking
                        // the active model again keeps its effort setting.
                        if (!r5.k_2.b(modelId, currentModel)) {
                            r5.k_2.c(modelId);
                            manager.updateSessionField("new_model", modelId);
                            String label = ChatJson.optTrimmedString("label", modelMetadata);
                            // The label falls back to the model id when z5.g_2.A holds for the
                            // label from the metadata.
                            manager.updateSessionField("new_model_label", !z5.g_2.A(label) ? label : modelId);
                            // The effort is cleared on every model change, so a value picked for
                            // the old model is not carried to the new one.
                            manager.updateSessionField("new_effort", "");
                        }
                        return c5.o_2.a;
                    }
                case 19:
                    {
                        Float target = (Float) owner;
                        n.d0_2 holder = (n.d0_2) first;
                        Float initial = (Float) second;
                        n.c0_2 spec = (n.c0_2) third;
                        // Fields are replaced only when the target or initial value differs from
                        // the held pair, so repeating a call with the same pair does not start
                        // over.
                        if (!target.equals(holder.d) || !initial.equals(holder.e)) {
                            holder.d = target;
                            holder.e = initial;
                            n.l1_2 converter = n.c_2.j;
                            // The new holder.g is built from the spec, the shared n.c_2.j
                            // converter, and the new target and initial values; the flags below
                            // are set after it.
                            holder.g = new n.a1_2(spec, converter, target, initial, null);
                            holder.k.b.setValue(Boolean.TRUE);
                            holder.h = false;
                            holder.i = true;
                        }
                        return c5.o_2.a;
                    }
                default:
                    {
                        q0.g0_2 selectionHolder = (q0.g0_2) owner;
                        c3.c_2 selectionValue = (c3.c_2) first;
                        n.s0_2 start = (n.s0_2) second;
                        n.s0_2 end = (n.s0_2) third;
                        // Stores the selection value in the holder's state and the start and end
                        // references in its fields, in that order.
                        selectionHolder.c.setValue(selectionValue);
                        selectionHolder.d = start;
                        selectionHolder.e = end;
                        break;
                    }
            }
            // Cases that break instead of returning end here with the same c5.o_2.a result.
            return c5.o_2.a;
        } catch (Throwable thrown) {
            // The original throwable is rethrown unchanged, so callers see the real exception type
            // even though a() declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the account menu action, branch 1: host in first, anchor in second, controller in
     * owner and the dismiss callback in third.
     */
    public ActionRunner(LoadCallback host, LocaleHolder anchor, ChatViewModel controller, q5.a_2 onDismiss) {
        branch = 1;
        this.first = host;
        this.second = anchor;
        owner = controller;
        this.third = onDismiss;
    }

    /**
     * Builds the password submit action, branch 2. The UI state is in first so the busy flag can
     * be read at click time.
     */
    public ActionRunner(ReaderState state, ChatViewModel controller, t0.w0_2 passwordState, t0.w0_2 errorState) {
        branch = 2;
        this.first = state;
        owner = controller;
        this.second = passwordState;
        this.third = errorState;
    }

    /**
     * General constructor: each argument goes into the field of the same name, for branches whose
     * cases read them that way.
     */
    public ActionRunner(Object owner, Object first, Object second, Object third, int branch) {
        this.branch = branch;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Same as the general form, but the state holder is typed as t0.w0_2 and placed in second, the
     * slot branches 4, 5 and 8 read as a state holder.
     */
    public ActionRunner(Object owner, Object first, Object third, t0.w0_2 second, int branch) {
        this.branch = branch;
        this.owner = owner;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Takes three state holders with the one for first passed last, as branches 15 and 16 expect:
     * the term holder in first, query in second, word in third.
     */
    public ActionRunner(Object owner, t0.w0_2 second, t0.w0_2 third, t0.w0_2 first, int branch) {
        this.branch = branch;
        this.owner = owner;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Sets branch 20, which no case names, so a() runs the default selection update. The fifth
     * argument is not stored.
     */
    public ActionRunner(q0.g0_2 selectionHolder, c3.c_2 selectionValue, n.s0_2 start, n.s0_2 end, n.s0_2 unused) {
        branch = 20;
        owner = selectionHolder;
        this.first = selectionValue;
        this.second = start;
        this.third = end;
    }

    /* Rethrows checked exceptions (such as JSON errors) without declaring them. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
