/*
 * The new-chat submissions of the chat list's computer (the view model's jobController): each
 * NewJob is kept until its request is accepted or failed, and submit follows one on the computer
 * (route chat/new/state) until it is. skippedRequests and startedRequests keep a request from being
 * resent twice; paused stops following while the queue's owner is not shown.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject

open class SubmissionQueue(@JvmField val scope: CoroutineScope, @JvmField val store: Repository) {
    @JvmField var client: ChatBackend? = null

    /** Key of the computer and app the queue follows (chat "@new"). */
    @JvmField var session: ChatKey? = null

    @JvmField var paused = false

    @JvmField val jobsState = MutableStateFlow<List<NewJob>>(emptyList())

    /** Requests followed now. */
    @JvmField val jobs = LinkedHashSet<String>()

    /** Requests the user chose not to resend, and requests whose resend has started. */
    @JvmField val skippedRequests = LinkedHashSet<String>()
    @JvmField val startedRequests = LinkedHashSet<String>()

    /** Job lists not yet written, by queue key. */
    @JvmField val retries = LinkedHashMap<ChatKey, String>()
    @JvmField val mutex = Mutex()

    fun findJob(request: String): NewJob? = jobsState.value.firstOrNull { it.request == request }

    /** Puts job in place of the job of the same request, or adds it. */
    fun replaceJob(job: NewJob) {
        jobsState.update { list ->
            if (list.any { it.request == job.request }) list.map { if (it.request == job.request) job else it } else list + job
        }
    }

    fun remove(job: NewJob) {
        jobsState.update { list -> list.filter { it.request != job.request } }
        skippedRequests.remove(job.request)
        startedRequests.remove(job.request)
    }

    /** Keeps job and follows its request on the computer until it is accepted or failed. */
    fun submit(job: NewJob) {
        replaceJob(job)
        if (isFinished(job) || paused || !jobs.add(job.request)) return
        scope.launch {
            try {
                while (!paused) {
                    delay(POLL_MS)
                    val localClient = client ?: break
                    val key = session ?: break
                    val current = findJob(job.request) ?: break
                    val answer = try {
                        localClient.requestWithDefaults(key.device, "chat/new/state", mapOf("app" to current.app, "request_id" to current.request))
                    } catch (e: kotlinx.coroutines.CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        continue
                    }
                    val state = answer as? JSONObject ?: continue
                    val updated = NewJob.`copy$default`(current, state.toString(), "", 2048)
                    replaceJob(updated)
                    if (isFinished(updated)) break
                }
            } finally {
                jobs.remove(job.request)
            }
        }
    }

    companion object {
        const val POLL_MS = 3000L

        @JvmStatic
        fun isFinished(job: NewJob): Boolean = job.getState() in setOf("accepted", "failed")
    }
}
