/*
 * The semantics of a few composables, by kind: 3 the title of the login card is a heading, 7 a
 * row of options is one selectable group, 16 an explanation that expands says whether it is
 * expanded (from its state), 20 the "converting" status of a document preview is a polite live
 * region, so its text is announced when it appears.
 */
package app.chat

import androidx.compose.runtime.State
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.stateDescription

class SemanticsBlock(@JvmField val state: State<*>?, @JvmField val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    constructor(kind: Int) : this(null, kind)

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            3 -> receiver.heading()
            7 -> receiver.selectableGroup()
            16 -> receiver.stateDescription = if (state?.value == true) "已展开" else "已收起"
            20 -> receiver.liveRegion = LiveRegionMode.Polite
        }
    }
}
