/*
 * An immutable value that records a span's bounds, the heard text and two missing counts. Its
 * copy, equality, hashing and text form all cover the same five fields.
 */
package app.chat;

import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceSpan {
    public final int start;
    public final int end;
    public final String heard;
    public final int missingLeft;
    public final int missingRight;

    public VoiceSpan(int start, int end, String heard, int missingLeft, int missingRight) {
        Intrinsics.f(heard, "heard");
        this.start = start;
        this.end = end;
        this.heard = heard;
        this.missingLeft = missingLeft;
        this.missingRight = missingRight;
    }

    /**
     * Each set bit in mask keeps the original field and each clear bit takes the argument: bit 1
     * start, bit 2 end, bit 8 missingLeft, bit 16 missingRight, while heard is always taken from
     * voiceSpan. Example: mask 3 keeps start and end and replaces only the two missing counts.
     */
    public static VoiceSpan copy(VoiceSpan voiceSpan, int start, int end, int missingLeft, int missingRight, int mask) {
        int i = (mask & 1) != 0 ? voiceSpan.start : start;
        int i2 = (mask & 2) != 0 ? voiceSpan.end : end;
        String str = voiceSpan.heard;
        int i3 = (mask & 8) != 0 ? voiceSpan.missingLeft : missingLeft;
        int i4 = (mask & 16) != 0 ? voiceSpan.missingRight : missingRight;
        Intrinsics.f(str, "heard");
        return new VoiceSpan(i, i2, str, i3, i4);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoiceSpan)) {
            return false;
        }
        VoiceSpan voiceSpan = (VoiceSpan) other;
        // The int fields are compared before the string, and the first difference ends the check.
        if (this.start != voiceSpan.start) {
            return false;
        }
        if (this.end != voiceSpan.end) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heard, voiceSpan.heard)) {
            return false;
        }
        if (this.missingLeft != voiceSpan.missingLeft) {
            return false;
        }
        return this.missingRight == voiceSpan.missingRight;
    }

    @Override
    public final int hashCode() {
        // Mixes the same five fields that equals compares, in the same order, with factor 31, so
        // equal spans always hash alike.
        int hash = Integer.hashCode(this.start) * 31;
        int withHeard = CommonUtils.hashString(CommonUtils.hashInt(this.end, hash, 31), 31, this.heard);
        int withLeft = CommonUtils.hashInt(this.missingLeft, withHeard, 31);
        return Integer.hashCode(this.missingRight) + withLeft;
    }

    @Override
    public final String toString() {
        return "VoiceSpan(start=" + this.start + ", end=" + this.end + ", heard=" + this.heard + ", missingLeft=" + this.missingLeft + ", missingRight=" + this.missingRight + ")";
    }
}
