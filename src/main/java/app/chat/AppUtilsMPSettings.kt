/*
 * AppUtils, the app's settings page body (ContentLambda4 kind 8, a PageFrame body): the general
 * card (appearance, notifications with their state, voice input: ContentLambda4 kind 9) and the
 * section its row opened: the theme choices (ContentLambda4 kind 7) or the notifications card
 * (push on the application's push service, its test push, the battery exemption, the system's
 * notification settings, then the computer's own pushes) or the voice
 * section (the tidy switch and the computer's voice dictionary); then the rest of the settings body
 * (PageContent: service, diagnostics, build information).
 */
// ComposableLambdaImpl, the type Java callers take composable bodies as, is internal to Kotlin.
@file:JvmName("AppUtils")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.chat

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.util.isTidyEnabled
import com.prisalin.teleply.NativeApplication
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

@Composable
fun SettingsContent(state: ReaderState, viewModel: ChatViewModel, app: NativeApplication) {
    Column(Modifier.fillMaxWidth()) { SettingsBody(state, viewModel, app) }
}

@Composable
private fun ColumnScope.SettingsBody(state: ReaderState, viewModel: ChatViewModel, app: NativeApplication) {
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val section = remember { mutableStateOf<SettingsSection?>(null) }
    val timingsOpen = remember { mutableStateOf(false) }
    val timings = remember { mutableStateOf((RequestTrace.entriesFlow as StateFlow<*>).value as List<*>) }
    LaunchedEffect(Unit) { (RequestTrace.entriesFlow as StateFlow<*>).collect { timings.value = it as List<*> } }
    val pushOn by app.voiceService().store.pattern.collectAsState()
    val pushStatus by StatusBus.state.collectAsState()
    val status = StatusMessages.statusLabel(pushOn, pushStatus)
    UiComponentsKt.SectionHeader("通用", null, currentComposer, 6)
    @Suppress("UNCHECKED_CAST")
    val general = ContentLambda4(state, status, section as MutableState<Any?>, 9)
    // One content for the card, given the new body each time (the card skips a new content object).
    UiComponentsKt.SectionCard(null, remember { ComposableLambdaImpl(1918647897, true, general) }.apply { update(general) }, currentComposer, 48)
    when (section.value) {
        SettingsSection.Appearance -> pageBody(ContentLambda4(state, colors, viewModel, 7))
        SettingsSection.Notify -> NotificationsCard(state, viewModel, app, pushOn, StatusMessages.statusText(pushStatus), context)
        SettingsSection.Voice -> VoiceSection(viewModel, context)
        else -> {}
    }
    // The about part (TeleplyFormLambda mode 1): 版本 (its taps unlock the developer options), the
    // tap message, then 检查更新 / 使用帮助 / 反馈问题 / 隐私政策 / 开源组件. label is the version the
    // feedback carries, as mode 1 shows it.
    val taps = remember { mutableIntStateOf(0) }
    val unlocked = remember { mutableStateOf(context.getSharedPreferences("teleply_ui", 0).getBoolean("developer_unlocked", false)) }
    val tapMessage = remember { mutableStateOf<String?>(null) }
    val openSheet = remember { mutableStateOf<String?>(null) }
    val licences = remember { mutableStateOf(false) }
    val updater = app.appUpdater.value
    val version = "1.0.27".substringBefore('-') + if (!updater.isOwnPackage()) " 开发版" else ""
    pageBody(TeleplyFormLambda(context, taps, unlocked, tapMessage, colors, openSheet, state, version, licences))
    if (licences.value) LicencesSheet { licences.value = false }
    pageBody(PageContent(state, viewModel, colors, state.account != null, timingsOpen, timings, context))
}

