/*
 * ApprovalContent, a plan in the reader (a message of role plan, its steps in items: text, status):
 * the steps under 进度 done / all (ProgressTimeline), each with its status marker
 * (ControlParser.StatusIcon: PlanStatusPainter on a canvas); and the plan the agent proposes (the
 * session's plan while ready: the first commit's plan card, ContentLambda2 mode 1).
 */
@file:JvmName("ApprovalContent")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import org.json.JSONObject

@Composable
fun renderPlan(message: Message) {
    val items = JSONObject(message.json).optJSONArray("items")
    val steps = (0 until (items?.length() ?: 0)).mapNotNull { items!!.optJSONObject(it) }
    val timeline = ProgressTimeline(steps.count { it.optString("status") == "completed" }, steps, LocalAppColors.current)
    Surface(Modifier.fillMaxWidth().padding(vertical = 6.dp), shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceVariant) {
        Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) { timeline.invoke(this, currentComposer, 1) }
    }
}

/**
 * The plan the agent proposes, waiting on the user (the session's plan {id, text, ready}): 计划 ·
 * 待确认, the plan's text (capped until 展开完整计划), 执行计划 (a send with its plan_id, ComposeLambda1 0)
 * and 继续修改 (ActionTask 1: the next send stays in plan mode, the field asks what to change);
 * both wait while busy.
 */
@Composable
fun renderPlanCard(plan: JSONObject, busy: Boolean, composerState: ComposerState, viewModel: ChatViewModel, workspace: WorkspaceState) {
    val planId = plan.optString("id")
    val expanded = remember(planId) { mutableStateOf(false) }
    val body = ContentLambda2(expanded, LocalAppColors.current, plan, busy, composerState, viewModel, planId, workspace)
    Surface(Modifier.fillMaxWidth().padding(vertical = 6.dp), shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceVariant) {
        @Suppress("UNCHECKED_CAST")
        Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) { (body as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 1) }
    }
}

/** A plan step's status marker: PlanStatusPainter's circle, pending steps in the muted colour. */
@Suppress("UNCHECKED_CAST")
@Composable
fun planStatusIcon(status: String, modifier: Modifier) {
    val colors = LocalAppColors.current
    Canvas(modifier.size(14.dp), PlanStatusPainter(status, colors, colors.mutedTextColor) as (DrawScope) -> Unit)
}
