/*
 * Value type of three longs and an emphasis flag; equality, hashing and text all use the same four
 * fields, so equal styles hash alike.
 */
package app.chat;

import app.util.CommonUtils;

public final class StatusStyle {
    public final long container;
    public final long onContainer;
    public final long accent;
    public final boolean emphasized;

    public StatusStyle(long container, long onContainer, long accent, boolean emphasized) {
        this.container = container;
        this.onContainer = onContainer;
        this.accent = accent;
        this.emphasized = emphasized;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StatusStyle) {
                StatusStyle style = (StatusStyle) other;
                // The longs are compared through m1.u_2.c, not ==, and identity returns true at
                // once.
                if (m1.u_2.c(this.container, style.container) && m1.u_2.c(this.onContainer, style.onContainer) && m1.u_2.c(this.accent, style.accent) && this.emphasized == style.emphasized) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // container, onContainer and accent are folded with multiplier 31 through
        // CommonUtils.hashStep, and the boolean's hash is added last.
        int hash = CommonUtils.hashStep(CommonUtils.hashStep(Long.hashCode(this.container) * 31, 31, this.onContainer), 31, this.accent);
        return Boolean.hashCode(this.emphasized) + hash;
    }

    @Override
    public final String toString() {
        // Each long is formatted by m1.u_2.i before joining, giving text shaped like
        // StatusStyle(container=…, onContainer=…, accent=…, emphasized=true).
        String containerText = m1.u_2.i(this.container);
        String onContainerText = m1.u_2.i(this.onContainer);
        String accentText = m1.u_2.i(this.accent);
        return CommonUtils.builderOf("StatusStyle(container=", containerText, ", onContainer=", onContainerText, ", accent=").append(accentText)
                .append(", emphasized=").append(this.emphasized).append(")").toString();
    }
}
