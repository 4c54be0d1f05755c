/*
 * PulseAnimation: the effect that plays the onboarding notice's phases (PairingScreensKt
 * showSlideInNotice, kind 1): unless motion is reduced, the phase runs 0 (card out), 1 (slides in),
 * 2 (pressed), 3 (opened) with their pauses, and starts over; under reduced motion it leaves the
 * phase where it is (3, the settled card). The continuation R8 passed along is not kept.
 */
package app.chat

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class PulseAnimation(
    private val reducedMotion: Boolean,
    private val phase: MutableIntState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (reducedMotion) return
        while (true) {
            phase.intValue = 0
            delay(350)
            phase.intValue = 1
            delay(1050)
            phase.intValue = 2
            delay(180)
            phase.intValue = 3
            delay(1700)
        }
    }
}
