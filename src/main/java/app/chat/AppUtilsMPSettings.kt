/*
 * AppUtils, the app's settings page body (ContentLambda4 kind 8, a PageFrame body): the general
 * card (appearance, notifications with their state, voice input: ContentLambda4 kind 9) and the
 * section its row opened: the theme choices (ContentLambda4 kind 7) or the notifications card
 * (push on the application's push service, the system's notification settings); then the rest of
 * the settings body (PageContent: service, diagnostics, build information).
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
import androidx.core.app.NotificationManagerCompat
import com.prisalin.teleply.NativeApplication
import kotlinx.coroutines.flow.StateFlow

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

/** Runs a page body written against the page frame's column scope. */
@Composable
private fun ColumnScope.pageBody(body: Any) {
    @Suppress("UNCHECKED_CAST")
    (body as Function3<ColumnScope, Composer, Int, Any?>).invoke(this, currentComposer, 0)
}
