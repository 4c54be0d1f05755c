/*
 * Immutable snapshot of push state: an enabled flag, a DownloadState, online and computer counts, and
 * an optional reason string. Callers choose which arguments to keep through the defaults mask.
 * Equality, hashing and toString cover all five fields.
 */
package app.chat;

import app.util.CommonUtils;

public final class PushStatus {
    public final boolean enabled;
    public final DownloadState phase;
    public final int online;
    public final int computers;
    public final String reason;

    // each set bit in defaults replaces the matching argument with its default value
    public PushStatus(boolean enabled, DownloadState phase, int online, int computers, String reason, int defaults) {
        // Example: defaults 24 sets bits 8 and 16, so computers becomes 0 and reason null.
        // enabled, phase and online still come from the arguments.
        this.enabled = (defaults & 1) != 0 ? false : enabled;
        this.phase = (defaults & 2) != 0 ? DownloadState.Stopped : phase;
        this.online = (defaults & 4) != 0 ? 0 : online;
        this.computers = (defaults & 8) != 0 ? 0 : computers;
        this.reason = (defaults & 16) != 0 ? null : reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushStatus)) {
            return false;
        }
        PushStatus pushStatus = (PushStatus) obj;
        return this.enabled == pushStatus.enabled && this.phase == pushStatus.phase && this.online == pushStatus.online && this.computers == pushStatus.computers && r5.k_2.b(this.reason, pushStatus.reason);
    }

    @Override
    public final int hashCode() {
        // Folds enabled, phase, online and computers in that order with multiplier 31.
        // phase.hashCode() is called directly, so phase must be non-null.
        int h = CommonUtils.hashInt(this.computers, CommonUtils.hashInt(this.online, (this.phase.hashCode() + (Boolean.hashCode(this.enabled) * 31)) * 31, 31), 31);
        String str = this.reason;
        // reason may be null, for example when bit 16 of defaults was set, and then it adds 0.
        return h + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PushStatus(enabled=");
        sb.append(this.enabled);
        sb.append(", phase=");
        sb.append(this.phase);
        sb.append(", online=");
        sb.append(this.online);
        sb.append(", computers=");
        sb.append(this.computers);
        sb.append(", reason=");
        return CommonUtils.appendTwo(sb, this.reason, ")");
    }
}
