/*
 * The effect of the UI kit's progress bar (UiComponentsKt.ProgressOverlay): while the bar is asked
 * to show, it waits a short moment before marking the delay as elapsed, so that quick loads never
 * flash a bar; when the bar is hidden it clears the mark.
 */
package app.chat

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** How long a load runs before the progress bar shows. */
const val PROGRESS_SHOW_DELAY_MS = 400L

fun progressDelayEffect(visible: Boolean, elapsed: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    if (visible) {
        delay(PROGRESS_SHOW_DELAY_MS)
        elapsed.value = true
    } else {
        elapsed.value = false
    }
}
