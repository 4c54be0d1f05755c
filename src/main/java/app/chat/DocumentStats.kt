/*
 * What the phone checks before it draws an Office document itself (PreviewLoader2): a docx or
 * xlsx is a ZIP, and its entries and their unpacked size say whether the page can hold it. A
 * problem is the sentence the preview shows instead; null when the document can be drawn.
 */
package app.chat

import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream

/** A document's ZIP entries and their unpacked bytes; valid false when it is no ZIP. */
data class DocumentStats(@JvmField val entries: Int, @JvmField val unpacked: Long, @JvmField val valid: Boolean)

/** The most a document may unpack to on the phone (60 MiB) and the most entries it may hold. */
const val MAX_DOCUMENT_UNPACKED = 62914560L
const val MAX_DOCUMENT_ENTRIES = 5000

fun documentStatsFromFile(file: File): DocumentStats = file.inputStream().use { documentStats(it) }

fun documentStatsFromBytes(bytes: ByteArray): DocumentStats = documentStats(ByteArrayInputStream(bytes))

private fun documentStats(input: InputStream): DocumentStats {
    var entries = 0
    var unpacked = 0L
    try {
        ZipInputStream(input).use { zip ->
            val buffer = ByteArray(65536)
            while (true) {
                zip.nextEntry ?: break
                entries++
                while (true) {
                    val read = zip.read(buffer)
                    if (read < 0) break
                    unpacked += read
                    if (unpacked > MAX_DOCUMENT_UNPACKED) return DocumentStats(entries, unpacked, true)
                }
            }
        }
    } catch (e: java.io.IOException) {
        return DocumentStats(entries, unpacked, false)
    }
    return DocumentStats(entries, unpacked, entries > 0)
}

/** Why the document of kind (word, sheet) and length cannot be drawn on the phone, or null. */
fun documentPreviewProblem(kind: String, length: Long, stats: DocumentStats): String? = when {
    !stats.valid -> "手机上显示不了这个文件，可保存后使用系统应用打开。"
    stats.entries > MAX_DOCUMENT_ENTRIES || stats.unpacked > MAX_DOCUMENT_UNPACKED -> "文件内容太多，手机里不直接显示。"
    else -> null
}
