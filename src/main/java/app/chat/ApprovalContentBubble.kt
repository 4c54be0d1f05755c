/*
 * ApprovalContent, one message bubble of the reader: the text in a rounded bubble (the user's to
 * the right), then a line with the status label, the agent's name and the time. With a request
 * controller, the screen's state and the message, a long press opens the message's copy menu
 * (MenuContent -> renderCopyActions) under the bubble; a tap runs onClick. trailing, when given,
 * is drawn under the bubble (a message's actions). A fresh bubble fades in when animate is set.
 */
@file:JvmName("ApprovalContent")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.chat

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The form the Java callers use: the arguments, then the composer, the change flags and the mask
 * of the arguments left to their defaults (passed as null and false).
 */
fun MessageBubble(
    text: String,
    label: String,
    mine: Boolean,
    menu: RequestController?,
    screen: ViewModelState?,
    files: List<*>?,
    message: Message?,
    onClick: (() -> Unit)?,
    animate: Boolean,
    time: Long?,
    agentName: String?,
    trailing: Function3<ColumnScope, Composer, Int, Unit>?,
    composer: Composer,
    changed: Int,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) = runOnComposer(composer, changed) {
    Bubble(text, label, mine, menu, screen, files, message, onClick, animate, time, agentName, trailing)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun Bubble(
    text: String,
    label: String,
    mine: Boolean,
    menu: RequestController?,
    screen: ViewModelState?,
    files: List<*>?,
    message: Message?,
    onClick: (() -> Unit)?,
    animate: Boolean,
    time: Long?,
    agentName: String?,
    trailing: Function3<ColumnScope, Composer, Int, Unit>?,
) {
    val bounds = remember { arrayOf(Rect.Zero) }
    val shown = remember { Animatable(if (animate) 0f else 1f) }
    if (animate) LaunchedEffect(Unit) { shown.animateTo(1f, tween(220)) }
    val openMenu: (() -> Unit)? = if (menu != null && screen != null && message != null) {
        {
            menu.submit(
                FloatingPanelSpec(
                    bounds[0], HitPosition.BelowStart, "消息", 0f, true, 0f,
                    ComposableLambdaImpl(-1306428140, true, MenuContent(screen, message, 0)), 0x48,
                ),
            )
        }
    } else null
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 3.dp).alpha(shown.value),
        horizontalAlignment = if (mine) Alignment.End else Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Surface(
            Modifier.widthIn(max = 560.dp)
                .onGloballyPositioned { bounds[0] = it.boundsInRoot() }
                .combinedClickable(enabled = onClick != null || openMenu != null, onClick = { onClick?.invoke() }, onLongClick = openMenu),
            shape = MaterialTheme.shapes.large,
            color = if (mine) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
        ) {
            Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                Text(text, style = MaterialTheme.typography.bodyMedium)
                for (file in files.orEmpty()) {
                    val name = (file as? FileRef2)?.name ?: file.toString()
                    Text(name, style = MaterialTheme.typography.labelSmall, maxLines = 1)
                }
            }
        }
        val line = listOfNotNull(
            label.ifBlank { null },
            agentName?.ifBlank { null },
            time?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(it)) },
        ).joinToString(" · ")
        if (line.isNotEmpty()) {
            Text(line, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        trailing?.invoke(this, currentComposer, 0)
    }
}
