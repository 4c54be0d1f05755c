/*
 * ApprovalContent, the reader's answer parts over a chat's control state (the "questions" and
 * "interactions" the computer reports): the approval requests with allow/deny, the open questions
 * with their options and a submit, the questions already answered, one chat message with its
 * files, and the sheet that searches the open chat's messages.
 */
@file:JvmName("ApprovalContent")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import app.actions.ActionTask

/**
 * Turns a JSON array into its object entries. A null array gives an empty list, and entries that
 * are not objects are dropped by mapNotNull. For example, [{"a":1}, "x", null] yields one object,
 * so callers can loop without null or type checks.
 */
private fun JSONArray?.objects(): List<JSONObject> =
    if (this == null) emptyList() else (0 until length()).mapNotNull { optJSONObject(it) }

/** The app of the workspace's chat, which names the answer routes (codex, deepseek, else generic). */
private fun answerApp(workspace: WorkspaceState): String = workspace.key?.app ?: ""

/**
 * The approval requests of the control state (interactions with an approval event): what the tool
 * wants to do and why, with allow and deny. DeepSeek answers through deepseek/approval, the others
 * through their answer route with a decision.
 */
@Composable
fun renderInteractions(config: JSONObject, extra: JSONObject, viewModel: ChatViewModel, workspace: WorkspaceState) {
    // A missing "interactions" key gives an empty list, and the early return then draws nothing at
    // all. That includes the workspace error line at the end, which only shows when at least one
    // request exists.
    val requests = config.optJSONArray("interactions").objects()
    if (requests.isEmpty()) return
    val app = answerApp(workspace)
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (interaction in requests) {
            val request = interaction.optJSONObject("request") ?: JSONObject()
            // Prefers eventId and falls back to id. If both are absent the id is an empty string,
            // and it is still sent as is.
            val id = interaction.optString("eventId", interaction.optString("id"))
            // Each tap builds a new body with a fresh random request_id, so two taps send two
            // separate requests. Which key carries the id depends on the app: "id" for deepseek
            // and "question_id" for every other app.
            val decide = { decision: String ->
                val body = JSONObject().put("request_id", UUID.randomUUID().toString()).put("decision", decision)
                if (app == "deepseek") {
                    viewModel.deviceController.sendMessage("deepseek/approval", body.put("id", id), null, true)
                } else {
                    // Only "codex" gets its own route here. Any other app, including the empty
                    // name answerApp returns when the workspace has no key, answers through
                    // generic/answer.
                    val route = if (app == "codex") "codex/answer" else "generic/answer"
                    viewModel.deviceController.sendMessage(route, body.put("question_id", id), null, true)
                }
            }
            Surface(Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.tertiaryContainer) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Falls back to 工具 when the request names no tool.
                    Text("需要批准：" + request.optString("toolName", "工具"), style = MaterialTheme.typography.titleSmall)
                    // displayReason wins when it is non-blank, and reason is the fallback. When
                    // both are blank, no reason line is drawn.
                    val reason = request.optString("displayReason").ifBlank { request.optString("reason") }
                    if (reason.isNotBlank()) Text(reason, style = MaterialTheme.typography.bodyMedium)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Both buttons are disabled while the workspace is busy. Nothing in this
                        // code sets busy itself, so repeat taps are only blocked by whatever marks
                        // the workspace busy after sendMessage.
                        Button(onClick = { decide("approve") }, enabled = !workspace.busy) { Text("允许") }
                        OutlinedButton(onClick = { decide("deny") }, enabled = !workspace.busy) { Text("拒绝") }
                    }
                }
            }
        }
    }
    // Drawn below the request column, outside the tinted cards.
    if (!workspace.error.isNullOrBlank()) {
        Text(workspace.error, Modifier.padding(horizontal = 12.dp), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * The open questions of the control state: each question's header, text and options; the picked
 * labels (starting from extra's answers for that question) go out through the answer route as
 * {question_id, answers, request_id}.
 */
@Composable
fun renderQuestions(config: JSONObject, extra: JSONObject, viewModel: ChatViewModel, workspace: WorkspaceState) {
    // Anything whose status is not exactly "answered" counts as open, including a missing status
    // (optString returns ""). renderAnswer takes the exact complement, so each group shows in
    // exactly one of the two sections.
    val open = config.optJSONArray("questions").objects().filter { it.optString("status") != "answered" }
    if (open.isEmpty()) return
    val app = answerApp(workspace)
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (group in open) {
            val groupId = group.optString("id")
            // The picks are remembered per group id and seeded from extra[groupId] as a question
            // id to label map. For example, extra {"g1":{"q1":"Yes"}} starts group g1 with the Yes
            // chip of q1 selected.
            val picked = remember(groupId) {
                val start = extra.optJSONObject(groupId) ?: JSONObject()
                // optString turns non-string values in extra into their string form, so a seeded
                // value only preselects a chip if it equals the chip's label text.
                mutableStateOf(start.keys().asSequence().associateWith { start.optString(it) })
            }
            val items = group.optJSONArray("questions").objects()
            Surface(Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.secondaryContainer) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    for (question in items) {
                        val qid = question.optString("id")
                        val header = question.optString("header")
                        if (header.isNotBlank()) Text(header, style = MaterialTheme.typography.labelLarge)
                        Text(question.optString("question"), style = MaterialTheme.typography.bodyMedium)
                        for (option in question.optJSONArray("options").objects()) {
                            val label = option.optString("label")
                            // Holds one pick per question. A tap replaces the label stored under
                            // qid, so tapping the already-selected chip keeps it selected rather
                            // than clearing it.
                            FilterChip(
                                selected = picked.value[qid] == label,
                                onClick = { picked.value = picked.value + (qid to label) },
                                label = {
                                    Column {
                                        Text(label)
                                        val description = option.optString("description")
                                        if (description.isNotBlank()) Text(description, style = MaterialTheme.typography.bodySmall)
                                    }
                                },
                            )
                        }
                    }
                    // Sends every entry of picked, including keys seeded from extra that match no
                    // shown question. The route for deepseek here is deepseek/answer, unlike the
                    // deepseek/approval route of the approval buttons.
                    Button(
                        onClick = {
                            val answers = JSONObject()
                            for ((qid, label) in picked.value) answers.put(qid, label)
                            val route = when (app) {
                                "codex", "deepseek" -> "$app/answer"
                                else -> "generic/answer"
                            }
                            val body = JSONObject().put("question_id", groupId).put("answers", answers)
                                .put("request_id", UUID.randomUUID().toString())
                            viewModel.deviceController.sendMessage(route, body, null, true)
                        },
                        enabled = !workspace.busy && items.all { picked.value.containsKey(it.optString("id")) },
                    ) { Text("提交回答") }
                }
            }
        }
    }
}

