/*
 * Immutable value of href, reason and text with equality and hashing over all three. hashCode
 * calls hashCode on href and text directly, so those two must be non-null for hashing. reason is
 * passed to a1.c_2.d.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class FileNote {
    public final String href;
    public final String reason;
    public final String text;

    public FileNote(String href, String reason, String text) {
        this.href = href;
        this.reason = reason;
        this.text = text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileNote)) {
            return false;
        }
        FileNote other = (FileNote) o;
        if (!Intrinsics.areEqual(href, other.href)) {
            return false;
        }
        if (!Intrinsics.areEqual(reason, other.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the order href, reason, text with a factor of 31, so swapping two
        // field values changes the hash.
        int hash = a1.c_2.d(href.hashCode() * 31, 31, reason);
        return text.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Produces the form FileNote(href=…, reason=…, text=…) by joining pieces through a1.c_2.p
        // and a1.c_2.n.
        return a1.c_2.n(a1.c_2.p("FileNote(href=", href, ", reason=", reason, ", text="), text, ")");
    }
}
