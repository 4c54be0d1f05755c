/*
 * Controller of the one chat session shown on the reading screen (the view model's
 * deviceController): holds its key and WorkspaceState, the saved workspace draft and session
 * metadata in the repository, the new-chat lists and catalog caches, and sends the session's
 * actions (choices, answers, approvals, settings) to the computer through the chat backend. Every
 * switch of session or pane bumps requestSeq, so replies for a session the user has left are
 * dropped by the jobs that check it.
 */
package app.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

open class ChatSessionManager(@JvmField val scope: CoroutineScope, @JvmField val store: Repository) {
    /** Backend of the connected computer; null while no client is connected. */
    @JvmField var api: ChatBackend? = null

    /** Key of the session shown; null before the first session is opened. */
    @JvmField var session: ChatKey? = null

    /** Bumped on every switch, so a job started for an earlier session or pane stops writing. */
    @JvmField var requestSeq = 0

    val currentRequestSeq: Int get() = requestSeq

    @JvmField val stateFlow = MutableStateFlow(WorkspaceState(null, "{}", 1))
    @JvmField val stateView: StateFlow<WorkspaceState> = stateFlow.asStateFlow()

    /** Catalog of agents (protocol, labels, capabilities), supplied by the view model. */
    @JvmField var providerRegistry: () -> AgentCatalogSnapshot = { AgentCatalogSnapshot.EMPTY }

    /** Takes the agent state a setting reply carries (model, effort, mode); the view model may replace it. */
    @JvmField var statusReducer: StatusReducer = StatusReducer { _, _ -> pendingParser.reset() }

    fun interface StatusReducer {
        fun reduce(key: ChatKey, state: JSONObject)
    }

    /** Serialises the reads and writes of the workspace records. */
    @JvmField val writeLock = Mutex()

    /** Workspace texts waiting to be written, read instead of the store in restore-only runs. */
    @JvmField val deferredWrites = LinkedHashMap<ChatKey, String>()

    /** Session metadata (pending_action, action_history, uploads, drafts) by session. */
    @JvmField val sessionMeta = LinkedHashMap<ChatKey, String>()

    /** The new-chat lists (folders, models, permissions) loaded per session. */
    @JvmField val draftStates = LinkedHashMap<ChatKey, JSONObject>()

    /** Claude and deepseek catalogs by cache key, with the time each was fetched. */
    @JvmField val catalogCache = LinkedHashMap<String, JSONObject>()
    @JvmField val cacheTimestamps = LinkedHashMap<String, Long>()

    /** Catalog keys whose loading has been started and not finished. */
    @JvmField val pendingSessions = LinkedHashSet<String>()
    @JvmField val claudeCacheTtl = 10 * 60 * 1000L

    /** Sessions with an action or setting in flight; cleared when it finishes. */
    @JvmField val loadedSessions = LinkedHashSet<ChatKey>()

    /** Running uploads by local upload id. */
    @JvmField val uploadJobs = LinkedHashMap<String, Job>()

    @JvmField var modelJob: Job? = null

    /** Message of an action whose outcome the computer has not confirmed, kept until resolved. */
    @JvmField var workToken: String? = null

    @JvmField var cacheDir: File? = null

    /** Tells the screen to re-read the pending action of the session (after an action or reply). */
    @JvmField val pendingParser = Signal()

    /** Tells the screen to re-read the caches (catalogs, terms) of the session. */
    @JvmField val refreshSignal = Signal()

    /** Takes a new chat's job once AgentRunner has made it (the view model queues and posts it). */
    @JvmField var onNewJob: (NewJob) -> Unit = {}

    /** New-chat drafts found submitted but not yet confirmed, waiting for the submission queue. */
    @JvmField val referencesParser = DraftQueue()

    class DraftQueue {
        val drafts = MutableStateFlow<List<JSONObject>>(emptyList())
        fun enqueue(draft: JSONObject) = drafts.update { it + draft }
        fun take(): JSONObject? {
            var first: JSONObject? = null
            drafts.update { first = it.firstOrNull(); it.drop(1) }
            return first
        }
    }

    /** A counter the screen collects; each change asks it to re-read. */
    class Signal {
        val changes = MutableStateFlow(0L)
        fun trigger() = changes.update { it + 1 }
        fun notifyChanged() = trigger()
        fun reset() = trigger()
    }

    // session switching

    /** The channel to the screen of the session shown (null: none); open makes it, close closes it. */
    @JvmField var activeChannel: SessionChannel? = null

    /** Hands event to the screen behind channel, which takes it in turn; nothing once it is closed. */
    fun send(channel: SessionChannel, event: Any) {
        channel.events.trySend(event)
    }

