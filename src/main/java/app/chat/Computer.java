/*
 * Immutable value describing one computer by id, label and a connectable flag. Two instances are
 * equal only when all three fields match, and hashCode and toString read the same three fields.
 */
package app.chat;

import app.util.CommonUtils;

public final class Computer {
    public final String id;
    public final String label;
    public final boolean connectable;

    public Computer(String id, String label, boolean connectable) {
        r5.Intrinsics.f(id, "id");
        r5.Intrinsics.f(label, "label");
        this.id = id;
        this.label = label;
        this.connectable = connectable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Computer)) {
            return false;
        }
        Computer device = (Computer) obj;

        if (!r5.Intrinsics.b(id, device.id)) {
            return false;
        }
        if (!r5.Intrinsics.b(label, device.label)) {
            return false;
        }

        if (connectable != device.connectable) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the id's hash times 31, lets CommonUtils.hashString mix in the label, then
        // adds Boolean.hashCode(connectable), which is 1231 for true and 1237 for false. Objects
        // that are equal under equals therefore always share a hash.
        return Boolean.hashCode(connectable) + CommonUtils.hashString(this.id.hashCode() * 31, 31, this.label);
    }

    @Override
    public final String toString() {
        StringBuilder builder = CommonUtils.builderOf("Computer(id=", id, ", label=", label, ", connectable=");
        builder.append(connectable);
        builder.append(")");
        return builder.toString();
    }
}
