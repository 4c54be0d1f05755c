/*
 * Archives a chat on the agent; on success it clears the waiting flag on the matching undo entry
 * and schedules a refresh, and on failure it re-adds the chat, records the error and drops that
 * undo entry. The serial ties the result to the undo current when the job began.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import org.json.JSONObject

private suspend fun ChatViewModel.run(
    client: ChatBackend,
    agent: Computer,
    request: Chat,
    mode: Int,
    key: String,
    serial: Long
): Boolean = try {
    val body = JSONObject().put("app", request.app).put("id", request.id)
    client.requestWithDefaults(agent.id, "chat/archive", body = body)
    stateFlow.update { value ->
        val undo = value.undo
        // Only an undo with the same serial is reset, so a newer undo started meanwhile keeps its
        // state.
        if (undo != null && undo.serial == serial) value.copy(undo = ArchiveUndo.resetWaiting(undo)) else value
    }
    scheduleRefresh(true)
    true
} catch (error: CancellationException) {
    // Rethrown so cancellation does not re-add the chat or report an error.
    throw error
} catch (error: Exception) {
    // Put the chat back and report why archiving failed
    addChatToList(request, mode)
    val message = error.message ?: "电脑没有回应"
    stateFlow.update { state ->
        state.copy(
            treeError = "没归档：$message",
            undo = state.undo?.takeUnless { it.serial == serial }
        )
    }
    false
} finally {
    archiveJobs.remove(key)
}

/**
 * The archive job ChildSessionLauncher mode 2 starts on the view model's scope and keeps in
 * archiveJobs under the chat's key; index is where the chat stood, to put it back on failure.
 */
class ArchiveChatJob(
    private val client: ChatBackend,
    private val device: Computer,
    private val chat: ChatSession,
    private val viewModel: ChatViewModel,
    private val index: Int,
    private val key: String,
    private val serial: Long,
    private val completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.run(client, device, chat as? Chat ?: Chat(chat.id, chat.title, chat.app), index, key, serial)
    }
}
