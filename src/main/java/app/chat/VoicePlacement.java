/*
 * Immutable value made of an int position and three non-null strings, compared by value.
 * copy$default builds a new instance from a source, replacing only the strings whose mask bit is
 * clear.
 */
package app.chat;

public final class VoicePlacement {
    public final int at;
    public final String text;
    public final String raw;
    public final String draft;

    public VoicePlacement(int at, String text, String raw, String draft) {
        r5.k_2.f(text, "text");
        r5.k_2.f(raw, "raw");
        r5.k_2.f(draft, "draft");
        this.at = at;
        this.text = text;
        this.raw = raw;
        this.draft = draft;
    }

    /**
     * Bits 2, 4 and 8 of mask take text, raw and draft from source and ignore the passed argument.
     * For example, mask 6 keeps the source's text and raw and uses the given draft, while mask 0
     * uses all three arguments. at has no argument and always comes from source.
     */
    public static VoicePlacement copy$default(VoicePlacement source, String text, String raw, String draft, int mask) {
        int at = source.at;
        if ((mask & 2) != 0) {
            text = source.text;
        }
        if ((mask & 4) != 0) {
            raw = source.raw;
        }
        if ((mask & 8) != 0) {
            draft = source.draft;
        }

        r5.k_2.f(text, "text");
        r5.k_2.f(raw, "raw");
        r5.k_2.f(draft, "draft");
        return new VoicePlacement(at, text, raw, draft);
    }

    /**
     * Two instances are equal only when at and all three strings match, checked in that order with
     * r5.k_2.b for the strings.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoicePlacement)) {
            return false;
        }
        VoicePlacement voicePlacement = (VoicePlacement) obj;
        if (this.at != voicePlacement.at) {
            return false;
        }
        if (!r5.k_2.b(this.text, voicePlacement.text)) {
            return false;
        }
        if (!r5.k_2.b(this.raw, voicePlacement.raw)) {
            return false;
        }
        return r5.k_2.b(this.draft, voicePlacement.draft);
    }

    @Override
    public int hashCode() {
        // Starts from at's hash times 31, folds in text and then raw through a1.c_2.d, and adds
        // draft's hash last, so all four fields feed the result.
        int hashCode = a1.c_2.d(a1.c_2.d(Integer.hashCode(this.at) * 31, 31, this.text), 31, this.raw);
        return this.draft.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        return "VoicePlacement(at=" + this.at + ", text=" + this.text + ", raw=" + this.raw + ", draft=" + this.draft + ")";
    }
}
