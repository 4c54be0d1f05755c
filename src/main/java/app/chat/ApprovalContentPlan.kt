/*
 * ApprovalContent, a plan in the reader (a message of role plan, its steps in items: text, status):
 * the steps under 进度 done / all (ProgressTimeline), each with its status marker
 * (ControlParser.StatusIcon: PlanStatusPainter on a canvas).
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

/** A plan step's status marker: PlanStatusPainter's circle, pending steps in the muted colour. */
@Suppress("UNCHECKED_CAST")
@Composable
fun planStatusIcon(status: String, modifier: Modifier) {
    val colors = LocalAppColors.current
    Canvas(modifier.size(14.dp), PlanStatusPainter(status, colors, colors.mutedTextColor) as (DrawScope) -> Unit)
}
