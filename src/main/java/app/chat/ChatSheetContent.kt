/*
 * Sheet and card bodies built in four forms (the first commit's callers build them all under this name):
 * - the settings page's feedback sheet (SettingsContent): a box for the problem or suggestion, and a
 *   send button that hands it, with the app version (label), the phone and the selected computer, to
 *   the mail or chat app the user picks; once handed over the sheet thanks the user (sent, kept by
 *   the settings page so reopening the sheet starts over);
 * - a task card's action row (TimelineCardContent, in its FlowRow): 开始 / 在这里做 / 不要了, which
 *   press the card's buttons on the computer (ChatTaskRunnable mode 0: claude/task, keyed task:<title>;
 *   不要了 only raises the card's confirm flag); while one is pressed (status pressing:) the row
 *   shows what runs and the buttons wait;
 * - a next-step card's buttons (ChatFeatureContent mode 0);
 * - the about page's version row (TeleplyFormLambda mode 1): 版本 with the version, whose taps show or
 *   hide the developer options (ActionRunner 11).
 */
package app.chat

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ChatSheetContent private constructor(private val content: @Composable () -> Unit) : (Any?, Composer, Int) -> Unit {
    /** The feedback sheet. */
    constructor(state: ReaderState, label: String, context: Context, colors: PairingNavigator, sent: MutableState<Boolean>) :
        this(@Composable { FeedbackSheet(state, label, context, colors, sent) })

    /** A task card's action row: status is the card's entry in the workspace's cards (pressing:/done:/error:). */
    constructor(status: String?, viewModel: ChatViewModel, title: String, actions: WorkspaceState, confirm: MutableState<Boolean>) :
        this(@Composable { TaskActions(status, viewModel, title, confirm) })

    /** A next-step card's row (ChatFeatureContent mode 0): one button per action; status is its entry in the workspace's cards. */
    constructor(items: Any?, status: String?, viewModel: ChatViewModel, toolId: String?, workspace: WorkspaceState, mode: Int) :
        this(@Composable { NextActions(items as List<*>, status, viewModel, toolId.orEmpty()) })

    /** The about page's version row (TeleplyFormLambda mode 1): taps counts the taps that show or hide the developer options. */
    constructor(context: Context, version: String, taps: MutableIntState, unlocked: MutableState<Boolean>, message: MutableState<String?>, mode: Int) :
        this(@Composable { VersionRow(context, version, taps, unlocked, message) })

    // Only the force bit passes on: the caller's same or static flags are for this object, not for its own content lambda.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed and 1)
}

/** The task card's buttons, each pressing that button of the card on the computer. */
@Composable
private fun TaskActions(status: String?, viewModel: ChatViewModel, title: String, confirm: MutableState<Boolean>) {
    val pressing = status != null && status.startsWith("pressing:")
    for ((action, label) in listOf("start" to "开始", "here" to "在这里做", "dismiss" to "不要了")) {
        UiComponentsKt.LabelButton(label, ChatTaskRunnable(action, confirm, title, label, viewModel, 0), null, null,
            !pressing, null, 0f, null, androidx.compose.runtime.currentComposer, 0, 236)
    }
    if (pressing) Text(status!!.removePrefix("pressing:") + "…", style = MaterialTheme.typography.bodySmall)
}

/** The next-step card's actions, each asking the agent to go on with it (NextStepAction 0: claude/next {tool_id, index, label}). */
@Composable
private fun NextActions(items: List<*>, status: String?, viewModel: ChatViewModel, toolId: String) {
    val pressing = status != null && status.startsWith("pressing:")
    items.forEachIndexed { index, item ->
        val label = (item as org.json.JSONObject).optString("label")
        UiComponentsKt.LabelButton(label, NextStepAction(index, 0, viewModel, toolId, label), null, null,
            !pressing, null, 0f, null, androidx.compose.runtime.currentComposer, 0, 236)
    }
    if (pressing) Text(status!!.removePrefix("pressing:") + "…", style = MaterialTheme.typography.bodySmall)
}

/** 版本 and the version; each tap counts toward showing or hiding the developer options (ActionRunner 11). */
@Composable
private fun VersionRow(context: Context, version: String, taps: MutableIntState, unlocked: MutableState<Boolean>, message: MutableState<String?>) {
    // As Objects: ActionRunner's constructor over three states would put them in other slots than kind 11 reads.
    val onTap = ActionRunner(context as Any, taps as Any, unlocked as Any, message as Any, 11)
    UiComponentsKt.LabeledListItem("版本", onTap, null, version, false, null, false, true,
        androidx.compose.runtime.currentComposer, 0, 0)
}

@Composable
private fun FeedbackSheet(state: ReaderState, label: String, context: Context, colors: PairingNavigator, sent: MutableState<Boolean>) {
    val message = rememberSaveable { mutableStateOf("") }
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            "说说遇到的问题或建议。发送时会附上版本、手机型号和所选电脑，方便排查。",
            style = MaterialTheme.typography.bodyMedium,
            color = Color(colors.textSecondary.toULong()),
        )
        OutlinedTextField(
            message.value,
            { message.value = it; sent.value = false },
            modifier = Modifier.fillMaxWidth().heightIn(min = 140.dp),
            placeholder = { Text("问题或建议") },
        )
        UiComponentsKt.LabelButton("发送", { if (sendFeedback(state, label, context, message.value)) sent.value = true }, null, null,
            message.value.isNotBlank(), null, 0f, null, androidx.compose.runtime.currentComposer, 6, 236)
        if (sent.value) {
            Text("谢谢！反馈已交给你选择的应用发送。", style = MaterialTheme.typography.bodySmall, color = Color(colors.success.toULong()))
        }
    }
}

/** Hands the feedback to the app the user picks; false when no app can take it. */
private fun sendFeedback(state: ReaderState, label: String, context: Context, text: String): Boolean {
    val info = listOfNotNull(
        "版本：$label",
        "手机：" + Build.MANUFACTURER + " " + Build.MODEL + "，Android " + Build.VERSION.RELEASE,
        state.device?.let { "电脑：" + it.label },
        state.serverVersion.takeIf { it.isNotBlank() }?.let { "电脑端版本：$it" },
    ).joinToString("\n")
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, "反馈问题 · $label")
        .putExtra(Intent.EXTRA_TEXT, text.trim() + "\n\n" + info)
    return try {
        context.startActivity(Intent.createChooser(intent, "发送反馈").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (_: ActivityNotFoundException) {
        false
    }
    }

