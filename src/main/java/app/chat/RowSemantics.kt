/*
 * The semantics of a Dialogs.OptionRow: whether the option is the selected one, and its
 * description (when given) read as the row's state after its label.
 */
package app.chat

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription

class RowSemantics(
    private val description: String?,
    private val isSelected: Boolean,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.selected = isSelected
        if (description != null) {
            receiver.stateDescription = description
        }
    }
}
