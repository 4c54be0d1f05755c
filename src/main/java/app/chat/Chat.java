/*
 * Immutable record of one chat entry with its title, location, status, timestamps, parent link,
 * children and branches, compared by value. The short constructor fills omitted values from a bit
 * mask and delegates to the full constructor, while copy builds a changed instance in which a set
 * mask bit instead keeps the old value. equals and hashCode cover the same twenty-one fields, so
 * they agree with each other.
 */
package app.chat;

import java.util.ArrayList;
import java.util.List;

public final class Chat {
    /**
     * Hashed directly in hashCode, so it must not be null when an instance is hashed.
     */
    public final String id;
    public final String title;
    public final String folder;
    public final String preview;
    public final String status;
    public final String app;
    public final long updated;
    /**
     * The short constructor makes this true unless mask bit 0x80 is set.
     */
    public final boolean group;
    public final String kind;
    public final String parent;
    public final String parentTitle;
    public final List children;
    public final int childCount;
    /**
     * The short constructor sets this to 1 by default and to 0 only when mask bit 0x2000 is set.
     */
    public final int childRunning;
    public final long created;
    /**
     * Nullable; the short constructor sets TRUE unless mask bit 0x8000 is set, in which case it
     * stays null.
     */
    public final Boolean readable;
    public final String parentApp;
    public final String delegatedFromTitle;
    public final int branchCount;
    public final List branches;
    /**
     * The short constructor always sets the empty string and copy carries it over unchanged;
     * hashCode calls its hashCode directly, so it must be non-null.
     */
    public final String step;

    // Each set bit in mask selects the default value for the matching parameter.
    public Chat(String id, String title, String folder, String preview, String status, String app, long updated,
            String kind, String parent, String parentTitle, List children, int childCount, int mask) {
        // Bits 1 and 2 are never checked, so id and title always come from the arguments; a mask
        // of 0x44, for example, gives an empty folder and an updated of 0 while keeping the passed
        // preview.
        // Fields without a parameter here get fixed values: created 0, parentApp and
        // delegatedFromTitle empty, branchCount 0, and branches the same d5.w_2.d value used for
        // default children. (The call to this must come first, so the defaults are picked inline.)
        this(id, title, (mask & 4) != 0 ? "" : folder, (mask & 8) != 0 ? "" : preview, (mask & 0x10) != 0 ? "" : status,
                (mask & 0x20) != 0 ? "" : app, (mask & 0x40) != 0 ? 0L : updated, (mask & 0x80) == 0,
                (mask & 0x100) != 0 ? "" : kind, (mask & 0x200) != 0 ? "" : parent,
                (mask & 0x400) != 0 ? "" : parentTitle, (mask & 0x800) != 0 ? d5.w_2.d : children,
                (mask & 0x1000) != 0 ? 0 : childCount,
                (mask & 0x2000) != 0 ? 0 : 1, 0L, (mask & 0x8000) != 0 ? null : Boolean.TRUE, "", "", 0, d5.w_2.d, "");
    }

