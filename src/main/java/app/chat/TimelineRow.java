/*
 * Immutable value pairing two non-null strings, previousRole and groupKey, with the flags first
 * and lastGroup and an int steps. equals, hashCode and toString all cover the same five fields.
 */
package app.chat;

import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineRow {
    public final boolean first;
    public final boolean lastGroup;
    public final String previousRole;
    public final String groupKey;
    public final int steps;

    /**
     * Both strings are null-checked here, so equals and hashCode can call methods on them without
     * guards.
     */
    public TimelineRow(String str, String str2, boolean z, int i, boolean z2) {
        Intrinsics.checkNotNullParameter(str, "previousRole");
        Intrinsics.checkNotNullParameter(str2, "groupKey");
        this.previousRole = str;
        this.groupKey = str2;
        this.first = z;
        this.steps = i;
        this.lastGroup = z2;
    }

    /**
     * Only bit 1 of i matters: when set, previousRole becomes the empty string and str is ignored.
     * groupKey is always empty, the flags start false and steps starts at 0. Example: i = 1 yields
     * an all-default row.
     */
    public TimelineRow(String str, int i) {
        this((i & 1) != 0 ? "" : str, "", false, 0, false);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineRow)) {
            return false;
        }
        TimelineRow timelineRow = (TimelineRow) obj;
        return Intrinsics.areEqual(this.previousRole, timelineRow.previousRole) && Intrinsics.areEqual(this.groupKey, timelineRow.groupKey) && this.first == timelineRow.first && this.steps == timelineRow.steps && this.lastGroup == timelineRow.lastGroup;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.lastGroup) + CommonUtils.hashInt(this.steps, CommonUtils.hashBoolean(CommonUtils.hashString(this.previousRole.hashCode() * 31, 31, this.groupKey), 31, this.first), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TimelineRow(previousRole=");
        sb.append(this.previousRole);
        sb.append(", groupKey=");
        sb.append(this.groupKey);
        sb.append(", first=");
        sb.append(this.first);
        sb.append(", steps=");
        sb.append(this.steps);
        sb.append(", lastGroup=");
        sb.append(this.lastGroup);
        sb.append(")");
        return sb.toString();
    }
}
