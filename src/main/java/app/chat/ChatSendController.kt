/*
 * The composer of the chat shown (the view model's chatController): its ComposerState (draft,
 * readiness, submitting, control snapshot, submissions), the key it belongs to and the backend
 * of the connected computer, the draft edits and their saving, and the sending of messages and
 * queue actions to the agent. generation is bumped whenever the composer is rebound, so a job
 * started for an earlier chat leaves the state alone.
 */
package app.chat

import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject

open class ChatSendController(@JvmField val scope: CoroutineScope, @JvmField val store: Repository) {
    @JvmField var api: ChatBackend? = null

    /** True while the chat's live connection is up. */
    @JvmField var connected = false

    @JvmField var currentKey: ChatKey? = null

    /** The session manager whose workspace draft holds the references a send carries (the view model's). */
    @JvmField var workspace: ChatSessionManager? = null

    @JvmField var generation = 0

    @JvmField val state = MutableStateFlow(ComposerState(null, "", false, 1))
    @JvmField val stateView: StateFlow<ComposerState> = state.asStateFlow()

    /** When each chat last sent, and the chats with a send in flight. */
    @JvmField val sendTimes = LinkedHashMap<ChatKey, Long>()
    @JvmField val sendingKeys = LinkedHashSet<ChatKey>()

    /** The last dictated insertion of each chat's draft, dropped when the draft is retyped. */
    @JvmField val editSpans = LinkedHashMap<ChatKey, VoicePlacement>()

    /** Re-reads a chat's control state after an action changed it (a killed command...). */
    fun interface Refresher {
        fun refresh(key: ChatKey)
    }

    @JvmField var refresher: Refresher = Refresher { key -> refreshControl(key) }

    /** The settings bound to the next send ({settings, expected_settings}; the view model's ChatActionRunner 16). */
    @JvmField var settingsSource: () -> Any? = { null }

    /**
     * A send of key took part of the workspace draft ({references, settings}: what it carried):
     * the view model drops that part from the draft (ChatActionHandler2 kind 1).
     */
    @JvmField var onSnapshotSent: (ChatKey, JSONObject) -> Unit = { _, _ -> }

    /** Serialises draft writes. */
    @JvmField val mutex = Mutex()

    /** ChatDataLoader.runRecheckLoop for the chat shown, while one of its submissions is unsettled. */
    @JvmField var recheckJob: Job? = null

    /** Binds the composer to key (null: none), starting from its saved draft and its kept sends. */
    fun bind(key: ChatKey?, client: ChatBackend?) {
        generation++
        currentKey = key
        api = client
        connected = false
        recheckJob?.cancel()
        state.value = ComposerState(key, "", false, if (key == null) 1 else 0)
        if (key != null) {
            val bound = generation
            scope.launch {
                val saved = runCatching { mutex.withLock { (store as ChatRepository2).loadPreviewText(key) } }.getOrNull() ?: ""
                // Its chat_submission rows, newest first: SourceFilter kind 0 takes them with the draft (one left 提交中 is to be confirmed).
                val rows = runCatching { (store as ChatRepository2).sync(key) }.getOrNull() ?: emptyList()
                // The reader's page loads move the generation on too (ChatViewModel.scheduleRefresh): the key decides.
                if (currentKey == key) state.update { SourceFilter(rows, saved).invoke(it) as ComposerState }
                if (currentKey == key) refreshControl(key)
                if (currentKey == key) watchPending()
            }
        }
    }

    /** The user typed: the draft of the chat shown becomes text and is saved. */
    fun onTextChanged(text: String) {
        val key = currentKey ?: return
        if (state.value.draft == text) return
        state.update { it.with(draft = text) }
        scope.launch { saveDraft(key, text, false) }
    }

    /** The composer's field was laid out with text: that text is the draft (as onTextChanged). */
    fun onLayout(text: AnnotatedString) = onTextChanged(text.text)

    /**
     * Puts text in place of the draft's start..end in the chat key, when it is the chat shown;
     * returns where it went, for undoing or replacing it later.
     */
    fun applyEdit(key: ChatKey, text: String, start: Int, end: Int): VoicePlacement? {
        if (currentKey != key) return null
        val draft = state.value.draft
        val from = start.coerceIn(0, draft.length)
        val to = end.coerceIn(from, draft.length)
        val next = draft.replaceRange(from, to, text)
        onTextChanged(next)
        return VoicePlacement(from, text, text, next).also { editSpans[key] = it }
    }

