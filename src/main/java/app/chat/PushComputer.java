/*
 * Holds one computer entry for push: a device, a label and an online flag. Equality, hashing and
 * toString all cover the same three final fields.
 */
package app.chat;

import app.util.CommonUtils;

public final class PushComputer {
    public final String device;
    public final String label;
    public final boolean online;

    public PushComputer(String device, String label, boolean online) {
        this.device = device;
        this.label = label;
        this.online = online;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushComputer)) {
            return false;
        }
        PushComputer pushComputer = (PushComputer) obj;
        // device and label are compared through r5.k_2.b, and online is compared directly. These
        // are the three fields that hashCode mixes.
        return r5.k_2.b(this.device, pushComputer.device) && r5.k_2.b(this.label, pushComputer.label) && this.online == pushComputer.online;
    }

    @Override
    public final int hashCode() {
        // device.hashCode() is called directly, so a null device throws here. label is handed to
        // CommonUtils.hashString instead.
        return Boolean.hashCode(this.online) + CommonUtils.hashString(this.device.hashCode() * 31, 31, this.label);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PushComputer(device=");
        sb.append(this.device);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", online=");
        sb.append(this.online);
        sb.append(")");
        return sb.toString();
    }
}