    /**
     * Mask bits here have the opposite sense to the short constructor: a set bit keeps the field
     * of chat and a clear bit takes the argument; with mask 0x2 the old title survives while app,
     * kind and the rest come from the arguments.
     */
    public static Chat copy(Chat chat, String title, String app, String kind, String parent, String parentTitle,
            ArrayList children, int childCount, int childRunning, long created, String parentApp,
            String delegatedFromTitle, int branchCount, List branches, int mask) {
        Boolean readableDefault = Boolean.TRUE;
        String id = chat.id;
        String newTitle;
        if ((mask & 2) != 0) {
            newTitle = chat.title;
        } else {
            newTitle = title;
        }
        // id, folder, preview, status, updated, group and step always come from chat, since no
        // parameter can replace them.
        String folder = chat.folder;
        String preview = chat.preview;
        String status = chat.status;
        String newApp;
        if ((mask & 0x20) != 0) {
            newApp = chat.app;
        } else {
            newApp = app;
        }
        long updated = chat.updated;
        boolean group = chat.group;
        String newKind;
        if ((mask & 0x100) != 0) {
            newKind = chat.kind;
        } else {
            newKind = kind;
        }
        String newParent;
        if ((mask & 0x200) != 0) {
            newParent = chat.parent;
        } else {
            newParent = parent;
        }
        String newParentTitle;
        if ((mask & 0x400) != 0) {
            newParentTitle = chat.parentTitle;
        } else {
            newParentTitle = parentTitle;
        }
        List newChildren;
        if ((mask & 0x800) != 0) {
            newChildren = chat.children;
        } else {
            newChildren = children;
        }
        int newChildCount = (mask & 0x1000) != 0 ? chat.childCount : childCount;
        int newChildRunning = (mask & 0x2000) != 0 ? chat.childRunning : childRunning;
        long newCreated = (mask & 0x4000) != 0 ? chat.created : created;
        // There is no readable argument, so a clear 0x8000 bit resets readable to TRUE rather than
        // to a passed value.
        Boolean newReadable = (mask & 0x8000) != 0 ? chat.readable : readableDefault;
        String newParentApp;
        if ((mask & 0x10000) != 0) {
            newParentApp = chat.parentApp;
        } else {
            newParentApp = parentApp;
        }
        String newDelegatedFromTitle;
        if ((mask & 0x20000) != 0) {
            newDelegatedFromTitle = chat.delegatedFromTitle;
        } else {
            newDelegatedFromTitle = delegatedFromTitle;
        }
        int newBranchCount = (mask & 0x40000) != 0 ? chat.branchCount : branchCount;
        List newBranches;
        if ((mask & 0x80000) != 0) {
            newBranches = chat.branches;
        } else {
            newBranches = branches;
        }
        String step = chat.step;
        return new Chat(id, newTitle, folder, preview, status, newApp, updated, group, newKind, newParent,
                newParentTitle, newChildren, newChildCount, newChildRunning, newCreated, newReadable, newParentApp,
                newDelegatedFromTitle, newBranchCount, newBranches, step);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Chat)) {
            return false;
        }
        Chat other = (Chat) o;
        if (!r5.k_2.b(id, other.id)) {
            return false;
        }
        if (!r5.k_2.b(title, other.title)) {
            return false;
        }
        if (!r5.k_2.b(folder, other.folder)) {
            return false;
        }
        if (!r5.k_2.b(preview, other.preview)) {
            return false;
        }
        if (!r5.k_2.b(status, other.status)) {
            return false;
        }
        if (!r5.k_2.b(app, other.app)) {
            return false;
        }
        if (updated != other.updated) {
            return false;
        }
        if (group != other.group) {
            return false;
        }
        if (!r5.k_2.b(kind, other.kind)) {
            return false;
        }
        if (!r5.k_2.b(parent, other.parent)) {
            return false;
        }
        if (!r5.k_2.b(parentTitle, other.parentTitle)) {
            return false;
        }
        if (!r5.k_2.b(children, other.children)) {
            return false;
        }
        if (childCount != other.childCount) {
            return false;
        }
        if (childRunning != other.childRunning) {
            return false;
        }
        if (created != other.created) {
            return false;
        }
        if (!r5.k_2.b(readable, other.readable)) {
            return false;
        }
        if (!r5.k_2.b(parentApp, other.parentApp)) {
            return false;
        }
        if (!r5.k_2.b(delegatedFromTitle, other.delegatedFromTitle)) {
            return false;
        }
        if (branchCount != other.branchCount) {
            return false;
        }
        if (!r5.k_2.b(branches, other.branches)) {
            return false;
        }
        if (!r5.k_2.b(step, other.step)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields into the hash in declaration order, handing the multiplier 31 to each
        // helper; id's hashCode is called directly, so a null id throws here.
        int head = a1.c_2.d(a1.c_2.d(a1.c_2.d(a1.c_2.f(a1.c_2.c(a1.c_2.d(a1.c_2.d(a1.c_2.d(a1.c_2.d(a1.c_2.d(
                this.id.hashCode() * 31, 31, this.title), 31, this.folder), 31, this.preview), 31, status), 31, app),
                31, updated), 31, group), 31, kind), 31, parent), 31, parentTitle);
        int withChildren = r5.i_2.a(children, head, 31);
        int withChildCount = a1.c_2.b(childCount, withChildren, 31);
        int withCreated = a1.c_2.c(a1.c_2.b(childRunning, withChildCount, 31), 31, created);
        Boolean readable = this.readable;
        // A null readable contributes 0 before the next multiplication.
        int withParent = a1.c_2.d(a1.c_2.d((withCreated + (readable == null ? 0 : readable.hashCode())) * 31, 31,
                parentApp), 31, delegatedFromTitle);
        int withBranchCount = a1.c_2.b(branchCount, withParent, 31);
        int withBranches = r5.i_2.a(branches, withBranchCount, 31);
        // step's hash is added last without a further multiplication.
        return step.hashCode() + withBranches;
    }

    @Override
    public final String toString() {
        // Produces text of the form Chat(id=..., title=..., ...) that lists every field in
        // declaration order.
        StringBuilder builder = a1.c_2.p("Chat(id=", id, ", title=", title, ", folder=");
        a1.c_2.x(builder, folder, ", preview=", preview, ", status=");
        a1.c_2.x(builder, status, ", app=", app, ", updated=");
        builder.append(updated);
        builder.append(", group=");
        builder.append(group);
        a1.c_2.x(builder, ", kind=", kind, ", parent=", parent);
        return builder.append(", parentTitle=").append(parentTitle).append(", children=").append(children)
                .append(", childCount=").append(childCount).append(", childRunning=").append(childRunning)
                .append(", created=").append(created).append(", readable=").append(readable)
                .append(", parentApp=").append(parentApp).append(", delegatedFromTitle=").append(delegatedFromTitle)
                .append(", branchCount=").append(branchCount).append(", branches=").append(branches)
                .append(", step=").append(step).append(")").toString();
    }

    /**
     * Stores every argument as given, without checks or copies; the lists are kept by reference,
     * so later changes to a passed mutable list show through this instance.
     */
    public Chat(String id, String title, String folder, String preview, String status, String app, long updated,
            boolean group, String kind, String parent, String parentTitle, List children, int childCount,
            int childRunning, long created, Boolean readable, String parentApp, String delegatedFromTitle,
            int branchCount, List branches, String step) {
        this.id = id;
        this.title = title;
        this.folder = folder;
        this.preview = preview;
        this.status = status;
        this.app = app;
        this.updated = updated;
        this.group = group;
        this.kind = kind;
        this.parent = parent;
        this.parentTitle = parentTitle;
        this.children = children;
        this.childCount = childCount;
        this.childRunning = childRunning;
        this.created = created;
        this.readable = readable;
        this.parentApp = parentApp;
        this.delegatedFromTitle = delegatedFromTitle;
        this.branchCount = branchCount;
        this.branches = branches;
        this.step = step;
    }
}
