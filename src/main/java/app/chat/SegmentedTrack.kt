/*
 * The inside of the UI kit's segmented choice (UiComponentsKt.SegmentedOptions, through j9): one
 * equal-width segment per option, each a (value, label) pair, with a pill in the indicator colour
 * behind the selected one that slides to a newly selected segment (at once when animators are off).
 * Tapping a segment hands its value to onSelect.
 */
package app.chat

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun SegmentedTrack(
    scope: BoxWithConstraintsScope,
    options: List<*>,
    animationsEnabled: Boolean,
    palette: PairingNavigator,
    indicatorColor: Long,
    selected: Any?,
    onSelect: (Any?) -> Unit,
) {
    // With no options nothing is drawn, and this return also keeps the next line from dividing by
    // zero.
    if (options.isEmpty()) return
    // Every segment gets an equal share of the track: 300.dp across 3 options gives 100.dp each.
    val segment = scope.maxWidth / options.size
    // The first option whose value equals selected decides where the pill sits, so with duplicate
    // values the earliest wins; -1 means nothing is selected.
    val index = options.indexOfFirst { (it as Pair<*, *>).first == selected }
    // The pill's left edge is segment times index, so index 2 of 100.dp segments targets 200.dp.
    // An unmatched selection targets 0, so the next match slides in from the left edge.
    val indicatorX by animateDpAsState(
        targetValue = segment * index.coerceAtLeast(0),
        animationSpec = if (animationsEnabled) spring() else snap(),
        label = "segment",
    )
    // with(scope) brings BoxScope's matchParentSize into reach, so the pill and the row sit in the
    // caller's box.
    with(scope) {
        if (index >= 0) {
            // The pill layer takes the track's size without adding to it, and it is drawn before
            // the row so it stays behind the labels.
            Box(Modifier.matchParentSize()) {
                Box(
                    Modifier.offset(x = indicatorX).width(segment).fillMaxHeight()
                        .clip(CircleShape).background(Color(indicatorColor.toULong())),
                )
            }
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            options.forEach { option ->
                val (value, label) = option as Pair<*, *>
                val isSelected = value == selected
                // weight(1f) gives each tap target the same width as the pill, so both line up.
                Box(
                    Modifier.weight(1f).clip(CircleShape)
                        .clickable(role = Role.Tab) { onSelect(value) }
                        .padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The label is shown through toString, in the primary text colour when its
                    // segment is selected and the secondary one otherwise.
                    Text(
                        text = label.toString(),
                        color = Color((if (isSelected) palette.textPrimary else palette.textSecondary).toULong()),
                        style = MaterialTheme.typography.labelLarge,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}