    /** Opens the session of key: a new state, its saved workspace restored from the repository. */
    fun open(key: ChatKey) {
        if (session == key) return
        session = key
        activeChannel?.events?.close()
        activeChannel = SessionChannel(key)
        val seq = ++requestSeq
        modelJob?.cancel()
        modelJob = null
        stateFlow.value = WorkspaceState(key, "{}", 0)
        launchJob { ConversationSyncTask(this@ChatSessionManager, key, false, seq).run() }
    }

    /** Leaves the session: later replies for it are dropped. */
    fun close() {
        session = null
        activeChannel?.events?.close()
        activeChannel = null
        requestSeq++
        modelJob?.cancel()
        modelJob = null
        stateFlow.value = WorkspaceState(null, "{}", 1)
    }

    /** Shows one pane of the session: files, remote (the computer's folders), chat, skill or new. */
    fun switchSession(kind: String) {
        if (kind == "new") {
            requestSeq++
            stateFlow.update { it.changed(pane = kind, error = null) }
            loadModels(null, false)
        } else {
            loadSession(kind, "", null)
        }
    }

    /**
     * Lists one pane: query is the folder (remote), the message (files) or the search text (chat,
     * skill); offset continues a listing, and no offset starts a fresh one.
     */
    fun loadSession(kind: String, query: String, offset: String?) {
        val key = session ?: return
        val client = api ?: return
        val seq = ++requestSeq
        // A file's page left for its pane (ToolCallAction 6) takes its text, the state's result, with it.
        stateFlow.update { it.changed(pane = kind, busy = true, error = null, result = if (it.pane == "file") "" else it.result) }
        launchJob { ReferenceLoader(key, kind, client, query, offset ?: "0", offset == null, this@ChatSessionManager, seq).invoke() }
    }

    /** Reads the session's saved workspace again (after it changed elsewhere). */
    fun reloadSession() {
        val key = session ?: return
        val seq = ++requestSeq
        launchJob { ConversationSyncTask(this@ChatSessionManager, key, false, seq).run() }
    }

    /**
     * 核对上次操作 (AgentSupport.renderActionStatus, while the pending action's status is unknown):
     * the first commit's ReplyStateSync checks it by its route (an answer's receipt, else the
     * session read back); while it runs, the workspace is checking.
     */
    fun checkAction() {
        val key = session ?: return
        val client = api as? ChatApi ?: return
        val pending = readSessionMeta(key).optJSONObject("pending_action") ?: return
        stateFlow.update { it.changed(checking = true, error = null) }
        launchJob { replyStateSync(key, client, this@ChatSessionManager, pending) }
    }

    /**
     * The check held (how: receipt, read): the session's pending action of that request is done,
     * so its status line and 核对上次操作 go.
     */
    suspend fun settlePendingAction(key: ChatKey, payload: JSONObject, how: String) {
        val meta = readSessionMeta(key)
        val pending = meta.optJSONObject("pending_action") ?: return
        if (pending.optJSONObject("body")?.optString("request_id") != payload.optJSONObject("body")?.optString("request_id")) return
        meta.put("pending_action", pending.put("status", "done").put("settled", how))
        if (session == key) workToken = null
        saveWorkspace(key, meta, true)
    }

    /** The session's result: the last check's notice (核对上次操作). */
    fun getAnswer(): String = stateFlow.value.result

    /**
     * Loads one page of a diff of the chat (ref from offset) into the diff pane (the reader's diff
     * page); a first page starts from an empty one, and a later request drops an earlier one's reply.
     */
    fun loadDiff(ref: String, offset: Int) {
        val key = session ?: return
        val client = api ?: return
        stateFlow.update { it.changed(pane = "diff", busy = true, error = null, data = if (offset == 0) "{}" else it.data) }
        val seq = ++requestSeq
        launchJob { ChatDiffLoader(client, key, ref, offset, seq, this@ChatSessionManager).load() }
    }

    /** Opens the chat on the computer, so that it can be driven from the phone. */
    fun openOnComputer() {
        val key = session ?: return
        val client = api ?: return
        stateFlow.update { it.changed(busy = true, error = null) }
        launchJob { openChat(this@ChatSessionManager, key, client) }
    }

    /** Sends again the action whose outcome stayed unconfirmed, after the user asked for it. */
    fun retryPendingAction() {
        val key = session ?: return
        val meta = readSessionMeta(key)
        val pending = meta.optJSONObject("pending_action") ?: return
        val route = pending.optString("route")
        val body = pending.optJSONObject("body") ?: JSONObject()
        meta.remove("pending_action")
        workToken = null
        launchJob {
            saveWorkspace(key, meta, true)
            sendMessage(route, body, pending.optJSONObject("local"), true)
        }
    }

    /** Changes the new chat's project folder; projectless marks a chat with no folder. */
    fun changeFolder(path: String, projectless: Boolean) {
        val saved = savedDraft()
        saved.put("folder", path)
        if (projectless) saved.put("projectless", true) else saved.remove("projectless")
        saveDraft(saved)
    }

