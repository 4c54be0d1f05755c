/*
 * The block of a clearAndSetSemantics modifier (PanelContent, kind 16): it sets no property, so the
 * content under it is hidden from accessibility services while a popup is shown above it.
 */
package app.chat

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsBlock(@Suppress("UNUSED_PARAMETER") kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
