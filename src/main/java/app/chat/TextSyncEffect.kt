/*
 * Keeps the chat composer's field showing the chat's draft: launched against the chat key and the
 * draft's reset count, it follows the sender's state and the field's text, and whenever the draft
 * of this chat (once loaded) differs from the field's text (a reset, a dictation put into the
 * draft, a sent message leaving it, the field emptied by the voice button) the field gets the
 * draft with the cursor at its end. Typing changes both alike, so it leaves the field alone.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class TextSyncEffect(
    private val sender: ChatSendController,
    private val state: ComposerState,
    private val field: MutableState<TextFieldValue>,
    continuation: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val body: suspend CoroutineScope.() -> Unit = {
        combine(sender.stateView, snapshotFlow { field.value.text }) { composer, _ -> composer }.collect { composer ->
            val draft = composer.draft
            if (composer.key == state.key && composer.ready && draft != field.value.text) {
                field.value = TextFieldValue(draft, TextRange(draft.length))
            }
        }
    }

    /** LaunchedEffect runs this as its suspending block. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as (CoroutineScope, Continuation<Unit>) -> Any?)(scope, continuation)
}
