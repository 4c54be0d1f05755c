/*
 * Immutable value holding a usage report: availability, reason, source, asOf, plan, windows,
 * reached, a reset flag and count, credits and a live error. equals, hashCode and toString cover
 * all eleven fields in declaration order, so two reports are equal only when every field matches.
 */
package app.chat;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public final class CodexUsage {
    public final boolean available;
    public final String reason;
    public final String source;
    public final long asOf;
    public final String plan;
    /**
     * Passed to r5.k_2.f with its name before any field is assigned.
     */
    public final List windows;
    public final String reached;
    public final boolean resets;
    /**
     * May be null; equals and hashCode both handle a null here.
     */
    public final Integer resetsAvailable;
    public final List credits;
    public final String liveError;

    /**
     * credits is typed ArrayList as a parameter but stored as a List, and may be null.
     */
    public CodexUsage(boolean available, String reason, String source, long asOf, String plan, List windows, String reached, boolean resets, Integer resetsAvailable, ArrayList credits, String liveError) {
        r5.k_2.f(windows, "windows");
        this.available = available;
        this.reason = reason;
        this.source = source;
        this.asOf = asOf;
        this.plan = plan;
        this.windows = windows;
        this.reached = reached;
        this.resets = resets;
        this.resetsAvailable = resetsAvailable;
        this.credits = credits;
        this.liveError = liveError;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in declaration order and the first mismatch returns false; object
        // fields go through r5.k_2.b, primitives through !=.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodexUsage)) {
            return false;
        }
        CodexUsage codexUsage = (CodexUsage) obj;
        if (this.available != codexUsage.available) {
            return false;
        }
        if (!r5.k_2.b(this.reason, codexUsage.reason)) {
            return false;
        }
        if (!r5.k_2.b(this.source, codexUsage.source)) {
            return false;
        }
        if (this.asOf != codexUsage.asOf) {
            return false;
        }
        if (!r5.k_2.b(this.plan, codexUsage.plan)) {
            return false;
        }
        if (!r5.k_2.b(this.windows, codexUsage.windows)) {
            return false;
        }
        if (!r5.k_2.b(this.reached, codexUsage.reached)) {
            return false;
        }
        if (this.resets != codexUsage.resets) {
            return false;
        }
        if (!r5.k_2.b(this.resetsAvailable, codexUsage.resetsAvailable)) {
            return false;
        }
        if (!r5.k_2.b(this.credits, codexUsage.credits)) {
            return false;
        }
        if (!r5.k_2.b(this.liveError, codexUsage.liveError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fold starts at Boolean.hashCode(available) * 31, so available = true starts at 1231
        // * 31 = 38161; reason, source, asOf and plan are then folded in with multiplier 31.
        int hashUpToPlan = CommonUtils.hashString(CommonUtils.hashLong(CommonUtils.hashString(CommonUtils.hashString(Boolean.hashCode(this.available) * 31, 31, this.reason), 31, this.source), 31, this.asOf), 31, this.plan);
        int hashUpToWindows = r5.i_2.a(this.windows, hashUpToPlan, 31);
        String str = this.reached;
        // reached, resetsAvailable and credits each add 0 when null, which keeps hashCode
        // consistent with equals for null fields.
        int hashUpToResets = CommonUtils.hashBoolean((hashUpToWindows + (str == null ? 0 : str.hashCode())) * 31, 31, this.resets);
        Integer num = this.resetsAvailable;
        int hashUpToResetsAvailable = (hashUpToResets + (num == null ? 0 : num.hashCode())) * 31;
        List list = this.credits;
        // liveError is hashed last and dereferenced directly, so hashCode needs it non-null.
        return this.liveError.hashCode() + ((hashUpToResetsAvailable + (list != null ? list.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "CodexUsage(available=" + this.available + ", reason=" + this.reason + ", source=" + this.source
                + ", asOf=" + this.asOf + ", plan=" + this.plan + ", windows=" + this.windows + ", reached="
                + this.reached + ", resets=" + this.resets + ", resetsAvailable=" + this.resetsAvailable
                + ", credits=" + this.credits + ", liveError=" + this.liveError + ")";
    }
}
