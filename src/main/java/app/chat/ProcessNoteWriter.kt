/*
 * One queued write of CrashReporter2.recordEvent: appends "time event" as a line to the crash
 * record's "notes" preference, keeping the most recent lines only, so a crash report can show what
 * the user did last.
 */
package app.chat

private const val MAX_NOTES = 30

class ProcessNoteWriter(private val timeMillis: Long, private val event: String) : () -> Unit {
    override fun invoke() {
        val prefs = CrashReporter2.getCrashPrefs()
        // Line breaks inside the event would split it into several notes when read back.
        val line = ErrorReports.formatTimestamp(timeMillis) + " " + event.replace('\n', ' ')
        val notes = (CrashReporter2.loadNotes().map { it.toString() } + line).takeLast(MAX_NOTES)
        prefs.edit().putString("notes", notes.joinToString("\n")).commit()
    }
}