/** The libraries this build is made of, with their licences (开源组件 opens it). */
@Composable
private fun LicencesSheet(onDismiss: () -> Unit) {
    val list: @Composable ColumnScope.() -> Unit = {
        for ((name, licence) in listOf(
            "Kotlin" to "Apache-2.0", "Jetpack Compose" to "Apache-2.0", "kotlinx.coroutines" to "Apache-2.0",
            "OkHttp" to "Apache-2.0", "commonmark-java" to "BSD-2-Clause", "AndroidX Room" to "Apache-2.0",
            "AndroidX DataStore" to "Apache-2.0", "AndroidX Core / Activity" to "Apache-2.0", "io.github.kyant0 backdrop" to "Apache-2.0",
        )) {
            UiComponentsKt.SettingsRow(name, {}, null, licence, false, null, false, true, currentComposer, 0, 0)
        }
    }
    SheetComponents.showPageSheet("开源组件", onDismiss, null, null, list as ComposableLambdaImpl, currentComposer, 6, 12)
}

/**
 * The notifications section: the first commit's card, TeleplyFormLambda mode 2 (推送通知 with the
 * push status under it, 后台运行设置, 系统通知设置), or in demo mode ContentLambda4 kind 10 (a local
 * switch). Turning push on is NotificationPermissionCheck2: the POST_NOTIFICATIONS request, the
 * teleply_notice channel check, else the app's notification settings, with NotificationPermissionCheck
 * kind 0 and kind 1 as the two launchers' answers; turning it off is SideEffectLambda 1. While push
 * is on, 发送测试通知 asks the relay for a test push. 后台运行设置 opens the battery dialog, whose
 * confirm button is ComposeSlotLambda 16. Then the computer's own pushes (ComputerNotifyCard).
 */
@Composable
private fun ColumnScope.NotificationsCard(state: ReaderState, viewModel: ChatViewModel, app: NativeApplication, pushOn: Boolean, note: String, context: Context) {
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val restricted = remember { mutableStateOf(false) }
    val backgroundDialog = remember { mutableStateOf(false) }
    val switchOn = remember { mutableStateOf(pushOn) }
    LaunchedEffect(pushOn) { if (!state.fixture) switchOn.value = pushOn }
    val onBusy: (Boolean) -> Unit = { busy.value = it }
    val onMessage: (String) -> Unit = { message.value = it }
    val origin = state.origin
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        NotificationPermissionCheck(onMessage, app, onBusy, scope, origin, context, restricted).invoke(it)
    }
    val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        NotificationPermissionCheck(context, onMessage, app, onBusy, scope, origin, restricted).invoke(it)
    }
    val turnOn = NotificationPermissionCheck2(context, permissionLauncher, settingsLauncher, app, onBusy, onMessage, scope, origin, restricted)
    val body: @Composable ColumnScope.() -> Unit = {
        if (state.fixture) {
            pageBody(ContentLambda4(switchOn, backgroundDialog, context, 10))
        } else {
            pageBody(TeleplyFormLambda(note, scope, app, turnOn, context, switchOn, busy, message, backgroundDialog))
            if (pushOn) {
                UiComponentsKt.RowDivider(0, currentComposer)
                UiComponentsKt.SettingsRow("发送测试通知", { sendTestPush(app, onBusy, onMessage, scope) }, null, null, false, null, false, !busy.value, currentComposer, 0, 0)
            }
        }
    }
    // A composable lambda that captures is a ComposableLambdaImpl already (the card's content type).
    UiComponentsKt.SectionCard(null, body as ComposableLambdaImpl, currentComposer, 48)
    message.value?.let { Text(it, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall) }
    if (restricted.value) {
        Text("系统可能为省电暂停推送，可在后台运行设置里放开。", Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall)
    }
    if (backgroundDialog.value) {
        AlertDialog(
            onDismissRequest = { backgroundDialog.value = false },
            confirmButton = { (ComposeSlotLambda(16, backgroundDialog, context) as Function2<Composer, Int, Any?>).invoke(currentComposer, 0) },
            dismissButton = { TextButton(onClick = { backgroundDialog.value = false }) { Text("取消") } },
            title = { Text("后台运行设置") },
            text = { Text("系统可能为省电暂停推送。允许遥应在后台运行，推送才能一直连着中转。") },
        )
    }
    ComputerNotifyCard(viewModel)
}

