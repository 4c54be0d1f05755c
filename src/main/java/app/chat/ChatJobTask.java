/*
 * Runs one follow-up action on a NewJob for a ChatViewModel, chosen by the kind given at
 * construction. The actions are: passing the job to handleJob, resubmitting a copy of the queued
 * entry, resuming a pending request, turning an accepted job into a chat, or discarding a failed
 * job. Cases 1 and 2 look the job up again in the view model's SubmissionQueue by request id, so
 * they act on the entry currently queued and do nothing when none matches. Any Throwable,
 * including JSONException from the JSON steps, leaves a() through sneakyThrow.
 */
package app.chat;

import java.util.LinkedHashSet;

import app.util.CommonUtils;
import org.json.JSONObject;

public final class ChatJobTask implements q5.a_2 {
    public final int kind;
    public final ChatViewModel owner;
    public final NewJob job;

    public ChatJobTask(ChatViewModel owner, NewJob job, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.job = job;
    }

    @Override
    public final Object a() {
        try {
            ChatViewModel chatViewModel = this.owner;
            switch (this.kind) {
                case 0:
                    chatViewModel.handleJob(this.job);
                    break;
                case 1:
                    NewJob newJob = this.job;
                    r5.k_2.f(newJob, "job");
                    SubmissionQueue submissionQueue = chatViewModel.jobController;
                    // When no queued entry has this request id the call does nothing. Otherwise a
                    // copy of the existing entry is built from null, "" and mask 2047 and
                    // submitted back to the queue.
                    NewJob existing = submissionQueue.findJob(newJob.request);
                    if (existing != null) {
                        NewJob patched = NewJob.copy$default(existing, null, "", 2047);
                        submissionQueue.submit(patched);
                    }
                    return c5.o_2.a;
                case 2:
                    NewJob job = this.job;
                    r5.k_2.f(job, "job");
                    SubmissionQueue submissionQueue2 = chatViewModel.jobController;
                    NewJob alive = submissionQueue2.findJob(job.request);
                    if (alive != null) {
                        LinkedHashSet skipped = submissionQueue2.skippedRequests;
                        String requestId = alive.request;
                        ChatBackend client = submissionQueue2.client;
                        if (client != null) {
                            ChatKey session = submissionQueue2.session;
                            if (session != null) {
                                JSONObject info = alive.parsePendingJson();
                                // Resumes only when the pending JSON says can_submit, or the job
                                // failed with not_submitted set and can_retry true or absent. In
                                // both cases the request must be in neither skippedRequests nor
                                // startedRequests. Because the id is added to skippedRequests
                                // right away, a second call for the same request fails this check.
                                if ((info.optBoolean("can_submit") || alive.getState().equals("failed") && info.optBoolean("not_submitted") && info.optBoolean("can_retry", true)) && !skipped.contains(requestId) && !submissionQueue2.startedRequests.contains(requestId)) {
                                    skipped.add(requestId);
                                    // The payload is a new JSONObject parsed from info's text, so
                                    // setting state to "creating" and the progress message leaves
                                    // info itself unchanged for the SuspendTask.
                                    String payload = new JSONObject(info.toString()).put("state", "creating").put("message", "正在继续原请求…").toString();
                                    r5.k_2.e(payload, "toString(...)");
                                    NewJob updated = NewJob.copy$default(alive, payload, "", 1535);
                                    // The entry is replaced before the SuspendTask goes to
                                    // b6.z_2.u with the queue's scope, so the queued copy already
                                    // carries the creating payload at that point.
                                    submissionQueue2.replaceJob(updated);
                                    b6.z_2.u(submissionQueue2.scope, null, new SuspendTask(info, client, session, alive, submissionQueue2, null, 5), 3);
                                }
                            }
                        }
                    }
                    return c5.o_2.a;
                case 3:
                    NewJob job2 = this.job;
                    r5.k_2.f(job2, "job");
                    JSONObject pending = job2.parsePendingJson();
                    // The rest of this case runs only when CommonUtils.parseBoolean gives false
                    // for the id field of the pending JSON.
                    if (!CommonUtils.parseBoolean("id", pending, "string(...)")) {
                        boolean useConversationController = job2.isAcceptedWithId();
                        // A job accepted with an id goes through a ChatCreation dispatch.
                        // Otherwise the state flow is reset with a masked copy and the chat is
                        // built here from the pending JSON.
                        if (useConversationController) {
                            chatViewModel.dispatch(new ChatCreation(job2, chatViewModel, null));
                        } else {
                            e6.o0_2 mutableStateFlow = chatViewModel.stateFlow;
                            Object value;
                            // Retry until the compare-and-set on the state succeeds.
                            while (!mutableStateFlow.h(value = mutableStateFlow.getValue(), ReaderState.copy$default((ReaderState) value, null, null, null, null, null, null, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, false, false, false, null, null, false, null, null, null, null, 0, null, null, null, null, false, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, -1, 29360127))) {
                            }
                            String optTrimmedString = ChatJson.optTrimmedString("id", pending);
                            r5.k_2.e(optTrimmedString, "string(...)");
                            String optTrimmedString2 = ChatJson.optTrimmedString("title", pending);
                            // When z5.g_2.A holds for the pending title, z5.g_2.T over the job
                            // text with 50 is tried next. If that result also meets the check, the
                            // fixed title "新对话" is used.
                            if (z5.g_2.A(optTrimmedString2)) {
                                optTrimmedString2 = z5.g_2.T(job2.text, 50);
                                if (z5.g_2.A(optTrimmedString2)) {
                                    optTrimmedString2 = "新对话";
                                }
                            }
                            String optTrimmedString3 = ChatJson.optTrimmedString("folder", pending);
                            // The folder falls back to the job's label under the same check.
                            if (z5.g_2.A(optTrimmedString3)) {
                                optTrimmedString3 = job2.label;
                            }
                            r5.k_2.e(optTrimmedString3, "ifBlank(...)");
                            // The chat is added with the id, title and folder worked out above,
                            // the job's app and "idle".
                            chatViewModel.addChat(new Chat(optTrimmedString, optTrimmedString2, optTrimmedString3, "", "idle", job2.app, 0L, null, null, null, null, 0, 2097088));
                        }
                    }
                    return c5.o_2.a;
                case 4:
                    NewJob job3 = this.job;
                    r5.k_2.f(job3, "job");
                    // Only failed jobs are handled here. The job is removed from the queue, the
                    // state flow is reset, and the open chat is refreshed only when its id equals
                    // the job's draftKey.
                    if (job3.getState().equals("failed")) {
                        chatViewModel.jobController.remove(job3);
                        e6.o0_2 mutableStateFlow2 = chatViewModel.stateFlow;
                        Object value2;
                        // Retry until the compare-and-set on the state succeeds.
                        while (!mutableStateFlow2.h(value2 = mutableStateFlow2.getValue(), ReaderState.copy$default((ReaderState) value2, null, null, null, null, null, null, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, false, false, false, null, null, false, null, null, null, null, 0, null, null, null, null, false, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, -1, 29360127))) {
                        }
                        Chat chat = ((ReaderState) chatViewModel.state.d.getValue()).chat;
                        if (r5.k_2.b(chat != null ? chat.id : null, job3.draftKey())) {
                            chatViewModel.refresh();
                        }
                        // A session for the job's app is then opened with the job passed along,
                        // whether or not the refresh ran.
                        ChatViewModel.openSession(chatViewModel, job3.app, null, false, null, job3, 30);
                    }
                    return c5.o_2.a;
                default:
                    chatViewModel.handleJob(this.job);
                    break;
            }
            return c5.o_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
