/*
 * AppUtils, the app update dialog part: the dialog that follows an AppUpdater's state, with the
 * buttons the update states have (ToolbarContent, PermissionDialogAction, ComposeSlotLambda kinds
 * 17 to 19) and the found release's texts (UpdateStatusText).
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The update dialog: nothing while idle; a found release offers download or skip; a download
 * shows its progress and can be cancelled; a downloaded release offers the install; a missing
 * install permission leads to the system setting and then installs; a failure offers a new
 * download. Closing a dialog returns the updater to idle, except during a download.
 */
@Composable
fun appUpdateDialog(updater: AppUpdater) {
    val status = updater.state.collectAsState().value
    val close: () -> Unit = { updater.dismiss() }
    when (status) {
        is FoundRelease -> AlertDialog(
            onDismissRequest = close,
            confirmButton = { ToolbarContent(updater, status, 0).invoke(currentComposer, 0) },
            dismissButton = { ToolbarContent(updater, status, 1).invoke(currentComposer, 0) },
            title = { UpdateStatusText(status, 0).invoke(currentComposer, 0) },
            text = { UpdateStatusText(status, 1).invoke(currentComposer, 0) },
        )
        is DownloadingState -> AlertDialog(
            onDismissRequest = {},
            confirmButton = { PermissionDialogAction(updater, 0, 0.toByte()).invoke(currentComposer, 0) },
            title = { Text("正在下载 " + status.release.version) },
            // The first commit's progress content: the bar, then the percentage.
            text = { DownloadProgressContent(status, 1).invoke(currentComposer, 0) },
        )
        is ReadyRelease -> AlertDialog(
            onDismissRequest = close,
            confirmButton = { ComposeSlotLambda(17, updater, status).invoke(currentComposer, 0) },
            dismissButton = { PermissionDialogAction(updater, 1, 0.toByte()).invoke(currentComposer, 0) },
            title = { Text("新版本 " + status.release.version + " 已下载") },
            text = { Text("安装包已通过校验，可以安装。") },
        )
        is Permission -> AlertDialog(
            onDismissRequest = close,
            confirmButton = {
                Row {
                    PermissionDialogAction(updater, 2, 0.toByte()).invoke(currentComposer, 0)
                    ComposeSlotLambda(18, updater, status).invoke(currentComposer, 0)
                }
            },
            dismissButton = { PermissionDialogAction(updater, 3, 0.toByte()).invoke(currentComposer, 0) },
            title = { Text("需要安装权限") },
            text = { Text("请在系统设置里允许本应用安装应用，回来后点“允许并安装”。") },
        )
        is FailedState -> AlertDialog(
            onDismissRequest = close,
            confirmButton = { ComposeSlotLambda(19, status, updater).invoke(currentComposer, 0) },
            dismissButton = { PermissionDialogAction(updater, 1, 0.toByte()).invoke(currentComposer, 0) },
            title = { Text("更新没有完成") },
            text = { Text(status.message) },
        )
        else -> {}
    }
}