/**
 * The computer's own pushes (its ntfy topic), read with notify and changed through notify/ntfy
 * {on}, notify/automations {mode} (AutomationModes.MODE_OPTIONS) and notify/test; the answer's
 * text shows under the card, and the recent pushes (recent [{time, text}]) under it.
 */
@Composable
private fun ColumnScope.ComputerNotifyCard(viewModel: ChatViewModel) {
    val scope = rememberCoroutineScope()
    val settings = remember { mutableStateOf<JSONObject?>(null) }
    val busy = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val call: (String, JSONObject?) -> Unit = { route, body ->
        busy.value = true
        scope.launch {
            try {
                if (body != null) message.value = viewModel.fetchJson(route, body = body).optString("text").ifBlank { null }
                settings.value = viewModel.fetchJson("notify")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                message.value = e.statusError()
            } finally {
                busy.value = false
            }
        }
    }
    LaunchedEffect(viewModel) { call("notify", null) }
    val current = settings.value
    if (current == null) {
        message.value?.let { text ->
            UiComponentsKt.SectionHeader("电脑端通知", null, currentComposer, 6)
            Text(text, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall)
        }
        return
    }
    val ntfy = current.optJSONObject("ntfy") ?: JSONObject()
    val mode = AutomationModes.parseAutomationMode(current)
    UiComponentsKt.SectionHeader("电脑端通知", null, currentComposer, 6)
    SectionCard {
        SwitchRow("ntfy推送", ntfy.optBoolean("on"), !busy.value, ntfy.optString("topic").ifBlank { null }) { call("notify/ntfy", JSONObject().put("on", it)) }
        @Suppress("UNCHECKED_CAST")
        for ((key, label) in AutomationModes.MODE_OPTIONS as List<Pair<String, String>>) {
            UiComponentsKt.RowDivider(0, currentComposer)
            UiComponentsKt.SettingsRow(label, { call("notify/automations", JSONObject().put("mode", key)) }, "自动任务", if (key == mode) "✓" else null, false, null, false, !busy.value, currentComposer, 0, 0)
        }
        UiComponentsKt.RowDivider(0, currentComposer)
        UiComponentsKt.SettingsRow("试推一条", { call("notify/test", JSONObject()) }, null, null, false, null, false, !busy.value, currentComposer, 0, 0)
    }
    message.value?.let { Text(it, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall) }
    val recent = current.optJSONArray("recent")
    for (i in 0 until (recent?.length() ?: 0)) {
        val push = recent!!.optJSONObject(i) ?: continue
        Text("${push.optString("time")}  ${push.optString("text")}", Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * The voice input section: the tidy switch (SettingsToggle 1: teleply_ui voice_tidy, which the
 * dictation's stream asks for) and the computer's voice dictionary (DictionarySheet, read on
 * opening: voice/terms), with the sheets its rows open: a term's (SheetContent: 保存 is
 * ScheduledAction, voice/terms/entry), the original's (ChatSheetLambda 2: 保存 is SubmitAction,
 * voice/terms) and the removal's confirmation (TermRemover: voice/terms/remove).
 */
@Composable
private fun ColumnScope.VoiceSection(viewModel: ChatViewModel, context: Context) {
    val scope = rememberCoroutineScope()
    val tidy = remember { mutableStateOf(context.isTidyEnabled()) }
    val dictionary = remember { mutableStateOf<Any?>(null) }
    val busy = remember { mutableStateOf(false) }
    val status = remember { mutableStateOf<String?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // The word the term had (null for a new one), the term in its sheet, the word asked to be removed,
    // the original in its sheet and the term form's own message.
    val oldWord = remember { mutableStateOf<String?>(null) }
    val editing = remember { mutableStateOf<Any?>(null) }
    val removing = remember { mutableStateOf<String?>(null) }
    val original = remember { mutableStateOf<String?>(null) }
    val formError = remember { mutableStateOf<String?>(null) }
    val api: suspend (String, JSONObject?) -> Any? = remember(viewModel) { { route, body -> viewModel.fetchJson(route, body = body) } }
    @Suppress("UNCHECKED_CAST")
    val call = api as Function3<Any?, Any?, Any?, Any?>
    LaunchedEffect(viewModel) { launchAction(true, scope, busy, status, error) { runWithState(call, dictionary) } }
    LaunchedEffect(editing.value) { formError.value = null }
    val enabled = !busy.value
    val showMessages: @Composable () -> Unit = { VoiceMessages(status.value, error.value) }
    val showFormMessages: @Composable () -> Unit = { VoiceMessages(null, formError.value ?: error.value) }
    val messages = remember { ComposableLambdaImpl(1986622307, true, showMessages) }
    val formMessages = remember { ComposableLambdaImpl(1986622308, true, showFormMessages) }
    UiComponentsKt.SectionHeader("语音输入", null, currentComposer, 6)
    @Suppress("UNCHECKED_CAST")
    SwitchRow("按词典整理识别的文字", tidy.value, note = "把常错写法换成词典里的正确写法", onChange = SettingsToggle(context, tidy, 1) as (Boolean) -> Unit)
    pageBody(DictionarySheet(dictionary.value as VoiceDictionary?, messages, enabled, busy, status, oldWord, editing, enabled, scope, call, dictionary, error, removing, original))
    (editing.value as VoiceTerm?)?.let { term ->
        VoiceSheet({ editing.value = null }) {
            pageBody(SheetContent(term, dictionary.value as VoiceDictionary? ?: VoiceDictionary.EMPTY, enabled, formMessages, enabled, scope, call,
                oldWord, dictionary, editing, formError, status, error, busy, removing))
        }
    }
    if (original.value != null) {
        VoiceSheet({ original.value = null }) {
            pageBody(ChatSheetLambda(formMessages, enabled, scope, call, enabled, original, busy, dictionary, formError, status, error))
        }
    }
    removing.value?.let { word ->
        AlertDialog(
            onDismissRequest = { removing.value = null },
            confirmButton = {
                TextButton(onClick = {
                    removing.value = null
                    @Suppress("UNCHECKED_CAST")
                    val post = api as suspend (String, JSONObject) -> JSONObject
                    @Suppress("UNCHECKED_CAST")
                    launchAction(enabled, scope, busy, status, error) { TermRemover(word, dictionary, editing as MutableState<String?>, status, post).remove() }
                }) { Text("确定删除") }
            },
            dismissButton = { TextButton(onClick = { removing.value = null }) { Text("取消") } },
            text = { Text("从词典删除「$word」？") },
        )
    }
}

/** The voice dictionary's messages: what the last change did (status) or why it failed (error). */
@Composable
private fun VoiceMessages(status: String?, error: String?) {
    if (!error.isNullOrBlank()) {
        Text(error, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
    } else if (!status.isNullOrBlank()) {
        Text(status, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall)
    }
}

/** A sheet of the voice dictionary over the settings (a TeleplySheet body in a dialog). */
@Composable
private fun VoiceSheet(onDismiss: () -> Unit, body: @Composable ColumnScope.() -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(Modifier.fillMaxWidth().widthIn(max = 440.dp), shape = RoundedCornerShape(24.dp), color = MaterialTheme.colorScheme.surface) {
            Column(Modifier.verticalScroll(rememberScrollState()).padding(vertical = 16.dp)) { body() }
        }
    }
}

/** Runs a page body written against the page frame's column scope. */
@Composable
private fun ColumnScope.pageBody(body: Any) {
    @Suppress("UNCHECKED_CAST")
    (body as Function3<ColumnScope, Composer, Int, Any?>).invoke(this, currentComposer, 0)
}
