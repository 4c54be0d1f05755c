/*
 * The queued write of CrashReporter2.recordEvent: adds one line, the event's time (yyyy-MM-dd HH:mm:ss)
 * and its text, to the "notes" preference that loadNotes reads back line by line, and keeps that
 * list in CrashReporter2._report. Only the newest MAX_NOTES lines are kept.
 */
package app.chat;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProcessNoteWriter implements Function0 {
    public static final int MAX_NOTES = 40;
    public final long time;
    public final String event;

    public ProcessNoteWriter(long time, String event) {
        this.time = time;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        ArrayList notes = CrashReporter2.loadNotes();
        // A line break in the event would split it into two notes when read back.
        // The time as ExitReportLoader compares a note's first 19 characters with the exit's.
        notes.add(ErrorReports.formatTimestamp(this.time) + " " + this.event.replace('\n', ' '));
        List kept = notes.size() > MAX_NOTES ? new ArrayList(notes.subList(notes.size() - MAX_NOTES, notes.size())) : notes;
        CrashReporter2.getCrashPrefs().edit().putString("notes", String.join("\n", kept)).apply();
        CrashReporter2._report = kept;
        return Unit.INSTANCE;
    }
}
