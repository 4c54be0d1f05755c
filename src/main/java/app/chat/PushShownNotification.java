/*
 * Value pair of a nullable group and tag, compared with null-safe equality. The hash is 31 times
 * group's hash plus tag's hash, with null counting as 0, so two nulls hash to 0 and equal each
 * other.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class PushShownNotification {
    public final String group;
    public final String tag;

    public PushShownNotification(String group, String tag) {
        this.group = group;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PushShownNotification)) {
            return false;
        }
        PushShownNotification other = (PushShownNotification) o;
        if (!Intrinsics.areEqual(group, other.group)) {
            return false;
        }
        if (!Intrinsics.areEqual(tag, other.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String group = this.group;
        int hash = (group == null ? 0 : group.hashCode()) * 31;
        String tag = this.tag;
        return hash + (tag != null ? tag.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PushShownNotification(group=" + group + ", tag=" + tag + ")";
    }
}
