/*
 * AppUtils, the app's settings page body (ContentLambda4 kind 8, a PageFrame body): the general
 * card (appearance, notifications with their state, voice input: ContentLambda4 kind 9) and the
 * section its row opened: the theme choices (ContentLambda4 kind 7) or the notifications card
 * (push on the application's push service, the system's notification settings) or the voice
 * section (the tidy switch and the computer's voice dictionary); then the rest of the settings body
 * (PageContent: service, diagnostics, build information).
 */
// ComposableLambdaImpl, the type Java callers take composable bodies as, is internal to Kotlin.
@file:JvmName("AppUtils")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.chat

import android.content.Context
import android.content.Intent
import android.provider.Settings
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.app.NotificationManagerCompat
import app.util.isTidyEnabled
import com.prisalin.teleply.NativeApplication
import kotlinx.coroutines.flow.StateFlow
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
    // On with the app's notifications allowed; on but blocked by the system is a fault.
    val status = when {
        !pushOn -> "未开启"
        NotificationManagerCompat.from(context).areNotificationsEnabled() -> "已开启"
        else -> "异常"
    }
    UiComponentsKt.SectionHeader("通用", null, currentComposer, 6)
    @Suppress("UNCHECKED_CAST")
    val general = ContentLambda4(state, status, section as MutableState<Any?>, 9)
    UiComponentsKt.SectionCard(null, remember(state, status) { ComposableLambdaImpl(1918647897, true, general) }, currentComposer, 48)
    when (section.value) {
        SettingsSection.Appearance -> pageBody(ContentLambda4(state, colors, viewModel, 7))
        SettingsSection.Notify -> NotificationsCard(state, app, pushOn, status, context)
        SettingsSection.Voice -> VoiceSection(viewModel, context)
        else -> {}
    }
    pageBody(PageContent(state, viewModel, colors, state.account != null, timingsOpen, timings, context))
}

/** Push on the application's push service (turned on for the signed-in origin), and the system's settings. */
@Composable
private fun NotificationsCard(state: ReaderState, app: NativeApplication, pushOn: Boolean, status: String, context: Context) {
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val restricted = remember { mutableStateOf(false) }
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("推送通知：$status", Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        if (!pushOn) {
            TextButton(
                onClick = {
                    enableNotifications(context, { busy.value = it }, app, { message.value = it }, scope, state.origin.orEmpty(), restricted)
                },
                enabled = !busy.value && !state.origin.isNullOrBlank(),
            ) { Text("打开") }
        }
    }
    TextButton(onClick = {
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }) { Text("系统通知设置") }
    message.value?.let { Text(it, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall) }
    if (restricted.value) {
        Text("系统可能为省电暂停推送，可在后台运行设置里放开。", Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall)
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