    // workspace draft

    private fun savedDraft(): JSONObject = session?.let { readSessionMeta(it) } ?: JSONObject()

    /** The workspace draft of key while it is shown (empty for another session). */
    fun readDraft(key: ChatKey): JSONObject = if (session == key) savedDraft() else JSONObject()

    /** Sets one field of the workspace draft (first_message, new_model, new_effort, ...). */
    fun updateSessionField(name: String, value: String) {
        saveDraft(savedDraft().put(name, value))
    }

    /** Replaces the workspace draft and writes it to the repository. */
    fun saveDraft(draft: JSONObject) {
        val key = session ?: return
        val text = draft.toString()
        sessionMeta[key] = text
        stateFlow.update { it.changed(saved = text) }
        launchJob { WorkspaceSaver(this@ChatSessionManager, key, false, draft).save() }
    }

    /** Empties the workspace draft. */
    fun clearDraft() {
        saveDraft(JSONObject())
    }

    // session metadata

    /** The session's metadata as a fresh object (a copy: changing it changes nothing until saved). */
    fun readSessionMeta(key: ChatKey): JSONObject =
        runCatching { JSONObject(sessionMeta[key] ?: "{}") }.getOrElse { JSONObject() }

    /**
     * Saves the workspace of key (the same record as its draft) and, when notify is set and key is
     * shown, republishes it (uploads, pending action) to the screen.
     */
    suspend fun saveWorkspace(key: ChatKey, meta: JSONObject, notify: Boolean) {
        val text = meta.toString()
        sessionMeta[key] = text
        writeLock.withLock { store.updateRecord(key, "workspace", text) }
        if (notify && session == key) stateFlow.update { it.changed(saved = text) }
    }

    fun saveSessionMeta(key: ChatKey, meta: JSONObject) {
        launchJob { saveWorkspace(key, meta, true) }
    }

    suspend fun persistWithFlag(key: ChatKey, meta: JSONObject) {
        saveWorkspace(key, meta, true)
    }

    // state updates

    /** Applies update to the state when key is the session shown. */
    fun updateSessionState(key: ChatKey, update: (WorkspaceState) -> WorkspaceState) {
        if (session == key) stateFlow.update(update)
    }

    /** The same with one of JsonStateReducer's state updates (a Java Function1). */
    @Suppress("UNCHECKED_CAST")
    fun updateSessionState(key: ChatKey, reducer: JsonStateReducer) {
        val update = reducer as (WorkspaceState) -> Any?
        updateSessionState(key) { update(it) as WorkspaceState }
    }

    /** The same with a WorkspaceStateUpdate (a Java Function1). */
    @Suppress("UNCHECKED_CAST")
    fun updateSessionState(key: ChatKey, reducer: WorkspaceStateUpdate) {
        val update = reducer as (WorkspaceState) -> Any?
        updateSessionState(key) { update(it) as WorkspaceState }
    }

    fun applyStateUpdateNow(key: ChatKey, update: (WorkspaceState) -> WorkspaceState) {
        updateSessionState(key, update)
    }

    fun applyStateUpdate(key: ChatKey, update: (WorkspaceState) -> WorkspaceState) {
        scope.launch { updateSessionState(key, update) }
    }

    // jobs

