/*
 * AppUtils, the dictation's views: the recording strip (renderVoiceInput: the loudness bars that
 * BarChartPainter draws from the controller's last levels, the seconds recorded and the text the
 * computer recognised so far) and the voice panel over the composer (VoiceInputPanel: the
 * controller's notice with its action while there is one, the strip while a dictation runs).
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/** The recording strip of controller's dictation; the bars fade while the text is on its way. */
@Composable
fun renderVoiceInput(controller: VoiceInputController, modifier: Modifier = Modifier) {
    val transcribing = controller.state.value == RecordPhase.Transcribing
    val barColor = MaterialTheme.colorScheme.primary
    val seconds = controller.pcmBuffer.intValue
    val text = (controller.finalText.value + " " + controller.liveText.value).trim()
    Column(
        modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(20.dp))
            .padding(horizontal = 14.dp, vertical = 8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            @Suppress("UNCHECKED_CAST")
            val bars = BarChartPainter(controller, barColor.value.toLong(), if (transcribing) 0.5f else 1f) as DrawScope.() -> Unit
            Canvas(Modifier.weight(1f).height(24.dp), onDraw = bars)
            Spacer(Modifier.width(10.dp))
            Text(
                "%d:%02d".format(seconds / 60, seconds % 60),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        if (text.isNotEmpty()) {
            Text(
                text,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}

/** The voice panel over the composer: the notice while there is one, the strip while recording. */
@Composable
fun VoiceInputPanel(controller: VoiceInputController, modifier: Modifier) {
    val notice = controller.notice.value
    Column(modifier) {
        if (notice != null) {
            // A notice goes away after its time unless another one replaced it meanwhile.
            LaunchedEffect(notice) {
                delay(notice.ttlMs)
                if (controller.notice.value === notice) controller.setNotice(null)
            }
            val danger = notice.tone == NoticeTone.Danger
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(
                        if (danger) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.secondaryContainer,
                        RoundedCornerShape(12.dp),
                    )
                    .padding(start = 14.dp, end = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    notice.text,
                    style = MaterialTheme.typography.bodyMedium,
                    color = if (danger) MaterialTheme.colorScheme.onErrorContainer else MaterialTheme.colorScheme.onSecondaryContainer,
                    modifier = Modifier.weight(1f).padding(vertical = 10.dp),
                )
                val action = notice.action
                if (notice.actionLabel != null && action != null) {
                    TextButton(onClick = {
                        controller.setNotice(null)
                        action()
                    }) { Text(notice.actionLabel) }
                }
            }
        }
        if (controller.isActive()) {
            if (notice != null) Spacer(Modifier.height(6.dp))
            renderVoiceInput(controller)
        }
    }
}
