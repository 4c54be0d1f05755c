/*
 * ApprovalContent, an approval request in the reader (a question of kind approval in the chat's
 * session control): the first commit's Codex card (CodexActionContent kind 1: what it wants to run
 * or change, 拒绝 / 允许一次), whose decision goes out as AnswerSubmitter kind 0 (codex/answer);
 * DeepSeek's approvals (the control's interactions) as the first commit's ApprovalCardContent.
 */
@file:JvmName("ApprovalContent")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/**
 * One approval request (question) of the app's chat: a file change when it names files, else a
 * command; its buttons while it can be answered from the phone (a decision among its questions),
 * else the note to handle it on the computer; 已交给 Codex once the phone's answer to it was
 * delivered (the session's pending_action in meta).
 */
@Composable
fun renderApproval(app: String, catalog: AgentCatalogSnapshot?, question: JSONObject, meta: JSONObject, viewModel: ChatViewModel, workspace: WorkspaceState) {
    val id = question.optString("id")
    val decisions = question.optJSONArray("questions")
    val answerable = decisions != null && (0 until decisions.length()).any { decisions.optJSONObject(it)?.optString("id") == "decision" }
    val pending = meta.optJSONObject("pending_action")
    val handedOff = pending != null && pending.optString("route") == "codex/answer" && pending.optString("status") == "done" &&
        pending.optJSONObject("body")?.optString("question_id") == id
    @Suppress("UNCHECKED_CAST")
    val decide = AnswerSubmitter(viewModel.deviceController, id, question) as Function1<Any?, Any?>
    val card = CodexActionContent(optStringList("files", question).isNotEmpty(), answerable, question, LocalAppColors.current, handedOff, workspace, decide)
    Surface(Modifier.fillMaxWidth().padding(vertical = 6.dp), shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceVariant) {
        Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) { card.invoke(this, currentComposer, 1) }
    }
}

/**
 * One approval DeepSeek waits on (an interaction of the chat's control with an approval event):
 * the first commit's card (ApprovalCardContent count 0: 批准这一步吗？, the tool, what it wants to
 * do, 拒绝 / 仅允许本次), whose buttons post deepseek/approval {event_id, choice} (ToolCallAction
 * 2 / 3); 处理结果待核对 while the phone's answer to it has not been delivered (the session's
 * pending_action in meta).
 */
@Composable
fun renderDeepSeekApproval(interaction: JSONObject, meta: JSONObject, viewModel: ChatViewModel, workspace: WorkspaceState) {
    val pending = meta.optJSONObject("pending_action")
    val unchecked = pending != null && pending.optString("route") == "deepseek/approval" && pending.optString("status") == "unknown" &&
        pending.optJSONObject("body")?.optString("event_id") == interaction.optString("eventId")
    val card = ApprovalCardContent(interaction.optJSONObject("request") ?: JSONObject(), LocalAppColors.current, unchecked, workspace, viewModel.deviceController, interaction)
    Surface(Modifier.fillMaxWidth().padding(vertical = 6.dp), shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceVariant) {
        Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) { card.invoke(this, currentComposer, 1) }
    }
}

/**
 * One open question of Codex (a session question of another kind): the first commit's sheet
 * (QuestionSheet kind 0: each question's options and a free answer, 提交回答). The picked answers
 * are kept in the session's workspace under answers:<id> (SelectionPayloadUpdater, EffectAction);
 * 提交回答 sends them (ActionRunner 4: codex/answer) and hides the card.
 */
@Composable
fun renderQuestion(question: JSONObject, meta: JSONObject, viewModel: ChatViewModel, workspace: WorkspaceState) {
    val id = question.optString("id")
    val visible = remember(id) { mutableStateOf(true) }
    if (!visible.value) return
    val field = "answers:$id"
    val answers = runCatching { JSONObject(meta.optString(field)) }.getOrElse { JSONObject() }
    val items = question.optJSONArray("questions")?.let { list -> (0 until list.length()).mapNotNull { list.optJSONObject(it) } }.orEmpty()
    val pending = meta.optJSONObject("pending_action")?.optJSONObject("body")?.optString("question_id") == id
    val sheet = QuestionSheet(items, pending, meta, workspace, viewModel.deviceController, question, answers, visible, LocalAppColors.current, field)
    Surface(Modifier.fillMaxWidth().padding(vertical = 6.dp), shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceVariant) {
        Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) { sheet.invoke(this, currentComposer, 1) }
    }
}

