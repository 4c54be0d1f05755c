/*
 * How a sheet file (csv, tsv) is read for its preview (PreviewLoader2): TEXT asks the computer for
 * its text (file/text), which a computer that describes its files' views (a "view" in file/meta)
 * answers; RAW downloads the file and decodes it on the phone. truncateRows keeps the first rows
 * of a sheet's text, saying whether it cut any.
 */
package app.chat

enum class SheetPreviewMode { TEXT, RAW }

/** TEXT when the computer gave the file a view (it reads sheets as text), else RAW. */
fun sheetPreviewMode(hasView: Boolean): SheetPreviewMode = if (hasView) SheetPreviewMode.TEXT else SheetPreviewMode.RAW

/** The most rows a sheet's preview shows. */
const val MAX_SHEET_ROWS = 2000

/** The first MAX_SHEET_ROWS lines of text, and whether there were more. */
fun truncateRows(text: String): Pair<String, Boolean> {
    var end = 0
    for (row in 0 until MAX_SHEET_ROWS) {
        val next = text.indexOf('\n', end)
        if (next < 0) return text to false
        end = next + 1
    }
    return if (end >= text.length) text to false else text.substring(0, end) to true
}