    /** The chat's control state (running turn, queue...) read again from its computer. */
    fun refreshControl(key: ChatKey) {
        val client = api ?: return
        scope.launch {
            val reply = runCatching { client.sendRequest(key.device, key.chat, true) }.getOrNull() ?: return@launch
            // As in bind: the reader's page loads move the generation on, so the key decides.
            if (currentKey == key) state.update { it.copy(control = ControlParser.merge(it.control, reply)) }
        }
    }

    /** A request of key was answered after elapsed milliseconds: the chat last sent when it went out. */
    fun recordTiming(key: ChatKey, request: String, elapsed: Long, reply: JSONObject) {
        sendTimes[key] = System.currentTimeMillis() - elapsed
    }

    /** Puts text as the draft of key, when it is the chat shown, and saves it. */
    fun storeText(key: ChatKey, text: String) {
        if (currentKey != key || state.value.draft == text) return
        state.update { it.with(draft = text) }
        scope.launch { saveDraft(key, text, false) }
    }

    /** Writes the draft of key; force writes it even when the chat is no longer shown. */
    suspend fun saveDraft(key: ChatKey, text: String, force: Boolean) {
        if (!force && currentKey != key) return
        // The first commit's draft write: under the mutex, into chat_draft (SyncTask2 kind 0).
        SyncTask2(this, key, 0, text, false).run()
    }

    /**
     * Sends one composer action (send, steer, queue-action, stop...) of the chat session to its
     * agent: payload is the body, settings and ids (attachments) go with a send; the reply's
     * delivery state ends the submitting state. timeoutMillis > 0 bounds the wait.
     */
    suspend fun dispatchSendDefault(
        session: ChatKey,
        client: ChatBackend,
        action: String,
        payload: JSONObject,
        request: Submission,
        fresh: Boolean,
        requestId: Int,
        timeoutMillis: Long,
        withIds: Boolean,
        settings: JSONObject?,
        ids: List<*>?,
    ): JSONObject? {
        val bound = generation
        val body = JSONObject(payload.toString()).put("id", session.chat).put("request_id", request.request)
        if (request.turn.isNotBlank()) body.put("expected_turn", request.turn)
        settings?.optJSONObject("settings")?.let { body.put("settings", it) }
        if (withIds && !ids.isNullOrEmpty()) body.put("attachments", JSONArray(ids))
        if (fresh) body.put("fresh", true)
        sendingKeys.add(session)
        if (bound == generation && currentKey == session) {
            state.update { it.copy(submitting = true, error = null, submissions = listOf(request) + it.submissions.filter { s -> (s as? Submission)?.request != request.request }) }
        }
        persistRecord(request, fresh)
        try {
            val reply = if (timeoutMillis > 0) {
                withTimeout(timeoutMillis) { client.postJson(session.device, action, body) }
            } else {
                client.postJson(session.device, action, body)
            } as? JSONObject
            sendTimes[session] = System.currentTimeMillis()
            if (bound == generation && currentKey == session) {
                state.update { it.with(submitting = false, sent = it.sent + 1, error = null) }
            }
            relabel(session, request.request, labelOf(reply?.optString("delivery_state") ?: "", "已接收"))
            return reply
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            if (bound == generation && currentKey == session) {
                state.update { it.with(submitting = false, error = e.message ?: "没有发出去，请重试") }
            }
            // The request may have reached the computer all the same: recheckPending settles it.
            relabel(session, request.request, "送达状态待确认")
            return null
        } finally {
            sendingKeys.remove(session)
        }
    }

    /**
     * Asks the computer again about the chat's submissions whose delivery is not settled (sending,
     * to be confirmed, not received by the computer), relabelling each from its request status.
     */
    suspend fun recheckPending(key: ChatKey, client: ChatBackend?, foreground: Boolean) {
        val backend = client ?: api ?: return
        if (currentKey != key) return
        val open = state.value.submissions.filterIsInstance<Submission>()
            .filter { it.device == key.device && it.chat == key.chat && it.label in UNSETTLED }
        for (record in open) {
            try {
                reconcileRecord(record, backend, foreground)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                // One record that cannot be read leaves the others to be checked.
            }
        }
    }

