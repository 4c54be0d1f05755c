/*
 * Holds the whole screen state in one StateFlow of AppState and drives login, device choice, the
 * chat list, reading and composing by launching coroutines on viewModelScope. Most user actions go
 * through dispatch, which cancels the previous chatJob, raises requestGeneration and runs the
 * block. runIfCurrent writes only while that generation is still current, so results from an action
 * that has been replaced are dropped. Startup runs restoreSession, then connect, which fetches the
 * config and device list, picks a device and then opens either the saved chat or the chat list.
 * scheduleRefresh brings the device, job and chat controllers and the two poll jobs in line
 * with the current screen and session. Device info, device checks, login status and the device
 * setting each keep their own job field or generation counter, apart from requestGeneration.
 */
package app.chat

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.DeviceCache
import app.cache.allSources
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * clientFactory is called with a full server URL in restoreSession and with a bare host in
 * connectSite. Every client it returns is narrowed with withSource before use.
 */
class ChatViewModel(
    @JvmField val store: Repository,
    val eventHandler: suspend () -> Unit,
    val exitHandler: () -> Unit,
    val clientFactory: (String) -> ApiClient,
) : ViewModel() {
    /**
     * Used as the fallback server whenever the saved session's baseUrl is blank, both in
     * restoreSession and in onSiteConnected.
     */
    val baseUrl = "https://service.example"
    /**
     * Clock for the login-status throttle only. startPolling and scheduleRefresh compare
     * lastLoginStatusAt against it.
     */
    val now: () -> Long = { System.currentTimeMillis() }
    /**
     * The single mutable state. Writes go through update, so each transform runs on the latest
     * value, or through runIfCurrent, which adds the generation check.
     */
    @JvmField val stateFlow = MutableStateFlow(AppState())
    @JvmField val state: StateFlow<AppState> = stateFlow.asStateFlow()
    /**
     * Caches per-device info, such as allSources, and version checks. reset, which starts demo
     * mode, clears its maps while holding a lock on this object.
     */
    @JvmField val chatCache = DeviceCache()
    /**
     * The three controllers share viewModelScope and the store. The first init block connects
     * their callbacks back to this class.
     */
    @JvmField val chatController = ChatController(viewModelScope, store)
    @JvmField val deviceController = DeviceController(viewModelScope, store)
    @JvmField val jobController = JobController(viewModelScope, store)
    @JvmField val errorFlow = MutableStateFlow<String?>(null)

    var siteLink: SiteLink? = null
    /**
     * Paired with messageOverrides. Overrides are applied only while the chat being read has
     * exactly this session key.
     */
    var messageOverrideKey: SessionKey? = null
    /**
     * Started and stopped only by scheduleRefresh. At most one active job is kept in each of
     * these two fields.
     */
    var devicesPollJob: Job? = null
    var chatsPollJob: Job? = null
    var lastSyncAt = 0L
    /**
     * refreshChats reads this before its request and keeps the result only if the value is
     * unchanged when the page arrives.
     */
    @JvmField var pageSize = 0
    /**
     * Only the newest onToggle call may write its result or clear the busy flag.
     */
    var deviceSettingGeneration = 0
    var deviceCheckJob: Job? = null
    var deviceInfoJob: Job? = null
    /**
     * When the last device-info fetch finished. A non-forced refreshDeviceInfo is skipped within
     * 15 seconds of it.
     */
    var lastDeviceInfoAt = 0L
    /**
     * Null until restoreSession or reset (demo mode) builds one. switchSourceApp replaces it with a
     * withSource copy, and onCleared closes it.
     */
    @JvmField var client: ApiClient? = null
    /**
     * When set, clearCache (sign-out) deletes its answer-thumbs and answer-files subfolders.
     */
    @JvmField var cacheDir: File? = null
    /**
     * Push target waiting for syncChats. openCompose, back and onSiteConnected drop it, so it is
     * only followed if nothing else happens first.
     */
    var pendingTarget: PushNavigation? = null
    /**
     * The job of the current dispatch. Cancelling it together with raising requestGeneration
     * abandons the running request.
     */
    @JvmField var chatJob: Job? = null
    @JvmField var requestGeneration = 0
    /**
     * The serial of the latest swipe archive (ChildSessionLauncher mode 2 raises it by one): the
     * ArchiveUndo and its ArchiveChatJob share it, so a later archive's undo is left alone.
     */
    @JvmField var reconnectDelay = 0L
    /** The running ArchiveChatJobs by chat key; a job removes its own entry when it ends. */
    @JvmField val archiveJobs = mutableMapOf<String, Job>()
    /**
     * Written by restoreSession, read by connect to choose the device, scope and chat, and cleared
     * at the end of connect.
     */
    var savedSession: SavedSession? = null
    var loginStatusJob: Job? = null
    /**
     * Raised whenever a login-status result should be ignored: on each new check, in
     * restoreSession and in reset (demo mode).
     */
    var loginStatusGeneration = 0
    var lastLoginStatusAt = 0L

    /**
     * Routes controller events back to this class, so chat opening, device refreshes and source
     * changes from any pane use the same generation rules.
     */
    init {
        chatController.onBack = { back() }
        deviceController.onComposeClosed = { clearChats() }
        chatController.onDeviceRefresh = { refreshDevice() }
        chatController.onDeviceInfoRefresh = { refreshDeviceInfo(false) }
        chatController.onMessage = { message -> setScope(message) }
        chatController.onOpenChat = { chat -> addChat(chat) }
        deviceController.onDeviceRefresh = { refreshDevice() }
        chatController.onDismiss = { clearError() }
        deviceController.onSources = { sources -> applySources(sources) }
        deviceController.onCatalog = { catalog -> stateFlow.update { it.copy(catalog = catalog) } }
        chatController.onOpenJob = { job -> handleJob(job) }
        // A chat's first page goes through the first commit's reducer (ModelUpdate 0): its messages, and the chat's title and kin
        // from the page's meta; the reading position opening set stays the anchor (job 33). The live stream's pages only
        // replace the messages, so the list keeps its place.
        chatController.onPage = { messages, page, first ->
            stateFlow.update {
                if (first) (ModelUpdate(this, page, 0) as (AppState) -> AppState)(it).copy(anchor = it.anchor)
                else it.copy(messages = messages, cursor = page.cursor, older = page.hasMore, newer = page.hasNewer)
            }
        }
        deviceController.onOpenJob = { job -> handleJob(job) }
        deviceController.onNewJob = { job -> submitNewJob(job) }
        deviceController.onSetting = { value -> onToggle(value) }
        chatController.workspace = deviceController
        jobController.onOpenJob = { job -> handleJob(job) }
        // The settings a picker bound to the next message go with the send and then leave the draft.
        @Suppress("UNCHECKED_CAST")
        chatController.settingsSource = ChatActionRunner(this, 16) as () -> Any?
        @Suppress("UNCHECKED_CAST")
        chatController.onSnapshotSent = ChatActionHandler2(this, 1) as (ChatKey, JSONObject) -> Unit
        // A setting's reply (claude/setting) changed the chat's state: the composer's control is read again (its chips' labels).
        deviceController.statusReducer = ChatSessionManager.StatusReducer { key, _ -> deviceController.pendingParser.reset(); chatController.refreshControl(key) }
    }

    val fixtureClientFactory: () -> ApiClient = { FixtureApiClient() }
    /**
     * Called by onSiteConnected when the signed-in host differs from the saved one. runCatching
     * there swallows its failures.
     */
    var syncPrefs: suspend () -> Unit = eventHandler
    /**
     * Starts the application's services in this view model's scope. ApiSession.create sets it once,
     * right after construction, and it runs as soon as it is set.
     */
    var serviceStarter: (suspend () -> Any?)? = null
        set(value) {
            field = value
            if (value != null) viewModelScope.launch { value() }
        }
    /**
     * The URL of the login-status job currently running. A new check for the same URL is skipped
     * while that job is active.
     */
    var loginStatusUrl = ""
    var messageOverrides: Map<String, Message> = emptyMap()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every field above
     * is set before this runs. It starts the saved-session restore as the first dispatched
     * request, with generation 1. The preference sync runs first, so a session saved under the
     * old service address is restored at the address it moved to.
     */
    init {
        dispatch { generation ->
            runCatching { syncPrefs() }
            restoreSession(generation, false)
        }
    }

    val sessionChats = LinkedHashMap<String, Boolean?>()
    /**
     * How many chats the sidebar lists per (source, key) group once "more" was asked for (30 more
     * each time); syncProjects sends them to the computer.
     */
    @JvmField val sessionsById = LinkedHashMap<Pair<String, String>, Int>()
    /**
     * Per-device result of isVoiceReady, keyed by device id, so the status endpoint is probed
     * once per device.
     */
    val voiceSupport = LinkedHashMap<String, Boolean>()
    val sessionScroll = LinkedHashMap<String, Boolean?>()
    /**
     * The reading position of the chat last left, kept for one chat at a time; ForkConversation
     * case 0 applies it only to that chat at the same scroll revision, else the read marker.
     */
    @JvmField var savedScroll: SavedScroll? = null
    /** The reading_position table (ReadingDatabase's DAO); null on another store's database. */
    private val positions get() = (store.cache.db as? com.prisalin.teleply.ReadingDatabase)?.readingPositionDao()

    /**
     * The state's change that opens chat on the reading screen: where it was left (its
     * reading_position row) becomes the anchor ForkConversation scrolls to once its messages come;
     * another chat's messages are not kept meanwhile.
     */
    suspend fun opening(chat: Chat): (AppState) -> AppState {
        val snapshot = state.value
        val anchor = snapshot.device?.let { positions?.find(snapshot.scope, it.id, snapshot.app, chat.id) }
        return { it.copy(chat = chat, screen = AppStateEnum.Reading, anchor = anchor, messages = if (it.chat?.id == chat.id) it.messages else emptyList<Message>()) }
    }

    /**
     * Keeps savedScroll's message as its chat's row in reading_position, which opening reads
     * back as the state's anchor; a list left following the newest, or on no message, keeps none.
     */
    fun keepReadingPosition() {
        val saved = savedScroll ?: return
        val key = saved.chatKey
        val dao = positions ?: return
        viewModelScope.launch {
            val message = saved.anchorId
            if (saved.atBottom || message == null) dao.delete(key.scope, key.device, key.app, key.chat)
            else dao.save(ReadingPosition(key.scope, key.device, key.app, key.chat, message))
        }
    }

    /**
     * The defaults read the current state at call time, so any filter left out keeps its value.
     * With reload false only the state changes and the chat list is not fetched.
     */
    fun applyFilters(
        source: String = state.value.listSource,
        sort: String = state.value.listSort,
        status: String = state.value.listStatus,
        group: String = state.value.listGroup,
        reload: Boolean = true,
    ) {
        // The filter update and the reload share one generation, so a later dispatch discards
        // both.
        dispatch { generation ->
            val saved = state.value.listSource
            runIfCurrent(generation) { it.copy(listSource = source, listSort = sort, listStatus = status, listGroup = group) }
            // A new source is kept for the scope and device (loadSavedSource reads it back).
            val device = state.value.device
            if (source != saved && device != null && state.value.scope.isNotBlank()) {
                runCatching { store.updateRecord(ChatKey(state.value.scope, device.id, "@sources", "codex"), "listSource", source) }
            }
            if (reload) loadChatPage(generation, false)
        }
    }

    /**
     * Picks the app to compose with, leaves the reading screen if needed, switches the source app
     * and posts a NewTarget (pendingNew) for the compose pane to take up.
     */
    fun openCompose(
        app: String,
        text: String = "",
        send: Boolean = false,
        title: String = "",
        newChat: Boolean = false,
        job: AgentJob? = null,
    ) {
        val controller = deviceController
        pendingTarget = null
        val current = state.value
        // Example: with enabled apps [a, b], a request for c gives a. With no enabled list and
        // supported apps [x], it gives x. With neither list it gives c. An empty enabled list
        // falls through to the supported check.
        val enabled = current.enabledApps()
        // Prefer an enabled app, then a supported one, then the requested one
        val resolvedApp = (if (enabled != null) (if (enabled.contains(app)) app else enabled.firstOrNull()) else null)
            ?: current.supportedApps().let { supported ->
                if (supported == null || supported.contains(app)) app else supported.firstOrNull() ?: app
            }
        // Leaving the Reading screen cancels the chat load in flight and raises the generation, so
        // its late runIfCurrent writes are ignored.
        val wasReading = state.value.screen == AppStateEnum.Reading
        if (wasReading) {
            chatJob?.cancel()
            requestGeneration++
        }
        // Returns true only when the app really changed. In that case the chat, the sources and
        // the source JSON are cleared.
        val switched = switchSourceApp(resolvedApp)
        // Text and auto-send are carried over only when the requested app was used. After a
        // fallback the draft starts empty and send is false.
        val sameApp = resolvedApp == app
        val composeState = controller.state.value
        // When nothing new is asked for and the compose pane is already open on a new chat for
        // this app, it is only reselected. This keeps the draft instead of posting a fresh
        // request.
        if (!wasReading && !switched && text.isBlank() && !send && title.isBlank() && job == null) {
            val key = composeState.key
            if (composeState.active && key?.chat == "@new" && key.app == resolvedApp) {
                controller.select("new")
                return
            }
        }
        stateFlow.update {
            it.copy(
                screen = if (wasReading) AppStateEnum.Chats else it.screen,
                chat = if (wasReading) null else it.chat,
                busy = if (wasReading) false else it.busy,
                pendingNew = NewTarget(resolvedApp, if (sameApp) text else "", sameApp && send, title, newChat, job),
            )
        }
        val updated = state.value
        // The save runs in its own coroutine rather than in chatJob, so a later dispatch does not
        // cancel it.
        viewModelScope.launch {
            if (switched && !updated.fixture) store.saveSourceApp(resolvedApp)
        }
        // After leaving Reading, the list is fetched only if it is empty. Otherwise the existing
        // list is shown as it is.
        if (wasReading && updated.chats.isEmpty()) {
            dispatch { generation -> loadChatPage(generation, false) }
        }
    }

    /**
     * error throws IllegalStateException when no device is selected or no client exists, so
     * callers get an exception rather than null.
     */
    suspend fun requestBytes(
        path: String,
        query: Map<String, String>,
        body: ByteArray? = null,
        contentType: String = "application/octet-stream",
    ) = run {
        val device = state.value.device ?: error("先选择一台电脑")
        val localClient = client ?: error("服务未连接")
        localClient.requestBytes(device.id, path, query, body, contentType)
    }

    /**
     * The message goes to the chat screen when that screen is showing and to the login screen
     * otherwise.
     */
    private fun withSiteMessage(site: Site, current: AppState): AppState =
        if (current.screen == AppStateEnum.Chats) {
            current.copy(notice = site.message)
        } else {
            current.copy(errorDetail = site.message)
        }

    /**
     * Fetches the device list, then either keeps the selected device during a restore or clears
     * the selection and shows Devices. It records the last chat and may follow a pending push
     * target.
     */
    suspend fun syncChats(generation: Int, localClient: ApiClient) {
        val deviceList = localClient.listDevices()
        // Stops here if this request was cancelled during the fetch, before any state is touched.
        coroutineContext.ensureActive()
        val snapshot = state.value
        val selected = snapshot.device
        // While restoring, keep the selected device if it is still listed; so too when a tapped
        // notice's target (setTarget) is on it, or its scope would be new and never match.
        val keep = (snapshot.restoring || pendingTarget?.key?.deviceId == selected?.id) && selected != null && deviceList.devices.any { it.id == selected.id }
        // A device that is not kept gets a new random scope id, so sources and last-chat values
        // saved under the old scope are not reused.
        val scopeId = if (keep) snapshot.scope else UUID.randomUUID().toString()
        if (keep) {
            // keep already proves selected is non-null and listed, so first always finds it.
            val device = deviceList.devices.first { it.id == selected!!.id }
            runIfCurrent(generation) { it.copy(device = device, account = Account(deviceList.devices, deviceList.email)) }
            // The device is only re-entered when no sources are loaded yet and it is online.
            // Otherwise only the device and the list are refreshed.
            if (snapshot.supportedApps().isNullOrEmpty() && device.connectable) {
                localClient.wake(device.id)
                // Saved sources are reloaded only when the status shown does not already belong to
                // this device.
                if (state.value.sources.device != device.id) {
                    val sources = loadSourceIds(scopeId, device.id)
                    val savedSource = loadSavedSource(scopeId, device.id)
                    // With nothing saved, the source starts from "all". When the cache has no info
                    // yet, allSources is taken as true.
                    val source = resolveSource(
                        savedSource ?: "all",
                        sources,
                        chatCache.info(device.id)?.allSources ?: true,
                    )
                    runIfCurrent(generation) { it.copy(device = device, sources = SourceInfo(device.id, sources, sources != null, 4), listSource = source) }
                }
                checkDevice(device.id)
                // Device info is fetched again when the supported apps are still unknown or the
                // last status carried an error.
                if (state.value.supportedApps() == null || state.value.sources.failed != null) {
                    refreshDeviceInfo(true)
                }
                // Uses the chat from the snapshot taken before the list fetch, so a restored
                // reading view reopens that chat.
                val chat = snapshot.chat
                if (chat != null) {
                    openSubagent(generation, chat)
                } else {
                    loadChatPage(generation, false)
                }
            }
        } else {
            runIfCurrent(generation) {
                it.copy(scope = scopeId, account = Account(deviceList.devices, deviceList.email), device = null, screen = AppStateEnum.Devices)
            }
        }
        // When the device is not kept, blank device and chat ids are saved, which forgets the
        // remembered chat for this scope.
        val deviceId = if (keep) snapshot.device!!.id else ""
        val chatId = if (keep) snapshot.chat?.id ?: "" else ""
        saveLastChat(scopeId, deviceId, chatId)

        val target = pendingTarget
        // The target is followed only if it belongs to this scope and its device is listed. Its
        // chat is then opened as a new dispatch with its own generation, and pendingTarget is
        // cleared first so it is used once.
        if (target != null && target.key.scopeId == scopeId &&
            deviceList.devices.any { it.id == target.key.deviceId }
        ) {
            viewModelScope.launch {
                pendingTarget = null
                dispatch { openGeneration ->
                    openSubagent(openGeneration, Chat(id = target.key.chatId, title = "对话"))
                }
            }
            return
        }
        pendingTarget = null
    }

    /**
     * Reacts to a new source list from the device pane. If resolveSource picks a different source,
     * the list is emptied, and it is reloaded only when the chat list is on screen.
     */
    private fun applySources(sources: List<String>) {
        var reload = false
        // update may run this lambda more than once if another write interferes. reload ends up
        // reflecting the run that was finally stored.
        stateFlow.update { current ->
            val device = current.device
            val allSources = if (device != null) chatCache.info(device.id)?.allSources ?: true else true
            val source = resolveSource(current.listSource, sources, allSources)
            if (source != current.listSource) {
                reload = current.screen == AppStateEnum.Chats
                current.copy(chats = emptyList<Chat>(), listCursor = null, listMore = false, listSource = source)
            } else {
                current
            }
        }
        if (reload) {
            dispatch { generation -> loadChatPage(generation, false) }
        }
    }

    /**
     * Performs one refresh per launch, and only when idle on the chat list and not restoring.
     * Failures are ignored, but cancellation is rethrown so the job still stops.
     */
    private suspend fun pollChats() {
        val snapshot = state.value
        if (!snapshot.busy && snapshot.screen == AppStateEnum.Chats && !snapshot.restoring) {
            try {
                // A null generation makes refreshChats write through update directly. Its revision
                // and device checks are the only guards.
                refreshChats(null)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                return
            }
        }
    }

    /**
     * Fills a blank account from the device list's account and saves it under the server URL. It
     * returns the state unchanged in fixture mode, when an account is already set, or when the
     * list has none.
     */
    private suspend fun fillAccount(current: AppState): AppState {
        if (current.fixture || !current.accountNote.isNullOrBlank()) return current
        val account = current.account?.email?.trim() ?: ""
        if (account.isBlank()) return current
        store.saveAccount(current.origin, account)
        return current.copy(accountNote = account)
    }

    /**
     * Verifies the credentials with a throwaway client for the site's host, then saves the account
     * and restores the session for that host. Returns false on failure, timeout or any exception.
     */
    suspend fun connectSite(
        generation: Int,
        site: Site,
        account: String,
        password: String,
        onSuccess: () -> Unit,
    ): Boolean {
        val host = parseServerUrl(site.url).host
        val connected = try {
            val siteClient = clientFactory(host).withSource(state.value.app)
            try {
                // A verify that takes longer than 8000 ms yields null and therefore counts as a
                // failed sign-in.
                withTimeoutOrNull(8000L) { siteClient.verify(account, password) } != null
            } finally {
                // The temporary client is closed whether verify succeeds, times out or throws.
                siteClient.close()
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            false
        }
        if (!connected) return false
        // If this login was replaced during verify, it stops before onSuccess or any saving.
        coroutineContext.ensureActive()
        onSuccess()
        store.saveAccount(host, account)
        try {
            onSiteConnected(generation, host)
        } finally {
            // Runs even if onSiteConnected throws, but the site message is shown only while this
            // login is still the current request.
            if (generation == requestGeneration) {
                stateFlow.update { withSiteMessage(site, it) }
            }
        }
        return true
    }

    suspend fun prefetchSource(app: String) {
        if (switchSourceApp(app) && !state.value.fixture) {
            store.saveSourceApp(app)
        }
    }

    /**
     * Reconciles the device, job and chat controllers and the poll jobs with a single snapshot of
     * the state. Each part is reset only when its key, client or mode differs from what it already
     * holds.
     */
    fun scheduleRefresh(visible: Boolean) {
        val snapshot = state.value
        val screen = snapshot.screen
        val fixtureMode = snapshot.fixture
        val sourceApp = snapshot.app
        val scopeId = snapshot.scope
        val chat = snapshot.chat
        val device = snapshot.device
        val restoring = snapshot.restoring
        // Set only while a chat is being read on a device and no restore is running. Otherwise the
        // chat pane is detached.
        val readingKey = if (screen == AppStateEnum.Reading && !restoring && device != null && chat != null) {
            SessionKey(scopeId, device.id, chat.id, sourceApp)
        } else {
            null
        }
        val jobChat = chat.isJobChat()
        // With no chat open the device pane is keyed to "@new", so it has a session even on the
        // chat list.
        val sessionKey = if (device != null && !restoring) {
            SessionKey(scopeId, device.id, chat?.id ?: "@new", sourceApp)
        } else {
            null
        }

        val sessionClient = client
        val devices = deviceController
        // The client is compared by identity, so a client replaced by withSource forces a reload
        // even when the key is the same.
        if (devices.key != sessionKey || devices.client !== sessionClient) {
            devices.loadJob?.cancel()
            devices.pollJob?.cancel()
            for (job in devices.jobsByKey.values) {
                job.cancel()
            }
            devices.jobsByKey.clear()
            for (job in devices.pendingJobs) {
                job.cancel()
            }
            devices.pendingJobs.clear()
            // Each reset gets a new generation, which the controller's load receives to tell its
            // current load from older ones.
            val loadGeneration = ++devices.generation
            devices.key = sessionKey
            devices.client = sessionClient
            devices.fixtureMode = fixtureMode
            // Starts from the cached JSON for this key, or "{}", until the new load arrives.
            val json = if (sessionKey != null) devices.cachedState[sessionKey]?.toString() ?: "{}" else "{}"
            devices.mutableState.value = DeviceState(key = sessionKey, json = json)
            if (sessionKey != null) {
                devices.fixtureModes[sessionKey] = fixtureMode
                devices.loadJob = devices.launch { devices.load(sessionKey, fixtureMode, loadGeneration) }
            }
        }

        val jobDevice = if (restoring || device == null) null else device.id
        val jobs = jobController
        // Job tracking needs a non-blank scope as well as a device.
        val jobKey = if (jobDevice != null && !scopeId.isBlank()) {
            SessionKey(scopeId, jobDevice, "@jobs", "all")
        } else {
            null
        }
        // The client and fixture mode are always refreshed. Watchers are only rebuilt when the job
        // key changes.
        jobs.client = client
        jobs.fixtureMode = fixtureMode
        if (jobKey != jobs.key) {
            for (job in jobs.watchers.values) {
                job.cancel()
            }
            jobs.watchers.clear()
            jobs.loadJob?.cancel()
            jobs.key = jobKey
            jobs.mutableState.value = emptyList()
            if (jobKey != null) {
                jobs.loadJob = jobs.scope.launch { jobs.load(jobKey, fixtureMode) }
            }
        }
        // Hiding cancels every watcher. Showing again watches each job that
        // JobController.isFinished reports as not finished.
        if (visible != jobs.visible) {
            jobs.visible = visible
            if (!visible) {
                for (job in jobs.watchers.values) {
                    job.cancel()
                }
                jobs.watchers.clear()
            } else {
                val running = jobs.state.value.filter { !JobController.isFinished(it) }
                for (job in running) {
                    jobs.watch(job)
                }
            }
        }
        // Set only while reading a job's chat. Focusing a new job chat starts watching that job
        // even when the app is hidden.
        val focusedChatId = if (jobChat && screen == AppStateEnum.Reading && chat != null) chat.id else null
        val previousFocus = jobs.focusedChatId
        jobs.focusedChatId = focusedChatId
        if (focusedChatId != previousFocus) {
            val focused = jobs.state.value.firstOrNull { it.chatId() == focusedChatId }
            if (focused != null) {
                jobs.watch(focused)
            }
        }

        if (visible && screen == AppStateEnum.Chats && device != null && !restoring) {
            val running = chatsPollJob
            // A new one-shot refresh starts only after the previous one finished, so repeated
            // calls on the chat list refresh at most one at a time.
            if (running == null || !running.isActive) {
                chatsPollJob = viewModelScope.launch { pollChats() }
            }
        } else {
            chatsPollJob?.cancel()
            chatsPollJob = null
        }
        if (visible && screen == AppStateEnum.Devices && snapshot.account != null && !fixtureMode) {
            val running = devicesPollJob
            if (running == null || !running.isActive) {
                devicesPollJob = viewModelScope.launch {
                    val localClient = client ?: return@launch
                    val deviceList = try {
                        localClient.listDevices()
                    } catch (error: CancellationException) {
                        throw error
                    } catch (error: Exception) {
                        return@launch
                    }
                    // fillAccount works on a copy that holds the new list. Only deviceList and
                    // account are written back, so other fields changed meanwhile are kept.
                    val updated = fillAccount(state.value.copy(account = Account(deviceList.devices, deviceList.email)))
                    stateFlow.update { it.copy(account = updated.account, accountNote = updated.accountNote) }
                }
            }
        } else {
            devicesPollJob?.cancel()
            devicesPollJob = null
        }

        val chatClient = client
        // Messages stream live unless the chat belongs to a job
        val live = visible && !jobChat
        val chatFixtureMode = snapshot.fixture
        // Reads state.value each time it runs, so overrides set after this call still apply to
        // later message batches.
        val onMessages: (List<Message>) -> List<Message> = { messages ->
            filterMessages(state.value, messages)
        }
        val chats = chatController
        // Any change in key, client, live streaming or fixture mode restarts the chat load.
        if (chats.key != readingKey || chats.client !== chatClient || chats.live != live ||
            chats.fixtureMode != chatFixtureMode
        ) {
            chats.loadJob?.cancel()
            // A change of live or fixture mode alone keeps the seen ids and pane state and reloads
            // with reset false. A new key or client starts afresh.
            val reset = !(chats.key == readingKey && chats.client === chatClient)
            if (reset) {
                chats.seenIds = LinkedHashSet()
            }
            chats.key = readingKey
            chats.client = chatClient
            chats.live = live
            chats.fixtureMode = chatFixtureMode
            // Taken after the key is set, since binding the composer to a new key also moves the
            // generation on.
            val loadGeneration = ++chats.generation
            if (reset) {
                // The pane is rebuilt from the saved draft and pin for this key.
                val draft = readingKey?.let { chats.drafts[it] } ?: ""
                val pinned = readingKey != null && chats.pinnedKeys.contains(readingKey)
                chats.mutableState.value = ChatPaneState(key = readingKey, draft = draft, pinned = pinned)
            }
            if (readingKey != null && chatClient != null) {
                chats.loadJob = chats.scope.launch {
                    chats.load(reset, chatFixtureMode, readingKey, loadGeneration, live, chatClient, onMessages)
                }
            }
        }

        // The login status is checked when still unknown or more than 600000 ms, that is ten
        // minutes, old.
        if (visible && screen == AppStateEnum.Login &&
            (state.value.emailSignup == EmailStatus.Unknown || now() - lastLoginStatusAt >= 600_000L)
        ) {
            startPolling()
        }
    }

    /**
     * Cancels any earlier check and refreshes the cache for this device. The server, scope and
     * device triple identifies the request.
     */
    fun checkDevice(deviceId: String, version: String = "", force: Boolean = false) {
        val snapshot = state.value
        val localClient = client ?: return
        val key = Triple(snapshot.origin, snapshot.scope, deviceId)
        deviceCheckJob?.cancel()
        deviceCheckJob = viewModelScope.launch {
            try {
                chatCache.refresh(localClient, deviceId, version, force, key)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                return@launch
            }
        }
    }

    /**
     * Fetches one page with the current filters. loadMore passes the stored cursor and appends,
     * while a normal load starts from the first page and replaces the list. A device change during
     * the fetch discards the page.
     */
    suspend fun loadChatPage(generation: Int, loadMore: Boolean) {
        val snapshot = state.value
        val device = snapshot.device ?: return
        // requireNotNull throws when there is no client, and dispatch turns that into the screen
        // error.
        val localClient = requireNotNull(client)
        val page = localClient.listChats(
            device.id,
            snapshot.listSource,
            snapshot.query,
            if (loadMore) snapshot.listCursor else null,
            snapshot.listSort,
            snapshot.listStatus,
            snapshot.groupDelegated,
        )
        runIfCurrent(generation) { current ->
            if (current.device?.id != device.id) {
                current
            } else {
                current.copy(
                    chats = if (loadMore) current.chats + page.items else page.items,
                    listCursor = page.cursor,
                    listMore = page.hasMore,
                )
            }
        }
    }

    /**
     * Example without force: last fetch at 100000 ms and now 110000 ms gives 10000 < 15000, so
     * with info already loaded it is skipped. force always refetches. The result is written only
     * if the server, scope and device are unchanged.
     */
    fun refreshDeviceInfo(force: Boolean) {
        val snapshot = state.value
        val device = snapshot.device ?: return
        val localClient = client ?: return
        if (!force) {
            val running = deviceInfoJob
            if (running != null && running.isActive ||
                System.currentTimeMillis() - lastDeviceInfoAt < 15_000L && snapshot.tree != "{}"
            ) {
                return
            }
        }
        deviceInfoJob?.cancel()
        val key = Triple(snapshot.origin, snapshot.scope, device.id)
        val fixtureMode = snapshot.fixture
        deviceInfoJob = viewModelScope.launch {
            // The sidebar's app → project tree (route chat/projects, with the chats asked for per
            // group, as syncProjects sends them); a failure shows in the tree.
            val more = JSONArray(sessionsById.map { (group, count) -> JSONArray().put(group.first).put(group.second).put(count) }).toString()
            val info = runCatching {
                localClient.deviceInfo(device.id, fixtureMode)
                localClient.callRoute(device.id, "chat/projects", mapOf("more" to more), null)
            }
            info.exceptionOrNull()?.let { if (it is CancellationException) throw it }
            lastDeviceInfoAt = System.currentTimeMillis()
            val current = state.value
            if (Triple(current.origin, current.scope, current.device?.id) == key) {
                stateFlow.update { it.copy(tree = info.getOrNull()?.toString() ?: it.tree, treeError = info.exceptionOrNull()?.let { "暂时读不到电脑上的分组，可稍后再打开侧栏。" }) }
                // The tree's apps are the list's sources (chips), applied and saved as syncProjects does.
                val apps = (info.getOrNull() as? JSONObject)?.optJSONArray("apps")?.let { tree -> (0 until tree.length()).map { tree.getJSONObject(it).optString("app") }.filter { AppIds.isValid(it) } }
                if (apps != null) {
                    stateFlow.update { it.copy(sources = SourceInfo(device.id, apps, false, 4)) }
                    applySources(apps)
                    runCatching { store.updateRecord(ChatKey(key.second, device.id, "@sources", "codex"), "sources", apps.joinToString(",")) }
                }
            }
        }
    }

    /**
     * Always fetches the first page and replaces the list. The revision check drops it if the list
     * was changed locally meanwhile.
     */
    suspend fun refreshChats(generation: Int?) {
        val snapshot = state.value
        val device = snapshot.device ?: return
        val localClient = client ?: return
        val revision = pageSize
        val page = localClient.listChats(
            device.id,
            snapshot.listSource,
            snapshot.query,
            null,
            snapshot.listSort,
            snapshot.listStatus,
            snapshot.groupDelegated,
        )
        val transform: (AppState) -> AppState = { current ->
            if (revision != pageSize || current.device?.id != device.id) {
                current
            } else {
                current.copy(chats = page.items, listCursor = page.cursor, listMore = page.hasMore)
            }
        }
        if (generation != null) {
            runIfCurrent(generation, transform)
            return
        }
        stateFlow.update(transform)
    }

    fun setScope(message: String?) {
        stateFlow.update { it.copy(notice = message) }
    }

    fun addChat(chat: ChatSession) {
        dispatch { generation -> openSubagent(generation, chat.asChat()) }
    }

    /**
     * A non-detached subagent chat opens its parent instead. The given parent is used when it
     * matches or the parent id is blank. Otherwise a stub chat is built from parentId and
     * parentTitle.
     */
    fun addChildChat(session: ChatSession, parentSession: ChatSession?) {
        val child = session.asChat()
        val parent = parentSession?.asChat()
        var target = child
        val parentId = child.parent
        if (child.readable != true && child.kind == "subagent") {
            target = if (parent != null && (parentId.isBlank() || parent.app == child.app && parent.id == parentId)) {
                parent
            } else {
                Chat(
                    id = child.parent,
                    title = if (child.parentTitle.isBlank()) "对话" else child.parentTitle,
                    app = child.app,
                )
            }
        }
        addChat(target)
    }

    /**
     * A job with a chat opens that chat, and a pending job only records openJobId. Any other job
     * is opened by the job controller inside a dispatch.
     */
    fun handleJob(job: AgentJob) {
        if (job.hasChat()) {
            stateFlow.update { it.copy(jobSheet = null) }
            dispatch { generation -> openSubagent(generation, Chat(id = job.chatId().orEmpty(), title = "对话")) }
            return
        }
        if (job.isPending()) {
            stateFlow.update { it.copy(jobSheet = job.id) }
            return
        }
        dispatch { jobController.open(job) }
    }

    /**
     * A new chat's job (SessionEventHandler mode 1): the draft cleared and the form closed, the job
     * queued and posted (BackgroundJob 9: chat/new), then the list reloaded (SyncTask3) so the chat
     * the computer made shows.
     */
    fun submitNewJob(job: NewJob) {
        deviceController.clearDraft()
        deviceController.stateFlow.update { it.changed(pane = null) }
        val queue = jobController
        queue.replaceJob(job)
        val localClient = queue.client
        val session = queue.session
        viewModelScope.launch {
            if (localClient != null && session != null) {
                queue.skippedRequests.add(job.request)
                BackgroundJob(localClient, session, job, queue, null, 9).invoke(null)
            }
            dispatch { generation -> SyncTask3(job, this@ChatViewModel, null).invoke(generation) }
        }
    }

    /**
     * Whether a screen asked for the side drawer to open; the root screen clears it once the drawer
     * is open (TaskContinuation kind 3).
     */
    @JvmField val drawerRequested = MutableStateFlow(false)

    fun setDrawerRequested(requested: Boolean) {
        drawerRequested.value = requested
    }

    fun setTarget(target: PushNavigation) {
        pendingTarget = target
        dispatch { generation ->
            val localClient = client ?: return@dispatch
            syncChats(generation, localClient)
        }
    }

    /**
     * Each call replaces the previous request. Loading is set and old messages are cleared, then
     * the block runs with a new generation.
     */
    fun dispatch(block: suspend (Int) -> Unit) {
        chatJob?.cancel()
        val generation = ++requestGeneration
        stateFlow.update { it.copy(busy = true, error = null, notice = null) }
        chatJob = viewModelScope.launch {
            try {
                block(generation)
            } catch (error: CancellationException) {
                // Coroutine cancellation uses this same class on the JVM. Rethrowing it keeps a
                // superseded request from showing as an error.
                throw error
            } catch (error: Exception) {
                runIfCurrent(generation) { it.copy(error = describeError(error)) }
            } finally {
                // loading is cleared only by the current request, so a replaced one cannot hide
                // the newer request's spinner.
                runIfCurrent(generation) { it.copy(busy = false) }
            }
        }
    }

    /**
     * Remembers the last scope, device and chat in DataStore. Nothing is stored in fixture mode.
     */
    suspend fun saveLastChat(scopeId: String, deviceId: String, chatId: String) {
        if (!state.value.fixture) {
            store.settings.context.settingsDataStore.edit { prefs ->
                prefs.putLastChat(scopeId, deviceId, chatId)
            }
        }
    }

    /**
     * A blank or unchanged app returns false and changes nothing. An invalid id throws
     * IllegalArgumentException from require before any state changes.
     */
    fun switchSourceApp(app: String): Boolean {
        if (!app.isBlank() && app != state.value.app) {
            require(AppIds.isValid(app)) { "来源应用无效" }
            client = client?.withSource(app)
            stateFlow.update {
                it.copy(app = app, chat = null, sources = SourceInfo(it.sources.device, null, false, 6), scrollRevision = 0, runtime = "{}")
            }
            return true
        }
        return false
    }

    /**
     * Switches to Reading before the network call so the screen changes at once, then adds the
     * child chats and remembers this chat.
     */
    suspend fun openSubagent(generation: Int, chat: Chat) {
        val snapshot = state.value
        val device = requireNotNull(snapshot.device)
        runIfCurrent(generation, opening(chat))
        // The chat being read opened again (回到最新, ChatSessionStep 3): its newest page loads anew.
        if (snapshot.screen == AppStateEnum.Reading && snapshot.chat?.id == chat.id) {
            chatController.key = null
            scheduleRefresh(true)
        }
        val localClient = requireNotNull(client)
        val page = localClient.listChildChats(device.id, chat.id)
        coroutineContext.ensureActive()
        runIfCurrent(generation) { it.withChildChats(page) }
        saveLastChat(snapshot.scope, device.id, chat.id)
    }

    /**
     * Looks up whether email login is enabled. A failure leaves the old status and the timestamp
     * unchanged, so the next visible Login screen retries.
     */
    fun startPolling() {
        val snapshot = state.value
        if (snapshot.fixture) return
        val localClient = client ?: return
        val url = snapshot.origin
        val running = loginStatusJob
        if (running != null && running.isActive && loginStatusUrl == url) return
        loginStatusJob?.cancel()
        loginStatusUrl = url
        val generation = ++loginStatusGeneration
        stateFlow.update { if (!it.emailSignupReading) it.copy(emailSignupReading = true) else it }
        loginStatusJob = viewModelScope.launch {
            val emailStatus = try {
                if (localClient.config().optBoolean("email_enabled")) EmailStatus.Open else EmailStatus.Closed
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                null
            }
            if (generation == loginStatusGeneration) {
                if (emailStatus != null) lastLoginStatusAt = now()
                stateFlow.update { it.copy(emailSignupReading = false, emailSignup = emailStatus ?: it.emailSignup) }
            }
        }
    }

    /**
     * Returns the source saved for this scope and device, or null in fixture mode, with a blank
     * scope, on read errors or when isValidSource rejects it.
     */
    suspend fun loadSavedSource(scopeId: String, device: String): String? {
        if (state.value.fixture || scopeId.isBlank()) return null
        val saved = try {
            store.cache.get(scopeId, device, "codex", "@sources", "listSource")
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            null
        }
        if (saved != null) {
            return if (isValidSource(saved)) saved else null
        }
        return null
    }

    /**
     * Loads the config, then the devices, chooses a device from the saved session, enters it and
     * opens either the saved chat or the list. A 401 from the device list sends the user to Login,
     * and other errors propagate to dispatch.
     */
    suspend fun connect(generation: Int) {
        val localClient = requireNotNull(client)
        val config = try {
            localClient.config()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            runIfCurrent(generation) { it.copy(error = describeError(error)) }
            return
        }
        lastLoginStatusAt = now()
        val emailStatus = if (config.optBoolean("email_enabled")) EmailStatus.Open else EmailStatus.Closed
        runIfCurrent(generation) { it.copy(emailSignup = emailStatus) }
        val deviceList = try {
            localClient.listDevices()
        } catch (error: ApiException) {
            if (error.statusCode != 401) throw error
            runIfCurrent(generation) { it.copy(screen = AppStateEnum.Login) }
            return
        }
        coroutineContext.ensureActive()
        val saved = savedSession
        var device = deviceList.devices.firstOrNull { it.id == saved?.deviceId }
        // Example: saved device d1 is not listed and only d2 exists, so nothing is chosen. With no
        // saved device and only d2 listed, d2 is chosen. With two devices, nothing is chosen.
        if (device == null) {
            device = deviceList.devices.singleOrNull()
            // A lone device is only picked when no device was remembered
            if (device != null && !saved?.deviceId.isNullOrBlank()) {
                device = null
            }
        }
        // The saved scope is reused unless it is blank, so cached sources and chats stay
        // reachable.
        val scopeId = saved?.scopeId?.takeUnless { it.isBlank() } ?: UUID.randomUUID().toString()
        runIfCurrent(generation) { it.copy(scope = scopeId, account = Account(deviceList.devices, deviceList.email), screen = AppStateEnum.Devices) }
        // With no chosen device, or an offline one, the app stays on Devices and the saved session
        // is dropped.
        if (device == null || !device.connectable) {
            savedSession = null
            return
        }
        localClient.wake(device.id)
        val sources = loadSourceIds(scopeId, device.id)
        val savedSource = loadSavedSource(scopeId, device.id)
        val source = resolveSource(savedSource ?: "all", sources, chatCache.info(device.id)?.allSources ?: true)
        runIfCurrent(generation) { it.copy(device = device, sources = SourceInfo(device.id, sources, sources != null, 4), listSource = source) }
        checkDevice(device.id)
        refreshDeviceInfo(true)
        // The saved chat reopens only on the device it was saved for.
        if (saved != null && device.id == saved.deviceId && !saved.chatId.isBlank()) {
            val chat = Chat(id = saved.chatId, title = if (saved.chatTitle.isBlank()) "对话" else saved.chatTitle)
            openSubagent(generation, chat)
        } else {
            loadChatPage(generation, false)
        }
        // A device picked automatically is remembered with no chat.
        if (device.id != saved?.deviceId) {
            saveLastChat(scopeId, device.id, "")
        }
        savedSession = null
    }

    /**
     * Adds "type:id" to the marked keys, forces a device-info refresh and reruns the current
     * search when the chat list is shown.
     */
    fun setTag(type: String, id: String) {
        stateFlow.update { it.copy(hidden = it.hidden + "$type:$id") }
        refreshDeviceInfo(true)
        if (state.value.screen == AppStateEnum.Chats) {
            search(state.value.query)
        }
    }

    /**
     * Marks the status as refreshing only if it belongs to the selected device, then forces a
     * device check and an info refresh.
     */
    fun refreshDevice() {
        val deviceId = state.value.device?.id
        stateFlow.update {
            val device = it.device
            val status = it.sources
            if (device != null && status.device == device.id) {
                it.copy(sources = SourceInfo.copy(status, true, null))
            } else {
                it
            }
        }
        if (deviceId != null) {
            checkDevice(deviceId, force = true)
        }
        refreshDeviceInfo(true)
    }

    /**
     * The open chat's message search (the state's searchQuery, null while none): setting it starts
     * over with no hits, and null leaves the search (BackgroundTask kind 7).
     */
    var searching: String?
        get() = state.value.searchQuery?.takeIf { it.isNotEmpty() }
        set(value) {
            stateFlow.update {
                it.copy(searchQuery = value ?: "", hits = emptyList<Any>(), hitCursor = null, hitMore = false, searched = false)
            }
        }

    fun search(query: String) {
        dispatch { generation ->
            runIfCurrent(generation) { it.copy(query = query) }
            loadChatPage(generation, false)
        }
    }

    /**
     * Abandons the current request. When entering from an overlay, previousScreen is kept, so
     * going back from Developer to Settings and then back again returns to, for example, Chats.
     */
    fun resetNavigation() {
        chatJob?.cancel()
        requestGeneration++
        stateFlow.update {
            val overlays = listOf(AppStateEnum.Settings, AppStateEnum.Developer, AppStateEnum.Service)
            it.copy(
                screen = AppStateEnum.Settings,
                settingsReturn = if (overlays.contains(it.screen)) it.settingsReturn else it.screen,
                busy = false,
                error = null,
            )
        }
    }

    /**
     * Forgets the selected computer (and its open chat) and shows the computer list, as syncChats
     * does when the selected device is not kept; requests still running for it are abandoned.
     */
    fun clearSelection() {
        chatJob?.cancel()
        requestGeneration++
        stateFlow.update { it.copy(screen = AppStateEnum.Devices, device = null, chat = null, busy = false, error = null) }
    }

    /**
     * Deletes the cached answer folders and forgets the last chat whether or not the request is
     * current. The state is reset only for the current request, keeping server, account, login and
     * display preferences.
     */
    suspend fun clearCache(generation: Int, message: String, snapshot: AppState) {
        val dir = cacheDir
        if (dir != null) {
            File(dir, "answer-thumbs").deleteRecursively()
            File(dir, "answer-files").deleteRecursively()
        }
        saveLastChat(snapshot.scope, "", "")
        if (generation == requestGeneration) {
            stateFlow.update {
                AppState(
                    screen = AppStateEnum.Login,
                    emailSignup = snapshot.emailSignup,
                    accountNote = snapshot.accountNote,
                    app = snapshot.app,
                    origin = snapshot.origin,
                    errorDetail = message,
                    rememberedLogin = snapshot.rememberedLogin,
                    theme = snapshot.theme,
                    dynamic = snapshot.dynamic,
                    fixture = snapshot.fixture,
                    groupDelegated = snapshot.groupDelegated,
                )
            }
        }
    }

    /**
     * An e-mail auth request of the form's mode (ForkConversation case 2: the request goes to the
     * relay as /account/<mode>). onError receives the relay's error code, while exceptions go to
     * dispatch; onSuccess runs once the request went through.
     */
    fun login(
        mode: LoginMode,
        email: String,
        password: String,
        pin: String,
        onError: (String) -> Unit,
        onSuccess: () -> Unit,
    ) {
        val request = ForkConversation(this, mode, email, password, pin, onError, onSuccess)
        dispatch { generation -> request(generation) }
    }

    /**
     * When the signed-in host differs from the saved one, preferences are synced and the new host
     * is stored before the session is restored.
     */
    suspend fun onSiteConnected(generation: Int, host: String) {
        pendingTarget = null
        val fromLogin = state.value.screen == AppStateEnum.Login
        val saved = store.loadSavedSession()
        val url = if (saved.baseUrl.isBlank()) baseUrl else saved.baseUrl
        val savedHost = runCatching { parseServerUrl(url).host }.getOrNull()
        if (savedHost != host) {
            runCatching { syncPrefs() }
            store.settings.context.settingsDataStore.edit { prefs -> prefs.putHost(host) }
        }
        restoreSession(generation, fromLogin)
    }

    /**
     * A 404 from the status endpoint is cached as unsupported, and success is cached as supported.
     * Any other API error answers true without caching, and other exceptions propagate.
     */
    suspend fun isVoiceReady(): Boolean {
        val deviceId = state.value.device?.id ?: return false
        voiceSupport[deviceId]?.let { return it }
        val available = try {
            fetchJson("voice/status")
            true
        } catch (error: ApiException) {
            if (error.statusCode != 404) return true
            false
        }
        voiceSupport[deviceId] = available
        return available
    }

    override fun onCleared() {
        client?.close()
    }

    /**
     * Settings returns to previousScreen and Developer returns to Settings. Service goes to
     * returnScreen unless that is Service or Launch, which fall back to Login. Other screens step
     * back one level.
     */
    fun back() {
        pendingTarget = null
        val snapshot = state.value
        val screen = snapshot.screen
        if (screen == AppStateEnum.Settings) {
            stateFlow.update { it.copy(screen = it.settingsReturn) }
        } else if (screen == AppStateEnum.Developer) {
            stateFlow.update { it.copy(screen = AppStateEnum.Settings) }
        } else if (screen == AppStateEnum.Service) {
            stateFlow.update {
                it.copy(
                    screen = if (listOf(AppStateEnum.Service, AppStateEnum.Launch).contains(it.serviceReturn)) {
                        AppStateEnum.Login
                    } else {
                        it.serviceReturn
                    },
                )
            }
        } else {
            if (screen == AppStateEnum.Login && snapshot.fixture) {
                dispatch { generation -> restoreSession(generation, false) }
                return
            }
            if (screen == AppStateEnum.Reading) {
                dispatch { generation ->
                    runIfCurrent(generation) { it.copy(screen = AppStateEnum.Chats, chat = null) }
                    refreshChats(generation)
                }
                return
            }
            if (screen == AppStateEnum.Chats) {
                loadChats()
                return
            }
            if (screen == AppStateEnum.Devices && snapshot.device != null) {
                chatJob?.cancel()
                requestGeneration++
                stateFlow.update { it.copy(screen = AppStateEnum.Chats, busy = false, error = null) }
            }
        }
    }

    /**
     * Cancels and invalidates any login-status check and resets its timestamp, then loads the
     * saved session. A blank URL leads to Login, and otherwise a new client is built and connect
     * runs.
     */
    suspend fun restoreSession(generation: Int, fromLogin: Boolean) {
        // Sends left unsettled for over an hour are marked 已移除, once per install (old_sends_cleared).
        (store as? ChatRepository2)?.let { runCatching { ChatRepository.resetStaleSubmissions(it.session, it.db, System.currentTimeMillis()) } }
        loginStatusJob?.cancel()
        loginStatusGeneration++
        lastLoginStatusAt = 0L
        val saved = store.loadSavedSession()
        savedSession = saved
        var url = saved.baseUrl
        if (url.isBlank()) {
            url = baseUrl
        }
        // Each server URL keeps its own stored account.
        val account = if (url.isBlank()) "" else store.settings.loadAccount(url)
        // The theme ThemeSelection saved comes back with the session, read as SettingsCollector maps it.
        var display: AppSettings? = null
        SettingsCollector({ display = it as AppSettings }, 0).emit(store.settings.context.settingsDataStore.data.first())
        runIfCurrent(generation) {
            it.copy(
                origin = url,
                accountNote = account,
                app = saved.app,
                theme = display!!.theme,
                dynamic = display!!.dynamic,
                screen = if (url.isBlank()) AppStateEnum.Login else if (fromLogin) AppStateEnum.Devices else it.screen,
                // The saved session's client replaces the demo's below, so demo mode ends with it.
                fixture = it.fixture && url.isBlank(),
            )
        }
        if (!url.isBlank()) {
            client?.close()
            client = clientFactory(url).withSource(saved.app)
            connect(generation)
        }
    }

    /**
     * Reads the comma-separated source list saved for this scope and device and keeps only the ids
     * AppIds.isValid accepts. Returns null in fixture mode, with a blank scope, or on read errors.
     */
    suspend fun loadSourceIds(scopeId: String, device: String): List<String>? {
        if (state.value.fixture || scopeId.isBlank()) return null
        val saved = try {
            store.cache.get(scopeId, device, "codex", "@sources", "sources")
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            null
        }
        if (saved != null) {
            return saved.split(',').filter { AppIds.isValid(it) }
        }
        return null
    }

    fun showUnreachable(site: Site) {
        val url = site.url
        val unreachable = "连不上" + site.name + "站，请检查网络后重试。"
        dispatch { generation ->
            runIfCurrent(generation) { it.copy(origin = url, errorDetail = unreachable) }
        }
    }

    fun clearError() {
        stateFlow.update { it.copy(error = null, errorDetail = null) }
    }

    /**
     * Reinserts a chat at its old position unless it is already listed, and always marks its key.
     * Example: in a list of 3, index 7 is clamped to 3, which appends it.
     */
    fun addChatToList(chat: Chat, index: Int) {
        val key = chatKey(chat)
        stateFlow.update {
            var chats = it.chats
            val marked = it.hidden + key
            if (chats.none { item -> chatKey(item as Chat) == key }) {
                val list = chats.toMutableList()
                list.add(index.coerceIn(0, list.size), chat)
                chats = list
            }
            it.copy(chats = chats, hidden = marked)
        }
    }

    /**
     * The generation guard: writes from any request except the latest are silently dropped.
     */
    fun runIfCurrent(generation: Int, transform: (AppState) -> AppState) {
        if (generation == requestGeneration) {
            stateFlow.update(transform)
        }
    }

    fun loadChats() {
        dispatch { generation ->
            val localClient = client ?: return@dispatch
            syncChats(generation, localClient)
        }
    }

    fun clearChats() {
        stateFlow.update { it.copy(pendingNew = null) }
    }

    /**
     * Shows the requested value at once and marks the setting busy, so a second call is ignored
     * until this one ends. A failure, or a missing client, restores the value from the snapshot.
     */
    fun onToggle(value: Boolean?) {
        val snapshot = state.value
        val device = snapshot.device
        if (device == null || snapshot.delegationInferBusy) return
        val generation = ++deviceSettingGeneration
        stateFlow.update { it.copy(delegationInfer = value ?: snapshot.delegationInfer, delegationInferBusy = true) }
        viewModelScope.launch {
            val result = try {
                client?.deviceSetting(device.id, value)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                null
            }
            if (generation == deviceSettingGeneration) {
                stateFlow.update { it.copy(delegationInfer = result ?: snapshot.delegationInfer, delegationInferBusy = false) }
            }
        }
    }

    /**
     * Requests from the selected device. A status response carrying ui_version, or else version,
     * that chatCache reports as needing an update triggers a forced device check.
     */
    suspend fun fetchJson(
        path: String,
        query: Map<String, String> = emptyMap(),
        body: JSONObject? = null,
    ): JSONObject {
        val device = state.value.device ?: error("先选择一台电脑")
        val localClient = client ?: error("服务未连接")
        val response = localClient.request(device.id, path, query, body)
        if (path == "status") {
            var version = ChatJson.optTrimmedString("ui_version", response)
            if (version.isBlank()) {
                version = ChatJson.optTrimmedString("version", response)
            }
            // A newer device version triggers a fresh check
            if (!version.isBlank() && chatCache.needsUpdate(device.id, version)) {
                checkDevice(device.id, version, true)
            }
        }
        return response
    }

    /**
     * Starts demo mode: stops every job, clears the device cache and installs the fixture client.
     * The state is replaced directly rather than through runIfCurrent, keeping only the login
     * email and display preferences.
     */
    fun reset() {
        client?.close()
        chatJob?.cancel()
        deviceCheckJob?.cancel()
        loginStatusJob?.cancel()
        loginStatusGeneration++
        synchronized(chatCache) {
            chatCache.infos.clear()
            chatCache.versions.clear()
            chatCache.checked.clear()
        }
        requestGeneration++
        client = fixtureClientFactory()
        stateFlow.value = AppState(
            screen = AppStateEnum.Login,
            origin = "fixture://local",
            scope = "fixture",
            rememberedLogin = state.value.rememberedLogin,
            theme = state.value.theme,
            dynamic = state.value.dynamic,
            fixture = true,
            groupDelegated = state.value.groupDelegated,
        )
    }

    /**
     * Example: message m1 is truncated at revision 2, and the override for m1 has revision 3. The
     * text is swapped and truncated becomes false. An override with revision 1 leaves it alone.
     */
    fun filterMessages(current: AppState, messages: List<Message>): List<Message> {
        if (messageOverrideKey != null) {
            val device = current.device
            val chat = current.chat
            val key = if (device != null && chat != null) {
                SessionKey(current.scope, device.id, chat.id, current.app)
            } else {
                null
            }
            if (key == messageOverrideKey) {
                val whole = messageOverrides
                if (whole.isEmpty()) return messages
                val merged = ArrayList<Message>(messages.size)
                for (message in messages) {
                    var item = message
                    val full = whole[message.id]
                    // Only replace truncated messages with a complete copy that is not older
                    if (full != null && message.truncated && full.revision >= message.revision) {
                        item = message.copy(text = full.text, truncated = false)
                    }
                    merged.add(item)
                }
                return merged
            }
        }
        return messages
    }

    /**
     * A chat belongs to a job when one of the current device's new-chat jobs was accepted with
     * this chat's id.
     */
    private fun Chat?.isJobChat(): Boolean =
        this != null && jobController.state.value.any { it.chatId() == id }

    /**
     * The connection test: the relay must answer its config and, with a computer selected, the
     * computer its status; a failure throws.
     */
    suspend fun checkConnections(): Boolean {
        val localClient = client ?: return false
        localClient.config()
        if (state.value.device != null) fetchJson("status")
        return true
    }

    /**
     * Starts over from the saved session, as at launch: it leaves demo mode, reconnects and
     * reloads the devices and the chat or list, replacing any request in flight.
     */
    fun refresh() {
        dispatch { generation -> restoreSession(generation, false) }
    }

    companion object {
        /**
         * openCompose as the Java screens call it (its defaults picked by mask, the openCompose
         * argument order with newChat left out): bit 2 text, 4 send, 8 title, 32 job.
         */
        @JvmStatic
        fun openSession(viewModel: ChatViewModel, app: String, text: String?, send: Boolean, title: String?, job: AgentJob?, mask: Int) {
            viewModel.openCompose(
                app,
                if (mask and 2 != 0) "" else text.orEmpty(),
                if (mask and 4 != 0) false else send,
                if (mask and 8 != 0) "" else title.orEmpty(),
                job = if (mask and 32 != 0) null else job,
            )
        }

        @JvmStatic
        fun `openSession$default`(viewModel: ChatViewModel, app: String, text: String?, send: Boolean, title: String?, job: AgentJob?, mask: Int) =
            openSession(viewModel, app, text, send, title, job, mask)

        /**
         * applyFilters as the Java screens call it: a set bit (1 source, 2 sort, 4 status, 8
         * group) keeps the current filter; the list is always reloaded.
         */
        @JvmStatic
        fun `applyFilters$default`(viewModel: ChatViewModel, source: String?, sort: String?, status: String?, group: String?, mask: Int) {
            val current = viewModel.state.value
            viewModel.applyFilters(
                if (mask and 1 != 0 || source == null) current.listSource else source,
                if (mask and 2 != 0 || sort == null) current.listSort else sort,
                if (mask and 4 != 0 || status == null) current.listStatus else status,
                if (mask and 8 != 0 || group == null) current.listGroup else group,
            )
        }

        /**
         * API errors become the non-blank parts among the code, reason and first 500 characters of
         * the body, joined by " · ". Example: code 500, reason "x" and an empty body give "HTTP
         * 500 · x".
         */
        @JvmStatic
        fun describeError(error: Exception): String? {
            if (error is ApiException) {
                return listOf("HTTP " + error.statusCode, error.code, error.detail.take(500))
                    .filter { !it.isBlank() }
                    .joinToString(" · ")
            }
            return error.localizedMessage?.take(500)
        }
    }

    /** pollChats under the first commit's other name, prefetchChats: its frame PrefetchChatsContinuation re-enters it. */
    suspend fun prefetchChats() = pollChats()
}

/**
 * A session of the list or the session tree as a Chat: itself when it is one, else a chat known
 * by its id, title and app.
 */
private fun ChatSession.asChat(): Chat = this as? Chat ?: Chat(id, title, app)

/**
 * A chat known only by its id, title and app (a saved, pushed or parent chat): the other fields
 * take the short constructor's defaults until the chat's page is loaded.
 */
fun Chat(id: String, title: String, app: String = ""): Chat =
    Chat(id, title, "", "", "", app, 0L, "", "", "", null, 0, 0x4 or 0x8 or 0x10 or 0x40 or 0x100 or 0x200 or 0x400 or 0x800 or 0x1000)
