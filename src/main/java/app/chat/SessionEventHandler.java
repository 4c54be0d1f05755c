/*
 * Reacts to chat and job events on a ChatViewModel, picked by mode. Mode 0 runs when a chat key
 * becomes current: it may restart a stale Claude choice action and preload models. Modes 1 to 3
 * keep the job queue in step with new, incoming and retried jobs. Mode 4 is a state reducer that
 * returns a copy with filtered messages. Any higher mode stores text as the session's
 * "first_message" field.
 */
package app.chat;

import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONObject;

public final class SessionEventHandler implements q5.c_2 {
    public final int mode;
    public final ChatViewModel session;

    public SessionEventHandler(ChatViewModel chatViewModel, int i) {
        this.mode = i;
        this.session = chatViewModel;
    }

    @Override
    public final Object j(Object obj) {
        switch (this.mode) {
            case 0:
                ChatKey chatKey = (ChatKey) obj;
                r5.k_2.f(chatKey, "k");
                String str = chatKey.app;
                ChatViewModel chatViewModel = this.session;
                ChatSessionManager chatSessionManager = chatViewModel.deviceController;
                e6.c0_2 stateHolder = chatSessionManager.stateView;
                // Everything below applies only to the manager's current session, an agent
                // labelled "claude.v1", and a workspace that is ready, not checking, and has not
                // already loaded this key.
                if (r5.k_2.b(chatSessionManager.session, chatKey)) {
                    AgentCatalogSnapshot agentCatalogSnapshot = (AgentCatalogSnapshot) chatSessionManager.providerRegistry.a();
                    if (r5.k_2.b(agentCatalogSnapshot.label(str), "claude.v1") && ((WorkspaceState) stateHolder.d.getValue()).ready && !((WorkspaceState) stateHolder.d.getValue()).checking && !chatSessionManager.loadedSessions.contains(chatKey)) {
                        JSONObject pendingAction = chatSessionManager.readSessionMeta(chatKey).optJSONObject("pending_action");
                        if (pendingAction != null) {
                            // Only a pending action with route "claude/choose" and status
                            // "unknown" is kept; any other action becomes null and is skipped.
                            if (!r5.k_2.b(ChatJson.optTrimmedString("route", pendingAction), "claude/choose") || !r5.k_2.b(ChatJson.optTrimmedString("status", pendingAction), "unknown")) {
                                pendingAction = null;
                            }
                            if (pendingAction != null) {
                                long at = pendingAction.optLong("at");
                                // The action restarts when its time is missing or not positive, or
                                // when it is at least 120000 ms old. An action stored 100 s ago is
                                // left alone, while one stored 130 s ago is relaunched.
                                if (at <= 0 || System.currentTimeMillis() - at >= 120000) {
                                    // Left out: ReferenceSync (kind 2, the stale claude/choose
                                    // action's restart) has no other trace in the first commit, so
                                    // what it sends or checks cannot be written from its callers.
                                    // chatSessionManager.launchJob(new ReferenceSync(chatSessionManager, chatKey, pendingAction, null, 2));
                                }
                            }
                        }
                    }
                }

                Object parsed;
                try {
                    // Left out: the settings screen's state (settingsController, SettingsUiState:
                    // job 69) is not written yet, so there are no settings to read here and the
                    // Claude model preload below does not run.
                    // parsed = new JSONObject(((SettingsUiState) chatViewModel.settingsController.state.d.getValue()).settings.rawJson);
                    parsed = null;
                } catch (Throwable error) {
                    // A parse failure is turned into a value of type c5.i_2, which the next line
                    // maps to null, so bad settings JSON skips the model preload and nothing
                    // throws.
                    parsed = t6.d_2.u(error);
                }
                JSONObject jSONObject = (JSONObject) (parsed instanceof c5.i_2 ? null : parsed);
                if (jSONObject != null) {
                    JSONObject settings = jSONObject.optJSONObject("settings");
                    String model = settings != null ? settings.optString("model") : null;
                    // A missing settings object or model leaves an empty model string.
                    if (model == null) {
                        model = "";
                    }
                    boolean quiet = jSONObject.optBoolean("catalog_quiet");
                    LinkedHashSet linkedHashSet = chatSessionManager.pendingSessions;
                    // Preloading needs catalog_quiet, a "claude.v1" agent, a real chat rather than
                    // "@new", and the manager's current session.
                    if (quiet && r5.k_2.b(((AgentCatalogSnapshot) chatSessionManager.providerRegistry.a()).label(str), "claude.v1") && !r5.k_2.b(chatKey.chat, "@new") && r5.k_2.b(chatSessionManager.session, chatKey)) {
                        WorkspaceState workspaceState = (WorkspaceState) chatSessionManager.stateView.d.getValue();
                        if (!workspaceState.choicesBusy) {
                            String claudeKey = ChatSessionManager.claudeKeyOf(chatKey);
                            if (!linkedHashSet.contains(claudeKey) && !chatSessionManager.isCacheFresh(chatSessionManager.claudeCacheTtl, claudeKey)) {
                                // The key is recorded as pending before models load, so a later
                                // event for the same key sees it and does not start a second load.
                                linkedHashSet.add(claudeKey);
                                ChatSessionManager.loadModels(chatSessionManager, model, 1);
                                return c5.o_2.a;
                            }
                        }
                    }
                }
                return c5.o_2.a;
            case 1:
                NewJob newJob = (NewJob) obj;
                r5.k_2.f(newJob, "job");
                ChatViewModel chatViewModel2 = this.session;
                // The draft is cleared and the queue entry replaced before anything is sent.
                chatViewModel2.deviceController.clearDraft();
                SubmissionQueue submissionQueue = chatViewModel2.jobController;
                submissionQueue.getClass();
                submissionQueue.replaceJob(newJob);
                ChatBackend chatBackend = submissionQueue.client;
                if (chatBackend != null) {
                    ChatKey jobSession = submissionQueue.session;
                    if (jobSession != null) {
                        // The request is recorded in skippedRequests before BackgroundJob is
                        // launched. The send step runs only when both the backend and the queue's
                        // session are set, while SyncTask3 is dispatched in every case.
                        submissionQueue.skippedRequests.add(newJob.request);
                        b6.z_2.u(submissionQueue.scope, null, new BackgroundJob(chatBackend, jobSession, newJob, submissionQueue, null, 9), 3);
                    }
                }
                chatViewModel2.dispatch(new SyncTask3(newJob, chatViewModel2, null));
                return c5.o_2.a;
            case 2:
                NewJob newJob2 = (NewJob) obj;
                r5.k_2.f(newJob2, "job");
                SubmissionQueue submissionQueue2 = this.session.jobController;
                submissionQueue2.getClass();
                // Only requests the queue does not know yet are recorded, so a repeated job is
                // ignored; finished jobs are recorded but never submitted.
                if (submissionQueue2.findJob(newJob2.request) == null) {
                    submissionQueue2.replaceJob(newJob2);
                    if (!SubmissionQueue.isFinished(newJob2)) {
                        submissionQueue2.submit(newJob2);
                    }
                }
                return c5.o_2.a;
            case 3:
                NewJob newJob3 = (NewJob) obj;
                r5.k_2.f(newJob3, "job");
                ChatViewModel chatViewModel3 = this.session;
                e6.c0_2 stateHolder2 = chatViewModel3.state;
                if (AppUtils.isActiveChat(((ReaderState) stateHolder2.d.getValue()).chat)) {
                    ChatSession chatSession = ((ReaderState) stateHolder2.d.getValue()).chat;
                    // The retry runs only when the active chat's id equals the job's draftKey; a
                    // null chat compares null with it.
                    if (r5.k_2.b(chatSession != null ? chatSession.id : null, newJob3.draftKey())) {
                        chatViewModel3.dispatch(new ChatCreation(newJob3, chatViewModel3, null));
                    }
                }
                return c5.o_2.a;
            case 4:
                ReaderState chatState = (ReaderState) obj;
                List list = chatState.messages;
                // The copy supplies only the result of filterMessages, computed from this state
                // and its current messages.
                return ReaderState.copy$default(chatState, null, null, null, null, null, null, false, null, null, null, null, null, null, null, false, null, this.session.filterMessages(chatState, list), null, false, false, null, null, null, false, false, false, null, null, false, null, null, null, null, 0, null, null, null, null, false, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, -131073, 33554431);
            default:
                String text = (String) obj;
                r5.k_2.f(text, "it");
                this.session.deviceController.updateSessionField("first_message", text);
                return c5.o_2.a;
        }
    }
}
