/*
 * Background work launched in a scope for one of two callers, chosen by kind. Kind 5 resumes a new
 * chat request the computer has not taken yet (ChatJobTask): it asks the computer to retry the
 * request (route chat/new/retry) and follows the answer in the queue; if the computer refuses, the
 * job gets its earlier pending state (info) back, with the reason, and can be resumed again. Kind 6
 * undoes an archive (ActionRunner2): the chat, already back in the list, is unarchived on the
 * computer (route chat/unarchive) and the list is reloaded; if that fails, the chat leaves the list
 * again and the reason is shown.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import org.json.JSONObject

class SuspendTask private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val client: ChatBackend,
    private val fourth: Any?,
    private val fifth: Any?,
) : suspend (CoroutineScope) -> Unit {

    /** Kind 5: resume job in queue, with info its pending state before the resume. */
    constructor(info: JSONObject, client: ChatBackend, session: ChatKey, job: NewJob, queue: SubmissionQueue, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(kind, info, session, client, job, queue)

    /** Kind 6: unarchive chatId on computer after undo was taken. */
    constructor(viewModel: ChatViewModel, chatId: String, client: ChatBackend, computer: Computer, undo: ArchiveUndo, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(kind, viewModel, chatId, client, computer, undo)

    override suspend fun invoke(scope: CoroutineScope) {
        if (first is ChatViewModel) unarchive(first, second as String, fourth as Computer, fifth as ArchiveUndo)
        else resume(first as JSONObject, second as ChatKey, fourth as NewJob, fifth as SubmissionQueue)
    }

    private suspend fun resume(info: JSONObject, session: ChatKey, job: NewJob, queue: SubmissionQueue) {
        val request = job.request
        queue.startedRequests.add(request)
        try {
            val answer = client.requestWithDefaults(
                session.device,
                "chat/new/retry",
                emptyMap(),
                JSONObject().put("app", job.app).put("request_id", request),
            )
            val current = queue.findJob(request) ?: return
            queue.submit(NewJob.`copy$default`(current, answer.toString(), "", 2048))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            val current = queue.findJob(request)
            if (current != null) {
                val restored = JSONObject(info.toString()).put("message", error.message ?: "电脑没有回应")
                queue.replaceJob(NewJob.`copy$default`(current, restored.toString(), "", 2048))
            }
            queue.skippedRequests.remove(request)
        } finally {
            queue.startedRequests.remove(request)
        }
    }

    private suspend fun unarchive(viewModel: ChatViewModel, chatId: String, computer: Computer, undo: ArchiveUndo) {
        try {
            client.requestWithDefaults(computer.id, "chat/unarchive", body = JSONObject().put("app", undo.chat.app).put("id", chatId))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            val message = error.message ?: "电脑没有回应"
            viewModel.stateFlow.update { state ->
                state.copy(
                    chats = state.chats?.filterNot { it is Chat && it.id == chatId },
                    treeError = "没恢复：$message",
                )
            }
            return
        }
        // The chat list again (loadChats re-reads the computers and leaves them; a scheduled refresh
        // is skipped while the list's poll still runs, which may have read the list before the restore).
        try {
            viewModel.refreshChats(null)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // The chat is restored at the computer; the next refresh lists it.
        }
    }
}
