/*
 * A value object pairing a label with a long colour; equality and hashing use both.
 */
package app.chat;

public final class FileTypeMark {
    public final String label;
    public final long color;

    /**
     * Takes color before label; label must be non-null, because hashCode calls label.hashCode()
     * directly.
     */
    public FileTypeMark(long color, String label) {
        this.label = label;
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof FileTypeMark descriptor)) return false;
            if (!r5.k_2.b(this.label, descriptor.label)) return false;
            if (this.color != descriptor.color) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = this.label.hashCode();
        return Long.hashCode(this.color) + 31 * h;
    }

    @Override
    public final String toString() {
        return "FileTypeMark(label=" + this.label + ", color=" + this.color + ")";
    }
}
