/*
 * PreviewLoader2's names for the file preview in the session's WorkspaceState, as the preview page
 * (DocumentPreviewPage) reads them: the file's payload is the state's data (the pane's record while
 * the page is open), its text the result, its bytes previewBytes, its local copy's path previewFile,
 * the notice previewNote, the error the error (blank: none) and loading busy.
 */
package app.chat

import org.json.JSONObject

internal fun WorkspaceState.copy(
    file: JSONObject? = null,
    fileText: String = this.result,
    fileBytes: ByteArray? = this.previewBytes,
    filePath: String? = this.previewFile,
    fileNotice: String = this.previewNote,
    fileError: String? = this.error,
    fileLoading: Boolean = this.busy,
): WorkspaceState = copy(
    data = file?.toString() ?: data, result = fileText, previewBytes = fileBytes, previewFile = filePath,
    previewNote = fileNotice, error = fileError?.ifBlank { null }, busy = fileLoading,
)

/** The item's value of name, trimmed ("" when absent), as PreviewLoader2 reads its JSON. */
internal fun string(name: String, json: JSONObject): String = ChatJson.optTrimmedString(name, json)
