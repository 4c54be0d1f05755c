/*
 * Immutable value made of a serial, a time string, a label, ms and bytes counts, a result string,
 * two flags and an optional serverMs. equals, hashCode and toString cover all nine fields in
 * declaration order, so two records are equal only when every field matches.
 */
package app.chat;

public final class SpeedRecord {
    public final long serial;
    public final String time;
    public final String label;
    public final long ms;
    public final long bytes;
    public final String result;
    public final boolean background;
    public final boolean notify;
    public final Long serverMs;

    public SpeedRecord(long serial, String time, String label, long ms, long bytes, String result, boolean background, boolean notify, Long serverMs) {
        // Only label and result are checked for null; time is not, yet hashCode calls
        // time.hashCode(), so a null time makes hashCode throw.
        r5.Intrinsics.checkNotNullParameter(label, "label");
        r5.Intrinsics.checkNotNullParameter(result, "result");
        this.serial = serial;
        this.time = time;
        this.label = label;
        this.ms = ms;
        this.bytes = bytes;
        this.result = result;
        this.background = background;
        this.notify = notify;
        this.serverMs = serverMs;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        boolean ok = true;
        if (!(this == other)) {
            if (!(other instanceof SpeedRecord)) return false;
            SpeedRecord record = (SpeedRecord) other;
            // Primitive fields use ==, object fields use areEqual, so a null time or serverMs
            // equals only another null.
            if (!(this.serial == record.serial)) return false;
            if (!r5.Intrinsics.areEqual(this.time, record.time)) return false;
            if (!r5.Intrinsics.areEqual(this.label, record.label)) return false;
            if (!(this.ms == record.ms)) return false;
            if (!(this.bytes == record.bytes)) return false;
            if (!r5.Intrinsics.areEqual(this.result, record.result)) return false;
            if (!(this.background == record.background)) return false;
            if (!(this.notify == record.notify)) return false;
            if (!r5.Intrinsics.areEqual(this.serverMs, record.serverMs)) return false;
        }
        return ok;
    }

    @Override
    public final int hashCode() {
        int h;
        int result;
        // Each step multiplies the running value by 31 and adds the next field's hash; for
        // example, serial 2 and time "a" give 2*31+97 = 159 before label is folded in.
        int result2 = Long.hashCode(this.serial);
        result = result2;
        result = result * 31;
        h = this.time.hashCode();
        result = result + h;
        result = result * 31;
        h = this.label.hashCode();
        result = result + h;
        result = result * 31;
        result = result + Long.hashCode(this.ms);
        result = result * 31;
        result = result + Long.hashCode(this.bytes);
        result = result * 31;
        h = this.result.hashCode();
        result = result + h;
        result = result * 31;
        int boolVal = Boolean.hashCode(this.background);
        result = result + boolVal;
        result = result * 31;
        boolVal = Boolean.hashCode(this.notify);
        result = result + boolVal;
        result = result * 31;
        java.lang.Long l = this.serverMs;
        // serverMs is optional and contributes 0 in the last step when absent.
        if (l == null) {
            result2 = 0;
        } else {
            h = l.hashCode();
            result2 = h;
        }
        result = result + result2;
        return result;
    }

    @Override
    public final String toString() {
        // Lists every field in order; an absent serverMs prints as null.
        java.lang.StringBuilder sb = new java.lang.StringBuilder("SpeedRecord(serial=");
        sb.append(this.serial);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", ms=");
        sb.append(this.ms);
        sb.append(", bytes=");
        sb.append(this.bytes);
        sb.append(", result=");
        sb.append(this.result);
        sb.append(", background=");
        sb.append(this.background);
        sb.append(", notify=");
        sb.append(this.notify);
        sb.append(", serverMs=");
        sb.append(this.serverMs);
        sb.append(")");
        return sb.toString();
    }
}
