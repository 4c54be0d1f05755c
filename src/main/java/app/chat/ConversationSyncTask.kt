/*
 * Loads the saved workspace state for one chat and publishes it to the session manager. The text
 * comes from deferredWrites in restore-only mode and from the store otherwise, and both the read
 * and the later write-back happen under writeLock. Uploads left mid-flight are marked failed. A
 * "@new" chat whose new_status has moved past draft has its draft queued and its new-chat fields
 * removed. Outside restore-only mode, draft lists and catalog entries are also loaded into caches.
 * Results are applied only if expectedMode still equals requestSeq, so a superseded run changes
 * nothing.
 */
package app.chat

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

internal class ConversationSyncTask(
    private val workspace: ChatSessionManager,
    private val key: ChatKey,
    private val restoreOnly: Boolean,
    private val expectedMode: Int
) {
    suspend fun run() {
        try {
            var draftStates: JSONObject? = null
            val text =
                workspace.writeLock.withLock {
                    // In restore-only mode this reads the pending text from deferredWrites, so
                    // persistent storage is not touched.
                    if (restoreOnly) workspace.deferredWrites[key] else workspace.store.saveRecord(key, "workspace")
                }
            // Missing text becomes an empty object, so a chat with no record continues with empty
            // state rather than failing.
            val state = JSONObject(text ?: "{}")
            // Uploads that were still running cannot be resumed after a restore.
            JsonFields.list(state, "uploads") { it as JSONObject }.forEach {
                if (JsonFields.string("status", it) in listOf("uploading", "checking")) {
                    it.put("status", "failed").put("error", "上传中断，请重新选择文件")
                }
            }
            // Runs only when new_status is neither empty nor "draft". The draft is built before
            // the fields it reads are removed below.
            if (key.chat == "@new" && JsonFields.string("new_status", state) !in listOf("", "draft")) {
                ChatSessionManager.buildNewChatDraft(workspace, key, state)?.let(workspace.referencesParser::enqueue)
                listOf(
                    "new_id",
                    "new_status",
                    "new_result",
                    "new_body",
                    "first_message",
                    "uploads",
                    "references"
                ).forEach(state::remove)
                // The stripped state goes back to wherever it was read from, so restore-only runs
                // never write to the store.
                workspace.writeLock.withLock {
                    if (!restoreOnly) {
                        workspace.store.updateRecord(key, "workspace", state.toString())
                    } else {
                        workspace.deferredWrites[key] = state.toString()
                    }
                }
            }
            // Loaded at most once per key. An unparseable record yields null and nothing is
            // cached.
            if (key.chat == "@new" && workspace.draftStates[key] == null && !restoreOnly) {
                draftStates =
                    workspace.store.saveRecord(key, "new_lists")
                        ?.let { runCatching { JSONObject(it) }.getOrNull() }
            }
            val defaultSession = workspace.providerRegistry()
            // Fills two cache slots: one for this chat, and one for the last-used catalog stored
            // under the "@catalog"/"claude" record key. Slots already filled are skipped, and bad
            // JSON is ignored.
            if (defaultSession.label(key.app) == "claude.v1" && !restoreOnly) {
                listOf(
                    ChatSessionManager.claudeKeyOf(key) to key,
                    ChatSessionManager.lastKeyOf(key) to
                        ChatKey(key.scope, key.device, "@catalog", "claude")
                ).forEach { (cacheKey, recordKey) ->
                    if (workspace.catalogCache[cacheKey] == null) {
                        workspace.store.saveRecord(recordKey, "claude_catalog")?.let {
                            runCatching { JSONObject(it) }.getOrNull()?.let { catalog ->
                                workspace.catalogCache[cacheKey] = catalog
                            }
                        }
                    }
                }
            }
            // An exception anywhere above skips this block and lands in the catch below.
            if (expectedMode == workspace.requestSeq) {
                workspace.sessionMeta[key] = state.toString()
                draftStates?.let { workspace.draftStates[key] = it }
                workspace.updateSessionState(key) {
                    it.copy(ready = true, saved = state.toString(), newData = draftStates?.toString() ?: it.newData)
                }
            }
        } catch (e: Exception) {
            // Only report the failure if this request is still the current one for the shown session.
            if (expectedMode == workspace.requestSeq && workspace.session == key) {
                workspace.stateFlow.update {
                    it.copy(error = "无法恢复附件和交互草稿，暂不能发送")
                }
            }
        }
    }
}
