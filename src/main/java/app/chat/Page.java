/*
 * Immutable value for one page of a list, holding the items, an optional cursor, flags for more
 * data, newer data and reset, and a meta string. Equality, hashing and toString all cover the same
 * six fields.
 */
package app.chat;

import java.util.List;

import app.util.CommonUtils;

public final class Page {
    public final List items;
    public final String cursor;
    public final boolean hasMore;
    public final boolean hasNewer;
    public final boolean reset;
    public final String meta;

    /**
     * Shorthand constructor in which set bits in mask replace arguments with defaults. Bit 2 makes
     * cursor null, bit 4 makes hasMore false and bit 32 makes meta "{}", while other bits are
     * ignored and hasNewer and reset are always false. With mask 38 (2+4+32), only items is kept
     * from the arguments.
     */
    public Page(List items, String cursor, boolean hasMore, String meta, int mask) {
        this(items, (mask & 2) != 0 ? null : cursor, (mask & 4) != 0 ? false : hasMore, false, false, (mask & 32) != 0 ? "{}" : meta);
    }

    public Page(List items, String cursor, boolean hasMore, boolean hasNewer, boolean reset, String meta) {
        r5.Intrinsics.f(items, "items");
        r5.Intrinsics.f(meta, "meta");
        this.items = items;
        this.cursor = cursor;
        this.hasMore = hasMore;
        this.hasNewer = hasNewer;
        this.reset = reset;
        this.meta = meta;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Page)) {
            return false;
        }
        Page other = (Page) obj;

        if (!r5.Intrinsics.b(this.items, other.items)) {
            return false;
        }
        if (!r5.Intrinsics.b(this.cursor, other.cursor)) {
            return false;
        }

        if (this.hasMore != other.hasMore) {
            return false;
        }

        if (this.hasNewer != other.hasNewer) {
            return false;
        }

        if (this.reset != other.reset) {
            return false;
        }
        if (!r5.Intrinsics.b(this.meta, other.meta)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.items.hashCode() * 31;
        String str = this.cursor;
        // A null cursor contributes 0. Each boolean is folded in through CommonUtils.hashBoolean
        // with 31, and meta's hash is added last.
        return this.meta.hashCode() + CommonUtils.hashBoolean(CommonUtils.hashBoolean(CommonUtils.hashBoolean((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.hasMore), 31, this.hasNewer), 31, this.reset);
    }

    @Override
    public final String toString() {
        return "Page(items=" + this.items + ", cursor=" + this.cursor + ", hasMore=" + this.hasMore + ", hasNewer=" + this.hasNewer + ", reset=" + this.reset + ", meta=" + this.meta + ")";
    }
}
