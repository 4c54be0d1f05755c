/*
 * Holds eight colour values packed as longs and gives them value semantics. equals compares each
 * field through ColorValue.equalsValue, hashCode folds the fields in constructor order, and
 * toString prints each one through ColorValue.toColorString.
 */
package app.chat;

import app.util.CommonUtils;
import m1.ColorValue;

public final class AccountColors {
    public final long ink;
    public final long muted;
    public final long danger;
    public final long edge;
    public final long online;
    public final long onInk;
    public final long page;
    public final long soft;

    /**
     * Parameters run page, ink, onInk, soft, muted, danger, edge, online. This differs from the
     * field declaration order, so callers must follow the parameter order.
     */
    public AccountColors(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8) {
        this.page = j;
        this.ink = j2;
        this.onInk = j3;
        this.soft = j4;
        this.muted = j5;
        this.danger = j6;
        this.edge = j7;
        this.online = j8;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountColors)) {
            return false;
        }
        AccountColors accountColors = (AccountColors) obj;
        if (!ColorValue.equalsValue(this.page, accountColors.page) || !ColorValue.equalsValue(this.ink, accountColors.ink) || !ColorValue.equalsValue(this.onInk, accountColors.onInk) || !ColorValue.equalsValue(this.soft, accountColors.soft) || !ColorValue.equalsValue(this.muted, accountColors.muted) || !ColorValue.equalsValue(this.danger, accountColors.danger) || !ColorValue.equalsValue(this.edge, accountColors.edge) || !ColorValue.equalsValue(this.online, accountColors.online)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from page's hash times 31 and folds in ink, onInk, soft, muted, danger and edge
        // in that order. Each CommonUtils.hashLong call takes the running value, 31 and the next
        // field. online's hash is added last with no multiplier.
        return Long.hashCode(this.online) + CommonUtils.hashLong(CommonUtils.hashLong(CommonUtils.hashLong(CommonUtils.hashLong(CommonUtils.hashLong(CommonUtils.hashLong(Long.hashCode(this.page) * 31, 31, this.ink), 31, this.onInk), 31, this.soft), 31, this.muted), 31, this.danger), 31, this.edge);
    }

    public final String toString() {
        String colorString = ColorValue.toColorString(this.page);
        String colorString2 = ColorValue.toColorString(this.ink);
        String colorString3 = ColorValue.toColorString(this.onInk);
        String colorString4 = ColorValue.toColorString(this.soft);
        String colorString5 = ColorValue.toColorString(this.muted);
        String colorString6 = ColorValue.toColorString(this.danger);
        String colorString7 = ColorValue.toColorString(this.edge);
        String colorString8 = ColorValue.toColorString(this.online);
        // Fields print in constructor order, as in AccountColors(page=..., ink=..., ...,
        // online=...).
        StringBuilder builder = CommonUtils.builderOf("AccountColors(page=", colorString, ", ink=", colorString2, ", onInk=");
        CommonUtils.appendAll4(builder, colorString3, ", soft=", colorString4, ", muted=");
        CommonUtils.appendAll4(builder, colorString5, ", danger=", colorString6, ", edge=");
        builder.append(colorString7);
        builder.append(", online=");
        builder.append(colorString8);
        builder.append(")");
        return builder.toString();
    }
}
