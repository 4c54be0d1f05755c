/*
 * Immutable value for one row of a session tree: a required parent, its depth, an optional child
 * and a remaining count. Equality, hashing and text are all built from these four fields.
 */
package app.chat;

import app.util.CommonUtils;
import r5.Intrinsics;

public final class TreeRow {
    public final ChatSession parent;
    public final int depth;
    public final ChatSession child;
    public final int remaining;

    /**
     * The mask is applied before parentSession is null-checked. Mask 12 gives a null child and
     * remaining 0 whatever was passed, mask 4 keeps remaining, and mask 0 keeps both arguments.
     */
    public TreeRow(ChatSession parentSession, int depth, ChatSession childSession, int remaining, int mask) {
        // Bits 4 and 8 of the mask select the default child and remaining count.
        ChatSession session = (mask & 4) != 0 ? null : childSession;
        int remainingValue = (mask & 8) != 0 ? 0 : remaining;
        Intrinsics.checkNotNullParameter(parentSession, "parent");
        this.parent = parentSession;
        this.depth = depth;
        this.child = session;
        this.remaining = remainingValue;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TreeRow)) {
            return false;
        }
        TreeRow treeRow = (TreeRow) obj;
        // parent and child are compared with null-safe equality, so two rows with null children
        // and equal other fields are equal.
        if (!Intrinsics.areEqual(this.parent, treeRow.parent)) {
            return false;
        }
        if (this.depth != treeRow.depth) {
            return false;
        }
        if (!Intrinsics.areEqual(this.child, treeRow.child)) {
            return false;
        }
        return this.remaining == treeRow.remaining;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hash = CommonUtils.hashInt(this.depth, this.parent.hashCode() * 31, 31);
        // A null child adds 0 to the hash, matching equals, which treats null children as equal.
        // remaining is added last, after one more multiply by 31.
        ChatSession chatSession = this.child;
        return Integer.hashCode(this.remaining) + ((hash + (chatSession == null ? 0 : chatSession.hashCode())) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        ChatSession chatSession = this.parent;
        int depth = this.depth;
        ChatSession chatSession2 = this.child;
        int remaining = this.remaining;
        StringBuilder sb = new StringBuilder("TreeRow(parent=");
        sb.append(chatSession);
        sb.append(", depth=");
        sb.append(depth);
        sb.append(", child=");
        sb.append(chatSession2);
        sb.append(", remaining=");
        sb.append(remaining);
        sb.append(")");
        return sb.toString();
    }
}
