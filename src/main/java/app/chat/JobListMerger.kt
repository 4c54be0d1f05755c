/*
 * Restores a session's job list: under the queue mutex it reads either the in-memory retry entry
 * or the stored new_jobs record, parses it as a JSON array, and merges it into the live list only
 * while the queue is still on the same session. If the queue is paused, unfinished jobs are
 * submitted again.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray

/**
 * 读回缓存的任务列表：丢弃超过一天的已受理任务，与现有列表按请求去重合并，
 * 需要时重新提交未完成的任务。
 */
internal class JobListMerger(
    private val jobStore: SubmissionQueue,
    private val ownerKey: SessionKey,
    private val hasCache: Boolean,
) {
    suspend fun merge() {
        val cached = try {
            jobStore.mutex.withLock {
                if (hasCache) jobStore.retries[ownerKey] else jobStore.store.saveRecord(ownerKey, "new_jobs")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        val cachedJobs = runCatching {
            // A null, empty or malformed cache, or any bad element, gives an empty list instead of
            // an error.
            val arr = JSONArray(cached.orEmpty().ifEmpty { "[]" })
            (0 until arr.length()).map { JobJson.parseJob(arr.getJSONObject(it)) }
        }.getOrDefault(emptyList())
        val now = System.currentTimeMillis()
        if (jobStore.session == ownerKey) {
            // Accepted jobs older than 86,400,000 ms are dropped, so one created 25 hours ago is
            // discarded.
            val filtered = cachedJobs.filter { !(it.isAcceptedWithId() && now - it.created > 24 * 3600L * 1000L) }
            // Live jobs are removed when their request matches any cached job, even one just
            // dropped as expired.
            val existing = jobStore.jobsState.value.filter { job -> cachedJobs.none { it.request == job.request } }
            jobStore.jobsState.value = filtered + existing
            if (jobStore.paused) {
                for (job in jobStore.jobsState.value.filter { !SubmissionQueue.isFinished(it) }) jobStore.submit(job)
            }
        }
    }
}
