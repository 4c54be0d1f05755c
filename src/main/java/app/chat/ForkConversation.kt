/*
 * Bundles three suspend actions behind one function type: the constructor used fixes caseId, fills
 * only the lateinit fields that action reads, and invoke dispatches on caseId. Case 0 restores a
 * chat list's scroll position from a saved snapshot or the read marker, then updates the restore
 * flags. Case 1 asks the backend to fork a conversation, keeps the prompt as the fork's draft if
 * the server did not send it, and opens the fork. Case 2 submits an auth request and completes it. Reading a lateinit
 * field that belongs to another case throws, so each action may only touch the fields its own
 * constructor set.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.ensureActive
import org.json.JSONObject
import kotlin.coroutines.coroutineContext

class ForkConversation : suspend (Any?) -> Unit {
    val caseId: Int
    val client: MainViewModel
    /**
     * Offset added to the anchor message's position to get the list item to scroll to.
     */
    var index = 0
    var chatKey: ChatKey? = null
    lateinit var uiState: ReaderState
    lateinit var listState: LazyListState
    lateinit var scrollRequest: MutableState<in Nothing?>
    lateinit var scrollBehavior: MutableState<ReadingFollowState>
    lateinit var restorePending: MutableState<Boolean>
    lateinit var restoreDone: MutableState<Boolean>
    lateinit var parent: Chat
    lateinit var requestId: String
    lateinit var prompt: String
    lateinit var host: Computer
    lateinit var mode: AuthAction
    lateinit var account: String
    lateinit var password: String
    lateinit var code: String
    lateinit var onErrorCode: (String) -> Unit
    lateinit var onDone: () -> Unit

    constructor(
        uiState: ReaderState,
        chatKey: ChatKey?,
        index: Int,
        listState: LazyListState,
        scrollRequest: MutableState<in Nothing?>,
        client: MainViewModel,
        scrollBehavior: MutableState<ReadingFollowState>,
        restorePending: MutableState<Boolean>,
        restoreDone: MutableState<Boolean>,
    ) {
        caseId = 0
        this.uiState = uiState
        this.chatKey = chatKey
        this.index = index
        this.listState = listState
        this.scrollRequest = scrollRequest
        this.client = client
        this.scrollBehavior = scrollBehavior
        this.restorePending = restorePending
        this.restoreDone = restoreDone
    }

    constructor(
        parent: Chat,
        requestId: String,
        prompt: String,
        client: MainViewModel,
        host: Computer,
        uiState: ReaderState,
    ) {
        caseId = 1
        this.parent = parent
        this.requestId = requestId
        this.prompt = prompt
        this.client = client
        this.host = host
        this.uiState = uiState
    }

    constructor(
        client: MainViewModel,
        mode: AuthAction,
        account: String,
        password: String,
        code: String,
        onErrorCode: (String) -> Unit,
        onDone: () -> Unit,
    ) {
        caseId = 2
        this.client = client
        this.mode = mode
        this.account = account
        this.password = password
        this.code = code
        this.onErrorCode = onErrorCode
        this.onDone = onDone
    }

    /**
     * The value is ignored for case 0; cases 1 and 2 cast it to Number, so any other type throws
     * ClassCastException.
     */
    override suspend fun invoke(value: Any?) {
        when (caseId) {
            0 -> restoreScroll()
            1 -> forkAndSend((value as Number).toInt())
            else -> resetAndCheck((value as Number).toInt())
        }
    }

    suspend fun restoreScroll() {
        val state = uiState
        // The pending scroll request is cleared even when the early return below leaves both
        // restore flags unchanged.
        scrollRequest.value = null
        if (state.messages.isEmpty()) {
            return
        }
        // A saved position only applies to the same chat and revision.
        val saved = if (chatKey != null) {
            // A snapshot is discarded unless both chatKey and revision match, so a stale position
            // is never applied to reloaded messages.
            client.savedScroll?.takeIf { it.chatKey == chatKey && it.revision == state.scrollRevision }
        } else {
            null
        }
        // The snapshot's anchor takes priority; the read marker is used only when there is no
        // usable snapshot.
        val anchorId = if (saved != null) saved.anchorId else state.anchor?.message
        var target: Int? = null
        val anchorIndex = anchorId
            ?.let { id -> state.messages.indexOfFirst { (it as? Message)?.id == id } }
            ?.takeIf { it >= 0 }
        // If the anchor id is missing from messages, indexOfFirst returns -1 and is dropped. For
        // example, anchor at position 5 with index 2 gives target 7; with no anchor but a
        // snapshot, the snapshot's own index is used.
        if (anchorIndex != null) {
            target = anchorIndex + index
        } else if (saved != null) {
            target = saved.index
        }
        // Without a snapshot, the list follows the bottom only when no target was found and
        // messages are not still loading.
        val followBottom = if (saved != null) saved.atBottom else target == null && !state.busy
        scrollBehavior.value = ReadingFollowState(followBottom, false)
        if (scrollBehavior.value.following) {
            scrollToBottom(listState)
        } else if (target != null) {
            listState.scrollToItem(target, saved?.offset ?: 0)
        }
        // Both flags are set only after the scroll call has returned.
        restorePending.value = false
        restoreDone.value = true
    }

    suspend fun forkAndSend(slot: Int) {
        val body = JSONObject()
            .put("id", parent.id)
            .put("request_id", requestId)
            .put("prompt", prompt)
            .put("environment", "same-directory")
        val backend = client.client ?: throw IllegalArgumentException("Required value was null.")
        val response = backend.forkChat(host.id, uiState.app, body)
        // The fork counts as successful only with ok true and a non-blank id; otherwise the
        // server's error text, or a fixed fallback message, becomes the IllegalArgumentException
        // message.
        require(response.optBoolean("ok") && !ChatJson.optTrimmedString("id", response).isBlank()) {
            ChatJson.optTrimmedString("error", response).ifBlank { "分叉失败" }
        }
        val forkedId = ChatJson.optTrimmedString("id", response)
        val forked = Chat(
            forkedId,
            ChatJson.optTrimmedString("title", response).ifBlank { "分叉" },
            null,
            null,
            null,
            uiState.app,
            0L,
            "fork",
            parent.id,
            parent.title,
            null,
            0,
            2095324
        )
        // The prompt is kept as the fork's draft only when it is non-blank and the response does not
        // report prompt_sent, so it is never sent twice. The user is told through the notice (setScope), using
        // prompt_error or a default text.
        if (prompt.isNotBlank() && response.optBoolean("prompt_sent").not()) {
            val messages = ChatKey(uiState.scope, host.id, forkedId, uiState.app)
            client.chatController.saveDraft(messages, prompt, true)
            client.setScope(ChatJson.optTrimmedString("prompt_error", response).ifBlank { "首条消息未发送，已保留到新对话草稿。" })
        }
        // The invoke argument chooses the slot in which the forked conversation opens.
        client.openSubagent(slot, forked)
    }

    suspend fun resetAndCheck(attempt: Int) {
        val backend = client.siteClient()
        // This check runs before any request, so nothing is submitted while registration is not
        // Open.
        if (client.state.value.emailSignup != EmailStatus.Open) {
            throw IllegalArgumentException("暂未开放注册")
        }
        try {
            mode.buildPayload(account, password, code).also { request -> backend.replyMail(mode, request) }
        } catch (error: ApiException) {
            // Only the attempt that matches client.authAttempt reports the error code, so a
            // superseded attempt stays silent. It still throws, using detail or, if that is blank,
            // the exception message.
            if (attempt == client.requestGeneration) {
                onErrorCode(error.code)
            }
            throw IllegalArgumentException(error.detail.ifBlank { error.message.orEmpty() })
        }
        // If the coroutine was cancelled while the request was running, this stops it before any
        // callback or state change.
        coroutineContext.ensureActive()
        // Only Verify and Reset go on to connect; other modes just notify the current attempt.
        if (mode != AuthAction.Verify && mode != AuthAction.Reset) {
            if (attempt == client.requestGeneration) {
                onDone()
            }
            return
        }
        // Verify and Reset finish by connecting (connect) with the same attempt number; Reset then also
        // shows that the password was reset.
        client.connect(attempt)
        if (mode == AuthAction.Reset) {
            client.runIfCurrent(attempt) { it.copy(notice = "密码已重置") }
        }
    }
}
