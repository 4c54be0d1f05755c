/*
 * One piece of a rendered markdown paragraph: a run of inline text, an image of a file the
 * message carries, or an image at a local path.
 */
package app.chat

import androidx.compose.ui.text.AnnotatedString

sealed class ParagraphPiece {
    data class Words(val text: AnnotatedString) : ParagraphPiece()

    data class FileImage(val file: RenderItem) : ParagraphPiece()

    data class PathImage(val path: String) : ParagraphPiece()
}
