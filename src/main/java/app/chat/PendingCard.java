/*
 * Holds one pending card as a kind, summary, progress text and count, and compares and hashes it
 * over all four values.
 */
package app.chat;

import app.util.CommonUtils;

public final class PendingCard {
    public final String progress;
    public final String summary;
    public final String kind;
    public final int count;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PendingCard)) {
                return false;
            }
            PendingCard pendingCard = (PendingCard) obj;
            if (!r5.k_2.b(this.kind, pendingCard.kind) || !r5.k_2.b(this.summary, pendingCard.summary) || !r5.k_2.b(this.progress, pendingCard.progress) || this.count != pendingCard.count) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines kind, summary and progress with multiplier 31 and adds the hash of count, using
        // the same fields that equals compares.
        return Integer.hashCode(this.count) + CommonUtils.hashString(CommonUtils.hashString(this.kind.hashCode() * 31, 31, this.summary), 31, this.progress);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PendingCard(kind=");
        sb.append(this.kind);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Bit 4 of defaults replaces progress with an empty string, and bit 8 forces count to 1, so
     * defaults 12 ignores both given values. Only summary is passed to r5.k_2.f.
     */
    public PendingCard(String kind, String summary, String progress, int count, int defaults) {
        progress = (defaults & 4) != 0 ? "" : progress;
        count = (defaults & 8) != 0 ? 1 : count;
        r5.k_2.f(summary, "summary");
        this.kind = kind;
        this.summary = summary;
        this.progress = progress;
        this.count = count;
    }
}
