/*
 * Groups the five StatusStyle values used for running, needs-answer, failed, unconfirmed and
 * connection states. Equality, hash and string form each walk the fields in that fixed order.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class TeleplyStatusColors {
    public final StatusStyle running;
    public final StatusStyle needsAnswer;
    public final StatusStyle failed;
    public final StatusStyle unconfirmed;
    public final StatusStyle connection;

    /**
     * Stores the five styles as given, with no null checks.
     */
    public TeleplyStatusColors(StatusStyle running, StatusStyle needsAnswer, StatusStyle failed, StatusStyle unconfirmed, StatusStyle connection) {
        this.running = running;
        this.needsAnswer = needsAnswer;
        this.failed = failed;
        this.unconfirmed = unconfirmed;
        this.connection = connection;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TeleplyStatusColors)) return false;
        TeleplyStatusColors that = (TeleplyStatusColors) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so each field
        // is compared by value.
        return Intrinsics.areEqual(this.running, that.running)
                && Intrinsics.areEqual(this.needsAnswer, that.needsAnswer)
                && Intrinsics.areEqual(this.failed, that.failed)
                && Intrinsics.areEqual(this.unconfirmed, that.unconfirmed)
                && Intrinsics.areEqual(this.connection, that.connection);
    }

    /**
     * Uses the usual multiply-by-31 chain, ((((r*31 + n)*31 + f)*31 + u)*31 + c), where each
     * letter is one field's hash. With every field hashing to 1 this gives 31, then 992, 30783,
     * 954304, and a final 954305. Larger values wrap around in int arithmetic. Swapping two fields
     * usually changes the result, so the order must match equals.
     */
    public final int hashCode() {
        int runningHash = this.running.hashCode() * 31;
        int needsAnswerHash = (this.needsAnswer.hashCode() + runningHash) * 31;
        int failedHash = (this.failed.hashCode() + needsAnswerHash) * 31;
        int unconfirmedHash = (this.unconfirmed.hashCode() + failedHash) * 31;
        return this.connection.hashCode() + unconfirmedHash;
    }

    /**
     * Copies the fields into locals and appends them in declaration order between fixed labels.
     */
    public final String toString() {
        StatusStyle runningStyle = this.running;
        StatusStyle needsAnswerStyle = this.needsAnswer;
        StatusStyle failedStyle = this.failed;
        StatusStyle unconfirmedStyle = this.unconfirmed;
        StatusStyle connectionStyle = this.connection;
        StringBuilder sb = new StringBuilder("TeleplyStatusColors(running=");
        sb.append(runningStyle);
        sb.append(", needsAnswer=");
        sb.append(needsAnswerStyle);
        sb.append(", failed=");
        sb.append(failedStyle);
        sb.append(", unconfirmed=");
        sb.append(unconfirmedStyle);
        sb.append(", connection=");
        sb.append(connectionStyle);
        sb.append(")");
        return sb.toString();
    }
}