    /**
     * The request status of record on its computer, put on the record as its label (received,
     * queued, refused, not received, or still to be confirmed); returns that label.
     */
    suspend fun reconcileRecord(record: Submission, client: ChatBackend, force: Boolean): String {
        val reply = client.getRequestStatus(record.device, record.chat, record.request)
        val label = labelOf(reply.optString("state"), "送达状态待确认")
        if (force || label != record.label) relabel(ChatKey(record.scope, record.device, record.chat, record.app), record.request, label)
        return label
    }

    /**
     * reconcileRecord with the controller's own backend when client is null (SubmitVerifier's
     * form): the record's request when the computer has it (received or queued), else "".
     */
    suspend fun reconcileRecordDefault(record: Submission, client: ChatBackend?, force: Boolean): String {
        val label = reconcileRecord(record, client ?: api ?: error("服务未连接"), force)
        return if (label == "已接收" || label == "已排队") record.request else ""
    }

    /** Changes the composer's state by change, when key is the chat shown. */
    fun updateState(key: ChatKey, change: ComposerState.() -> ComposerState) {
        if (currentKey == key) state.update { it.change() }
    }

    /**
     * Keeps record as its chat_submission row, and as the submission of its request in the
     * composer when its chat is the one shown: it takes the place of the one held (a relabelled
     * copy), else heads the list (newest first, as the rows load). fresh is the flag of the send
     * that follows it; the record is kept the same either way.
     */
    suspend fun persistRecord(record: Submission, fresh: Boolean) {
        runCatching { (store as ChatRepository2).saveSubmission(record) }
        if (currentKey?.device != record.device || currentKey?.chat != record.chat) return
        state.update { current ->
            val held = current.submissions.any { (it as? Submission)?.request == record.request }
            current.copy(submissions = if (held) current.submissions.map { s -> if ((s as? Submission)?.request == record.request) record else s } else listOf(record) + current.submissions)
        }
    }

    /**
     * A submission shown in the chat is removed (移除, confirmed where the computer may have it:
     * ClearSendingTask 0 and 1): it leaves the chat's submissions and its row
     * (ChatRepository2.deleteEntries), and nothing is sent.
     */
    fun onRecordAdded(record: Submission) {
        state.update { current -> current.copy(submissions = current.submissions.filter { (it as? Submission)?.request != record.request }) }
        scope.launch { runCatching { (store as ChatRepository2).deleteEntries(record) } }
        watchPending()
    }

    /**
     * A submission shown in the chat asks to be checked now (its 核对状态 was tapped): its
     * request status is read from its computer and put on it, when it belongs to the chat shown.
     */
    fun checkRecord(record: Submission) {
        val key = currentKey ?: return
        val client = api ?: return
        if (record.device != key.device || record.chat != key.chat) return
        // While it is asked, its 核对状态 reads 核对中… (CodexActionContent: checking is its request).
        state.update { it.copy(checking = record.request) }
        scope.launch {
            try {
                reconcileRecord(record, client, true)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                state.update { it.with(error = e.message ?: "送达状态读取失败") }
            } finally {
                state.update { if (it.checking == record.request) it.copy(checking = "") else it }
            }
        }
    }

    /**
     * True when chats of app never get the image warning: only deepseek's models may refuse
     * images, so only its chats retry a send refused with "image_unsupported".
     */
    fun hasNoWarnings(app: String): Boolean = app != "deepseek"

    /** The label of a submission whose request status is state. */
    private fun labelOf(status: String, otherwise: String): String = when (status) {
        "accepted", "done", "completed", "running" -> "已接收"
        "queued" -> "已排队"
        "failed", "rejected" -> "未接收"
        // The computer has no record of it: the reader's 电脑没收到 (重发, 移除).
        "unknown" -> "电脑没收到"
        else -> otherwise
    }

    /** Relabels the submission request of key in its row, and in the composer when key is the chat shown. */
    private suspend fun relabel(key: ChatKey, request: String, label: String) {
        runCatching { (store as ChatRepository2).relabelSubmission(request, label) }
        if (currentKey != key) return
        state.update { current ->
            current.copy(submissions = current.submissions.map { s -> if (s is Submission && s.request == request) Submission.copy(s, null, label, 0x100) else s })
        }
        watchPending()
    }

    /** Starts runRecheckLoop (every 3 s) while a submission of the chat shown is unsettled, and ends it when none is. */
    private fun watchPending() {
        val key = currentKey as? SessionKey ?: return
        val pending = state.value.submissions.any { (it as? Submission)?.label in UNSETTLED }
        if (!pending) recheckJob?.cancel()
        else if (recheckJob?.isActive != true) recheckJob = scope.launch { runRecheckLoop(this, this@ChatSendController, key, null, false) }
    }

