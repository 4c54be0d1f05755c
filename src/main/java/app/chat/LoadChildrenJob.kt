/*
 * Fetches one page of up to 50 child chats for a parent and appends them to the reader state's
 * moreKids entry for parentId, deduplicated.
 */
package app.chat

import java.util.concurrent.CancellationException

class LoadChildrenJob(
    private val api: ChatBackend,
    private val chat: Computer,
    private val item: ChatSession,
    private val offset: Int,
    private val chatSnapshot: ReaderState,
    private val repository: ChatViewModel,
    private val epoch: Int,
    private val parentId: String,
    private val completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // Launched on the view model's scope by the "more children" row (ActionCallback2 kind 12).
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            val requestQuery = mapOf(
                "app" to item.app,
                "id" to item.id,
                "offset" to offset.toString(),
                "limit" to "50",
                "group_delegated" to if (chatSnapshot.groupDelegated) "1" else null
            )
            val response = api.requestWithDefaults(chat.id, "chats/children", requestQuery.mapNotNull { (k, v) -> v?.let { k to it } }.toMap())
            // Items that toChat cannot parse become empty placeholder chats rather than being
            // dropped.
            val newChildren = ChatJson.parseList(response, "items") { ChatJson.parseSession(it) ?: ChatSession("", "", "", "", "", "") }
            var current: ReaderState
            var updated: ReaderState
            do {
                current = repository.state.value
                // The merge applies only if epoch still equals pageSize and the device and list
                // source match the snapshot. Otherwise the state is written back unchanged, so a
                // stale page is discarded.
                updated = if (epoch == repository.pageSize && current.device?.id == chat.id && current.listSource == chatSnapshot.listSource) {
                    val existingChildren = (current.moreKids?.get(parentId) as List<*>?).orEmpty().filterIsInstance<ChatSession>()
                    // Existing children stay first and new ones are appended. distinctBy keeps the
                    // first entry per dedupKey, so fetching the same offset twice adds no
                    // duplicates.
                    val mergedChildren = (existingChildren + newChildren).distinctBy { chatKeyOf(it) }
                    current.copy(moreKids = current.moreKids.orEmpty() + (parentId to mergedChildren))
                } else current
            } while (!repository.stateFlow.compareAndSet(current, updated))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Errors other than cancellation are reported through setScope, using the exception
            // message or a fixed fallback text.
            repository.setScope(e.message ?: "读不到更多子对话")
        }
    }
}
