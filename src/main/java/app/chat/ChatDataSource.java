/*
 * Keeps the queue of pending chat jobs in a shared state flow, starts each one on the coroutine
 * scope, and writes the queue to storage after every change. submit only does anything once both
 * client and session are set, and it starts a request id at most once by recording it in
 * startedRequests before launching. removeJob and replaceJob rebuild the list and commit it with a
 * compare-and-set loop, then call persist. persist turns every job into JSON and hands the text,
 * the session key and the current syncing flag to a SyncTask2 on the scope.
 */
package app.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChatDataSource {
    public final h4.a_2 scope;
    public final ChatRepository2 store;
    public final e6.o0_2 jobsState;
    public final e6.c0_2 jobs;
    /**
     * Request id to the b6.c1_2 handle held for that request; submit and removeJob take the entry
     * out and call f(null) on it before doing anything else.
     */
    public final LinkedHashMap activeJobs;
    /**
     * Request ids that submit has already launched; any id found here or in skippedRequests makes
     * submit return without launching again.
     */
    public final LinkedHashSet startedRequests;
    public final LinkedHashSet skippedRequests;
    public final k6.c_2 mutex;
    public final LinkedHashMap retries;
    public Function1 backoff;
    // DelayTask(2, null) is a merged suspend block of kind 2, not the first commit's DelayTask (a plain
    // delay), and nothing reads rateLimiter: it waits for that block.
    // public final DelayTask rateLimiter;
    public ChatBackend client;
    public ChatKey session;
    public String lastRequest;
    public b6.r1_2 syncJob;
    public boolean syncing;
    public boolean paused;

    public ChatDataSource(h4.a_2 scope, ChatRepository2 store) {
        this.scope = scope;
        this.store = store;
        
        // jobsState is the writable list of NewJob that removeJob and replaceJob update; findJob
        // and persist read the same list through jobs.d.
        this.jobsState = e6.g0_2.a(d5.w_2.d);
        this.jobs = new e6.c0_2(jobsState);
        
        this.activeJobs = new LinkedHashMap();
        this.startedRequests = new LinkedHashSet();
        this.skippedRequests = new LinkedHashSet();
        this.mutex = new k6.c_2();
        this.retries = new LinkedHashMap();
        
        this.backoff = new MappingLambda(22);
        
        // this.rateLimiter = new DelayTask(2, null);
    }

    /**
     * True only for the states "accepted" and "failed"; any other state, including null, counts as
     * not finished.
     */
    public static boolean isFinished(NewJob job) {
        return d5.g0_2.b0(new String[]{"accepted", "failed"}).contains(job.getState());
    }

    /**
     * Silently does nothing when client or session is null, so calls made before both are set are
     * dropped rather than queued.
     */
    public final void submit(NewJob job) {
        ChatBackend client = this.client;
        if (client == null) return;
        ChatKey key = this.session;
        if (key == null) return;
        String requestId = job.request;
        // Launches only if the id is neither started nor skipped and the job is still in the list,
        // so a job that removeJob has already dropped is never sent.
        if (!this.startedRequests.contains(requestId) && !this.skippedRequests.contains(requestId) && this.findJob(requestId) != null) {
            b6.c1_2 removedJob = (b6.c1_2) this.activeJobs.remove(requestId);
            if (removedJob != null) {
                removedJob.f(null);
            }
            // The id is marked before the coroutine is launched, so a second submit for the same
            // request returns at the check above even if the first task has not run yet.
            this.startedRequests.add(requestId);
            ChatActionCoroutine task = new ChatActionCoroutine(client, key, requestId, job, this, null, 3);
            b6.z_2.u(this.scope, null, task, 3);
        }
    }

    /**
     * Linear scan that returns the first job whose request equals the argument, or null;
     * Objects.equals makes a null argument match a job whose request is null.
     */
    public final NewJob findJob(String request) {
        Iterable<NewJob> currentJobs = (Iterable<NewJob>) this.jobs.d.getValue();
        for (Object item : currentJobs) {
            if (Objects.equals(((NewJob) item).request, request)) {
                return (NewJob) item;
            }
        }
        return null;
    }

    public final void removeJob(NewJob job) {
        String requestId = job.request;
        b6.c1_2 existing = (b6.c1_2) this.activeJobs.remove(requestId);
        if (existing != null) {
            existing.f(null);
        }
        
        e6.o0_2 flow = this.jobsState;
        Object oldValue;
        Object newValue;
        // retry until the state update is applied
        do {
            oldValue = flow.getValue();
            List<NewJob> currentJobs = (List<NewJob>) oldValue;
            // A new list is built on each attempt instead of editing the old one, so h compares
            // against an unchanged snapshot; removing b from [a, b, c] commits [a, c], and an
            // unknown id commits an equal copy.
            List mutableList = new ArrayList();
            
            for (Object item : currentJobs) {
                if (!Objects.equals(((NewJob) item).request, requestId)) {
                    mutableList.add(item);
                }
            }
            newValue = mutableList;
        } while (!flow.h(oldValue, newValue));
        
        // Runs even when no job matched, so the stored copy is rewritten after every call.
        this.persist();
    }

    public final void replaceJob(NewJob newJob) {
        e6.o0_2 flow = this.jobsState;
        Object oldValue;
        Object newValue;
        // replace the job with the same request, or append it; retry until the state update is applied
        do {
            oldValue = flow.getValue();
            List<NewJob> currentJobs = (List<NewJob>) oldValue;
            
            if (!currentJobs.isEmpty()) {
                boolean found = false;
                for (NewJob item : currentJobs) {
                    if (Objects.equals(item.request, newJob.request)) {
                        found = true;
                        break;
                    }
                }
                
                // When a match exists, every entry with that request is swapped in place and order
                // is kept; [a, b] with a new b commits [a, new b], while a request not present is
                // added to the end.
                if (found) {
                    List mutableList = new ArrayList(d5.o_2.d0(currentJobs));
                    for (NewJob item : currentJobs) {
                        if (Objects.equals(item.request, newJob.request)) {
                            mutableList.add(newJob);
                        } else {
                            mutableList.add(item);
                        }
                    }
                    newValue = mutableList;
                    // In a do-while, continue jumps to the while test, so this branch is still
                    // committed through flow.h and retried if another writer changed the list
                    // first.
                    continue;
                } else {
                    newValue = d5.n_2.w0(currentJobs, newJob);
                }
            } else {
                newValue = d5.n_2.w0(currentJobs, newJob);
            }
            
        } while (!flow.h(oldValue, newValue));
        
        this.persist();
    }

    public final void persist() {
        try {
            // Without a session key nothing is written and the in-memory list stays as it is.
            ChatKey psk = this.session;
            if (psk == null) return;
            
            Iterable<NewJob> currentJobs = (Iterable<NewJob>) this.jobs.d.getValue();
            List mapped = new ArrayList(d5.o_2.d0(currentJobs));

            for (NewJob job : currentJobs) {
                // Each job becomes one object; references and images are stored as JSON arrays and
                // body as a nested object, and the order of the list is kept in the resulting
                // array.
                JSONObject jsonObj = new JSONObject()
                        .put("request", job.request)
                        .put("app", job.app)
                        .put("folder", job.folder)
                        .put("projectless", job.projectless)
                        .put("label", job.label)
                        .put("text", job.text)
                        .put("references", new JSONArray(job.references))
                        .put("images", new JSONArray(job.images))
                        .put("body", new JSONObject(job.body))
                        .put("pending", job.pending)
                        .put("created", job.created);
                mapped.add(jsonObj);
            }

            JSONArray jsonStr = new JSONArray(mapped);
            String jsonStringData = jsonStr.toString();

            // The syncing flag is read once here, so the task sees its value at the moment persist
            // was called even if it changes before the task runs.
            boolean currentlySyncing = this.syncing;

            SyncTask2 syncTask = new SyncTask2(this, psk, 1, jsonStringData, currentlySyncing);
            b6.z_2.u(this.scope, null, syncTask, 3);
        } catch (Throwable thrown) {
            // Any failure, including the checked exceptions thrown by org.json, reaches the caller
            // unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
