/*
 * The two buttons of the composer's bottom row (AgentSupport.renderSelectorChip and
 * renderSendButton hand their arguments here): a selector chip (model, permission or mode, with a
 * drop-down mark, or a plain action such as opening the chat on the computer), and the send button
 * with its label, a progress mark while sending and, when onMenu is given, a second part that
 * opens the send-mode menu.
 */
package app.chat

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A selector chip: label (ellipsized, narrower when compact), then a drop-down mark unless action
 * is set. warning draws it in the warning colours; description is its accessibility text.
 */
@Composable
fun SelectorChip(
    label: String,
    onClick: () -> Unit,
    compact: Boolean,
    warning: Boolean = false,
    description: String,
    modifier: Modifier = Modifier,
    action: Boolean = false,
    enabled: Boolean = true,
) {
    val colors = LocalAppColors.current
    val tint = (if (warning) Color(colors.onTertiaryContainer.toULong()) else colors.primary)
        .copy(alpha = if (enabled) 1f else 0.45f)
    Surface(
        shape = RoundedCornerShape(50),
        color = if (warning) Color(colors.tertiaryContainer.toULong()) else colors.surface,
        border = BorderStroke(1.dp, colors.border),
        modifier = modifier.height(32.dp),
    ) {
        Row(
            Modifier
                .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
                .semantics { contentDescription = description }
                .padding(horizontal = if (compact) 8.dp else 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                label,
                color = tint,
                fontSize = 13.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.widthIn(max = if (compact) 96.dp else 160.dp),
            )
            if (!action) {
                Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = tint, modifier = Modifier.size(16.dp))
            }
        }
    }
}

/**
 * The send button: label, or a progress mark while sending; it sends only when enabled and not
 * sending. With onMenu, a drop-down part beside it opens the send-mode menu.
 */
@Composable
fun SendButton(
    label: String,
    enabled: Boolean,
    sending: Boolean,
    onClick: () -> Unit,
    onMenu: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAppColors.current
    val active = enabled && !sending
    val content = Color(colors.onPrimary.toULong())
    Surface(
        shape = RoundedCornerShape(50),
        color = colors.accent.copy(alpha = if (active) 1f else 0.38f),
        modifier = modifier.height(36.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier
                    .fillMaxHeight()
                    .clickable(enabled = active, role = Role.Button, onClick = onClick)
                    .padding(horizontal = 14.dp),
                contentAlignment = Alignment.Center,
            ) {
                if (sending) {
                    CircularProgressIndicator(Modifier.size(16.dp), color = content, strokeWidth = 2.dp)
                } else {
                    Text(label, color = content, fontSize = 14.sp, maxLines = 1)
                }
            }
            if (onMenu != null) {
                Box(Modifier.size(1.dp, 20.dp).background(content.copy(alpha = 0.4f)))
                Box(
                    Modifier
                        .fillMaxHeight()
                        .clickable(enabled = !sending, role = Role.Button, onClick = onMenu)
                        .semantics { contentDescription = "发送方式" }
                        .padding(horizontal = 6.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = content, modifier = Modifier.size(18.dp))
                }
            }
        }
    }
}
