/*
 * The semantics of a computer card's connect pill (AppComposables.ComputerCard, kind 0): it names
 * the computer and says whether tapping it connects or the computer is offline.
 */
package app.chat

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled

class ComputerSemantics(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val computer: Computer,
    private val online: Boolean,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = if (online) "连接 " + computer.label else computer.label + " 离线"
        if (!online) receiver.disabled()
    }
}