    /**
     * Sends a composer action of the chat shown: "send" (the draft, queued behind the running turn
     * when queue is set), "stop" (the running turn) or "queue-action" (itemId of the queue, acted
     * on as queueAction: steer unless given). A send with planId carries out that plan of the agent
     * (the plan card's 执行计划: plan_id, no text needed).
     */
    fun enqueueSend(action: String, queue: Boolean, itemId: String?, queueAction: String?, planId: String? = null) {
        val key = currentKey ?: return
        val client = api ?: run {
            state.update { it.with(error = "服务未连接") }
            return
        }
        val current = state.value
        val body = JSONObject()
        var text = ""
        val attachments = mutableListOf<String>()
        when (action) {
            "send" -> {
                text = current.draft.trim()
                if (planId != null) body.put("plan_id", planId)
                if (text.isEmpty() && planId == null) return
                // While a reply runs, a plain send steers it (the button says 发送（插话）; the waiting card reads intent steer).
                body.put("text", text).put("intent", if (queue) "queue" else if (current.control.running) "steer" else "send")
                // Job 46: the references picked into the chat's workspace go with the text.
                workspace?.readDraft(key)?.optJSONArray("references")?.takeIf { it.length() > 0 }?.let { body.put("references", it) }
                // Job 53: the uploads the computer holds (ready, with their meta id) go with it as attachments.
                workspace?.readDraft(key)?.let { draft -> JsonFields.parseList(draft, "uploads") { it as? JSONObject } }
                    ?.filter { it?.optString("status") == "ready" }?.mapNotNull { it?.optJSONObject("meta")?.optString("id")?.takeIf(String::isNotBlank) }
                    ?.let { attachments.addAll(it) }
            }
            // ApiClient.postJson reads the queued item's id as message_id (it sends it on as item_id).
            "queue-action" -> body.put("message_id", itemId ?: return).put("action", queueAction ?: "steer")
        }
        val request = Submission(java.util.UUID.randomUUID().toString(), key.scope, key.device, key.app, key.chat, text, action, "", body.toString())
        val bound = generation
        // A send carries the settings a picker bound to it (model, effort, mode).
        val settings = if (action == "send") settingsSource() as? JSONObject else null
        // The sent text leaves the composer as it goes: its chat_submission row keeps it for 恢复草稿 and 重发.
        val sent = action == "send" && text.isNotEmpty()
        if (sent) state.update { it.with(draft = "") }
        scope.launch {
            if (sent) saveDraft(key, "", false)
            val reply = dispatchSendDefault(key, client, action, body, request, false, 0, 0L, true, settings, attachments)
            // The references, uploads and settings it carried leave the workspace draft (their chips go).
            if (reply != null && (settings?.has("settings") == true || body.has("references") || attachments.isNotEmpty())) {
                val sent = JSONObject().put("references", body.optJSONArray("references") ?: JSONArray()).put("attachments", JSONArray(attachments))
                settings?.optJSONObject("settings")?.let { sent.put("settings", it) }
                onSnapshotSent(key, sent)
            }
            // The action changed the chat's run or queue: its control state is read again.
            if (reply != null && currentKey == key) refresher.refresh(key)
        }
    }

    companion object {
        /** Submission labels whose delivery is not settled yet. */
        @JvmField val UNSETTLED = listOf("提交中", "送达状态待确认", "电脑没收到")

        @JvmStatic
        suspend fun recheckPending(controller: ChatSendController, key: ChatKey, client: ChatBackend?, foreground: Boolean) =
            controller.recheckPending(key, client, foreground)

        /** The Java callers' form, with R8's default mask. */
        @JvmStatic
        fun enqueueSend(controller: ChatSendController, action: String, queue: Boolean, itemId: String?, queueAction: String?, mask: Int) =
            controller.enqueueSend(action, queue, itemId, queueAction)
    }

    private fun ComposerState.with(
        draft: String = this.draft,
        ready: Boolean = this.ready,
        submitting: Boolean = this.submitting,
        error: String? = this.error,
        sent: Int = this.sent,
    ): ComposerState = ComposerState.copy(
        this, draft, ready, submitting, control, connection, submissions, error, revision, draftReset, focus, hint, sent,
        checking, checked, checkNote, steerSince, killNote, killFailed, killBusy, 0,
    )
}
