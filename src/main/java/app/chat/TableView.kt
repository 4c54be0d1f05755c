/*
 * A sheet file's text shown as a table (DocumentPreviewPage, the Code kind): the rows split as CSV
 * (quoted fields, doubled quotes, line breaks inside quotes) or, for a .tsv file or text whose first
 * line holds tabs, at tabs; the first row is the header. Cells have one width and the table scrolls
 * both ways, its lines drawn in the given colour.
 */
@file:JvmName("TableView")

package app.chat

import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/** text as rows of cells: tab-separated for .tsv files (or tabbed text), else CSV. */
private fun parseTable(text: String, name: String): List<List<String>> {
    val firstLine = text.substringBefore('\n')
    val tabbed = name.lowercase().endsWith(".tsv") || ('\t' in firstLine && ',' !in firstLine)
    if (tabbed) {
        return text.lineSequence().filter { it.isNotEmpty() }.map { it.trimEnd('\r').split('\t') }.toList()
    }
    val rows = ArrayList<List<String>>()
    var row = ArrayList<String>()
    val cell = StringBuilder()
    var quoted = false
    var i = 0
    while (i < text.length) {
        val c = text[i]
        when {
            quoted && c == '"' && i + 1 < text.length && text[i + 1] == '"' -> { cell.append('"'); i++ }
            c == '"' && (quoted || cell.isEmpty()) -> quoted = !quoted
            !quoted && c == ',' -> { row.add(cell.toString()); cell.setLength(0) }
            !quoted && (c == '\n' || c == '\r') -> {
                if (c == '\r' && i + 1 < text.length && text[i + 1] == '\n') i++
                row.add(cell.toString()); cell.setLength(0)
                if (row.any { it.isNotEmpty() }) rows.add(row)
                row = ArrayList()
            }
            else -> cell.append(c)
        }
        i++
    }
    row.add(cell.toString())
    if (row.any { it.isNotEmpty() }) rows.add(row)
    return rows
}

/** text (the sheet's rows) as a table, file naming the sheet; lines in color (packed). */
@Composable
fun show(text: String, file: JSONObject, color: Long, modifier: Modifier) {
    val name = ChatJson.optTrimmedString("name", file)
    val rows = remember(text, name) { parseTable(text, name) }
    val columns = rows.maxOfOrNull { it.size } ?: 0
    val line = Color(color.toULong())
    val scroll = rememberScrollState()
    LazyColumn(modifier.horizontalScroll(scroll).padding(horizontal = 8.dp)) {
        itemsIndexed(rows) { index, cells ->
            Row {
                for (column in 0 until columns) {
                    Box(Modifier.width(120.dp).border(0.5.dp, line).padding(horizontal = 6.dp, vertical = 4.dp)) {
                        Text(
                            cells.getOrElse(column) { "" },
                            style = MaterialTheme.typography.bodySmall,
                            fontWeight = if (index == 0) FontWeight.SemiBold else null,
                            maxLines = 3,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }
}
