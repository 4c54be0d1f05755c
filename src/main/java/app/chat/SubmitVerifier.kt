/*
 * Reconciles one submission against its record, stores the result as checked, waits four seconds
 * and clears the draft only if checked equals the job's request. The generation counter and
 * current session key guard each write, so a later round or another chat is never touched.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * 确认队列校验：核对提交记录并回写结果；
 * 核对失败时只提示，原提交保留，不自动重发。
 */
internal class SubmitVerifier(
    private val manager: ChatSendController,
    private val job: Submission,
    private val api: ApiClient2?,
    private val needsSubmit: Boolean,
    private val revision: Int,
    private val session: SessionKey,
) {
    suspend fun verify() {
        try {
            val proof = manager.reconcileRecordDefault(job, api, needsSubmit)
            // Only the generation is compared here, because updateState is given the session
            // explicitly.
            if (revision == manager.generation) {
                manager.updateState(session) { copy(checked = proof) }
            }
            // 等待一段时间后，确认仍是本轮、本会话再处理
            delay(4000L)
            if (revision != manager.generation || manager.currentKey != session) return
            manager.state.update { current ->
                if (current.checked == job.request) {
                    current.copy(draft = "")
                } else {
                    current
                }
            }
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            if (revision != manager.generation || manager.currentKey != session) return
            manager.state.update {
                // The failure path clears the notice and keeps the draft, unlike success, which clears
                // the draft only on a match.
                it.copy(error = "核对失败，原提交仍保留；不会自动重发。", checkNote = "")
            }
        }
    }
}
