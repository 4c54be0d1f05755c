/*
 * Switches a chat to another source app: it compares app, thread and model with a state snapshot,
 * writes the new filter back through the store, may queue a listSource command for the current
 * device, and reloads devices only when something changed.
 */
package app.chat

import java.util.concurrent.CancellationException

/**
 * 切换来源：先回写当前筛选，来源变化且允许刷新时下发 listSource 命令，
 * 会话或模型有变化时重新加载。
 */
internal class SourceSync(
    private val appId: String,
    private val store: ChatViewModel,
    private val threadId: String,
    private val modelName: String,
    private val forceRefresh: Boolean,
    private val sourceFilter: String,
) {
    suspend fun sync(offset: Int) {
        require(Author.isValid(appId)) { "来源应用无效" }
        // The snapshot is read before runIfCurrent, so every comparison below is against the state
        // as it was before the switch.
        val current = store.state.value
        val appChanged = appId != current.currentAppId
        val fresh = appChanged || threadId != current.currentThreadId || modelName != current.currentModel
        store.runIfCurrent(offset, SourceFilter(0, appId, threadId, modelName, sourceFilter, fresh))
        if (appChanged && forceRefresh && !current.syncing && !StringUtils.isEmpty(current.currentScope)) {
            current.device?.let { device ->
                try {
                    store.repository.commandDao.insert(
                        PendingCommand(current.currentScope, device.id, "codex", "@sources", "listSource", appId)
                    )
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine still stops, while any other
                    // insert failure is ignored and the switch goes on.
                    throw e
                } catch (e: Exception) {
                    // 命令下发失败不影响切换
                }
            }
        }
        if (fresh) store.loadChatPage(offset, false)
    }
}