    fun launchJob(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    // actions sent to the computer

    /** The shown session and its client, or null; without a client the page says 服务未连接. */
    private fun connectedSession(): Pair<ChatKey, ChatBackend>? {
        val key = session ?: return null
        val client = api ?: run {
            stateFlow.update { it.changed(error = "服务未连接") }
            return null
        }
        return key to client
    }

    /**
     * Sends one action of the session (route and body, local kept with the pending record): it is
     * saved as pending_action first, so a lost reply is never retried silently.
     */
    fun sendMessage(route: String, body: JSONObject, local: JSONObject?, notify: Boolean) {
        val (key, client) = connectedSession() ?: return
        loadedSessions.add(key)
        launchJob { ActionSubmitter(route, body, this@ChatSessionManager, key, notify, client, local).submit() }
    }

    /** Starts a task step (claude/task, claude/next) keyed by taskKey, shown with label while it runs. */
    fun launchTask(taskKey: String, route: String, payload: JSONObject, label: String) {
        val meta = JSONObject().put("what", taskKey).put("label", label)
        sendMessage(route, payload, meta, true)
    }

    /** Changes one setting of the session (model, effort, fast, mode, permission) on the computer. */
    fun sendAnswer(kind: String, name: String, value: Any?, expectedModel: String) {
        val key = session ?: return
        loadedSessions.add(key)
        stateFlow.update { it.changed(checking = true) }
        launchJob { applySettingCoroutine(key, kind, name, value, false, expectedModel) }
    }

    fun sendPreference(kind: String, name: String, expectedModel: String?) {
        sendAnswer(kind, name, null, expectedModel ?: "")
    }

    /**
     * Binds the settings a picker chose (model, effort, mode) to the chat's next message, as
     * AgentRunner.applySettingsAndSave does: the draft keeps them with the control's settings they
     * were chosen over (expected), the send takes them (ChatActionRunner 16) and then drops them.
     */
    fun applySettings(settings: JSONObject, expected: JSONObject?) {
        val key = session ?: return
        saveSessionMeta(key, readSessionMeta(key).put("settings", settings).put("expected_settings", expected ?: JSONObject()))
        stateFlow.update { it.changed(newNote = "设置已绑定下一条消息，尚未发送") }
    }

    // new-chat lists and catalogs

    /** Loads one new-chat list (folders, models, permissions) for the session, merged into its cache. */
    fun loadNewResources(listKey: String, fetch: suspend (ChatKey, ChatBackend) -> Any?) {
        val key = session ?: return
        val client = api ?: return
        launchJob {
            ListFetchCall(fetch, key, client, this@ChatSessionManager, listKey, listKey + "|" + key.device + "|" + key.app, false).call()
        }
    }

    /** Loads the new chat's lists (project folders, then models) before its composer is shown. */
    suspend fun prepareNewChat(key: ChatKey, client: ChatBackend) {
        for ((listKey, route) in listOf("folders" to "chat/folders", "models" to "chat/new/options")) {
            ListFetchCall({ k, c -> c.requestWithDefaults(k.device, route, mapOf("app" to k.app)) }, key, client, this, listKey,
                listKey + "|" + key.device + "|" + key.app, false).call()
        }
    }

    /** Loads the session's models (its catalog for claude; models and permissions for deepseek). */
    fun loadModels(model: String?, force: Boolean) {
        val key = session ?: return
        val client = api ?: return
        val cacheKey = claudeKeyOf(key)
        val protocol = providerRegistry().label(key.app)
        // Only claude and deepseek have a catalog to load; the other apps' pickers read their own.
        if (!force && isCacheFresh(claudeCacheTtl, cacheKey) || protocol != "claude.v1" && protocol != "deepseek.v1") {
            pendingSessions.remove(cacheKey)
            return
        }
        modelJob?.cancel()
        stateFlow.update { it.changed(choicesBusy = true, choicesError = null) }
        modelJob = launchJob {
            try {
                // deepseek's models and permissions come from its own routes: CatalogFetchCoroutine
                // publishes both as the session's catalog (choices), or sets choicesError.
                if (protocol == "deepseek.v1") {
                    val account = key as? SessionKey ?: SessionKey(key.scope, key.device, key.chat, key.app)
                    CatalogFetchCoroutine(JSONObject(stateFlow.value.choices), "deepseek.v1", client, account, force, this@ChatSessionManager, false)
                    if (session == key) stateFlow.update { it.changed(choicesBusy = false) }
                    return@launchJob
                }
                val body = JSONObject().put("app", key.app).put("id", key.chat)
                if (!model.isNullOrBlank()) body.put("model", model)
                val data = client.requestWithDefaults(key.device, "claude/catalog", body = body) as JSONObject
                val catalog = data.optJSONObject("catalog") ?: data
                saveCatalog(key, catalog, force)
                // The picker reads the catalog from the session's choices (source_catalog), as after claude/setting.
                updateSessionState(key, JsonStateReducer(catalog, 10))
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                if (session == key) stateFlow.update { it.changed(choicesBusy = false, choicesError = e.message ?: "模型列表读取失败") }
            } finally {
                pendingSessions.remove(cacheKey)
            }
        }
    }

    /**
     * Takes the model the chat's control settings name (the settings dialog runs this in an effect
     * keyed on the chat, TaskContinuation kind 1): loads the session's catalog for that model. mode
     * 1 keeps a fresh cached catalog; any other mode fetches it again.
     */
    fun selectModel(model: String, mode: Int) = loadModels(model, mode != 1)

    /**
     * Loads the current value and the options of the chat's selectors named (agent/choices; the
     * composer's chips) into choices, as the reply of a choice is taken in.
     */
    fun loadSelectorChoices(names: List<*>) {
        val key = session ?: return
        val client = api ?: return
        stateFlow.update { it.changed(choicesBusy = true, choicesError = null) }
        launchJob {
            try {
                val query = mapOf("app" to key.app, "id" to key.chat, "names" to names.joinToString(","))
                val reply = client.requestWithDefaults(key.device, "agent/choices", query)
                applyStateUpdateNow(key, ErrorStateMapper(reply, 9))
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                applyStateUpdateNow(key, app.util.UploadErrorAction(e, 3))
            }
        }
    }

    /** Keeps the catalog of key in the cache and the repository, and shows it when key is shown. */
    suspend fun saveCatalog(key: ChatKey, catalog: JSONObject, force: Boolean) {
        val cacheKey = claudeKeyOf(key)
        catalogCache[cacheKey] = catalog
        catalogCache[lastKeyOf(key)] = catalog
        cacheTimestamps[cacheKey] = System.currentTimeMillis()
        writeLock.withLock {
            store.updateRecord(key, "claude_catalog", catalog.toString())
            store.updateRecord(ChatKey(key.scope, key.device, "@catalog", "claude"), "claude_catalog", catalog.toString())
        }
        if (session == key) {
            stateFlow.update { it.changed(choicesBusy = false, choicesError = null) }
            refreshSignal.trigger()
        }
    }

    /** Saves the catalog the picker chose for the session shown. */
    fun persistCatalogCache(catalog: JSONObject) {
        val key = session ?: return
        launchJob { saveCatalog(key, catalog, true) }
    }

    /** Whether the cache entry was fetched less than ttl milliseconds ago. */
    fun isCacheFresh(ttl: Long, cacheKey: String): Boolean {
        val at = cacheTimestamps[cacheKey] ?: return false
        return catalogCache[cacheKey] != null && System.currentTimeMillis() - at < ttl
    }

    /**
     * Loads the next page of a question's options (agent/choices, from offset, filtered by query)
     * and appends its lists to the options shown.
     */
    fun fetchMore(questionId: String, query: String, offset: String) {
        val key = session ?: return
        val client = api ?: return
        launchJob {
            try {
                val page = client.requestWithDefaults(
                    key.device, "agent/choices",
                    mapOf("app" to key.app, "id" to key.chat, "question_id" to questionId, "query" to query, "offset" to offset),
                )
                updateSessionState(key) { state ->
                    val shown = runCatching { JSONObject(state.choices) }.getOrElse { JSONObject() }
                    for (name in page.keys()) {
                        val before = shown.optJSONArray(name)
                        val more = page.optJSONArray(name)
                        if (before != null && more != null) {
                            for (i in 0 until more.length()) before.put(more.opt(i))
                        } else {
                            shown.put(name, page.opt(name))
                        }
                    }
                    state.changed(choices = shown.toString())
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                updateSessionState(key) { it.changed(error = e.message ?: "选项读取失败，请稍后再试") }
            }
        }
    }

    /** The file of the chat named name in the chat's file list (chat/files); null when it is not there. */
    suspend fun findPdfItem(key: ChatKey, client: ChatBackend, name: String): JSONObject? {
        val listing = client.requestWithDefaults(key.device, "chat/files", mapOf("app" to key.app, "id" to key.chat))
        for (listName in listOf("files", "items")) {
            val files = listing.optJSONArray(listName) ?: continue
            for (i in 0 until files.length()) {
                val file = files.optJSONObject(i) ?: continue
                if (JsonFields.optTrimmedString("name", file) == name) return file
            }
        }
        return null
    }

    // files

    /**
     * A thumbnail of the chat's file item, at most size pixels wide: read from the thumbnails kept
     * under dir, else fetched from the computer (file/thumb) and kept there. Null when no session
     * is shown or it cannot be read or decoded.
     */
    suspend fun loadThumbnail(dir: File, item: FileItem, size: Int): Bitmap? {
        val key = session ?: return null
        val client = api ?: return null
        val version = (item as? FileRef2)?.version ?: item.list.toString()
        val cache = ThumbnailCache(dir, 1)
        val file = cache.thumbnailFile(size, key.device, item.path, version)
        val bytes = try {
            if (file.isFile) {
                file.setLastModified(System.currentTimeMillis())
                withContext(Dispatchers.IO) { file.readBytes() }
            } else {
                val fetched = client.fetchThumbnail(key.device, key.chat, item.path, size, version) as ByteArray
                withContext(Dispatchers.IO) {
                    file.parentFile?.mkdirs()
                    val part = File(file.path + ".part")
                    part.writeBytes(fetched)
                    if (!part.renameTo(file)) part.delete()
                    cache.trim()
                }
                fetched
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            return null
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * A picture of the chat shown (the image route by its id), whole when full, else its thumbnail:
     * kept in the picture cache under dir, downloaded there when not yet kept. Null without a session.
     */
    suspend fun cacheSentPicture(dir: File, caption: Caption, full: Boolean): File? {
        val key = session ?: return null
        val client = api ?: return null
        val file = ThumbnailCache(dir, 0).cacheFile(key.device, caption.pictureId, if (full) "full" else "thumb", "img")
        if (!file.isFile) {
            withContext(Dispatchers.IO) { downloadModelFile(file.parentFile!!, file, client, SessionKey(key.scope, key.device, key.chat, key.app), caption, full) }
        }
        return file
    }

    /** The file item of the chat shown, downloaded into the file cache (kept there); null without one. */
    suspend fun getAnswerFile(meta: FileItem): File? {
        val key = session ?: return null
        val version = (meta as? FileRef2)?.version ?: meta.list.toString()
        return downloadFile(key.device, key.chat, meta.path.ifBlank { meta.id }, version, meta.name)
    }

    /** The attachment payload names (path or id, name, v) of the chat sessionId, downloaded into the file cache. */
    suspend fun fetchAttachment(payload: JSONObject, sessionId: String): File? {
        val key = session ?: return null
        val path = JsonFields.optTrimmedString("path", payload).ifBlank { JsonFields.optTrimmedString("id", payload) }
        if (path.isBlank()) return null
        return downloadFile(key.device, sessionId, path, JsonFields.optTrimmedString("v", payload), JsonFields.optTrimmedString("name", payload))
    }

    /** The computer's description (file/meta) of one file of the chat shown; null without a session. */
    suspend fun fetchFileInfo(path: String): JSONObject? {
        val key = session ?: return null
        val client = api ?: return null
        return client.requestWithDefaults(key.device, "file/meta", mapOf("app" to key.app, "id" to key.chat, "file" to path))
    }

    /**
     * Has the computer render the chat's file as PDF and shows it as the preview, while seq is
     * still the current request of key.
     */
    suspend fun convertToPdf(key: ChatKey, client: ChatBackend, file: FileItem, seq: Int) {
        fun current() = session == key && seq == requestSeq
        if (current()) stateFlow.update { it.copy(converting = true, error = null) }
        try {
            val bytes = client.fetchPdf(key.device, key.chat, file.path.ifBlank { file.id }, 100L * 1024 * 1024)
            if (current()) stateFlow.update { it.copy(previewBytes = bytes, previewFile = file.name, converting = false, busy = false) }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            if (current()) stateFlow.update { it.copy(converting = false, busy = false, error = e.message ?: "转换 PDF 失败") }
        }
    }

    /** The phone's own view of the Office file shown failed: the preview says so, the raw text stays. */
    fun officeFailed() = stateFlow.update { it.copy(previewNote = "手机上显示不了这个 Office 文件，可以保存后用其他应用打开。") }

    // Job 54: a file of the chat opened on its preview page (PreviewLoader2 reads it).

    /**
     * Opens the preview page of one of the chat's files (its item JSON, with its id): the page
     * shows the file loading while PreviewLoader2 reads it; a newer request drops its results.
     */
    fun openFile(item: JSONObject) {
        val key = session ?: return
        val client = api ?: return
        val seq = ++requestSeq
        val name = JsonFields.optTrimmedString("name", item)
        stateFlow.update {
            it.changed(pane = "file", error = null).copy(transfer = name, converting = false)
                .copy(file = item, fileText = "", fileBytes = null, filePath = null, fileNotice = "", fileLoading = true)
        }
        launchJob { loadPreview2(key, item, client, this@ChatSessionManager, seq) }
    }

    /**
     * The preview of a file the phone does not show itself (PreviewLoader2's PDF route): the
     * computer renders it as PDF (ChatSyncJob's conversion, file/pdf), shown while seq is current.
     */
    suspend fun openPdfPreview(key: ChatKey, client: ChatBackend, file: RemoteFile, seq: Int) =
        ChatSyncJob(0, this, key, client, JSONObject().put("id", file.id).put("name", file.name).put("v", file.version), seq).execute()

    /**
     * The index of a ZIP file of the chat shown (file/zip): the computer's answer, which lists the
     * archive's entries; null without a session, or when it cannot be had or lists none.
     */
    suspend fun loadZipIndex(file: RemoteFile): JSONObject? {
        val key = session ?: return null
        val client = api ?: return null
        return try {
            (client.downloadZip(key.device, key.chat, file.id) as? JSONObject)?.takeIf { it.optJSONArray("entries") != null }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /** The copy of file already in the file cache (same id and version), or null. */
    fun findLocalFile(file: RemoteFile): File? {
        val key = session ?: return null
        val dir = cacheDir ?: return null
        return ThumbnailCache(File(dir, "chat-files"), 0).getCachedFile(key.device, file.id, file.version, file.name.substringAfterLast('.', ""))
    }

    /** The PDF beside a linked document (same name, .pdf) when the computer has one, else null. */
    suspend fun findLinkedPdf(key: ChatKey, client: ChatBackend, name: String): String? {
        val pdf = name.substringBeforeLast('.') + ".pdf"
        return try {
            client.requestWithDefaults(key.device, "file/meta", mapOf("app" to key.app, "id" to key.chat, "file" to pdf))
            pdf
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun downloadFile(device: String, chat: String, path: String, version: String, name: String): File? {
        val client = api ?: return null
        val dir = cacheDir ?: return null
        val cache = ThumbnailCache(File(dir, "chat-files"), 0)
        val ext = name.substringAfterLast('.', "")
        cache.getCachedFile(device, path, version, ext)?.let { return it }
        return withContext(Dispatchers.IO) {
            cache.writeToCache(device, path, version, ext) { out -> client.exportToStream(device, chat, path, out) }
        }
    }

    /** Uploads a picked file (Uri, or a JSON naming one) into the session's uploads (uploadSelectedFile). */
    fun importFile(context: Context, source: Any, image: Boolean) {
        val uri = when (source) {
            is Uri -> source
            is JSONObject -> Uri.parse(source.optString("uri"))
            else -> return
        }
        val (key, client) = connectedSession() ?: return
        val localId = java.util.UUID.randomUUID().toString()
        val target = SessionKey(key.scope, key.device, key.chat, key.app)
        uploadJobs[localId] = launchJob {
            try {
                uploadSelectedFile(context, target, uri, localId, image, false, client)
            } finally {
                uploadJobs.remove(localId)
            }
        }
    }

    // save / share / open with (job 56)

    /**
     * Hands the chat's file (its JSON: id, path, name, v, size) to another app through the system
     * chooser (ReferenceLoader.saveFile: a copy under cacheDir/share, ShareCopyJob): open views it,
     * else it is shared. The copy comes from the file cache when the file is kept there, else from
     * the computer (/api/file).
     */
    fun importFile(context: Context, file: JSONObject, open: Boolean) {
        val (key, client) = connectedSession() ?: return
        val seq = requestSeq
        stateFlow.update { it.changed(busy = true, error = null) }
        launchJob { ReferenceLoader(key, "", client, "", "", false, this@ChatSessionManager, seq).saveFile(context, keptFileOf(key, file), file, open) }
    }

    /**
     * Saves the chat's file named by config (its JSON) into the document uri the user picked
     * (ApplyJsonResult, then ActionLambda6 kind 8): saveFileCoroutine copies the kept file or the
     * computer's, the page's top line showing the percent; then the saved uri is kept (打开).
     */
    fun applyFile(context: Context, uri: Uri, config: JSONObject) {
        val (key, client) = connectedSession() ?: return
        val seq = requestSeq
        val target = SessionKey(key.scope, key.device, key.chat, key.app)
        stateFlow.update { it.copy(savingFile = true, savedUri = null, error = null) }
        launchJob {
            try {
                withContext(Dispatchers.IO) { saveFileCoroutine(seq, target, client, this@ChatSessionManager, context, uri, keptFileOf(key, config), config) }
                if (session == key) stateFlow.update { it.copy(savingFile = false, savedUri = uri.toString(), transfer = "已保存到手机") }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                if (session == key) stateFlow.update { it.copy(savingFile = false, transfer = "", error = e.message ?: "保存失败") }
            }
        }
    }

    /**
     * One step of a save (saveFileCoroutine), by the first commit's ProgressOutputStream: it stops
     * the save with 会话已切换 once the session or request seq changed, and shows 正在保存 n%
     * (TransferStatus; whole MB when the size is unknown) when the value moved from lastPercent;
     * the value is returned.
     */
    fun updateProgress(target: SessionKey, seq: Int, copied: Long, size: Long, lastPercent: Long): Long {
        val written = kotlin.jvm.internal.Ref.LongRef().apply { element = copied }
        val last = kotlin.jvm.internal.Ref.LongRef().apply { element = lastPercent }
        ProgressOutputStream(java.io.ByteArrayOutputStream(), this, target, seq, written, size, last).write(ByteArray(0), 0, 0)
        return last.element
    }

    /** The chat's file (JSON) as kept in the file cache (getAnswerFile, fetchAttachment); null when not kept. */
    private fun keptFileOf(key: ChatKey, file: JSONObject): File? {
        val dir = cacheDir ?: return null
        val path = JsonFields.optTrimmedString("path", file).ifBlank { JsonFields.optTrimmedString("id", file) }
        val name = JsonFields.optTrimmedString("name", file)
        return ThumbnailCache(File(dir, "chat-files"), 0).getCachedFile(key.device, path, JsonFields.optTrimmedString("v", file), name.substringAfterLast('.', ""))
    }

    /** The key of the session shown (null: none). */
    val activeSessionKey: ChatKey? get() = session

    fun getSessionMeta(key: ChatKey): JSONObject = readSessionMeta(key)

    /** Saves the workspace of key; deferred keeps it in deferredWrites instead of the repository. */
    suspend fun saveWorkspaceDeferred(key: ChatKey, meta: JSONObject, deferred: Boolean) {
        if (!deferred) return saveWorkspace(key, meta, true)
        val text = meta.toString()
        sessionMeta[key] = text
        writeLock.withLock { deferredWrites[key] = text }
        if (session == key) stateFlow.update { it.changed(saved = text) }
    }

    /**
     * The chat id uploads of key go under: the chat's own, or for a new chat ("@new") the id its
     * request will carry (new_id), made and saved here when it has none yet.
     */
    suspend fun createSession(key: ChatKey, client: ChatBackend): String {
        if (key.chat != "@new") return key.chat
        val meta = readSessionMeta(key)
        val id = meta.optString("new_id")
        if (id.isNotBlank()) return id
        val made = java.util.UUID.randomUUID().toString()
        saveWorkspace(key, meta.put("new_id", made), true)
        return made
    }

    /** Adds one upload to the session metadata; the upload job updates its status. */
    fun uploadFile(upload: JSONObject) {
        val key = session ?: return
        val meta = readSessionMeta(key)
        val uploads = meta.optJSONArray("uploads") ?: JSONArray()
        uploads.put(upload)
        meta.put("uploads", uploads)
        saveSessionMeta(key, meta)
    }

    /**
     * Links a file of the computer into the session's draft (its file menu's last item): the
     * file's JSON joins the session metadata's "references", once per file id.
     */
    fun markFileLinked(file: FileRef2) {
        val key = session ?: return
        val meta = readSessionMeta(key)
        val references = meta.optJSONArray("references") ?: JSONArray()
        for (i in 0 until references.length()) {
            if (references.optJSONObject(i)?.optString("id") == file.id) return
        }
        references.put(file.toJson())
        meta.put("references", references)
        saveSessionMeta(key, meta)
    }

    companion object {
        /** Cache key of the claude catalog of one chat. */
        @JvmStatic
        fun claudeKeyOf(key: ChatKey): String = "claude-catalog|" + key.scope + "|" + key.device + "|" + key.chat

        /** Cache key of the last catalog used on the computer (for chats not loaded yet). */
        @JvmStatic
        fun lastKeyOf(key: ChatKey): String = "claude-catalog|" + key.scope + "|" + key.device + "|@last"

        /** The new chat's draft (text, folder, settings, uploads, references) of a workspace state. */
        @JvmStatic
        fun buildNewChatDraft(manager: ChatSessionManager, key: ChatKey, state: JSONObject): JSONObject? {
            val text = state.optString("first_message")
            val id = state.optString("new_id")
            if (text.isBlank() && id.isBlank()) return null
            val draft = JSONObject().put("app", key.app).put("request_id", id).put("text", text)
            for (name in listOf("folder", "projectless", "settings", "uploads", "references")) {
                if (state.has(name)) draft.put(name, state.get(name))
            }
            return draft
        }

        // The Java callers' forms, with R8's default mask (the optional argument they pass).

        @JvmStatic
        fun fetchMore(manager: ChatSessionManager, questionId: String, query: String, offset: String, mask: Int) =
            manager.fetchMore(questionId, query, offset)

        @JvmStatic
        suspend fun convertToPdf(manager: ChatSessionManager, key: ChatKey, client: ChatBackend, file: FileItem, seq: Int) =
            manager.convertToPdf(key, client, file, seq)

        @JvmStatic
        suspend fun saveCatalog(manager: ChatSessionManager, key: ChatKey, catalog: JSONObject, force: Boolean) =
            manager.saveCatalog(key, catalog, force)

        @JvmStatic
        suspend fun prepareNewChat(manager: ChatSessionManager, key: ChatKey, client: ChatBackend) =
            manager.prepareNewChat(key, client)

        @JvmStatic
        fun sendMessage(manager: ChatSessionManager, route: String, body: JSONObject, local: JSONObject?, mask: Int) =
            manager.sendMessage(route, body, local, true)

        @JvmStatic
        fun sendPreference(manager: ChatSessionManager, kind: String, name: String, expectedModel: String?, mask: Int) =
            manager.sendPreference(kind, name, expectedModel)

        @JvmStatic
        fun loadModels(manager: ChatSessionManager, model: String?, mask: Int) =
            manager.loadModels(model, false)

        @JvmStatic
        fun loadSession(manager: ChatSessionManager, kind: String, query: String, offset: String?, mask: Int) =
            manager.loadSession(kind, query, offset)
    }
}

/** The state with the given fields changed (the rest kept). */
internal fun WorkspaceState.changed(
    pane: String? = this.pane,
    busy: Boolean = this.busy,
    error: String? = this.error,
    data: String = this.data,
    saved: String = this.saved,
    result: String = this.result,
    choices: String = this.choices,
    choicesBusy: Boolean = this.choicesBusy,
    choicesError: String? = this.choicesError,
    checking: Boolean = this.checking,
    newNote: String? = this.newNote,
): WorkspaceState = WorkspaceState.copy(
    this, ready, pane, busy, error, data, saved, result, previewBytes, previewFile, transfer, savingFile, savedUri,
    choices, choicesBusy, choicesError, cards, newData, newNote, checking, converting, previewNote, 0,
)
