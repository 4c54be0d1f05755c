/*
 * Pair of a heard string and the typed string it maps to, compared by both values.
 */
package app.chat;

public final class VoiceCorrection {
    public final String heard;
    public final String typed;

    public VoiceCorrection(String heard, String typed) {
        this.heard = heard;
        this.typed = typed;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        boolean result;
        if (this != other) {
            // A mismatch in type, heard or typed gives false; a null field equals only a null
            // field.
            if (!(other instanceof VoiceCorrection) || !r5.Intrinsics.areEqual(this.heard, ((VoiceCorrection) other).heard) || !r5.Intrinsics.areEqual(this.typed, ((VoiceCorrection) other).typed)) {
                result = false;
            } else {
                result = true;
            }
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so nulls break hashCode though not equals. Example: heard
        // "a" and typed "b" give 97*31+98 = 3105.
        int h = this.heard.hashCode();
        int result = h;
        result = result * 31;
        h = this.typed.hashCode();
        result = result + h;
        return result;
    }

    @Override
    public final String toString() {
        java.lang.StringBuilder sb = new java.lang.StringBuilder("VoiceCorrection(heard=");
        sb.append(this.heard);
        sb.append(", typed=");
        sb.append(this.typed);
        sb.append(")");
        return sb.toString();
    }
}
