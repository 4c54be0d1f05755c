/*
 * Immutable record of id, text and token, with equality, a hash and a toString covering all three
 * fields.
 */
package app.chat;

import app.util.CommonUtils;

public final class Row3 {
    public final String id;
    public final String text;
    public final String token;

    public Row3(String id, String text, String token) {
        this.id = id;
        this.text = text;
        this.token = token;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Row3)) {
            return false;
        }
        Row3 other = (Row3) obj;
        if (!r5.k_2.b(this.id, other.id)) {
            return false;
        }
        if (!r5.k_2.b(this.text, other.text)) {
            return false;
        }
        if (!r5.k_2.b(this.token, other.token)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // id and token are hashed directly, so both must be non-null, while text goes through
        // CommonUtils.hashString. The result is id.hashCode() * 31 folded with text, plus
        // token.hashCode().
        return this.token.hashCode() + CommonUtils.hashString(this.id.hashCode() * 31, 31, this.text);
    }

    public final String toString() {
        return CommonUtils.appendTwo(CommonUtils.builderOf("Row3(id=", this.id, ", text=", this.text, ", token="), this.token, ")");
    }
}
