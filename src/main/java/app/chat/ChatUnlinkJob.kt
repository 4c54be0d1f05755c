/*
 * Mode 0 drops the accepted pending job that targets this chat and opens the chat as a subagent.
 * Any other mode posts an unlink request and reloads.
 */
package app.chat

import kotlinx.coroutines.flow.update
import org.json.JSONObject

class ChatUnlinkJob(
    private val mode: Int,
    private val repository: ChatViewModel,
    private val item: Chat,
) : suspend (Int) -> Unit {
    /** The form ChildSessionLauncher dispatches (mode 1, "移出" of a child chat). */
    constructor(repository: ChatViewModel, item: ChatSession, completion: kotlin.coroutines.Continuation<*>?, mode: Int) :
        this(mode, repository, item as? Chat ?: Chat(item.id, item.title, item.app))

    override suspend fun invoke(index: Int) = run(index)

    suspend fun run(index: Int) {
        when (mode) {
            0 -> {
                val queue = repository.jobController
                repository.pendingTarget = null
                queue.state.value.firstOrNull {
                    // A job matches when the id in its pending JSON equals the chat's id and its
                    // app equals the chat's app. A blank app in the JSON falls back to the job's
                    // own app.
                    it.isAcceptedWithId() && ChatJson.optTrimmedString("id", it.parsePendingJson()) == item.id &&
                        (ChatJson.optTrimmedString("app", it.parsePendingJson()).takeUnless(String::isBlank) ?: it.app) == item.app
                }?.let { job -> queue.mutableState.update { it - job } }
                repository.prefetchSource(item.app)
                repository.openSubagent(index, item)
            }
            else -> {
                val journal = JSONObject().put("app", item.app).put("id", item.id)
                val response = repository.fetchJson("chats/unlink", body = journal)
                // Here a missing "ok" field counts as failure, which is the opposite of the kill
                // request's default.
                if (!response.optBoolean("ok")) {
                    val detail = ChatJson.optTrimmedString("text", response)
                    throw IllegalStateException((if (detail.isBlank()) "移出失败" else detail).toString())
                }
                // Bumping pageSize makes any LoadChildrenJob started earlier discard its result,
                // because that job compares its epoch with pageSize.
                repository.pageSize++
                repository.runIfCurrent(index) { ResultMapper2(12)(it) as ReaderState }
                repository.loadChatPage(index, false)
            }
        }
    }
}
