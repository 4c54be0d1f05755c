/*
 * Kotlin's copy of a ComposerState: named arguments, each defaulting to this state's value, build a
 * new state with the same key through ComposerState.copy (Kotlin callers cannot reach its mask
 * usefully).
 */
package app.chat

fun ComposerState.copy(
    draft: String = this.draft,
    ready: Boolean = this.ready,
    submitting: Boolean = this.submitting,
    control: ChatSnapshot = this.control,
    connection: String = this.connection,
    submissions: List<*> = this.submissions,
    error: String? = this.error,
    revision: Int = this.revision,
    draftReset: Int = this.draftReset,
    focus: Int = this.focus,
    hint: String = this.hint,
    sent: Int = this.sent,
    checking: String = this.checking,
    checked: String = this.checked,
    checkNote: String = this.checkNote,
    steerSince: Map<*, *> = this.steerSince,
    killNote: String = this.killNote,
    killFailed: Boolean = this.killFailed,
    killBusy: Boolean = this.killBusy,
): ComposerState = ComposerState.copy(
    this, draft, ready, submitting, control, connection, submissions, error, revision, draftReset, focus, hint, sent,
    checking, checked, checkNote, steerSince, killNote, killFailed, killBusy, 0,
)
