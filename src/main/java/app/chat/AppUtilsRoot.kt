/*
 * AppUtils, the root screen's part: ChatScreen (the app root over the reader state, handed to
 * AppRootLambda with the keyboard, tablet flag, font scale and palette), ChatScreenExtras (the
 * last exit record, shown once after a restart), TopOverlay (the screen's notice line above the
 * content: the push connection's trouble), NativeChatPanel (the tablet card that keeps the open chat under background watch),
 * ViewModelEffects (the view model's error messages as toasts), SessionDialogs (the expired-login
 * dialog) and SessionSheets (the job sheet).
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.prisalin.teleply.NativeApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * The app root for one reader state. The two states it keeps across screens are the measured
 * height of the chat list's header (the Chats screen pads its list by it) and the text of the
 * service address field (the Service screen edits it; it starts again from the state's origin
 * whenever that changes, as the saved one loads after the first frame); ResponsiveLayoutContent
 * hands both to ChatScreenContent. With native set, the application's background watch is offered on tablets.
 * The root also binds the screen to the activity's lifecycle (ActionLambda6 kind 4 registers
 * LifecycleHandler id 0): again whenever what the view model's controllers and polls hang on
 * changes (screen, source, scope, device, chat, account), so they follow the state as well as
 * the app's coming to the foreground or leaving it.
 */
@Composable
fun ChatScreen(state: ReaderState, viewModel: ChatViewModel, native: Boolean) {
    val context = LocalContext.current
    val keyboard = LocalSoftwareKeyboardController.current
    val tablet = LocalConfiguration.current.smallestScreenWidthDp >= 600
    val fontScale = LocalDensity.current.fontScale
    val colors = LocalAppColors.current
    val headerHeight = remember { mutableStateOf(0.dp) }
    val serviceUrl = remember(state.origin) { mutableStateOf(state.origin ?: "") }
    val application = if (native) context.applicationContext as? NativeApplication else null
    val owner = LocalLifecycleOwner.current
    DisposableEffect(
        owner, viewModel, application, state.screen, state.fixture, state.app, state.scope,
        state.device?.id, state.chat?.id, state.account == null,
    ) {
        ActionLambda6(owner, application, viewModel, state, 4).invoke(this) as DisposableEffectResult
    }
    val root = AppRootLambda(
        viewModel, state, state.busy, keyboard, tablet, application, fontScale, colors,
        headerHeight, serviceUrl, 0,
    )
    root.invoke(currentComposer, 1)
}

/**
 * What the root shows beside the screens: the last exit record, once. The record is loaded off the
 * main thread (StartupCheck 0: ExitReportLoader on CrashReporter2.writerExecutor); the dialog copies
 * it or marks it seen, so it is not shown again.
 */
fun ChatScreenExtras(changed: Int, composer: Composer) {
    val body: @Composable () -> Unit = { ExitRecordDialog(); appUpdateDialog((androidx.compose.ui.platform.LocalContext.current.applicationContext as com.prisalin.teleply.NativeApplication).appUpdater.value) }
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
}

