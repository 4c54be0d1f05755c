/*
 * An immutable value holding a usage snapshot: an availability flag, a reason, a text, a list of
 * windows and a minimized flag. equals, hashCode and toString all cover the same five fields, so
 * instances whose fields are equal compare equal and hash alike.
 */
package app.chat;

import java.util.List;

public final class ClaudeUsage {
    public final boolean available;
    public final boolean minimized;
    public final String reason;
    public final String text;
    public final List windows;

    /**
     * The windows list is kept by reference rather than copied, so later changes to the caller's
     * list show through this object's windows field.
     */
    public ClaudeUsage(String reason, String text, List windows, boolean available, boolean minimized) {
        r5.k_2.f(windows, "windows");
        this.available = available;
        this.reason = reason;
        this.text = text;
        this.windows = windows;
        this.minimized = minimized;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClaudeUsage)) {
            return false;
        }
        ClaudeUsage claudeUsage = (ClaudeUsage) other;
        if (this.available != claudeUsage.available) {
            return false;
        }
        if (!r5.k_2.b(this.reason, claudeUsage.reason)) {
            return false;
        }
        if (!r5.k_2.b(this.text, claudeUsage.text)) {
            return false;
        }
        if (!r5.k_2.b(this.windows, claudeUsage.windows)) {
            return false;
        }
        return this.minimized == claudeUsage.minimized;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in the order available, reason, text, windows and
        // then minimized, matching the fields that equals compares.
        int iHashObjects = a1.c_2.d(a1.c_2.d(Boolean.hashCode(this.available) * 31, 31, this.reason), 31, this.text);
        int iA = r5.i_2.a(this.windows, iHashObjects, 31);
        return Boolean.hashCode(this.minimized) + iA;
    }

    public String toString() {
        boolean z = this.available;
        String str = this.reason;
        String str2 = this.text;
        List list = this.windows;
        boolean z2 = this.minimized;
        // Produces output such as ClaudeUsage(available=true, reason=null, text=..., windows=[],
        // minimized=false).
        StringBuilder sb = new StringBuilder("ClaudeUsage(available=");
        sb.append(z);
        sb.append(", reason=");
        sb.append(str);
        sb.append(", text=");
        sb.append(str2);
        sb.append(", windows=");
        sb.append(list);
        sb.append(", minimized=");
        sb.append(z2);
        sb.append(")");
        return sb.toString();
    }
}
