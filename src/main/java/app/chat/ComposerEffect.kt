/*
 * The chat composer's two launched effects. The focus effect (kind 0), launched against the
 * composer state's focus count, puts the focus into the field and shows the keyboard once a
 * focus was asked for (a count above 0). The selector effect, launched against the workspace's
 * chat key, its loading flag and the selectors shown as chips, loads the current value and the
 * options of those selectors once the chat's workspace has loaded.
 */
package app.chat

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ComposerEffect private constructor(
    private val kind: Int,
    private val state: ComposerState,
    private val focusRequester: FocusRequester?,
    private val keyboard: SoftwareKeyboardController?,
    private val workspace: WorkspaceState?,
    private val selectors: List<*>,
    private val viewModel: ChatViewModel?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    constructor(
        state: ComposerState,
        focusRequester: FocusRequester,
        keyboard: SoftwareKeyboardController?,
        continuation: Continuation<*>?,
        kind: Int,
    ) : this(kind, state, focusRequester, keyboard, null, emptyList<Any>(), null)

    constructor(
        workspace: WorkspaceState,
        state: ComposerState,
        selectors: List<*>,
        viewModel: ChatViewModel,
        continuation: Continuation<*>?,
    ) : this(1, state, null, null, workspace, selectors, viewModel)

    private val body: suspend CoroutineScope.() -> Unit = {
        if (kind == 0) {
            if (state.focus > 0) {
                // The field is not there while a recording takes its place: then nothing is focused.
                runCatching { focusRequester?.requestFocus() }
                keyboard?.show()
            }
        } else {
            val shown = workspace
            if (shown != null && shown.key != null && shown.key == state.key && !shown.busy && selectors.isNotEmpty()) {
                viewModel?.deviceController?.loadSelectorChoices(selectors)
            }
        }
    }

    /** LaunchedEffect runs this as its suspending block. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as (CoroutineScope, Continuation<Unit>) -> Any?)(scope, continuation)
}