@Composable
private fun ExitRecordDialog() {
    val context = LocalContext.current
    // The record StartupCheck 0 returns (ExitReportLoader on the writer thread, null when none or
    // failed), held until 知道了 (ActionCallback2 19) clears it.
    val record = remember { mutableStateOf<SeenRecord?>(null) }
    LaunchedEffect(Unit) {
        if (CrashReporter2.appContext == null) CrashReporter2.appContext = context.applicationContext
        // DefaultValueFactory 22 loads the saved notes the loader lists (and the stored record) first.
        CrashReporter2.writerExecutor.execute(CallableRunner(0, DefaultValueFactory(22)))
        @Suppress("UNCHECKED_CAST")
        record.value = withContext(Dispatchers.IO, StartupCheck(2, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> SeenRecord?)
    }
    val shown = record.value ?: return
    // SwitchTask 5 on the writer thread: seen = the record's time, crash/last-java.txt deleted.
    val dismiss: () -> Unit = { ActionCallback2(19, shown, record).invoke() }
    AlertDialog(
        onDismissRequest = dismiss,
        // ScreenActionHandler 21 (遥应上次意外退出了), 22 (the line asking to copy the record to the developer),
        // LambdaBodies 4 (the record's text, scrolling) and ComposeLambdaSwitch 25 (知道了).
        title = { ScreenActionHandler(21).invoke(currentComposer, 0) },
        text = {
            Column {
                ScreenActionHandler(22).invoke(currentComposer, 0)
                LambdaBodies(4, shown).invoke(currentComposer, 0)
            }
        },
        confirmButton = { TextButton(onClick = dismiss) { ComposeLambdaSwitch(25).invoke(this, currentComposer, 0) } },
        // ComposeSlotLambda 11: the TextButton 复制记录 (ControlParser.clearButtonLabel), ActionCallback2 16 (clip 退出记录, toast 已复制).
        dismissButton = { ComposeSlotLambda(11, context, shown).invoke(currentComposer, 0) },
    )
}

/**
 * The line above the screens (the root pads it below the status bar): the push connection's
 * trouble while push is on (StatusBus), so the user knows notices may not arrive. A modifier may
 * place it.
 */
@Composable
fun TopOverlay(modifier: Modifier?) {
    val status by StatusBus.state.collectAsState()
    if (!status.secretSaved) return
    val text = when (status.phase) {
        DownloadState.Retrying -> "推送连接中断，正在重试"
        DownloadState.NeedsRenew -> "推送需要重新开启"
        DownloadState.Error -> "推送出错" + (status.reason?.let { "：$it" } ?: "")
        else -> return
    }
    Box((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp), contentAlignment = Alignment.TopCenter) {
        Surface(shape = MaterialTheme.shapes.large, tonalElevation = 3.dp, shadowElevation = 3.dp) {
            Text(
                text,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * The tablet card beside the chat list that keeps a chat under the application's background
 * watch (NativeWatchManager): it names the watched chat with 停止关注, else offers the list's chats
 * (the Chats screen has no open chat: opening one leaves it), or sends the user to the notification
 * settings when notices are not allowed.
 */
@Composable
fun NativeChatPanel(state: ReaderState, application: NativeApplication) {
    val device = state.device ?: return
    val manager = application.getWatchManager()
    val target by manager.stateFlow.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val chats = state.chat?.let { listOf(it) } ?: state.chats.filterIsInstance<Chat>()
    val keyOf = { chat: Chat -> ChatKey(state.scope, device.id, chat.id, state.app) }
    val watched = chats.firstOrNull { target?.key == keyOf(it) }
    val granted = manager.canPostNotifications()
    Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.BottomEnd) {
        Surface(Modifier.width(320.dp), shape = MaterialTheme.shapes.large, tonalElevation = 2.dp, shadowElevation = 2.dp) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("后台关注", style = MaterialTheme.typography.titleSmall)
                Text(
                    when {
                        chats.isEmpty() -> "打开一个对话后，可以在后台关注它的状态。"
                        watched != null -> "正在关注「${watched.title}」，状态变化时会发通知。"
                        else -> "选一个对话，状态变化时发通知。"
                    },
                    style = MaterialTheme.typography.bodySmall,
                )
                Column(Modifier.heightIn(max = 240.dp).verticalScroll(rememberScrollState())) {
                    for (chat in if (watched != null || !granted) chats.take(1) else chats) {
                        val shown = watched ?: chat
                        Button(onClick = { OpenNotificationSettingsAction(keyOf(shown), watched != null, application, granted, null, scope, context, state).invoke() }) {
                            Text(if (watched != null) "停止关注" else if (!granted) "开启通知" else "关注「${chat.title}」")
                        }
                    }
                }
            }
        }
    }
}

/** Shows each error message the view model reports (errorFlow) as a toast, then clears it. */
@Composable
fun ViewModelEffects(viewModel: ChatViewModel) {
    val context = LocalContext.current
    val message by viewModel.errorFlow.collectAsState()
    LaunchedEffect(message) {
        val text = message ?: return@LaunchedEffect
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        viewModel.errorFlow.value = null
    }
}

/**
 * The dialogs over a session: when the sign-in expired while another screen shows, a dialog says
 * so and goes to the sign-in screen.
 */
fun SessionDialogs(changed: Int, state: ReaderState, viewModel: ChatViewModel, composer: Composer) {
    val body: @Composable () -> Unit = { ExpiredDialog(state, viewModel) }
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
}

@Composable
private fun ExpiredDialog(state: ReaderState, viewModel: ChatViewModel) {
    if (!state.expired || state.fixture || state.screen == AppScreen.Login || state.screen == AppScreen.Launch) return
    val toLogin = { viewModel.stateFlow.update { it.copy(screen = AppScreen.Login, busy = false) } }
    AlertDialog(
        onDismissRequest = toLogin,
        title = { Text("登录已过期") },
        text = { Text(state.error ?: "请重新登录。") },
        confirmButton = { TextButton(onClick = toLogin) { Text("重新登录") } },
    )
}

/** The sheets over a session: the job sheet while the state names a job (jobSheet). */
fun SessionSheets(changed: Int, state: ReaderState, viewModel: ChatViewModel, composer: Composer) {
    val body: @Composable () -> Unit = { JobSheet(state, viewModel) }
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun JobSheet(state: ReaderState, viewModel: ChatViewModel) {
    if (state.jobSheet == null) return
    val close = { viewModel.stateFlow.update { it.copy(jobSheet = null) } }
    // A dialog rather than a bottom sheet: the sheet's open animation never settles under the
    // tests' paused main looper (Screen.tap's idle spins).
    androidx.compose.ui.window.Dialog(onDismissRequest = close) {
        Surface(shape = MaterialTheme.shapes.large) {
            ContentRendererCallback(state, viewModel, close, 3).invoke(currentComposer, 1)
        }
    }
}
