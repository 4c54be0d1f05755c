/*
 * The usage sheet over the settings (their 对话 card's 用量 row): AgentUsageSheet's body in a
 * dialog with the states it reads, the usage read on opening (AppUtils.launchUpdate: route usage),
 * and the confirm before a Codex reset credit is used (its text ActionHandler kind 8; 使用 runs
 * LoadActionCallback: usage/codex-reset).
 */
package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import java.time.ZoneId

/**
 * Builds the sheet's shared states once, hands the same objects to the body, the loader and the
 * confirm callbacks, and composes the confirm dialog over the sheet while confirm is true.
 */
@Composable
fun showUsageSheet(viewModel: ChatViewModel, onDismiss: () -> Unit) {
    // These colors are captured when the body is created at 116, so the body keeps the value read
    // then.
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    // Each state is wrapped in remember, so recomposition keeps the same objects that the body and
    // the callbacks already hold.
    val codex = remember { CodexErrorCodes() }
    val loading = remember { mutableStateOf(false) }
    val report = remember { mutableStateOf<UsageReport?>(null) }
    val error = remember { mutableStateOf<String?>("") }
    val submitting = remember { mutableStateOf<Boolean?>(false) }
    val status = remember { mutableStateOf<String?>("") }
    val highlighted = remember { mutableStateOf<Boolean?>(false) }
    val dimmed = remember { mutableStateOf<Boolean?>(false) }
    val retry = remember { mutableStateOf<Boolean?>(false) }
    val credit = remember { mutableStateOf<ResetCredit?>(null) }
    val confirm = remember { mutableStateOf(false) }
    val zone = remember { ZoneId.systemDefault() }
    // With Unit as its key, this effect runs once when the sheet enters composition rather than on
    // every recomposition, and it is cancelled when the sheet leaves.
    LaunchedEffect(Unit) { launchUpdate(scope, loading, report, error, viewModel) }
    // The body is rebuilt only when viewModel changes; between rebuilds it reads current values
    // through the remembered states it was given.
    val body = remember(viewModel) {
        AgentUsageSheet(colors, scope, codex, viewModel, loading, report, error, submitting, status, highlighted, dimmed, retry, credit, zone, confirm)
    }
    Dialog(onDismissRequest = onDismiss) {
        // The surface fills the window's width up to 440 dp.
        Surface(Modifier.fillMaxWidth().widthIn(max = 440.dp), shape = RoundedCornerShape(24.dp), color = MaterialTheme.colorScheme.surface) {
            // The column scrolls so that a tall body still fits inside the dialog.
            Column(Modifier.verticalScroll(rememberScrollState()).padding(vertical = 16.dp)) {
                // The body is called as a composable taking ColumnScope, Composer and changed
                // flags; passing 0 marks no argument as known unchanged.
                @Suppress("UNCHECKED_CAST")
                (body as Function3<ColumnScope, Composer, Int, Any?>).invoke(this, currentComposer, 0)
            }
        }
    }
    // confirm is also passed to the body, so the body can open this dialog, which is drawn above
    // the sheet's Dialog.
    if (confirm.value) {
        // Each button clears confirm first. 使用 then runs the callback with the same states the
        // sheet reads.
        AlertDialog(
            onDismissRequest = { confirm.value = false },
            confirmButton = {
                TextButton(onClick = {
                    confirm.value = false
                    LoadActionCallback(credit, scope, submitting, status, highlighted, dimmed, retry, codex, viewModel, report, loading, error).invoke()
                }) { Text("使用") }
            },
            dismissButton = { TextButton(onClick = { confirm.value = false }) { Text("取消") } },
            text = {
                @Suppress("UNCHECKED_CAST")
                (ActionHandler(zone, credit, report) as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
            },
        )
    }
}
