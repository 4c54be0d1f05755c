/*
 * Semantics of fixed texts: kind 21 (a request's result box) is a polite live region, so it is
 * read out when it appears; kind 24 (the plan card's title) is a heading.
 */
package app.chat

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion

class SemanticsLambda(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (kind == 21) {
            receiver.liveRegion = LiveRegionMode.Polite
        } else {
            receiver.heading()
        }
    }
}
