/*
 * The content beside the drawer (ResponsiveLayoutContent hands it to the navigation drawer): the
 * screen switch, which shows for each AppScreen its body — the background while launching, the
 * service address page (ContentLambda8), the sign-in flow (AppComposables.LoginScreen), the
 * computer list (AppComposables.MainScreen), the chat list (GlassScreenContent), the open chat,
 * the settings page (PageContent) and the developer's diagnostics card (SettingsContent). Each
 * screen keeps its saved state in the saveable-state holder under its name. In the wide layout the
 * open chat shows the chat list beside it in a pane of sideSheetWidth.
 */
// ComposableLambdaImpl, the type Java callers take composable bodies as, is internal to Kotlin.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.chat

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.ui.window.Dialog
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import org.json.JSONArray
import org.json.JSONObject

class ChatScreenContent(
    @JvmField val colors: PairingNavigator,
    @JvmField val state: ReaderState,
    @JvmField val viewModel: ChatViewModel,
    @JvmField val saved: SaveableStateHolder,
    @JvmField val wide: Boolean,
    /** The measured height of the chat list's header (ChatScreen keeps it across screens). */
    @JvmField val headerHeight: MutableState<*>,
    /** The text of the service address field (ChatScreen keeps it across screens). */
    @JvmField val serviceUrl: MutableState<*>,
    /** Opens the drawer (the chat list's header has the button). */
    @JvmField val openDrawer: () -> Unit,
    @JvmField val sideSheetWidth: Float,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        // The drawer hands its content the flags of a lambda that never changes; this one's state
        // does, so Content decides for itself whether to skip.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }

    @Composable
    private fun Content() {
        val screen = state.screen
        // A plain function (a new one each time): handing it on invalidates the host's content.
        val devices = object : Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, changed: Int) = AppComposables.MainScreen(0, state, viewModel, composer)
        }
        saved.SaveableStateProvider(screen.name) {
            when (screen) {
                AppScreen.Launch -> AppComposables.BackgroundScreen(0, currentComposer)
                AppScreen.Service -> ServicePage()
                AppScreen.Login -> SignIn()
                // The computer cards' menus open through the menu host (LocalContentAlpha).
                AppScreen.Devices -> UiComponentsKt.ConditionalLocalHost(Modifier.fillMaxSize(),
                    rememberComposableLambda(541969565, true, devices) as ComposableLambdaImpl,
                    currentComposer, 6)
                AppScreen.Chats -> ChatList(Modifier.fillMaxSize())
                AppScreen.Reading -> if (wide) {
                    Row(Modifier.fillMaxSize()) {
                        ChatList(Modifier.width(sideSheetWidth.dp).fillMaxHeight())
                        Box(Modifier.weight(1f).fillMaxHeight()) { HostedReader() }
                    }
                } else {
                    HostedReader()
                }
                AppScreen.Settings -> SettingsPage()
                AppScreen.Developer -> DeveloperPage()
            }
        }
    }

    /**
     * Signed out (not the demo's sign-in): the onboarding steps (ScreenLambda2 kind 8) until one of their four
     * ways on is taken, kept as tip.onboarding in the onboarding preferences (so the tips' reset in the settings
     * brings them back); then the sign-in form, opened to sign up at once by 创建账号; 先看看演示 starts the demo.
     */
    @Composable
    private fun SignIn() {
        val prefs = PairingScreensKt.getOnboardingPrefs(LocalContext.current)
        val taken = remember { mutableStateOf(prefs.getBoolean("tip.onboarding", false)) }
        val signUp = remember { mutableStateOf(false) }
        val take = { up: Boolean -> prefs.edit().putBoolean("tip.onboarding", true).apply(); signUp.value = up; taken.value = true }
        // An if/else: an early return here left a group open (Compose's "Missed recording an endGroup").
        @Suppress("UNCHECKED_CAST")
        if (taken.value || state.fixture) AppComposables.LoginScreen(state, viewModel, signUp.value, currentComposer, 0)
        else (ScreenLambda2({ take(false) }, { take(true) }, { take(false) }, { take(false); viewModel.reset() }, 8) as Function2<Composer, Int, Unit>)
            .invoke(currentComposer, 0)
    }

    /** The reader in the menu host: its panels (the send button's 发送方式, a queued send's 排队消息) open through it. */
    @Composable
    private fun HostedReader() {
        val reader: @Composable () -> Unit = { Reader() }
        UiComponentsKt.ConditionalLocalHost(Modifier.fillMaxSize(), reader as ComposableLambdaImpl, currentComposer, 6)
    }

    /** The service address page (ContentLambda8's page frame), back to where it was opened from. */
    @Composable
    private fun ServicePage() {
        val back: (() -> Unit)? = if (state.serviceReturn != null) ({ viewModel.back() }) else null
        screenScaffold("服务地址", null, back, null, null, false) {
            pageFrame(ContentLambda8(colors as AppColors, state, viewModel, serviceUrl as MutableState<Any?>))
            // A probe that failed (ChatCreation) puts its error in the state: shown as the other pages show it.
            state.error?.let { AppComposables.ErrorMessage(0, it, null, currentComposer, false) }
        }
    }

    /** The chat list: home header, banners and list, padded above the navigation bar. */
    @Composable
    private fun ChatList(modifier: Modifier) {
        val density = LocalDensity.current
        val bottom = with(density) { WindowInsets.navigationBars.getBottom(density).toDp().value }
        // The list display panel opens through the menu host (LocalContentAlpha), as the computer cards' menus.
        val body: @Composable () -> Unit = {
            Box(Modifier.fillMaxSize()) {
                GlassScreenContent(density, bottom, headerHeight as MutableState<Any?>, state, viewModel, openDrawer)
                    .invoke(this, currentComposer, 0)
            }
        }
        UiComponentsKt.ConditionalLocalHost(modifier, body as ComposableLambdaImpl, currentComposer, 6)
    }

    /**
     * The open chat: its title and computer over its messages in order, each row drawn by the
     * reader's row renderer (ItemRenderer: the message under its author, its markdown, a long press
     * opens its menu through the menu host, LocalContentAlpha). The header's 搜索对话 opens the
     * search sheet, its 对话菜单 the chat menu (ContentRendererCallback kind 4) in a dialog; the
     * composer's status line shows the chat session's error or result (as AgentSupport.renderActionStatus picks it).
     */
    @Composable
    private fun Reader() {
        val chat = state.chat
        val callbacks = remember { ViewModelState() }
        val lookup = remember { mutableStateMapOf<Any?, Any?>() }
        val shapes = remember { ThreeStateHolder() }
        val menuOpen = remember { mutableStateOf(false) }
        val searchOpen = remember { mutableStateOf(false) }
        val follow = remember { mutableStateOf(ReadingFollowState(true, false)) }
        // Job 33: the reading position. Leaving records where the list stood (ItemSelectionUpdater:
        // savedScroll, kept in reading_position); the chat's first page is put back there
        // (ForkConversation case 0, also after a page around a message: a new scroll revision);
        // later pages follow the newest while the list follows it (BackgroundJob 1). The list has
        // one row (its header) before the messages, and is not reversed.
        val key = state.device?.let { device -> chat?.let { SessionKey(state.scope, device.id, it.id, state.app) } }
        val listState = remember(key) { LazyListState() }
        val restorePending = remember(key, state.scrollRevision) { mutableStateOf(true) }
        val restoreDone = remember(key) { mutableStateOf(false) }
        val scrollRequest = remember { mutableStateOf<Any?>(null) }
        // An older page asked for (DispatchAction kind 0) stops following and notes the message on top (ScrollAnchor).
        val olderAnchor = remember(key) { mutableStateOf<ScrollAnchor?>(null) }
        val olderFailed = remember { mutableStateOf(false) }
        val shown = kept(state.messages)
        val selected = kept(key)
        val revision = kept(state.scrollRevision)
        LaunchedEffect(key, state.scrollRevision, state.messages, state.busy) {
            // Both scroll to the end as the list has laid it out: once it holds these messages.
            snapshotFlow { listState.layoutInfo.totalItemsCount }.first { it > state.messages.size }
            // Once the older page is above it (another first message), that message is put back on top.
            val older = olderAnchor.value
            if (older != null && (state.messages.firstOrNull() as? Message)?.id != older.entryId) {
                olderAnchor.value = null
                val index = state.messages.indexOfFirst { (it as? Message)?.id == older.messageKey }
                if (index >= 0) listState.scrollToItem(index + 1, -older.offset)
            }
            if (!restorePending.value) BackgroundJob(state, listState, restoreDone, follow, null, 1).invoke(null)
            else if (!state.busy) ForkConversation(state, key, 1, listState, scrollRequest, viewModel, follow, restorePending, restoreDone).invoke(null)
        }
        // A drag that ends short of the newest message stops following it (one to the end follows again).
        LaunchedEffect(listState) { listState.interactionSource.interactions.collect { if (it is DragInteraction.Stop) follow.value = ReadingFollowState(!listState.canScrollForward, follow.value.unseen) } }
        DisposableEffect(key) {
            val record = ItemSelectionUpdater(key, listState, viewModel, shown, selected, restoreDone, mutableStateOf(1), revision, follow, mutableStateOf(false))
            onDispose { (record as DisposableEffectResult).dispose(); viewModel.keepReadingPosition() }
        }
        val workspace by viewModel.deviceController.stateView.collectAsState()
        // Job 54: a file of the chat opened (ChatSessionManager.openFile) shows on its preview page, under the same menu host.
        if (workspace.pane == "file") {
            val filePage: @Composable () -> Unit = { FilePreviewScreen(viewModel, workspace) }
            UiComponentsKt.ConditionalLocalHost(Modifier.fillMaxSize(), filePage as ComposableLambdaImpl, currentComposer, 6)
            return
        }
        // Jobs 48-50: the requests waiting on the user (the session's questions) show under the messages; once an
        // action went out (ActionSubmitter notifies pendingParser) the session is read again, so an answered one leaves.
        val session by viewModel.deviceController.state.collectAsState()
        LaunchedEffect(key) { viewModel.deviceController.pendingParser.changes.drop(1).collect { viewModel.deviceController.reload() } }
        val menu: @Composable RowScope.() -> Any? = {
            IconButton(onClick = { searchOpen.value = true }) { Icon(KitIcons.search(), contentDescription = "搜索对话") }
            IconButton(onClick = { menuOpen.value = true }) { Icon(KitIcons.menu(), contentDescription = "对话菜单") }
        }
        val composerState by viewModel.chatController.stateView.collectAsState()
        val status: @Composable () -> Any? = {
            // Job 35: the latest send not removed (已移除): refused (未接收), its row; its delivery status, and 重发/移除 while the computer has not got it (as renderChatPanel draws them).
            val latest = composerState.submissions.filterIsInstance<Submission>().firstOrNull { it.label != "已移除" }
            if (latest != null && latest.action == "send" && latest.label == "未接收") renderPendingMessage(latest, composerState, viewModel)
            AgentSupport.renderMessageStatus(latest, composerState, viewModel, currentComposer, 0)
            // Job 41: the sends queued behind the running turn; a tap opens 排队消息 (ChatTaskRunnable 5: 撤回这条).
            val host = UiComponentsKt.LocalContentAlpha.current as RequestController?
            for (item in composerState.control.queued.filterIsInstance<QueuedItem>()) {
                val anchor = remember(item.id) { LocaleHolder() }
                Text("排队中：" + item.text, UiComponentsKt.onAnchorPositioned(Modifier, anchor).fillMaxWidth()
                    .clickable(onClick = ChatTaskRunnable(host, anchor, composerState, viewModel, Row3(item.id, item.text, ""), 5) as () -> Unit)
                    .padding(horizontal = 16.dp, vertical = 6.dp), style = MaterialTheme.typography.bodySmall)
            }
            val line = workspace.error ?: workspace.result
            if (line.isNotBlank()) Text(line, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.bodySmall)
            // Job 38: the first commit's composer (text field, send button) under the status, as renderChatPanel mounts it.
            val raw = remember(composerState.control.json) { runCatching { JSONObject(composerState.control.json) }.getOrElse { JSONObject() } }
            // Job 46: the composer's workspace (uploads, references: its chips) is the session's saved record.
            val saved = remember(workspace.saved) { runCatching { JSONObject(workspace.saved) }.getOrElse { JSONObject() } }
            // Job 43: the latest steer waiting on the running turn, with 结束这条命令，马上插话 while its command may be killed.
            AgentSupport.renderWaitingStep(state, composerState, raw, viewModel, currentComposer, 0)
            // Job 42: while the turn runs, 停止这一轮 (DeferredAction 2: claude/choose with its token, else the stop action).
            if (composerState.control.running) UiComponentsKt.StopRoundButton(composerState.control.enabled,
                DeferredAction(2, viewModel, raw.optString("token"), state.catalog.label(state.app) == "claude.v1"), currentComposer, 0)
            AgentSupport.renderComposer(state, viewModel, composerState, workspace, raw, saved, currentComposer, 0)
        }
        if (menuOpen.value) ReaderDialog(4) { menuOpen.value = false }
        // Job 46: the attachment menu's 从电脑选择文件 / 引用对话 / 引用技能 open a pane of the session (ChatActionRunner 6-8);
        // the reference picker shows it (WorkspaceRenderer: the head, then the listing ReferenceLoader read).
        if (workspace.pane in listOf("remote", "files", "chat", "skill")) {
            val manager = viewModel.deviceController
            val listing = remember(workspace.data) { runCatching { JSONObject(workspace.data) }.getOrElse { JSONObject() } }
            Dialog(onDismissRequest = { manager.stateFlow.update { it.changed(pane = null) } }) {
                Surface(shape = MaterialTheme.shapes.large) {
                    Column(Modifier.verticalScroll(rememberScrollState())) {
                        WorkspaceRenderer(listing, manager, workspace, 0).invoke(currentComposer, 0)
                        WorkspaceRenderer(workspace, listing, manager, 0).invoke(currentComposer, 0)
                    }
                }
            }
        }
        // Job 34: the search sheet (ContentRendererCallback kind 1); closing leaves the search.
        if (searchOpen.value) ReaderDialog(1) { searchOpen.value = false; viewModel.searching = null }
        // Job 51: the menu host (LocalContentAlpha) holds the composer too, whose 模型 and mode chips open their panels through it.
        val page: @Composable () -> Unit = { screenScaffold(chat?.title ?: "对话", state.device?.label, { viewModel.back() }, menu, status, false) {
            val messages = state.messages.filterIsInstance<Message>()
            val body: @Composable () -> Unit = {
                LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), state = listState) {
                    // The list's header (load older, newer below, empty); older pages: DispatchAction 0 → ChatSessionStep 6.
                    item { QuestionComposables(state, DispatchAction(listState, viewModel, follow, olderFailed, state, olderAnchor), false, null, colors as AppColors).invoke(this, currentComposer, 0) }
                    val rows = ItemRenderer(messages, emptyList<Any>(), state, emptyMap<Any, Any>(), false, false, emptyList<Any>(), null, emptyMap<Any, Any>(), null, viewModel, lookup, callbacks, shapes)
                    items(messages.size, key = { "msg:" + messages[it].id }) { index -> rows.invoke(this, index, currentComposer, 0) }
                    val questions = JSONObject(session.json).optJSONArray("questions") ?: JSONArray()
                    val open = (0 until questions.length()).map { questions.getJSONObject(it) }.filter { it.optString("status") != "answered" }
                    val meta = runCatching { JSONObject(workspace.saved) }.getOrElse { JSONObject() }
                    items(open.size, key = { "question:" + open[it].optString("id") }) {
                        // Job 49: an agent with the generic cards (generic.v1) answers through generic/answer.
                        if (state.catalog.label(state.app) == "generic.v1") renderGenericQuestion(AgentCatalogSnapshot.displayName(state.catalog, state.app), open[it], meta, viewModel, workspace)
                        else if (open[it].optString("kind") == "approval") renderApproval(state.app, null, open[it], meta, viewModel, workspace)
                        else renderQuestion(open[it], meta, viewModel, workspace)
                    }
                    // Job 49: Claude's question on the computer's screen (the session's prompt), answered by pressing a choice.
                    val prompt = JSONObject(session.json).optJSONObject("prompt")
                    if (prompt != null) item(key = "prompt") { renderChoices(prompt, meta, viewModel, workspace) }
                    // Job 50: the plan the agent proposes (the session's plan while ready) with 执行计划 / 继续修改.
                    val plan = JSONObject(composerState.control.json.ifBlank { "{}" }).optJSONObject("plan")?.takeIf { it.optBoolean("ready") }
                    if (plan != null) item(key = "plan:" + plan.optString("id")) { renderPlanCard(plan, composerState.control.running, composerState, viewModel, workspace) }
                    // Job 48: DeepSeek's approvals are the control's interactions with an approval event.
                    val interactions = JSONObject(session.json).optJSONArray("interactions") ?: JSONArray()
                    val approvals = (0 until interactions.length()).map { interactions.getJSONObject(it) }.filter { it.optString("event") == "approval/request" }
                    items(approvals.size, key = { "interaction:" + approvals[it].optString("eventId") }) { renderDeepSeekApproval(approvals[it], meta, viewModel, workspace) }
                    // Job 33: below a page loaded around a message (newer ones follow), 回到最新 (AccountSection tag 0).
                    if (state.newer) item { AccountSection(follow, viewModel, state).invoke(this, currentComposer, 0) }
                }
            }
            UiComponentsKt.ConditionalLocalHost(Modifier.fillMaxSize(), body as ComposableLambdaImpl, currentComposer, 6)
        } }
        // Job 55: a changed file's diff of the turn (the diff pane, ChatSessionManager.loadDiff) shows as a page over the chat:
        // ContentLambda8 kind 9 (its hunks, 下一页差异: ToolCallAction 10); 返回 closes the pane.
        if (workspace.pane == "diff") {
            val manager = viewModel.deviceController
            val diff = remember(workspace.data) { runCatching { JSONObject(workspace.data) }.getOrElse { JSONObject() } }
            return screenScaffold("本轮差异", chat?.title, { manager.stateFlow.update { it.changed(pane = null) } }, null, null, false) {
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) { pageFrame(ContentLambda8(workspace, colors, diff, manager, 9)) }
            }
        }
        UiComponentsKt.ConditionalLocalHost(Modifier.fillMaxSize(), page as ComposableLambdaImpl, currentComposer, 6)
    }

    /** A state holding value, set anew at each composition (ItemSelectionUpdater reads it when the reader leaves). */
    @Composable
    private fun <T> kept(value: T): MutableState<T> = remember { mutableStateOf(value) }.apply { this.value = value }

    /** A sheet of the open chat (ContentRendererCallback of that kind) in a dialog; close ends it. */
    @Composable
    private fun ReaderDialog(kind: Int, close: () -> Unit) {
        Dialog(onDismissRequest = close) {
            Surface(shape = MaterialTheme.shapes.large) { ContentRendererCallback(state, viewModel, close, kind).invoke(currentComposer, 1) }
        }
    }

    /**
     * Settings: the account card, then the settings body (AppUtils.SettingsContent: the general card, its
     * section, PageContent) under a title bar, back to the
     * screen before; the account card's 账号 row opens the account page (AccountPage). PageContent's
     * timings card (ComposeScreenContent kind 7) gets whether it is open and the request trace's
     * records; a signed-in session also gets the card that clears cached answer files (kind 8).
     */
    @Composable
    private fun SettingsPage() {
        val section = remember { mutableStateOf<Any?>(null) }
        if (section.value == SettingsSection.Account) return AccountPage.Page(state, viewModel, colors as AppColors, section)
        val context = LocalContext.current
        // The computer's delegation setting, read (onToggle with no value) for its switch.
        LaunchedEffect(state.device?.id) { if (state.device != null) viewModel.onToggle(null) }
        screenScaffold("设置", null, { viewModel.back() }, null, null, false) {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                AccountPage.AccountCard(state, viewModel, section)
                // The settings body as the first commit frames it (ContentLambda4 kind 8): the general card
                // (外观, 通知, 语音输入) and the section its row opened, over PageContent.
                pageFrame(ContentLambda4(state, viewModel, context.applicationContext as com.prisalin.teleply.NativeApplication, 8))
            }
        }
    }

    /**
     * The developer page: the diagnostics card (SettingsContent kind 2) over the request trace —
     * whether timings are shown, whether a connection test runs, and the recorded entries.
     */
    @Composable
    private fun DeveloperPage() {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val shown = remember { mutableStateOf((RequestTrace.enabled as StateFlow<*>).value == true) }
        val testing = remember { mutableStateOf(false) }
        val entries = remember { mutableStateOf((RequestTrace.entriesFlow as StateFlow<*>).value as List<*>) }
        LaunchedEffect(Unit) { (RequestTrace.enabled as StateFlow<*>).collect { shown.value = it == true } }
        LaunchedEffect(Unit) { (RequestTrace.entriesFlow as StateFlow<*>).collect { entries.value = it as List<*> } }
        screenScaffold("开发者选项", null, { viewModel.back() }, null, null, false) {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                pageFrame(SettingsContent(context, scope, viewModel, state, shown, testing, entries))
                // A failed 测一下连接 puts its error in the state (SyncTask 5): shown as the computers page shows it.
                state.error?.let { AppComposables.ErrorMessage(0, it, null, currentComposer, false) }
            }
        }
    }

    /** Runs a page body written against the page frame's column scope. */
    @Composable
    private fun ColumnScope.pageFrame(body: Any) {
        @Suppress("UNCHECKED_CAST")
        (body as Function3<ColumnScope, Composer, Int, Any?>).invoke(this, currentComposer, 0)
    }
}
