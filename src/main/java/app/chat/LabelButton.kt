/*
 * The pill button of the Kotlin screens (ArchivedChatComposables): UiComponentsKt.LabelButton in
 * its secondary style, with a height (44 unless given) and an optional accessibility description.
 */
package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

@Composable
fun LabelButton(text: String, onClick: () -> Unit, enabled: Boolean = true, height: Int = 44, description: String? = null) {
    UiComponentsKt.LabelButton(text, onClick, null, ButtonStyle.Secondary, enabled, null, height.toFloat(), description, currentComposer, 0, 0x24)
}
