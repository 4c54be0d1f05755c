/*
 * Runs one of four actions chosen by kind, using the untyped owner, callback, value and extra
 * slots differently per kind. Kind 0 dispatches an account task to a ChatViewModel, and kind 1
 * opens a session. Kind 2 drives voice recording and returns Boolean.TRUE. The default kind
 * records a folder in preferences and may start an agent run for a new chat. The two typed
 * constructors fix kind and put each argument in the slot its case reads.
 */
package app.chat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.CommonUtils;

public final class ActionBlock implements q5.a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ Object owner;
    public final /* synthetic */ Object callback;
    public final /* synthetic */ Object value;
    public final /* synthetic */ Object extra;

    public /* synthetic */ ActionBlock(int kind, Object owner, Object callback, Object value, Object extra, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.owner = owner;
        this.callback = callback;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                ChatViewModel store = (ChatViewModel) this.owner;
                q5.a_2 onAuthenticated = (q5.a_2) this.callback;
                t0.l2_2 oldPass = (t0.w0_2) this.value;
                t0.l2_2 newPass = (t0.w0_2) this.extra;
                // With flag set, AccountTask receives the old and new passwords. With flag clear,
                // BackgroundJob receives the email from extra, the old value and the
                // onAuthenticated callback. Both read the state holders at call time, so they get
                // the latest input.
                if (this.flag) {
                    String value = (String) oldPass.getValue();
                    String password = (String) newPass.getValue();
                    r5.k_2.f(value, "old");
                    r5.k_2.f(password, "password");
                    store.dispatch(new AccountTask(store, value, password, null, 2));
                } else {
                    String email = (String) newPass.getValue();
                    String key = (String) oldPass.getValue();
                    r5.k_2.f(email, "email");
                    r5.k_2.f(key, "old");
                    r5.k_2.f(onAuthenticated, "sent");
                    store.dispatch(new BackgroundJob(store, email, key, onAuthenticated, null, 12));
                }
                return c5.o_2.a;
            }
            case 1: {
                q5.a_2 onDismiss = (q5.a_2) this.callback;
                ChatViewModel store = (ChatViewModel) this.owner;
                String pendingPath = (String) this.value;
                JSONObject item = (JSONObject) this.extra;
                // onDismiss runs first, before the path and folder are computed.
                onDismiss.a();
                r5.k_2.c(pendingPath);
                boolean flag = this.flag;
                // With flag set, the folder is forced to an empty string; otherwise it is the
                // trimmed "folder" field of item.
                String folderPath = flag ? "" : ChatJson.optTrimmedString("folder", item);
                r5.k_2.c(folderPath);
                ChatViewModel.openSession(store, pendingPath, folderPath, flag, null, null, 56);
                return c5.o_2.a;
            }
            case 2: {
                VoiceInputController voiceController = (VoiceInputController) this.owner;
                d.g_2 permissionLauncher = (d.g_2) this.callback;
                Context context = (Context) this.extra;
                t0.l2_2 callback = (t0.w0_2) this.value;
                // Branches on the ordinal of getState, so it depends on that enum's declaration
                // order. Ordinal 0 may start recording, ordinal 3 stops it, and other ordinals do
                // nothing.
                int ordinal = voiceController.getState().ordinal();
                if (ordinal == 0) {
                    if (this.flag) {
                        // When t6.d_2.o returns 0, the stored callback runs and a Press state
                        // advances to Recording. Any other result asks permissionLauncher for
                        // RECORD_AUDIO and leaves the state untouched.
                        if (t6.d_2.o(context, "android.permission.RECORD_AUDIO") == 0) {
                            ((q5.a_2) callback.getValue()).a();
                            if (voiceController.getState() == RecordPhase.Press) {
                                RecordPhase recordingPhase = RecordPhase.Recording;
                                voiceController.state.setValue(recordingPhase);
                            }
                        } else {
                            permissionLauncher.d0("android.permission.RECORD_AUDIO");
                        }
                    }
                } else if (ordinal == 3) {
                    voiceController.stop();
                }
                // TRUE is returned for every state, including those where nothing happened.
                return Boolean.TRUE;
            }
            default: {
                Context appContext = (Context) this.owner;
                String countKey = (String) this.callback;
                String folderPath = (String) this.value;
                ChatSessionManager controller = (ChatSessionManager) this.extra;
                // The folder list changes only when flag is clear and z5.g_2.A rejects folderPath.
                if (!this.flag) {
                    r5.k_2.c(folderPath);
                    if (!z5.g_2.A(folderPath)) {
                        List newFolder = t6.l_2.F(folderPath);
                        Iterable savedFolders = AppUtils.newFolders(appContext, countKey);
                        // Keep saved folders other than the new one, newest first, at most 8
                        ArrayList otherFolders = new ArrayList<>();
                        for (Object folder : savedFolders) {
                            if (!r5.k_2.b((String) folder, folderPath)) {
                                otherFolders.add(folder);
                            }
                        }
                        // For example, saved folders a, b, c with new folder b give otherFolders
                        // a, c and the stored list b, a, c.
                        List cachedFolders = d5.n_2.B0(d5.n_2.v0(newFolder, otherFolders), 8);
                        // Mode 0 is MODE_PRIVATE, and apply updates memory at once and writes to
                        // disk asynchronously. The key is new_folders_ plus countKey.
                        appContext.getSharedPreferences("teleply_ui", 0).edit().putString(CommonUtils.concatPair("new_folders_", countKey), new JSONArray(cachedFolders).toString()).apply();
                    }
                }
                ChatKey session = controller.session;
                if (session != null) {
                    ChatBackend eventSource = controller.api;
                    // An agent run starts only when there is a session and a backend, the state is
                    // ready, the chat id is "@new", and loadedSessions.add returns true for this
                    // session.
                    if (eventSource != null && ((WorkspaceState) controller.stateView.getValue()).ready && r5.k_2.b(session.chat, "@new") && controller.loadedSessions.add(session)) {
                        // The busy update is skipped if the controller has moved to another
                        // session, but the job below is still launched.
                        if (r5.k_2.b(controller.session, session)) {
                            e6.o0_2 stateFlow = controller.stateFlow;
                            Object current;
                            WorkspaceState stateAfter;
                            // Loops, re-reading getValue, until h returns true for the value read
                            // and its copy with busy set to true and error set to null.
                            do {
                                current = stateFlow.getValue();
                                stateAfter = (WorkspaceState) current;
                                r5.k_2.f(stateAfter, "it");
                            } while (!stateFlow.h(current, WorkspaceState.copy(stateAfter, false, null, true, null, null, null, null, null, null, null, false, null, null, false, null, null, null, null, false, false, null, 4194279)));
                        }
                        controller.launchJob(new AgentRunner(controller, session, eventSource, null));
                    }
                }
                return c5.o_2.a;
            }
        }
    }

    public /* synthetic */ ActionBlock(VoiceInputController voiceInputController, Context context, d.g_2 permissionLauncher, t0.w0_2 mutableState, boolean flag) {
        this.kind = 2; // VoiceInputController kind
        this.owner = voiceInputController;
        this.flag = flag;
        this.callback = permissionLauncher;
        // Context goes in extra and the state holder in value, matching the casts in case 2.
        this.extra = context;
        this.value = mutableState;
    }

    public /* synthetic */ ActionBlock(q5.a_2 onDismiss, ChatViewModel dataSource, String pendingPath, boolean flag, JSONObject item) {
        this.kind = 1; // ChatViewModel kind
        this.callback = onDismiss;
        this.owner = dataSource;
        this.value = pendingPath;
        this.flag = flag;
        // item goes in extra and pendingPath in value, matching the casts in case 1.
        this.extra = item;
    }
}
