/*
 * The semantics of a sheet's surface (app.SheetLayoutContent, kind 0): it is a pane titled with the
 * sheet's title, and accessibility services can dismiss it, which runs the sheet's dismissal.
 */
package app.chat

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.paneTitle

class SheetSemantics(private val sheet: ViewState, @Suppress("UNUSED_PARAMETER") kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.paneTitle = sheet.text.value as String
        receiver.dismiss {
            (sheet.state.value as () -> Any?).invoke()
            true
        }
    }
}
