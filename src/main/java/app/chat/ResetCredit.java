/*
 * Immutable value object for a credit: an id, a title and an optional expiry time, with equality,
 * hashing and a string form that all cover these three fields.
 */
package app.chat;

import r5.Intrinsics;

public final class ResetCredit {
    public final String id;
    public final String title;
    public final Long expiresAt;

    public ResetCredit(String id, String title, Long expiresAt) {
        this.id = id;
        this.title = title;
        this.expiresAt = expiresAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResetCredit)) return false;
        ResetCredit that = (ResetCredit) other;
        // Equal only when id, title and expiresAt all compare equal through Intrinsics.areEqual,
        // checked in that order.
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.expiresAt, that.expiresAt)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = id.hashCode();
        result = result * 31 + title.hashCode();
        Long l = expiresAt;
        // A null expiry adds 0, so a credit with no expiry hashes as (idHash*31 + titleHash)*31.
        result = result * 31 + (l == null ? 0 : l.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "ResetCredit(id=" + id + ", title=" + title + ", expiresAt=" + expiresAt + ")";
    }
}
