/*
 * The new-chat jobs of the current device for the view model. load reads the job list that
 * ChatDataSource persisted for the key (the interaction_draft row "new_jobs"); watch polls one
 * job's state on the device (route chat/new/state) until it is accepted or failed, replacing the
 * job with each answer; open re-checks a job that failed, stayed unconfirmed or was accepted
 * without a chat, retrying it on the device (chat/new/retry) when it needs that. ChatViewModel's
 * onVisibilityChanged sets key, client, fixture mode, visibility and the focused chat.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class JobController(val scope: CoroutineScope, val store: Repository) {
    var onOpenJob: (AgentJob) -> Unit = {}
    var client: ApiClient? = null
    var fixtureMode = false
    var key: SessionKey? = null
    var visible = false
    var focusedChatId: String? = null
    var loadJob: Job? = null
    /** One polling job per watched request id. */
    val watchers = LinkedHashMap<String, Job>()
    val mutableState = MutableStateFlow<List<AgentJob>>(emptyList())
    val state: StateFlow<List<AgentJob>> = mutableState.asStateFlow()

    /**
     * Reads the stored jobs for this key; fixture mode stores none. Unfinished jobs are watched
     * while the app is visible, and the job of the focused chat always.
     */
    suspend fun load(key: SessionKey, fixtureMode: Boolean) {
        val stored = if (fixtureMode) null else try {
            store.cache.get(key.scopeId, key.deviceId, key.app, key.chatId, "new_jobs")
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            null
        }
        val jobs = runCatching {
            val array = JSONArray(stored.orEmpty().ifEmpty { "[]" })
            (0 until array.length()).map { parseJob(array.getJSONObject(it)) }
        }.getOrDefault(emptyList())
        if (this.key != key) return
        mutableState.value = jobs
        for (job in jobs) {
            if (!isFinished(job) && (visible || job.chatId() == focusedChatId)) watch(job)
        }
    }

    /** Starts polling this job unless it is already watched or there is no device to ask. */
    fun watch(job: AgentJob) {
        val running = watchers[job.id]
        if (running != null && running.isActive) return
        val localClient = client ?: return
        val deviceId = key?.deviceId ?: return
        watchers[job.id] = scope.launch {
            var current = job
            while (!isFinished(current)) {
                current = fetchState(localClient, deviceId, current) ?: current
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
        val deviceId = requireNotNull(key).deviceId
        val current = fetchState(localClient, deviceId, job) ?: job
        if (current.hasChat()) {
            onOpenJob(current)
            return
        }
        if (current.needsRetry()) {
            val answer = localClient.request(
                deviceId,
                "chat/new/retry",
                emptyMap(),
                JSONObject().put("app", current.app).put("request_id", current.request),
            )
            replace(NewJob.`copy$default`(current, answer.toString(), "", 2048))
            watch(current)
        }
    }

    /** Asks the device for the job's state and stores the answer; null when the request fails. */
    private suspend fun fetchState(localClient: ApiClient, deviceId: String, job: AgentJob): AgentJob? {
        val answer = try {
            localClient.request(deviceId, "chat/new/state", mapOf("app" to job.app, "request_id" to job.request), null)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            return null
        }
        val updated = NewJob.`copy$default`(job, answer.toString(), "", 2048)
        replace(updated)
        return updated
    }

    private fun replace(job: AgentJob) {
        mutableState.update { jobs -> jobs.map { if (it.request == job.request) job else it } }
    }

    /** The fields ChatDataSource.persist writes for each job. */
    private fun parseJob(json: JSONObject): AgentJob = NewJob(
        json.optString("request"),
        json.optString("app"),
        json.optString("folder"),
        json.optBoolean("projectless"),
        json.optString("label"),
        json.optString("text"),
        json.optJSONArray("references")?.toString() ?: "[]",
        json.optJSONArray("images")?.toString() ?: "[]",
        json.optJSONObject("body")?.toString() ?: "{}",
        json.optString("pending", "{}"),
        json.optLong("created"),
        "",
    )

    companion object {
        const val POLL_MS = 3000L

        /** Accepted and failed jobs are finished, as ChatDataSource.isFinished counts them. */
        @JvmStatic
        fun isFinished(job: AgentJob): Boolean = job.getState() in setOf("accepted", "failed")
    }
}
