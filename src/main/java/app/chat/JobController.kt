/*
 * The new-chat jobs of the current device as the view model drives them: the SubmissionQueue that
 * keeps and follows them, under the names ChatViewModel uses (key for the queue's session,
 * mutableState and state for its job list). load reads the job list that the queue persisted for
 * the key (the interaction_draft row "new_jobs"); watch polls one job's state on the device (route
 * chat/new/state) until it is accepted or failed, in a job ChatViewModel can cancel when the app is
 * hidden; open re-checks a job that failed, stayed unconfirmed or was accepted without a chat,
 * retrying it on the device (chat/new/retry) when it needs that.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class JobController(scope: CoroutineScope, store: Repository) : SubmissionQueue(scope, store) {
    var onOpenJob: (AgentJob) -> Unit = {}
    var fixtureMode = false
    var visible = false
    var focusedChatId: String? = null
    var loadJob: Job? = null
    /** One polling job per watched request id. */
    val watchers = LinkedHashMap<String, Job>()

    var key: SessionKey?
        get() = session as? SessionKey
        set(value) {
            session = value
        }

    val mutableState: MutableStateFlow<List<AgentJob>>
        get() = jobsState

    val state: StateFlow<List<AgentJob>>
        get() = jobsState

    /**
     * Reads the stored jobs for this key; fixture mode stores none. Unfinished jobs are watched
     * while the app is visible, and the job of the focused chat always.
     */
    suspend fun load(key: SessionKey, fixtureMode: Boolean) {
        val stored = if (fixtureMode) null else try {
            store.cache.get(key.scope, key.device, key.app, key.chat, "new_jobs")
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            null
        }
        val jobs = runCatching {
            val array = JSONArray(stored.orEmpty().ifEmpty { "[]" })
            (0 until array.length()).map { JobJson.parseJob(array.getJSONObject(it)) }
        }.getOrDefault(emptyList())
        if (this.key != key) return
        jobsState.value = jobs
        for (job in jobs) {
            if (!isFinished(job) && (visible || job.chatId() == focusedChatId)) watch(job)
        }
    }

    /** Starts polling this job unless it is already watched or there is no device to ask. */
    fun watch(job: AgentJob) {
        val running = watchers[job.id]
        if (running != null && running.isActive) return
        val localClient = client ?: return
        val device = key?.device ?: return
        watchers[job.id] = scope.launch {
            var current = job
            while (!isFinished(current)) {
                current = fetchState(localClient, device, current) ?: current
                if (!isFinished(current)) delay(POLL_MS)
            }
        }
    }

    /**
     * A job accepted with a chat is handed to onOpenJob; one the device did not take is retried
     * there and watched again.
     */
    suspend fun open(job: AgentJob) {
        val localClient = requireNotNull(client)
        val device = requireNotNull(key).device
        val current = fetchState(localClient, device, job) ?: job
        if (current.hasChat()) {
            onOpenJob(current)
            return
        }
        if (current.needsRetry()) {
            val answer = localClient.requestWithDefaults(
                device,
                "chat/new/retry",
                emptyMap(),
                JSONObject().put("app", current.app).put("request_id", current.request),
            )
            val retried = NewJob.`copy$default`(current, answer.toString(), "", 2048)
            replaceJob(retried)
            watch(retried)
        }
    }

    /** Asks the device for the job's state and stores the answer; null when the request fails. */
    private suspend fun fetchState(localClient: ChatBackend, device: String, job: AgentJob): AgentJob? {
        val answer = try {
            localClient.requestWithDefaults(device, "chat/new/state", mapOf("app" to job.app, "request_id" to job.request))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            return null
        }
        val updated = NewJob.`copy$default`(job, answer.toString(), "", 2048)
        replaceJob(updated)
        return updated
    }

    companion object {
        @JvmStatic
        fun isFinished(job: AgentJob): Boolean = SubmissionQueue.isFinished(job)
    }
}
