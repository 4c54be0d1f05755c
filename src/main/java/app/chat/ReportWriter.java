/*
 * Writes the lines of a native crash report into the report's StringBuilder, one line each, the
 * way ComposeSlotLambda prints a crashed thread's header and backtrace frames.
 */
package app.chat;

public final class ReportWriter {
    public final StringBuilder output;

    public ReportWriter(StringBuilder output) {
        this.output = output;
    }

    public final void appendLine(String line) {
        AppUtils.appendLine(this.output, line);
    }
}
