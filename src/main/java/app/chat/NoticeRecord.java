package app.chat;

import app.internal.ValueChecks;
import app.util.CommonUtils;

/**
 * A {@link PushNotice} paired with its sequence number and boot identifier.
 */

public final class NoticeRecord implements KeyedItem {
    public final long seq;
    public final String boot;
    public final PushNotice notice;

    public NoticeRecord(long seq, String boot, PushNotice notice) {
        this.seq = seq;
        this.boot = boot;
        this.notice = notice;
    }

    /**
     * The KeyedItem timestamp comes from seq and the title comes from boot, so these interface
     * accessors return the record's own fields.
     */
    @Override public long getTimestamp() { return seq; }
    @Override public String getTitle()   { return boot; }

    /**
     * Two records are equal only when seq, boot and notice all match, with boot and notice
     * compared through ValueChecks.areEqual.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoticeRecord)) {
            return false;
        }
        NoticeRecord other = (NoticeRecord) o;
        if (seq != other.seq) {
            return false;
        }
        if (!ValueChecks.areEqual(boot, other.boot)) {
            return false;
        }
        if (!ValueChecks.areEqual(notice, other.notice)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seq and boot are mixed first, then notice's hash is added, so every field that equals
        // compares feeds the hash and equal records get equal hashes.
        int h = CommonUtils.hashString(Long.hashCode(seq) * 31, 31, boot);
        return notice.hashCode() + h;
    }

    @Override
    public String toString() {
        return "Notice(seq=" + seq + ", boot=" + boot + ", notice=" + notice + ")";
    }
}