/**
 * A next-step card (a message of role next: its text, then what the agent asks and its actions while
 * the card is open): the first commit's ChatFeatureContent mode 0; a pressed action is keyed
 * next:<tool_id> in the workspace's cards (its done line replaces the actions).
 */
@Composable
fun renderNext(message: Message, viewModel: ChatViewModel) {
    val card = JSONObject(message.json)
    val toolId = card.optString("tool_id")
    val workspace by viewModel.deviceController.stateView.collectAsState()
    val actions = card.optJSONArray("actions")
    val items = if (!card.optBoolean("open") || actions == null) emptyList() else (0 until actions.length()).mapNotNull { actions.optJSONObject(it) }
    val body = ChatFeatureContent(message.text, LocalAppColors.current, card.optString("ask"), workspace.cards["next:$toolId"] as String?, items, viewModel, toolId, workspace)
    Surface(Modifier.fillMaxWidth().padding(vertical = 6.dp), shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceVariant) {
        @Suppress("UNCHECKED_CAST")
        Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) { (body as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 1) }
    }
}

/**
 * Claude's question on the computer's screen (the session's prompt: title, progress, choices, nav,
 * other): the first commit's card (QuestionComposables kind 0): a row per choice, whose tap presses
 * its token (ChoiceLauncher tag 0: claude/choose {token}), the nav buttons (ToolCallAction 0), and
 * 正在电脑上点选… while a press is on its way (the session's pending_action for claude/choose has
 * status unknown).
 */
@Composable
fun renderChoices(prompt: JSONObject, meta: JSONObject, viewModel: ChatViewModel, workspace: WorkspaceState) {
    val pending = meta.optJSONObject("pending_action")
    val pressing = pending != null && pending.optString("route") == "claude/choose" && pending.optString("status") == "unknown"
    val card = QuestionComposables(0, prompt, LocalAppColors.current, workspace, viewModel.deviceController, pressing)
    Surface(Modifier.fillMaxWidth().padding(vertical = 6.dp), shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceVariant) {
        Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) { card.invoke(this, currentComposer, 1) }
    }
}

/**
 * One open question of an agent with the generic cards (generic.v1): the first commit's card
 * (QuestionCardContent3): its title (else <agent> 想问你), its detail, each question with its
 * options; an approval's options are buttons that answer at once, another question's are toggles
 * (and a field for isOther / isSecret) under 提交. The answers are kept per question id and go out
 * as SubmitAnswerTask mode 0: generic/answer {question_id, answers, answer_revision}.
 */
@Composable
fun renderGenericQuestion(agent: String, question: JSONObject, meta: JSONObject, viewModel: ChatViewModel, workspace: WorkspaceState) {
    val id = question.optString("id")
    val answers = remember(id) { mutableStateOf(JSONObject()) }
    val expanded = remember(id) { mutableStateOf(false) }
    val items = question.optJSONArray("questions")?.let { list -> (0 until list.length()).mapNotNull { list.optJSONObject(it) } }.orEmpty()
    val pending = meta.optJSONObject("pending_action")?.optJSONObject("body")?.optString("question_id") == id
    val title = question.optString("title").trim().ifBlank { "$agent 想问你" }
    val submit = SubmitAnswerTask(id, question, viewModel.deviceController, answers)
    val card = QuestionCardContent3(title, question, LocalAppColors.current, expanded, items, question.optString("kind") == "approval", false, workspace, "", submit, pending, answers)
    Surface(Modifier.fillMaxWidth().padding(vertical = 6.dp), shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceVariant) {
        Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) { card.invoke(this, currentComposer, 1) }
    }
}
