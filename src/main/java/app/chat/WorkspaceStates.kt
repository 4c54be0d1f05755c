/*
 * Kotlin's copy of a WorkspaceState: named arguments, each defaulting to this state's value, build
 * a new state with the same key through the full constructor (Kotlin callers cannot reach copy's
 * mask).
 */
package app.chat

fun WorkspaceState.copy(
    ready: Boolean = this.ready,
    pane: String? = this.pane,
    busy: Boolean = this.busy,
    error: String? = this.error,
    data: String? = this.data,
    saved: String? = this.saved,
    result: String? = this.result,
    previewBytes: ByteArray? = this.previewBytes,
    previewFile: String? = this.previewFile,
    transfer: String? = this.transfer,
    savingFile: Boolean = this.savingFile,
    savedUri: String? = this.savedUri,
    choices: String? = this.choices,
    choicesBusy: Boolean = this.choicesBusy,
    choicesError: String? = this.choicesError,
    cards: Map<*, *> = this.cards,
    newData: String? = this.newData,
    newNote: String? = this.newNote,
    checking: Boolean = this.checking,
    converting: Boolean = this.converting,
    previewNote: String = this.previewNote,
): WorkspaceState = WorkspaceState(
        key, ready, pane, busy, error, data, saved, result, previewBytes, previewFile, transfer, savingFile, savedUri, choices, choicesBusy, choicesError, cards, newData, newNote, checking, converting, previewNote
)
