/*
 * ApprovalContent, the prompt library: the prompts the user keeps (a name and a text each) to put
 * into a message, in a dialog over the open chat. The first commit's sheet body (TeleplyFormLambda
 * mode 0) draws the list and the form; the list is kept in the app's UI settings
 * (savePromptLibrary, loadPromptLibrary).
 */
@file:JvmName("ApprovalContent")
@file:JvmMultifileClass

package app.chat

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * The prompt library (SectionRenderer kind 2). TeleplyFormLambda mode 0 shows the hint while it is
 * empty, each prompt (QuestionCard: 插入 puts its text into the open chat's composer, ActionTask 3,
 * and closes the library; 编辑; 删除) and 添加提示语, or the form (名称, 内容, 保存: ChatTaskRunnable 4
 * stores the list; 取消). 删除 asks first (删除这条提示语？); its 删除 is NextStepAction 1, which stores
 * the list without the prompt.
 */
@Composable
fun PromptLibraryPicker(viewModel: ChatViewModel, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val prompts = remember { mutableStateOf(loadPromptLibrary(context)) }
    val editing = remember { mutableStateOf<Int?>(null) }
    val name = remember { mutableStateOf("") }
    val content = remember { mutableStateOf("") }
    val deleting = remember { mutableStateOf<Int?>(null) }
    val body = remember(viewModel, onDismiss, context) {
        ColumnBody(TeleplyFormLambda(colors, prompts, editing, viewModel, onDismiss, name, content, deleting, context))
    }
    AppDialog("提示语", onDismiss) { body(currentComposer, 0) }
    val index = deleting.value ?: return
    @Suppress("UNCHECKED_CAST")
    val delete = NextStepAction(index, 1, context, prompts, deleting) as () -> Unit
    AlertDialog(
        onDismissRequest = { deleting.value = null },
        confirmButton = { TextButton(onClick = delete) { Text("删除") } },
        dismissButton = { TextButton(onClick = { deleting.value = null }) { Text("取消") } },
        text = { ScreenActionHandler(15).invoke(currentComposer, 0) },
    )
}
