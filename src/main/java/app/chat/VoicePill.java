/*
 * Immutable description of a voice pill: text, an optional action label and callback, visibility,
 * and a hide delay. A serial taken from System.nanoTime at construction makes two pills built from
 * the same arguments compare unequal.
 */
package app.chat;

import app.util.CommonUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VoicePill {
    public final String text;
    public final String action;
    public final Function0 run;
    public final boolean visible;
    public final long hideAfter;
    public final long serial;

    /**
     * hideAfter is taken as given unless bit 16 is set. No visible argument exists, so visible is
     * true unless bit 8 is set.
     */
    public VoicePill(String text, String action, Function0 run, long hideAfter, int defaults) {
        long nanoTime = System.nanoTime();
        Intrinsics.checkNotNullParameter(text, "text");
        // bits of defaults mark arguments left at their default value
        action = (defaults & 2) != 0 ? null : action;
        run = (defaults & 4) != 0 ? null : run;
        boolean visible = (defaults & 8) == 0;
        hideAfter = (defaults & 16) != 0 ? 0L : hideAfter;
        this.text = text;
        this.action = action;
        this.run = run;
        this.visible = visible;
        this.hideAfter = hideAfter;
        // The serial is read before any other work. Pills created in separate calls therefore
        // almost always get different serials.
        this.serial = nanoTime;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VoicePill)) return false;
        VoicePill that = (VoicePill) other;
        // Because serial takes part, a pill equals only another pill carrying the same nanoTime
        // value, not just the same content.
        return Intrinsics.areEqual(this.text, that.text)
                && Intrinsics.areEqual(this.action, that.action)
                && Intrinsics.areEqual(this.run, that.run)
                && this.visible == that.visible
                && this.hideAfter == that.hideAfter
                && this.serial == that.serial;
    }

    public final int hashCode() {
        int textHash = this.text.hashCode() * 31;
        String actionText = this.action;
        // A null action or run contributes 0 to the running hash instead of throwing.
        int actionHash = (textHash + (actionText == null ? 0 : actionText.hashCode())) * 31;
        Function0 runAction = this.run;
        return Long.hashCode(this.serial) + CommonUtils.hashLong(CommonUtils.hashBoolean((actionHash + (runAction != null ? runAction.hashCode() : 0)) * 31, 31, this.visible), 31, this.hideAfter);
    }

    public final String toString() {
        StringBuilder builder = CommonUtils.builderOf("VoicePill(text=", this.text, ", action=", this.action, ", run=");
        builder.append(this.run);
        builder.append(", error=");
        builder.append(this.visible);
        builder.append(", hideAfter=");
        builder.append(this.hideAfter);
        builder.append(", serial=");
        builder.append(this.serial);
        builder.append(")");
        return builder.toString();
    }
}
