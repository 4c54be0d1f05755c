/*
 * Immutable record of one usage window: kind, name, percent used, an optional reset timestamp and
 * reset text. It is compared and hashed on all five fields.
 */
package app.chat;

import app.util.CommonUtils;
import r5.Intrinsics;

public final class UsageWindow {
    public final String kind;
    public final String name;
    public final int usedPercent;
    public final Long resetsAt;
    public final String resetsText;

    /**
     * No argument is checked here, yet hashCode dereferences kind and resetsText, so those two
     * must be non-null. resetsAt may be null.
     */
    public UsageWindow(String kind, String name, int usedPercent, Long resetsAt, String resetsText) {
        this.kind = kind;
        this.name = name;
        this.usedPercent = usedPercent;
        this.resetsAt = resetsAt;
        this.resetsText = resetsText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsageWindow)) {
            return false;
        }
        UsageWindow usageWindow = (UsageWindow) obj;
        // Fields are compared with null-safe equality in declaration order, returning at the first
        // difference.
        if (!Intrinsics.areEqual(this.kind, usageWindow.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, usageWindow.name)) {
            return false;
        }
        if (this.usedPercent != usageWindow.usedPercent) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resetsAt, usageWindow.resetsAt)) {
            return false;
        }
        return Intrinsics.areEqual(this.resetsText, usageWindow.resetsText);
    }

    @Override
    public final int hashCode() {
        int nameHash = CommonUtils.hashString(this.kind.hashCode() * 31, 31, this.name);
        int hash = CommonUtils.hashInt(this.usedPercent, nameHash, 31);
        // A null resetsAt contributes 0, and resetsText is added last after a final multiply by
        // 31.
        Long resetsAt = this.resetsAt;
        return this.resetsText.hashCode() + ((hash + (resetsAt == null ? 0 : resetsAt.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        String kind = this.kind;
        String name = this.name;
        int usedPercent = this.usedPercent;
        Long resetsAt = this.resetsAt;
        String resetsText = this.resetsText;
        // resetsAt is appended as an object, so a null value prints as null.
        StringBuilder builder = CommonUtils.builderOf("UsageWindow(kind=", kind, ", name=", name, ", usedPercent=");
        builder.append(usedPercent);
        builder.append(", resetsAt=");
        builder.append(resetsAt);
        builder.append(", resetsText=");
        return CommonUtils.appendTwo(builder, resetsText, ")");
    }
}
