/*
 * The semantics of the primary button's loading spinner (AppComposables.PrimaryButton, kind 0):
 * the spinner replaces the label while the action runs, so it carries the label's text as its
 * content description.
 */
package app.chat

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class LabelSemantics(private val text: String, @Suppress("UNUSED_PARAMETER") kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = text
    }
}
