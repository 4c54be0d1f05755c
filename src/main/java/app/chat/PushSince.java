/*
 * Pairs a boot string with a sequence number as a value object whose equality, hash and text form
 * use both fields.
 */
package app.chat;

import r5.Intrinsics;

public final class PushSince {
    public final String boot;
    public final long seq;

    /**
     * The constructor takes seq before boot, the reverse of the field order, so callers must pass
     * the long first.
     */
    public PushSince(long seq, String boot) {
        this.boot = boot;
        this.seq = seq;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PushSince)) {
            return false;
        }
        PushSince other = (PushSince) o;
        if (!Intrinsics.areEqual(boot, other.boot)) {
            return false;
        }
        return seq == other.seq;
    }

    @Override
    public final int hashCode() {
        // boot is dereferenced directly, so hashing needs a non-null boot.
        int result = boot.hashCode() * 31;
        return Long.hashCode(seq) + result;
    }

    @Override
    public final String toString() {
        return "PushSince(boot=" + boot + ", seq=" + seq + ")";
    }
}
