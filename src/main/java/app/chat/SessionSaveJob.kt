/*
 * Runs one of two suspending jobs, chosen by kind: it either reopens a session from a notification
 * through a ChatViewModel, or writes session data on the IO dispatcher and then records it in the
 * WorkspaceViewModel. Each secondary constructor fills only its own lateinit fields. run must
 * therefore take the path that matches the constructor used, or reading an unset field throws.
 */
package app.chat

import android.content.Context
import android.net.Uri
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The secondary constructors fix kind: 0 selects openFromNotification and 1 selects save.
 */
class SessionSaveJob private constructor(private val kind: Int) {
    private var index: Int = 0
    private lateinit var viewModel: ChatViewModel
    private lateinit var key: SessionKey
    private lateinit var session: SessionRef
    private lateinit var client: RelayApi
    private lateinit var model: WorkspaceViewModel
    private lateinit var appContext: Context
    private lateinit var audioUri: Uri
    private lateinit var cacheFile: File
    private lateinit var payload: JSONObject

    constructor(
        index: Int,
        session: SessionRef,
        client: RelayApi,
        model: WorkspaceViewModel,
        appContext: Context,
        audioUri: Uri,
        cacheFile: File,
        payload: JSONObject,
    ) : this(1) {
        this.index = index
        this.session = session
        this.client = client
        this.model = model
        this.appContext = appContext
        this.audioUri = audioUri
        this.cacheFile = cacheFile
        this.payload = payload
    }

    constructor(viewModel: ChatViewModel, key: SessionKey) : this(0) {
        this.viewModel = viewModel
        this.key = key
    }

    /**
     * For kind 0, arg must be a Number giving the page index; for kind 1, arg is ignored.
     */
    suspend fun run(arg: Any?) {
        if (kind == 0) openFromNotification((arg as Number).toInt()) else save()
    }

    private suspend fun openFromNotification(index: Int) {
        val vm = viewModel
        val state = vm.store.state.value
        val session = key.session
        // Aborts before touching the client if the current scope, account or login no longer match
        // the key's session.
        if (!ScopeUtils.sameScope(state.scope, key.scope) || state.account != session.account || state.loginInfo == null) {
            throw IllegalArgumentException("通知登录范围已变化，请重新选择会话")
        }
        // The old client is closed before a new one for the session's host replaces it in
        // vm.client.
        vm.client?.close()
        val client = vm.clientFactory(state.scope).forHost(session.host)
        vm.client = client
        val computerList = client.listComputers()
        // Only an online computer with the session's computerId is accepted; otherwise the method
        // throws.
        val computer = computerList.computers.firstOrNull { it.id == session.computerId && it.online }
            ?: throw IllegalStateException("通知对应电脑不可用")
        // Stops if the coroutine was cancelled during the network call, before the host is
        // registered or pages change.
        coroutineContext.ensureActive()
        vm.hosts.register(session.host)
        // Reuse the already loaded session list when it belongs to the same computer.
        val sessions = if (state.computerSessions.computerId == computer.id) {
            state.computerSessions.sessions
        } else {
            vm.loadSessions(state.account, computer.id)
        }
        vm.updatePage(index, SessionSelection(state, session, computer, sessions, vm, computerList))
        client.attach(computer.id)
        vm.selectComputer(computer.id)
        vm.setFromNotification(true)
        vm.openSession(index, SessionInfo(session.sessionId, "通知对应会话"))
        vm.pendingNotification = null
    }

    private suspend fun save() {
        val index = index
        val session = session
        val model = model
        try {
            withContext(
                Dispatchers.IO,
                SessionFileWriter(index, session, client, model, appContext, audioUri, cacheFile, payload),
            )
            // If another session or index became current while the write ran, the update is
            // skipped and the thrown exception goes to the catch block.
            if (model.currentSession != session || index != model.currentIndex) {
                throw IllegalArgumentException("会话已切换，保存已停止")
            }
            model.updateSession(session, SessionUpdate(24, payload, audioUri))
        } catch (e: Exception) {
            // Every failure, including the switch check above, is handed to SaveErrorHandler with
            // the session, index and exception.
            withContext(b6.m1_2.e, SaveErrorHandler(model, session, index, appContext, audioUri, e))
        } finally {
            // Clear the pending-save marker only while the same session is still shown.
            if (model.currentSession == session && index == model.currentIndex && model.currentSession == session) {
                model.uiState.update { clearPendingSave(it) }
            }
        }
    }

    companion object {
        /**
         * A pure copy with the transfer text (the save's progress) cleared, so MutableStateFlow.update
         * can safely call it more than once under contention.
         */
        @JvmStatic
        fun clearPendingSave(state: WorkspaceState): WorkspaceState = state.copy(transfer = "")
    }
}
