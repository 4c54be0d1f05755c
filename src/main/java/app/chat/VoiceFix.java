/*
 * Immutable pair of a from text and a to text. Two instances are equal when both texts match, and
 * the hash and string form are built from the same fields.
 */
package app.chat;

import r5.Intrinsics;

public final class VoiceFix {
    public final String from;
    public final String to;

    public VoiceFix(String from, String to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VoiceFix)) {
            return false;
        } else {
            VoiceFix voiceFix = (VoiceFix) other;
            // The from text is compared first, and the to text only when the from texts agree.
            if (!Intrinsics.areEqual(this.from, voiceFix.from)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.to, voiceFix.to);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Both texts must be non-null, since hashCode is called on each directly. The result is 31
        // times the from hash plus the to hash.
        int hashCode = this.from.hashCode() * 31;
        return this.to.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        String fromText = this.from;
        String toText = this.to;
        StringBuilder stringBuilder = new StringBuilder("VoiceFix(from=");
        stringBuilder.append(fromText);
        stringBuilder.append(", to=");
        stringBuilder.append(toText);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
