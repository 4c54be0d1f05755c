/*
 * One exit or crash record the app shows once after a restart: when it happened (time, also read as
 * timestamp), the reason label and the report body (also read as content, details and text, the
 * text the exit dialog shows and copies).
 */
package app.chat;

public final class SeenRecord {
    public final long time;
    public final String reason;
    public final String body;
    public final long timestamp;
    public final String content;
    public final String details;
    public final String text;

    public SeenRecord(long time, String reason, String body) {
        this.time = time;
        this.reason = reason;
        this.body = body;
        this.timestamp = time;
        this.content = body;
        this.details = body;
        this.text = body;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeenRecord)) {
            return false;
        }
        SeenRecord record = (SeenRecord) other;
        return time == record.time && java.util.Objects.equals(reason, record.reason)
                && java.util.Objects.equals(body, record.body);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(time, reason, body);
    }

    @Override
    public String toString() {
        return "SeenRecord(time=" + time + ", reason=" + reason + ", body=" + body + ")";
    }
}