/** The questions already answered, each with the answer extra holds for it. */
@Composable
fun renderAnswer(config: JSONObject, extra: JSONObject, viewModel: ChatViewModel, workspace: WorkspaceState) {
    val answered = config.optJSONArray("questions").objects().filter { it.optString("status") == "answered" }
    if (answered.isEmpty()) return
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        for (group in answered) {
            // Answers are looked up by group id, then by question id within that group.
            val given = extra.optJSONObject(group.optString("id")) ?: JSONObject()
            for (question in group.optJSONArray("questions").objects()) {
                // A missing or blank stored answer shows as 已回答, so an answered question always
                // has a line.
                val answer = given.optString(question.optString("id")).ifBlank { "已回答" }
                Text(
                    question.optString("question") + " → " + answer,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/** One chat message: its text (a thinking note dimmed), its status and its files. */
@Composable
fun renderChatMessage(message: ChatMessage, viewModel: ChatViewModel, workspace: WorkspaceState) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        // Thinking notes use the smaller body style and the muted colour. Other messages use
        // bodyMedium on onSurface.
        Text(
            message.text,
            style = if (message.thinking) MaterialTheme.typography.bodySmall else MaterialTheme.typography.bodyMedium,
            color = if (message.thinking) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface,
        )
        // Shown whenever the message is flagged truncated, in addition to its text.
        if (message.truncated) Text("内容未完整显示", style = MaterialTheme.typography.labelSmall)
        if (message.status.isNotBlank()) Text(message.status, style = MaterialTheme.typography.labelSmall)
        for (file in message.files) {
            // Each file is shown through its toString, one line each, ellipsized.
            Text(file.toString(), style = MaterialTheme.typography.labelSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/**
 * The sheet that searches the open chat's messages (queryAccountDetail): the query field, then the
 * hits; onDone closes it.
 */
@Composable
fun SearchMessagesSheet(state: ReaderState, viewModel: ChatViewModel, onDone: () -> Unit) {
    // Seeded once from state.searchQuery when the sheet first composes. Later changes to
    // state.searchQuery do not overwrite what the user has typed.
    val query = remember { mutableStateOf(state.searchQuery ?: "") }
    // The query is trimmed first. The search is skipped without feedback when there is no device,
    // no open chat or an empty query.
    val submit = submit@{
        val text = query.value.trim()
        val device = state.device ?: return@submit
        val chat = state.chat ?: return@submit
        if (text.isEmpty()) return@submit
        // The query text is stored before the network call, using the same generation as the page
        // store. When there is no client, the dispatch ends after that store and no page is
        // fetched.
        viewModel.dispatch { generation ->
            viewModel.runIfCurrent(generation) { it.copy(searchQuery = text) }
            val client = viewModel.client ?: return@dispatch
            val page = client.queryAccountDetail(device.id, chat.id, text, "")
            // ComposeBlock branch 3: the page replaces the hits (searched set); dispatch clears busy.
            @Suppress("UNCHECKED_CAST")
            val store = ComposeBlock(3, text, page, false) as (ReaderState) -> Any?
            viewModel.runIfCurrent(generation) { store(it) as ReaderState }
        }
    }
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        searchBar(query.value, { query.value = it }, submit)
        // Only Message entries count as hits. Other entries in state.hits are ignored, and a null
        // list is treated as empty.
        val hits = state.hits.orEmpty().filterIsInstance<Message>()
        // Either status line is drawn above the list. The list below is still composed from the
        // current hits, even while busy.
        if (state.busy) {
            Text("正在搜索…", Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
        } else if (state.searched && hits.isEmpty()) {
            Text("没有找到", Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
        }
        // The height is capped at 480 dp, so long results scroll inside the sheet instead of
        // growing it.
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 480.dp)) {
            items(hits) { hit ->
                Text(
                    hit.text,
                    // ActionTask case 2: the sheet closes, then the chat's page around the hit loads.
                    Modifier.fillMaxWidth().clickable(onClick = { (ActionTask(onDone, viewModel, hit, 2) as () -> Any?)() }).padding(horizontal = 16.dp, vertical = 10.dp),
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onDone) { Text("关闭") }
        }
    }
}

/** The plan the agent proposes (its text), marked while it waits to be carried out. */
@Composable
fun renderPrompt(prompt: JSONObject, viewModel: ChatViewModel, workspace: WorkspaceState) {
    // A blank plan text draws nothing, whatever the ready flag says.
    val text = prompt.optString("text")
    if (text.isBlank()) return
    Surface(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.secondaryContainer,
    ) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // The title reads 计划（待执行） only when ready is true. A missing ready key counts as
            // false, because optBoolean defaults to false.
            Text(if (prompt.optBoolean("ready")) "计划（待执行）" else "计划", style = MaterialTheme.typography.titleSmall)
            Text(text, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
